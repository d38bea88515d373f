/*
 * Handles taps on message rows of the detail activity and issues the related requests. onClick
 * ignores repeat taps within half a second and taps after the activity is gone. For rows tagged
 * 100 it opens the message's jump link and, if the message is still new, sends a mark-read request
 * answered by MarkReadResponseCallback. requestDetail loads a detail list answered by
 * DetailResponseCallback. Both callbacks reach the activity through this listener's weak reference
 * and its isActivityAlive check.
 */
package com.dangdang.buy2.messagecenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.messagecenter.model.MessageEntry;
import com.dangdang.buy2.messagecenter.request.MessageClickRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.MessageListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

@NBSInstrumented
public final class MessageItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private long lastClickTime;
    /**
     * The reference is weak so pending requests do not keep a closed activity in memory. It is
     * package-private because the response callbacks read it directly.
     */
    WeakReference<NewMessageCenterDetailActivity> activityRef;
    private String userId;

    public MessageItemClickListener(NewMessageCenterDetailActivity activity,String userId) {
        this.userId = userId;
        activityRef = new WeakReference<>(activity);
    }

    public void requestDetail(Context context, int id) {
        if (PatchProxy.proxy(new Object[]{context, id}, this, changeQuickRedirect,false,16962,new Class[]{Context.class, Integer.TYPE},Void.TYPE).isSupported) {
            return;
        }
        MessageListRequest messageListRequest = new MessageListRequest(context,userId,id);
        messageListRequest.setShowToast(true);
        messageListRequest.asyncRequest(new DetailResponseCallback(this, messageListRequest));
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,16963,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (isFastDoubleClick() || !isActivityAlive()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Object object = v.getTag();

        // A missing or non-Integer tag leaves type at 0, so the tap does nothing.
        int type = 0;
        if (object instanceof Integer) {
            type = (int) object;
        }
        if (type == 100) {
            Context context = v.getContext();
            // The row's MessageEntry is read from the tag stored under the Integer.MIN_VALUE key,
            // separate from the plain type tag.
            MessageEntry entry = (MessageEntry) v.getTag( Integer.MIN_VALUE );
            if (PatchProxy.proxy(new Object[]{context, entry},this,changeQuickRedirect,false,16964,new Class[]{Context.class, MessageEntry.class},Void.TYPE).isSupported){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            UrlDispatcher.getInstance()
                    .route(context, entry.message.jump)
                    .start();
            // The link opens either way, but only unread messages trigger a mark-read request.
            if (entry.message.is_new) {
                MessageClickRequest request = new MessageClickRequest(context, entry.message.msgId,userId);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new MarkReadResponseCallback(this, request, entry));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16965,new Class[0],Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - lastClickTime);
        // Example: taps at 1000 and 1300 ms differ by 300, so the second tap is dropped and
        // lastClickTime stays 1000. A tap at 1600 differs by 600 and is accepted. A difference of
        // exactly 0 is not treated as a repeat.
        if ( 0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    final boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16966,new Class[0],Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }
        // This returns false when the reference is unset, when it has been cleared by garbage
        // collection, or when the activity is finishing.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

}
