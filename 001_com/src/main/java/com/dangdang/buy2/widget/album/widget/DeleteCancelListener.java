/*
 * Dialog button listener tied to a photo delete click listener; its click body is empty, so
 * choosing that button performs no action here.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;

/**
 * 删除取消监听器
 */
public final class DeleteCancelListener implements DialogInterface.OnClickListener {

    final PhotoDeleteClickListener owner;
    DeleteCancelListener(PhotoDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
