/*
 * Static helpers that find the Material BottomSheetBehavior behind a BottomSheetDialog and tune
 * it; each one does nothing when the dialog has no design_bottom_sheet view.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.dorrenia.wish.util.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stripe.android.R;

public class BottomSheetUtils {
    public static void bindDismissOnHide(BottomSheetDialog dialog) {
        BottomSheetBehavior behavior = getBehavior(dialog);
        if (behavior != null) {
            // Turns the sheet reaching the hidden state, for example after a swipe down, into a
            // full dialog dismiss; the callback returns null.
            ViewUtils.setOnHiddenListener(behavior, () -> {
                dialog.dismiss();
                return null;
            });
        }
    }

    public static BottomSheetBehavior getBehavior(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }
        return BottomSheetBehavior.from(bottomSheet);
    }

    public static void setPeekHeight(Context context, BottomSheetDialog bottomSheetDialog) {
        BottomSheetBehavior behavior = getBehavior(bottomSheetDialog);
        if (behavior != null) {
            // The peek height is read in pixels from a dimension resource, so it scales with
            // screen density.
            int height = context.getResources().getDimensionPixelSize(com.dorrenia.home.R.dimen.bottom_dialog_fragment_height);
            behavior.setPeekHeight(height);
        }
    }
}
