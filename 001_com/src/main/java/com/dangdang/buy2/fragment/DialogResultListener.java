/*
 * Callback through which a dialog fragment reports whether it ended with OK.
 */
package com.dangdang.buy2.fragment;

import androidx.fragment.app.DialogFragment;

public interface DialogResultListener {

    public void onDialogResult(DialogFragment fragment, boolean isOK);
}
