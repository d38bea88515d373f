/*
 * Dialog click listener that holds the book detail activity; its onClick takes no action for any
 * button.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class PublishBookDialogCancelListener implements DialogInterface.OnClickListener {

    final PublishBookDetailActivity activity;

    PublishBookDialogCancelListener(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
