/*
 * Binds a text message from the other side of the chat: the peer's avatar, the message text with
 * emoji turned into spans and links set up through the bubble, and a long press on the bubble.
 * Listeners on the bubble are cleared first, so a reused holder drops handlers from earlier items.
 * Text is set only when the body's type is 1. Other bodies leave the text view as it was, while
 * the avatar and the long press are still bound.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.TextMessageBody;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.emoji.EmojiManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextLeftVH extends BaseIMVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView contentText;
    private ImageView avatarImage;
    private ViewGroup bubbleLayout;

    public TextLeftVH(Context context, View itemView) {
        super(context, itemView);
        contentText = itemView.findViewById(ImResources.ImIds.contentText);
        avatarImage = itemView.findViewById(ImResources.ImIds.avatar);
        bubbleLayout = itemView.findViewById(ImResources.ImIds.bubbleLayout);
    }

    @Override
    public final void bind(int position, MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 13006, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        // Cleared before the null check, so even an empty item leaves the bubble with no old
        // handlers.
        clearListeners(bubbleLayout);
        contentText.setMaxWidth(viewType);
        if (item != null && item.getContent() != null) {
            DDMessage message = item.getContent();
            // Uses loadAvatar, where the sender-side holders in these files use loadDefaultAvatar.
            loadAvatar(avatarImage);
            MessageBody msgBody = message.getMessageBody();
            if (msgBody != null && 1 == msgBody.getMsgType()) {
                String content = ((TextMessageBody) msgBody).getContent();
                // EmojiManager turns the raw content into a spannable first; setLinkText then gets
                // both the text view and the bubble.
                setLinkText(contentText, bubbleLayout, EmojiManager.getInstance().toSpannable(context, content));
            }
            // The long press is bound only when the item and its content exist.
            bindLongClick(bubbleLayout, position);
        }
    }

    @Override
    public final void clearItemListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.clearItemListeners();
    }
}
