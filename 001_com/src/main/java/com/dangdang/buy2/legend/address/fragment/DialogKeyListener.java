package com.dangdang.buy2.legend.address.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Sends the back key of the address dialog through the fragment's exit animation, as the back
 * button does, instead of dismissing the dialog at once.
 */
final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final LegendAddressFragment fragment;

    DialogKeyListener(LegendAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.close();
            return true;
        }
        return false;
    }
}
