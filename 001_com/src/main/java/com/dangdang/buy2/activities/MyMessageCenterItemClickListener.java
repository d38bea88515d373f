/*
 * Handles a click on a row of the message center detail list. It clears the item's new flag,
 * refreshes that row, and logs the click with the page title as floor. When the message has a jump
 * link, it sends a read request whose response is not handled, then either requests customer
 * service for an ntalker link's shop_id or dispatches the link.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ReadMessageRequest;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

import java.util.Map;

public final class MyMessageCenterItemClickListener
        implements OnItemClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;

    MyMessageCenterItemClickListener(MyMessageCenterDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position)
    {
        // When a patch handles the click, none of the steps below run.
        if (PatchProxy.proxy(new Object[] { view, Integer.valueOf(viewType), Integer.valueOf(position) }, this, changeRedirect, false, 5012, new Class[] { View.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        ((MessageCenterModule.Message)this.activity.adapter.getData().get(position)).is_new = false;
        this.activity.adapter.notifyItemChanged(position);
        AppLogger.logEvent(this.activity.mContext, 1889, 6901, "", "", 0, "floor=" + this.activity.title);
        // The item is fetched again with getItem. A null result only skips the link branch, since
        // the flag and log steps above have already run.
        MessageCenterModule.Message message = (MessageCenterModule.Message)this.activity.adapter.getItem(position);
        if ((message != null) && (!StringUtils.isEmpty(message.jump)))
        {
            // marks the message as read; the response is ignored
            ReadMessageRequest readRequest = new ReadMessageRequest(this.activity.mContext);
            readRequest.setReadParams("", message.msgId, "");
            readRequest.setShowLoading(false);
            readRequest.setShowToast(false);
            readRequest.asyncJsonRequest(new MyMessageCenterEmptyCallback(this));
            if (message.jump.startsWith("ntalker://"))
            {
                Map<String, String> params = SchemeUrlUtils.parseParams(message.jump);
                if ((params != null) && (params.get("shop_id") != null)) {
                    this.activity.requestCustomerService(params.get("shop_id"));
                }
                return;
            }
            UrlDispatcher.getInstance().resolveAction(this.activity, message.jump).perform();
        }
    }
}
