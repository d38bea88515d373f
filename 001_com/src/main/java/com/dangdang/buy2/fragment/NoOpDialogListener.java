package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

/**
 * Dialog button listener whose click has no effect; the fragment is only held.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new No op dialog listener.
     *
     * @param ecfn the ecfn
     */
    NoOpDialogListener(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
