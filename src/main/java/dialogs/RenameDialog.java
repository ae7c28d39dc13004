/*
 * Shows a full-screen translucent dialog with the current name of the entry named by the "path"
 * argument and a field for a new name. On confirm it builds the new full path in the same parent
 * folder and passes the old and new paths to the hosting activity. The dialog itself renames
 * nothing. The activity is captured in onAttach and released in onDetach, and cancel only closes
 * the dialog.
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

 public final class RenameDialog extends DialogFragment {

     public FileRenameListener listener;
     public FileHelper fileHelper;

     /**
      * Every callback body is empty, so attaching this watcher leaves the field's input and
      * behaviour unchanged.
      */
     public static final class NoOpTextWatcher implements TextWatcher {

         @Override
         public final void afterTextChanged(final Editable arg0) {}

         @Override
         public final void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2,
                                             final int arg3) {}

         @Override
         public void onTextChanged(final CharSequence arg0, final int arg1, final int arg2,
                                   final int arg3) {}
     }

     /**
      * Closes the given dialog on any click. It is used for the cancel button.
      */
     public static final class DismissClickListener implements View.OnClickListener {

         private final Dialog dialog;

         public DismissClickListener(final Dialog dialog) {
             this.dialog = dialog;
         }

         @Override
         public void onClick(final View view) {
             dialog.dismiss();
         }
     }

     @Override
     public final Dialog onCreateDialog(final Bundle savedInstanceState) {

         this.fileHelper = new FileHelper();
         final Activity activity = getActivity();
         final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

         dialog.setContentView(R.layout.rename_dialog);
         // Sizes the window to wrap its content, although the theme is full-screen.
         dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

         // The view with this id must be an EditText, or this cast throws ClassCastException. It
         // is used only to show the old name.
         final TextView currentNameView = (EditText) dialog.findViewById(R.id.current_name);

         final String path = getArguments().getString("path");

         final File file = new File(path);

         currentNameView.setText(file.getName());

         // Null when the path has no parent part, such as "clip.mp4". In that case the typed name
         // is passed on unchanged.
         final String parentPath = file.getParent();

         final EditText newNameField = (EditText) dialog.findViewById(R.id.new_name);
         newNameField.addTextChangedListener(new NoOpTextWatcher());

         final TextView rejects = (TextView) dialog.findViewById(R.id.reject);
         rejects.setOnClickListener(new DismissClickListener(dialog));

         final TextView renames = (TextView) dialog.findViewById(R.id.renames);
         renames.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(final View view) {
                 // Only an empty field is rejected, so a name made of spaces passes. On rejection
                 // a toast appears and the dialog stays open.
                 if (!newNameField.getText().toString().isEmpty()) {
                     String newName = newNameField.getText().toString();

                     if (parentPath != null) {
                         // For example, path "/storage/videos/a.mp4" with input "b.mp4" gives
                         // "/storage/videos/b.mp4".
                         newName = parentPath + File.separator + newName;
                     }

                     // The listener is called before the dialog is dismissed, and the dialog
                     // closes whatever the activity does with the request.
                     listener.onRename(file.getPath(), newName);
                     dialog.dismiss();
                 } else {
                     Toast.makeText(getActivity(), "New name cannot be null", Toast.LENGTH_SHORT).show();
                 }
             }
         });

         return dialog;
     }

     @Override
     public void onAttach(final Activity activity) {
         super.onAttach(activity);
         try {
             // Casting here makes a host that does not implement FileRenameListener fail at attach
             // time instead of on confirm.
             listener = (FileRenameListener)activity;
         } catch (final ClassCastException e) {
             throw new ClassCastException(activity.toString() + " must implement DialogListener");
         }
     }

     @Override
     public void onDetach() {
         super.onDetach();
         listener = null;
     }

     public static interface FileRenameListener {
         public void onRename(String path, String newName);
     }
 }
