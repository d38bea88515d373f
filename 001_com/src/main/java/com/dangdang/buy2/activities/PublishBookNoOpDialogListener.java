/*
 * Dialog click listener that ignores every button; it keeps the detail activity passed in but
 * never reads it.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class PublishBookNoOpDialogListener implements DialogInterface.OnClickListener {
    final PublishBookDetailActivity activity;

    PublishBookNoOpDialogListener(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
