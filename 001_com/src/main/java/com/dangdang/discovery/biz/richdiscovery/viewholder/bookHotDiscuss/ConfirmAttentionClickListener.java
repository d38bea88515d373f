/*
 * Handles the confirm button of the unfollow dialog by closing the dialog and then asking the view
 * holder to send the unfollow request.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss;

import android.app.Dialog;
import android.view.View;

public class ConfirmAttentionClickListener implements View.OnClickListener {
    final DetailBookHotDiscussVH vh;
    final Dialog dialog;

    ConfirmAttentionClickListener(DetailBookHotDiscussVH vh, Dialog dialog) {
        this.vh = vh;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        vh.attentionTopic();
    }
}
