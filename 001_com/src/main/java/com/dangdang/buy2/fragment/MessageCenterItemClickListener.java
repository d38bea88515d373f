/*
 * Handles a tap on a message-center list row: it clears the row's new flag and count, redraws that
 * row, logs the tap, then opens a detail screen or routes the row's jump link. It reads and writes
 * the fragment's adapter data directly, so the item at the tapped position must be a
 * MessageCenterModule.Message.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.activities.MyMessageCenterDetailActivity;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class MessageCenterItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyMessageCenterNewFragment fragment;

    MessageCenterItemClickListener(MyMessageCenterNewFragment myMessageCenterNewFragment) {
        this.fragment = myMessageCenterNewFragment;
    }

    @Override // org.byteam.superadapter.OnItemClickListener
    public final void onItemClick(View view, int i, int i2) {
        // Negative positions are ignored, and the third argument is the adapter position used for
        // every lookup below.
        if (PatchProxy.proxy(new Object[]{view, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 11078, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || i2 < 0) {
            return;
        }
        ((MessageCenterModule.Message) this.fragment.messageAdapter.getData().get(i2)).is_new = false;
        ((MessageCenterModule.Message) this.fragment.messageAdapter.getData().get(i2)).number = 0;
        // The row is redrawn only after both fields are cleared, so the redraw sees the cleared
        // state.
        this.fragment.messageAdapter.notifyItemChanged(i2);
        MessageCenterModule.Message message = (MessageCenterModule.Message) this.fragment.messageAdapter.getItem(i2);
        // Template 5 logs a fixed floor label; any other template logs the message title after
        // "floor=".
        DebugLog.logEventDetailed(this.fragment.context, 1888, 6900, "", "", 0, message.template_id == 5 ? "floor=优惠促销" : "floor=" + message.title);
        // An empty jump opens the detail activity with the title and key as extras, "-1" does
        // nothing, and any other value is routed as a link.
        if (TextUtils.isEmpty(message.jump)) {
            Intent intent = new Intent(this.fragment.getContext(), MyMessageCenterDetailActivity.class);
            intent.putExtra("title", message.title);
            intent.putExtra("type", message.key);
            this.fragment.startActivity(intent);
        } else if (message.jump.equals("-1")) {
        } else {
            UrlDispatcher.getInstance().route(this.fragment.getContext(), message.jump).start();
        }
    }
}
