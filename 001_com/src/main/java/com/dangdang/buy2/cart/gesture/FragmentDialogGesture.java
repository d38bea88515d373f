/*
 * A dialog fragment that shows its content in a MultilayerNestBottomSheetDialog. onCreateDialog
 * builds the dialog with the fragment's theme. onViewCreated keeps a typed reference to that
 * dialog and posts ExpandSheetRunnable, which opens the sheet fully. onDismiss runs the base
 * dismiss handling, then calls the onDismissed hook, which subclasses can override.
 */
package com.dangdang.buy2.cart.gesture;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentDialogGesture extends AppCompatDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in onViewCreated and null before that; ExpandSheetRunnable reads it through this
     * package-visible field.
     */
    MultilayerNestBottomSheetDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7468, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // A theme of 0 makes the dialog fall back to the bottomSheetDialogTheme attribute or the
        // default bottom sheet style.
        return new MultilayerNestBottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7469, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The cast holds because onCreateDialog always returns a MultilayerNestBottomSheetDialog
        // unless a patch replaces it.
        MultilayerNestBottomSheetDialog mDialog = (MultilayerNestBottomSheetDialog) getDialog();
        dialog = mDialog;
        // Expansion is posted rather than done inline, so it runs after the current view setup
        // finishes.
        view.post(new ExpandSheetRunnable(this));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 7470, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        // The hook runs only after the base class has finished its dismiss handling.
        onDismissed();
    }

    public void onDismissed() {
    }
}
