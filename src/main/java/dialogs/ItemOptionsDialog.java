/*
 * Shows a bottom sheet of actions for the file or folder named by the "path" argument and routes
 * the user's choice. The title and the visible rows are chosen once, from whether the path is a
 * directory. A folder shows only delete and the alternate rename row, while a file shows rename,
 * delete, move, copy and share. Rename, delete, move and copy dismiss the sheet and send the path
 * and the clicked view's id to the activity captured in onAttach. Share is handled inside this
 * fragment through a system chooser.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prineren.video.splitter.videosplitter.storycutter.R;

import java.io.File;
import java.util.Objects;

public final class ItemOptionsDialog extends DialogFragment {

    public ItemOptionsListener listener;

    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            listener = (ItemOptionsListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DialogListener");
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), getTheme());

        final String path = getArguments().getString("path");

        // Read once here. The title, the visible rows and which click handlers get attached all
        // follow from this value, and a missing path counts as a file.
        final boolean isDirectory = new File(path).isDirectory();

        final View dialog_view = LayoutInflater.from(getActivity()).inflate(R.layout.update_item_dialog, null);

        dialog.setContentView(dialog_view);
        dialog.setCancelable(true);

        final TextView title = (TextView) dialog_view.findViewById(R.id.title);

        title.setText(getString(isDirectory ? R.string.folder_options : R.string.file_options));

        final View rename = dialog_view.findViewById(R.id.rename);
        final View delete = dialog_view.findViewById(R.id.delete);
        final View move = dialog_view.findViewById(R.id.move);
        final View copy = dialog_view.findViewById(R.id.copy);
        final View share = dialog_view.findViewById(R.id.share);
        final View rename1 = dialog_view.findViewById(R.id.rename1);

        // Hidden by default so a file shows only the plain rename row. The directory branch makes
        // it visible again.
        rename1.setVisibility(View.GONE);

        rename.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                dialog.dismiss();
                listener.onOptionSelected(path, R.id.rename);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                dialog.dismiss();
                listener.onOptionSelected(path, R.id.delete);
            }
        });

        rename1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                dialog.dismiss();
                // Sends R.id.rename1 instead of R.id.rename, so the receiver gets a different
                // option id when the row shown for folders is used.
                listener.onOptionSelected(path, R.id.rename1);
            }
        });

        // Move, copy and share get click handlers only for files. For folders those rows are
        // hidden and have no handlers.
        if (!isDirectory) {

            move.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View arg0) {
                    dialog.dismiss();
                    listener.onOptionSelected(path, R.id.move);
                }
            });

            copy.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View arg0) {
                    dialog.dismiss();
                    listener.onOptionSelected(path, R.id.copy);
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View arg0) {
                    dialog.dismiss();
                    // Share does not go through the listener. The sheet is dismissed and the file
                    // is sent from this fragment.
                    shareFile(path);
                }
            });

        } else {
            // If current item is a directory then hide all options,
            // besides renaming and deleting
            move.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            rename.setVisibility(View.GONE);
            rename1.setVisibility(View.VISIBLE);
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override public void onShow(DialogInterface arg0) {
                // Uses the same width rule as the add-items sheet: a dimension of 0 gives
                // MATCH_PARENT, otherwise the truncated pixel width is used, so 480.9 gives 480.
                final int bottomDialogWidth = (int) getResources().getDimension(R.dimen.bottom_sheet_dialog_width);
                dialog.getWindow().setLayout(bottomDialogWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : bottomDialogWidth,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        });

        return dialog;
    }

     /**
      * Shares a file
      */
     private void shareFile(final String path) {

         // A missing file only shows a toast. An existing file is exposed through a content URI,
         // so the receiving app can read it without a raw file path.
         final File _file = new File(path);

         if (!_file.exists()) {
             Toast.makeText(getActivity(), "File doesn't exists" + _file, Toast.LENGTH_SHORT).show();
         } else {

             final Activity activity = getActivity();
             // Throws NullPointerException if the fragment is no longer attached, because
             // getUriForFile needs a context.
             Objects.requireNonNull(activity);

             // The authority is the package name followed by ".provider" and must match a
             // FileProvider the app declares. A file outside that provider's configured paths
             // makes getUriForFile throw IllegalArgumentException.
             final Uri fileUri = FileProvider.getUriForFile(activity, "com.prineren.video.splitter.videosplitter.storycutter" + ".provider", _file);

             if (fileUri != null) {

                 final Intent shareIntent = new Intent();

                 shareIntent.setAction(Intent.ACTION_SEND);
                 // Grants the chosen app temporary read access to the URI. Without it, the
                 // receiver could not open the stream.
                 shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                 // The MIME type is looked up from the content resolver for this URI rather than
                 // fixed, so the apps offered depend on the file's type.
                 shareIntent.setDataAndType(fileUri, getActivity().getContentResolver().getType(fileUri));

                 shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

                 // The chooser shows the app picker every time instead of using a remembered
                 // default.
                 startActivity(Intent.createChooser(shareIntent, "Choose an app"));
             }
         }
     }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface ItemOptionsListener {
        /**
         * Callback method invoked when an option has been selected by
         * the user.
         */
        void onOptionSelected(String path, int option);
    }
}
