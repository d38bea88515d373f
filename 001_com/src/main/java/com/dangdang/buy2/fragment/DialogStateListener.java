/*
 * Callback that receives a DialogFragment together with a show flag whenever that dialog's shown
 * state changes.
 */
package com.dangdang.buy2.fragment;

import androidx.fragment.app.DialogFragment;

public interface DialogStateListener {
    void onDialogStateChanged(DialogFragment dialog, boolean show);
}
