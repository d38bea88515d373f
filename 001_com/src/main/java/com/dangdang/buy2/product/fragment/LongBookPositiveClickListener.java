/*
 * Handles the dialog's positive button by passing the fragment's productScore to the fragment
 * helper access$12100.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookPositiveClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;

    LongBookPositiveClickListener(LongBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 17903, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The same helper receives longComment from the submit callback once a submit succeeds.
        LongBookScoreFragment.access$12100(this.fragment, this.fragment.productScore);
    }
}
