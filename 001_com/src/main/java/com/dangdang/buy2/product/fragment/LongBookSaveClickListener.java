/*
 * Handles the dialog button that saves without publishing: it shows loading, clears publishFlag
 * and calls a fragment helper.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookSaveClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;

    LongBookSaveClickListener(LongBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 17904, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.setLoading(true);
        // Cleared before the helper runs, so the helper reads publishFlag as false.
        fragment.publishFlag = false;
        LongBookScoreFragment.access$11100(this.fragment);
    }
}
