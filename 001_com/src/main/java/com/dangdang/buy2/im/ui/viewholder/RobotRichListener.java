/*
 * Handles taps inside a robot rich-text layout for one message. An anchor of type 1 sends its
 * instruction string through the holder's action listener as a new outgoing text. Any other type
 * opens its URL through UrlRouter. An image tap raises event 2004 with the message, the image URL
 * and Boolean.FALSE, the same argument shape that ImageRightVH passes with its local-path flag.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.text.TextUtils;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.buy2.im.ui.widget.RobotRichLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RobotRichListener implements RobotRichLayout.OnRichClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RobotRichTextVH holder;
    final MessageItem messageItem;

    RobotRichListener(RobotRichTextVH holder, MessageItem messageItem) {
        this.holder = holder;
        this.messageItem = messageItem;
    }

    @Override
    public final void onAnchorClick(String ins, int type, String url) {
        if (PatchProxy.proxy(new Object[]{ins, new Integer(type), url}, this, patchRedirect, false, 12998, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            // A null or empty instruction sends nothing.
            if (!TextUtils.isEmpty(ins)) {
                holder.actionListener.sendText(ins);
            }
        } else {
            // Every type other than 1 goes here, including values not seen elsewhere, e.g. type 0
            // or 5 both open the url.
            UrlRouter.open(holder.context, url);
        }
    }

    @Override
    public final void onImageClick(int index, String url) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), url}, this, patchRedirect, false, 12999, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.actionListener != null) {
            holder.actionListener.handleEvent(2004, (DDMessage) messageItem.getContent(), url, Boolean.FALSE);
        }
    }
}
