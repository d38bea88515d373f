package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;

final class MessageSendCallback implements ApiRequest.Callback {

    final ChicNowSubjectFragment fragment;
    final int what;

    MessageSendCallback(final ChicNowSubjectFragment subjectFragment, final int msg) {
        fragment = subjectFragment;
        what = msg;
    }

    /**
     * Defers the send by posting it to handler, so the message goes out from that handler's
     * thread.
     */
    @Override
    public final void onFinished() {
        fragment.handler.post(new MessageSender(this));
    }
}
