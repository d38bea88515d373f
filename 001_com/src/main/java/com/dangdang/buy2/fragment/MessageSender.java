package com.dangdang.buy2.fragment;

final class MessageSender implements Runnable {

    private final MessageSendCallback callback;

    MessageSender(final MessageSendCallback messageCallback) {
        callback = messageCallback;
    }

    @Override
    public final void run() {
        // Nothing is sent if handler is null by the time this runs.
        if (callback.fragment.handler != null) {
            callback.fragment.handler.sendEmptyMessage(callback.what);
        }
    }
}
