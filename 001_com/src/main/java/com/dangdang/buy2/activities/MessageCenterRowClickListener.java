/*
 * The tapped row's Message is looked up in the adapter by position, and a non-empty jump is
 * resolved through UrlDispatcher into an action that runs at once.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.Message;
import com.dangdang.core.controller.UrlDispatcher;

/**
 * A tapped message of MyMessageCenter opens its link (jump); a message without one only shows.
 */
final class MessageCenterRowClickListener implements AdapterView.OnItemClickListener {
    final MyMessageCenter center;

    MessageCenterRowClickListener(MyMessageCenter center) {
        this.center = center;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message message = center.adapter.getMessage(position);
        // TextUtils.isEmpty treats a null jump the same as an empty one.
        if (!TextUtils.isEmpty(message.jump)) {
            UrlDispatcher.getInstance().resolveAction(center, message.jump).perform();
        }
    }
}
