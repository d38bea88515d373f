package com.dangdang.buy2.fragment;

final class MessageSender implements Runnable {

    private final MessageSendCallback callback;

    MessageSender(final MessageSendCallback messageCallback) {
        callback = messageCallback;
    }

    @Override
    public final void run() {
        // Nothing is sent if messageHandler is null by the time this runs.
        if (callback.fragment.messageHandler != null) {
            callback.fragment.messageHandler.sendEmptyMessage(callback.what);
        }
    }
}
