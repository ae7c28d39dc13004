/*
 * Shows a bottom sheet with two choices, creating a folder or creating a file, and reports the
 * choice to the hosting activity. The activity becomes the listener when the fragment attaches and
 * is released on detach, so choices reach it only while the fragment is attached. Each row
 * dismisses the sheet first and then calls the listener.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prineren.video.splitter.videosplitter.storycutter.R;

public final class AddItemsDialog extends DialogFragment {

    /**
     * Holds the host activity cast to the callback type. It is set in onAttach and set back to
     * null in onDetach.
     */
    public AddItemsListener listener;

    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            // Attaching to an activity that does not implement AddItemsListener fails at once, not
            // later on the first click.
            listener = (AddItemsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DialogListener");
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), getTheme());

        final View dialog_view = LayoutInflater.from(getActivity()).inflate(R.layout.add_items_dialog, null);

        dialog.setContentView(dialog_view);
        dialog.setCancelable(true);

        dialog_view.findViewById(R.id.new_folder).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View arg0) {
                dialog.dismiss();
                // Passes null for the path, so the receiver can tell the two rows apart only by
                // the id, R.id.new_folder or R.id.new_file.
                listener.onItemSelected(null, R.id.new_folder);
            }
        });

        dialog_view.findViewById(R.id.new_file).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                dialog.dismiss();
                listener.onItemSelected(null, R.id.new_file);
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override public void onShow(DialogInterface arg0) {
                // getDimension returns pixels as a float and the cast truncates it, so 360.7
                // becomes 360. A value of 0 falls back to MATCH_PARENT, which makes the sheet span
                // the full window width.
                final int bottomDialogWidth = (int) getResources().getDimension(R.dimen.bottom_sheet_dialog_width);
                dialog.getWindow().setLayout(bottomDialogWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : bottomDialogWidth,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        });

        return dialog;
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface AddItemsListener {
        public void onItemSelected(String path, int opt_id);
    }
}
