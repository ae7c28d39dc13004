/*
 * Drives FolderActivity under Robolectric through its real views. setUp writes clip.txt (1536
 * bytes) and sub/inner.txt (3 bytes) into the Pictures root and starts the activity, which lists
 * that folder. The helpers click rows and views of the latest dialog, idling the main looper so
 * that posted work runs before the asserts. Each test then checks both the disk and the re-listed
 * rows.
 */
package com.prineren.video.splitter.videosplitter.storycutter.FolderView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prineren.video.splitter.videosplitter.storycutter.R;

import folder.FileInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
    private File pictures;
    private File documents;
    private FolderActivity activity;

    @Before
    public void setUp() throws IOException {
        // The same roots the activity uses, so the files written here are what it lists.
        pictures = FolderActivity.storageFolder(false);
        documents = FolderActivity.storageFolder(true);
        write(new File(pictures, "clip.txt"), 1536);
        write(new File(pictures, "sub/inner.txt"), 3);
        // setup() runs onCreate through resume, so the Pictures root is already listed when each
        // test starts.
        activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
    }

    /**
     * Writes length bytes of 'a' and makes parent folders first, so the sizes in the asserts are
     * exact byte counts.
     */
    private static void write(File file, int length) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < length; i++) {
                out.write('a');
            }
        }
    }

    private ViewGroup list() {
        return (ViewGroup) activity.findViewById(R.id.folder_list);
    }

    private String nameAt(int row) {
        // Child views follow list order, so index 0 is the first entry after openFolder's sort.
        return ((TextView) list().getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    private static void idle() {
        // Runs messages queued on the main looper, so work posted by a click, such as showing a
        // dialog, finishes before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog that is shown last. */
    private static Dialog click(int viewId) {
        // Acts on the dialog shown last, so the intended dialog must be opened just before this
        // call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(viewId).performClick();
        idle();
        return dialog;
    }

    /** Opens the options sheet of a row and picks an option in it. */
    private void option(int row, int optionId) {
        // foldermenue is the row's options button; the sheet it opens becomes the latest dialog,
        // which click then searches.
        list().getChildAt(row).findViewById(R.id.foldermenue).performClick();
        idle();
        click(optionId);
    }

    private void rename(String newName) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.new_name)).setText(newName);
        click(R.id.renames);
    }

    @Test
    public void listShowsNameAndSizeButNoSizeForFolders() {
        // clip.txt sorts before sub, giving two rows.
        assertEquals(2, list().getChildCount());
        assertEquals("clip.txt", nameAt(0));
        TextView size = (TextView) list().getChildAt(0).findViewById(R.id.size);
        // 1536 bytes / 1024 = 1.5, shown with two decimals as 1.50 KB.
        assertEquals("1.50 KB", size.getText().toString());
        assertEquals("sub", nameAt(1));
        assertEquals(View.GONE, list().getChildAt(1).findViewById(R.id.size).getVisibility());
    }

    @Test
    public void folderClickListsItsContentAndBackReturnsToParent() {
        // Opens sub, which holds only inner.txt.
        list().getChildAt(1).performClick();
        assertEquals(1, list().getChildCount());
        assertEquals("inner.txt", nameAt(0));

        activity.onBackPressed();
        // One Back climbs to Pictures and returns folderDepth to 0; the second Back finishes the
        // activity.
        assertEquals(0, activity.folderDepth);
        assertEquals("clip.txt", nameAt(0));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void documentsEntryOpensDocumentsFolder() {
        activity.findViewById(R.id.storage_button).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.go_internal, 0);
        assertTrue(activity.isInternal);
        assertEquals(documents.getAbsolutePath(), activity.currentPath);
        // Documents did not exist before; openFolder created it, and it lists empty.
        assertTrue(documents.isDirectory());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void fileClickViewsItsContentUri() {
        // Row 0 is clip.txt, so the asserts expect it to be handed to another app as a content URI
        // with read permission.
        list().getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("text/plain", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withoutViewerSmallFilesArePreviewedAndBigOnesRefused() throws IOException {
        // With checkActivities(true), starting an activity that nothing resolves fails; the view
        // intent then finds no handler, and the asserts expect the in-app preview instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list().getChildAt(1).performClick();
        // After opening sub, row 0 is inner.txt, 3 bytes.
        list().getChildAt(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileInfoActivity.class.getName(), preview.getComponent().getClassName());
        FileInfoActivity info = Robolectric.buildActivity(FileInfoActivity.class, preview).setup().get();
        assertEquals("inner.txt", info.getTitle().toString());
        assertEquals("aaa", ((TextView) info.findViewById(R.id.file_text)).getText().toString());

        // 500 * 1024 + 1 = 512001 bytes, one byte past 500 KB; 'big.txt' sorts before 'inner.txt',
        // so it becomes row 0 after the re-list.
        write(new File(activity.currentPath, "big.txt"), 500 * 1024 + 1);
        activity.openFolder(activity.currentPath);
        list().getChildAt(0).performClick();
        assertEquals("The file is too big for preview", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsContentUriWithProviderType() {
        option(0, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(send.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The file is removed without re-listing, so its row remains and sharing it has to fail
        // with a toast.
        new File(pictures, "clip.txt").delete();
        option(0, R.id.share);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File doesn't exists"));
    }

    @Test
    public void renameNeedsNameAndRenamesFilesAndFolders() {
        option(0, R.id.rename);
        // The name box is still empty here.
        Dialog dialog = click(R.id.renames);
        assertEquals("New name cannot be null", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        rename("notes.txt");
        assertTrue(new File(pictures, "notes.txt").isFile());
        // notes.txt still sorts before sub, so it stays row 0.
        assertEquals("notes.txt", nameAt(0));

        // After the rename, 'clips' sorts before 'notes.txt', moves to row 0 and still holds
        // inner.txt.
        option(1, R.id.rename1);
        rename("clips");
        assertTrue(new File(pictures, "clips/inner.txt").isFile());
        assertEquals("clips", nameAt(0));
    }

    @Test
    public void deleteRemovesFolderWithItsFiles() {
        option(1, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(pictures, "sub").exists());
        assertEquals(1, list().getChildCount());
    }

    @Test
    public void moveAndCopyGoToTheOtherStorage() throws IOException {
        write(new File(pictures, "a.txt"), 1);
        // Re-list so that a.txt appears; the rows are now a.txt, clip.txt and sub.
        activity.openFolder(pictures.getAbsolutePath());
        option(0, R.id.copy);
        assertTrue(new File(pictures, "a.txt").isFile());
        assertTrue(new File(documents, "a.txt").isFile());

        // The copy left the rows unchanged, so row 1 is still clip.txt; moving it leaves a.txt and
        // sub.
        option(1, R.id.move);
        assertFalse(new File(pictures, "clip.txt").exists());
        assertEquals(1536, new File(documents, "clip.txt").length());
        assertEquals(2, list().getChildCount());
    }

    @Test
    public void addItemsMakesNewFolderAndFile() {
        activity.findViewById(R.id.add_button).performClick();
        idle();
        click(R.id.new_folder);
        activity.findViewById(R.id.add_button).performClick();
        idle();
        click(R.id.new_file);
        assertTrue(new File(pictures, "New folder").isDirectory());
        assertTrue(new File(pictures, "New file").isFile());
        // Rows are New file, New folder, clip.txt and sub, because upper-case N sorts before lower
        // case.
        assertEquals(4, list().getChildCount());
    }
}
