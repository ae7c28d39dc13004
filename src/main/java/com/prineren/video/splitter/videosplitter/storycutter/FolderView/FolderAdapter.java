/*
 * Shows a list of files and folders as RecyclerView rows, each with name, icon, size and a menu
 * button. Each bind reads the File at that position from the public list and wires two click
 * handlers that go through the listener as a FolderActivity. Tapping a folder makes that activity
 * go one level deeper; tapping a file offers it to another app through a FileProvider URI, or
 * falls back to an in-app preview. The menu button opens an options dialog for that path.
 */
package com.prineren.video.splitter.videosplitter.storycutter.FolderView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.video.splitter.videosplitter.storycutter.R;

import folder.FileInfoActivity;

import dialogs.ItemOptionsDialog;

import helpers.FileHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<File> files;
    public FileHelper sizeFormatter = new FileHelper();

    public interface FolderListener {
    }

    /**
     * Both click handlers cast this to FolderActivity, so it must hold one before any row is
     * tapped.
     */
    public FolderListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        final View view = inflater.inflate(R.layout.file_line_view, parent, false);

        return new FileViewHolder(view);
    }

    /**
     * Looks each child view up once per inflated row, so rebinding a recycled row needs no further
     * searches.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sizeView;
        public final ImageView iconView;
        public final ImageView menuView;

        public FileViewHolder(final View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            sizeView = (TextView) itemView.findViewById(R.id.size);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            menuView = (ImageView) itemView.findViewById(R.id.foldermenue);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final File item = files.get(position);
        final FileViewHolder holder = (FileViewHolder) viewHolder;
        // Listeners are set again on every bind because rows are recycled; each new listener
        // captures the File for the current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener must be a FolderActivity or this cast throws.
                FolderActivity recyclerViewItemListener = (FolderActivity) listener;
                if (item.isDirectory()) {
                    // Depth is raised before the folder opens, counting one step for each
                    // directory entered from a row.
                    recyclerViewItemListener.folderDepth++;
                    recyclerViewItemListener.openFolder(item.getAbsolutePath());
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The type is taken from the path's extension; an unrecognised extension
                        // yields null, and the intent then carries only the URI.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(item.getAbsolutePath()));

                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app.
                        Uri uri = FileProvider.getUriForFile(recyclerViewItemListener, recyclerViewItemListener.getApplicationContext().getPackageName() + ".provider", item);
                        intent.setDataAndType(uri, mimeType);
                        // Lets the receiving app read the content URI without having storage
                        // permission itself.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        recyclerViewItemListener.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No viewer app: show small files in the built-in preview
                        if ((double) item.length() / 1024L > 500.0) {
                            // Size is compared in KB as a double: 600,000 bytes gives about 585.9,
                            // above 500, so only the toast shows; 512,000 bytes gives exactly 500
                            // and goes to preview.
                            Toast.makeText(recyclerViewItemListener.context, "The file is too big for preview", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(recyclerViewItemListener, FileInfoActivity.class);
                            intent.putExtra("name", item.getName());
                            intent.putExtra("path", item.getAbsolutePath());
                            recyclerViewItemListener.startActivity(intent);
                        }
                    }
                }
            }
        });

        holder.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FolderActivity recyclerViewItemListener = (FolderActivity) listener;
                String currPath = item.getAbsolutePath();

                ItemOptionsDialog dialog = new ItemOptionsDialog();
                Bundle args = new Bundle();
                args.putString("path", currPath);
                dialog.setArguments(args);
                // The dialog receives the absolute path under the "path" argument and is shown
                // with the tag "update_item".
                dialog.show(recyclerViewItemListener.getFragmentManager(), "update_item");
            }
        });

        holder.nameView.setText(item.getName());
        String filter = String.valueOf(item);


        // For "/storage/emulated/0/Documents/a.mp4" the split gives an empty first element, then
        // storage, emulated, 0, Documents, so index 4 is "Documents".
        String[] separated = filter.split("/");


        boolean result = separated[4].equals("Documents");

        if (result) {
            // Directories get the folder icon and any other file the video icon.
            holder.iconView.setImageResource(item.isDirectory() ? R.drawable.folder : R.drawable.mvideo);
        } else {
            holder.iconView.setImageResource(item.isDirectory() ? R.drawable.folder : R.drawable.mvideo);
        }

        if (item.isDirectory()) {
            // Visibility is set in both branches because a recycled row may last have shown the
            // other kind of item.
            holder.sizeView.setVisibility(View.GONE);
        } else {
            holder.sizeView.setVisibility(View.VISIBLE);
            long length = item.length();
            NumberFormat format = new DecimalFormat("0.00");
            String sizeText;
            // The unit is the largest one the length reaches, printed with two decimals: 1,536,000
            // bytes is at least 1,048,576, so it shows as 1.46 MB, and 512 bytes shows as 512.00
            // B.
            if (length < 1024L) {
                sizeText = format.format(length) + " B";
            } else if (length < 1048576L) {
                sizeText = format.format((float) length / 1024L) + " KB";
            } else if (length < 1073741824L) {
                sizeText = format.format((float) length / 1048576L) + " MB";
            } else {
                sizeText = format.format((float) length / 1073741824L) + " GB";
            }
            holder.sizeView.setText(sizeText);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before files is set.
        return files != null ? files.size() : 0;
    }

}
