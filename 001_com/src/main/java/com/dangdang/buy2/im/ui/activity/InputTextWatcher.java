/*
 * Text watcher for the chat input. After every edit it shows either the send button or the more
 * button, depending on whether the input holds text. When the connector reports ready, it also
 * sends a message built from the current input.
 */
package com.dangdang.buy2.im.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InputTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    InputTextWatcher(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 12608, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one of the two buttons is visible: typing "a" shows send and hides more, and
        // clearing the field reverses it.
        if (editable.length() > 0) {
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.moreButton.setVisibility(View.GONE);
        } else {
            activity.sendButton.setVisibility(View.GONE);
            activity.moreButton.setVisibility(View.VISIBLE);
        }

        // This runs on each edit, including one that empties the field, so the sent text can be
        // empty; while the connector is not ready, this watcher sends nothing.
        if (activity.imConnector.isReady()) {
            DDMessage message = MessageFactory.tempMsg(activity.token, activity.inputEdit.getText().toString(), activity.imConnector.getRoomId(), activity.sessionManager.getSender());
            activity.imConnector.sendMessage(message);
        }
    }
}
