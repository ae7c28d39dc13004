/*
 * Asks for a new name for the entry in the "path" argument and reports the rename request to the
 * hosting activity through ItemRenameListener. It shows the old name, reads the typed name, and
 * joins it to the old entry's parent folder. The old path and the joined path go to the listener,
 * which is bound in onAttach and cleared in onDetach. Cancel simply closes the dialog.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prineren.video.splitter.videosplitter.storycutter.R;

import helpers.FileHelper;

import java.io.File;

public final class RenameFileDialog extends DialogFragment {

    public ItemRenameListener listener;
    public FileHelper fileHelper;

     /**
      * All three callbacks are empty, so the watcher has no effect on what the user types.
      */
     public static final class BlankTextWatcher implements TextWatcher {

         @Override
         public final void afterTextChanged(final Editable arg0) {}

         @Override
         public final void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {}

         @Override
         public void onTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {}
     }

     /**
      * Dismisses the wrapped dialog on click. It is attached to the reject button.
      */
     public static final class DismissOnClickListener implements View.OnClickListener {

         private final Dialog dialog;

         public DismissOnClickListener(final Dialog dialog) {
             this.dialog = dialog;
         }

         @Override
         public void onClick(final View view) {
             dialog.dismiss();
         }
     }

     @Override
     public final Dialog onCreateDialog(final Bundle savedInstanceState) {

         fileHelper = new FileHelper();
         final Activity activity = getActivity();
         final Dialog dialog = new Dialog(activity,
                 android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

         // Loads the same layout as the other rename dialog, then sizes the window to wrap it
         // instead of filling the screen.
         dialog.setContentView(R.layout.rename_dialog);
         dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT);

         // The cast requires an EditText with this id in the layout, otherwise ClassCastException
         // is thrown. The field only displays the current name.
         final TextView currentNameView = (EditText) dialog.findViewById(R.id.current_name);

         final String filePath = getArguments().getString("path");
         final File file = new File(filePath);

         currentNameView.setText(file.getName());

         // This is null for a bare name such as "a.mp4", and then the typed name is sent without a
         // folder.
         final String parentPath = file.getParent();

         final EditText newNameField = (EditText) dialog.findViewById(R.id.new_name);
         newNameField.addTextChangedListener(new BlankTextWatcher());

         final TextView rejects = (TextView) dialog.findViewById(R.id.reject);
         rejects.setOnClickListener(new DismissOnClickListener(dialog));

         final TextView renames = (TextView) dialog.findViewById(R.id.renames);
         renames.setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View view) {

                 // An empty field triggers the toast and keeps the dialog open. Whitespace-only
                 // text is not treated as empty.
                 if (!newNameField.getText().toString().isEmpty()) {

                     String newName = newNameField.getText().toString();

                     if (parentPath != null) {
                         // For example, parent "/sdcard/Movies" and input "clip2.mp4" become
                         // "/sdcard/Movies/clip2.mp4".
                         newName = parentPath + File.separator + newName;
                     }

                     // Sends the old path as File.getPath returns it, then closes the dialog after
                     // the callback returns.
                     listener.onRename(file.getPath(), newName);
                     dialog.dismiss();
                 } else {
                     Toast.makeText(getActivity(), "New name cannot be null", Toast.LENGTH_SHORT).show();
                 }
             }
         });

         return dialog;
     }

     @Override public void onAttach(final Activity activity) {
         super.onAttach(activity);

         try {
             // A host activity that does not implement ItemRenameListener is rejected as soon as
             // the fragment attaches.
             listener = (ItemRenameListener) activity;
         } catch (final ClassCastException e) {
             throw new ClassCastException(activity.toString() + " must implement DialogListener");
         }
     }

     @Override
     public void onDetach() {
         super.onDetach();
         listener = null;
     }

    public static interface ItemRenameListener {

        public void onRename(String path, String name);
    }
}
