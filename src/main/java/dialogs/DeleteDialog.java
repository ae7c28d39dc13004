/*
 * Builds a confirmation alert for deleting the entry named by the "path" argument and, on
 * confirmation, passes that path to the hosting activity's delete callback. The message wording
 * depends on whether the path is a directory. The message and both button labels are drawn in
 * black by wrapping each in a colour span.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.File;

public final class DeleteDialog extends DialogFragment {

    public static interface DeleteListener {
        public void onDelete(String path);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The arguments must carry a "path" string, because a null path makes the File constructor
        // throw NullPointerException.
        final String path = getArguments().getString("path");

        String msg;

        // Checked once when the dialog is built. A path that does not exist reports false here and
        // gets the file wording.
        if (new File(path).isDirectory()) {
            msg = "You are about to delete the folder.";
        } else {
            msg = "You are about to delete the file";
        }

        final SpannableStringBuilder message_text = new SpannableStringBuilder();
        final SpannableString message_obj = new SpannableString(msg);
        // The span runs from index 0 to the full length, so the whole message is coloured.
        message_obj.setSpan(new ForegroundColorSpan(Color.BLACK), 0, msg.length(), 0);

        message_text.append(message_obj);
        builder.setMessage(message_text);

        final SpannableStringBuilder positive_btn_text = new SpannableStringBuilder();
        final SpannableString positive_txt_obj = new SpannableString("Delete");
        positive_txt_obj.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "Delete".length(), 0);

        positive_btn_text.append(positive_txt_obj);

        final SpannableStringBuilder negative_btn_text = new SpannableStringBuilder();
        final SpannableString negative_txt_obj = new SpannableString("Cancel");
        negative_txt_obj.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "Cancel".length(), 0);

        negative_btn_text.append(negative_txt_obj);

        builder.setPositiveButton(positive_btn_text, new DialogInterface.OnClickListener() {
            // The activity is cast only when Delete is clicked, so it must implement
            // DeleteListener or the click throws ClassCastException.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((DeleteListener) getActivity()).onDelete(path);
            }
        });

        // With no listener, Cancel only closes the dialog, because alert buttons dismiss it on
        // their own.
        builder.setNegativeButton(negative_btn_text, null);

        return builder.create();
    }
}
