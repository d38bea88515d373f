/*
 * Closes the unfollow confirmation dialog without sending a request, so the topic stays followed
 * and its label is unchanged.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    final DetailBookHotDiscussVH vh;
    final Dialog dialog;

    DismissClickListener(DetailBookHotDiscussVH vh, Dialog dialog) {
        this.vh = vh;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
