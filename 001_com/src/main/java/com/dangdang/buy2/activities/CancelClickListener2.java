/*
 * Dialog button listener for the comment detail screen whose onClick does nothing, leaving the
 * dialog's own handling of the press unchanged.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class CancelClickListener2 implements DialogInterface.OnClickListener {

    final BookCommentDetailActivity activity;

    CancelClickListener2(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
