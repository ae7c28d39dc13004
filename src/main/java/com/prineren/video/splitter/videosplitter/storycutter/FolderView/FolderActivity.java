/*
 * Folder browser that lists the entries of one folder under the Pictures or Documents storage root
 * and carries out the file actions picked from its rows and dialogs. The adapter shows the list,
 * dialogs report choices back to this activity, and FileHelper changes the disk. After every
 * action openFolder re-reads currentPath, so it is the single path that keeps the rows in step
 * with the disk. currentPath, folderDepth and isInternal are shared public state: Back reads the
 * depth and path, and move or copy read isInternal to choose the other storage root.
 */
package com.prineren.video.splitter.videosplitter.storycutter.FolderView;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.FolderMenuClickListener;

import com.prineren.video.splitter.videosplitter.storycutter.R;

import dialogs.AddItemsDialog;
import dialogs.DeleteDialog;
import dialogs.ItemOptionsDialog;
import dialogs.RenameDialog;
import dialogs.RenameFileDialog;

import helpers.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class FolderActivity extends Activity implements FolderAdapter.FolderListener,
        ItemOptionsDialog.ItemOptionsListener, RenameDialog.FileRenameListener,
        RenameFileDialog.ItemRenameListener, DeleteDialog.DeleteListener, AddItemsDialog.AddItemsListener {

    /**
     * Refers to this activity itself; the toasts in onOptionSelected and onItemSelected use it as
     * their Context.
     */
    public Context context = this;
    /** True while the Documents folder is shown, false for Pictures. */
    public boolean isInternal;
    /** How many sub-folders deep the open folder lies below the storage folder. */
    public int folderDepth;
    /**
     * Absolute path of the folder on screen, set only by openFolder; actions re-list it, and Back
     * opens its parent.
     */
    public String currentPath;
    /**
     * openFolder replaces the adapter's file list and tells it to rebuild its rows.
     */
    public final FolderAdapter adapter = new FolderAdapter();
    public final FileHelper fileHelper = new FileHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        // Lets adapter callbacks reach this activity.
        adapter.listener = this;
        ((RecyclerView) findViewById(R.id.folder_list)).setAdapter(adapter);

        findViewById(R.id.storage_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(FolderActivity.this, view);
                popupMenu.inflate(R.menu.storage_menu);
                // The chosen menu entry is handled by FolderMenuClickListener, which is handed
                // this activity to act on.
                popupMenu.setOnMenuItemClickListener(new FolderMenuClickListener(FolderActivity.this));
                popupMenu.show();
            }
        });

        findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice comes back to onItemSelected as R.id.new_folder or R.id.new_file.
                new AddItemsDialog().show(getFragmentManager(), "add_items");
            }
        });

        // Starts at the Pictures root, which matches isInternal's default of false; folderDepth
        // starts at 0, so Back here closes the activity.
        openFolder(storageFolder(false).getAbsolutePath());
    }

    /**
     * The Documents folder when internal, else the Pictures folder, as FolderMenuClickListener
     * opens them.
     */
    public static File storageFolder(boolean internal) {
        String type = internal ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_PICTURES;
        // Both roots end in an ImageConverter sub-folder, so internal=true gives <public
        // Documents>/ImageConverter.
        return Environment.getExternalStoragePublicDirectory(type + "/ImageConverter");
    }

    public void openFolder(String path) {
        File folder = new File(path);
        // Creates the folder and any missing parents before listing, so the first visit to a
        // storage root shows an empty list instead of nothing at all; the result of mkdirs is
        // ignored.
        folder.mkdirs();
        currentPath = path;
        File[] files = folder.listFiles();
        // listFiles gives null when the path is not a readable directory or an I/O error occurs;
        // that case is shown as an empty list.
        if (files == null) {
            files = new File[0];
        }
        // File.compareTo compares path strings case-sensitively on Android, so 'B.txt' lists
        // before 'a.txt', and folders mix with files.
        Arrays.sort(files);
        // Arrays.asList gives a fixed-size list, so adding to it or removing from it would throw.
        adapter.files = Arrays.asList(files);
        // Without this call the rows keep showing the previous folder.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level only while folderDepth is above 0, so whatever opens a sub-folder
        // must raise it; at 0 the activity closes as usual.
        if (folderDepth > 0) {
            folderDepth--;
            openFolder(new File(currentPath).getParent());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onOptionSelected(String path, int option) {
        // option is a menu item id from a row's options; ids that match no case do nothing here.
        switch (option) {
            case R.id.rename:
                showItemDialog(new RenameFileDialog(), path);
                break;
            case R.id.rename1:
                showItemDialog(new RenameDialog(), path);
                break;
            case R.id.delete:
                showItemDialog(new DeleteDialog(), path);
                break;
            case R.id.move:
                // The target is the root of the other storage, not a matching sub-folder; move's
                // boolean is not checked, and the re-listing shows whether the entry left.
                fileHelper.move(new File(path), storageFolder(!isInternal));
                openFolder(currentPath);
                break;
            case R.id.copy:
                try {
                    // A folder cannot be opened by FileInputStream, so copying one throws; the
                    // message is toasted and the list is still refreshed.
                    fileHelper.copy(new File(path), storageFolder(!isInternal));
                } catch (IOException e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                openFolder(currentPath);
                break;
        }
    }

    private void showItemDialog(DialogFragment dialog, String path) {
        Bundle args = new Bundle();
        // The dialog reads its target under the 'path' key; all three item dialogs use the same
        // 'update_item' tag.
        args.putString("path", path);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "update_item");
    }

    @Override
    public void onRename(String path, String newPath) {
        // Both arguments are full paths; renameTo's result is ignored and the re-listing shows the
        // outcome.
        fileHelper.rename(path, newPath);
        openFolder(currentPath);
    }

    @Override
    public void onDelete(String path) {
        // Recursive, so a folder goes together with everything it holds.
        fileHelper.delete(new File(path));
        openFolder(currentPath);
    }

    @Override
    public void onItemSelected(String path, int optId) {
        // Items are always made in the open folder under fixed names; mkdir and createNewFile
        // return false without error when the name already exists, so a second 'New folder' adds
        // nothing.
        File folder = new File(currentPath);
        try {
            if (optId == R.id.new_folder) {
                new File(folder, "New folder").mkdir();
            } else if (optId == R.id.new_file) {
                new File(folder, "New file").createNewFile();
            }
        } catch (IOException e) {
            // createNewFile throws IOException when it cannot create the file, for example in a
            // folder that is not writable.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        openFolder(currentPath);
    }
}
