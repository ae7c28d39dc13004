// Stand-in for Material's BottomSheetDialog (Google's Maven only): a plain Dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context, int theme) {
        // No sheet behavior or drag-to-dismiss, unlike Material's.
        super(context, theme);
    }
}
