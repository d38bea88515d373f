package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.listener.ReceiveMessageListener;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

/**
 * Receives the chat client's message callbacks on its own thread and posts each one, as one of
 * the tasks beside it, to the activity's UI thread; nothing is posted once the activity is gone.
 */
public final class ActivityMessageListener implements ReceiveMessageListener {
    final IMBaseActivity activity;

    ActivityMessageListener(IMBaseActivity activity) {
        this.activity = activity;
    }

    private void post(Runnable task) {
        if (activity.isActivityAlive()) {
            activity.runOnUiThread(task);
        }
    }

    @Override
    public final void onMessageAdd(DDMessage msg) {
        post(new PlainMessageTask(this, msg));
    }

    @Override
    public final void onMessageChange(DDMessage msg) {
        post(new PlainMessageTask(this, msg));
    }

    /** A message withdrawn by the other side. */
    @Override
    public final void onMessageDelete(DDMessage msg) {
        post(new AckMessageTask(this, msg));
    }

    @Override
    public final void onMessageError(DDMessage msg) {
        post(new MessageDisplayTask(this, msg));
    }

    @Override
    public final void onTransfer(DDMessage msg) {
        post(new QueueStartTask(this, msg));
    }

    @Override
    public final void onManual(DDMessage msg) {
        post(new QueueInitTask(this, msg));
    }

    @Override
    public final void onJoin(DDMessage msg) {
        post(new SessionStatusTask(this, msg));
    }

    @Override
    public final void onEvaluate(DDMessage msg) {
        post(new MessageHandleTask(this, msg));
    }

    @Override
    public final void onNotice(DDMessage msg) {
        post(new ResponseNoticeTask(this, msg));
    }

    @Override
    public final void onUpdateQueue(DDMessage msg) {
        post(new QueueStatusUpdateTask(this, msg));
    }
}
