/*
 * Dialog click listener whose onClick body is empty, so a click runs no code of its own.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final BrowsingHistoryFragment fragment;

    NoOpDialogClickListener(BrowsingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
