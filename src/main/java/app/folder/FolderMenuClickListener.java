/*
 * Switches the FolderActivity between two ImageConverter folders chosen from a popup menu. One
 * sits under the shared Pictures directory and one under the shared Documents directory, and
 * isInternal records which one is shown.
 */
package app.folder;

import android.os.Environment;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.prineren.video.splitter.videosplitter.storycutter.FolderView.FolderActivity;
import com.prineren.video.splitter.videosplitter.storycutter.R;

public final class FolderMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FolderActivity activity;

    public FolderMenuClickListener(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.go_external:
                this.activity.openFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/ImageConverter").getAbsolutePath());
                // Remember which storage folder is shown
                this.activity.isInternal = false;
                break;
            case R.id.go_internal:
                this.activity.openFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/ImageConverter").getAbsolutePath());
                // The Documents folder counts as internal here; the flag is set after openFolder
                // returns, so openFolder itself still sees the previous value.
                this.activity.isInternal = true;
                break;
        }
        // Returns true for every item, including ids matched by neither case, so the click is
        // always reported as handled.
        return true;
    }
}
