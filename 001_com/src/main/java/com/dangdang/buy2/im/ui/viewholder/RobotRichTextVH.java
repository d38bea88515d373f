/*
 * Binds a rich-text robot reply: lines of rich content, an optional list of recommended questions
 * below them, and the feedback controls from BaseRobotVH. Each bind empties both layouts first, so
 * a reused holder shows nothing from its earlier item when the new message does not qualify.
 * Content is drawn only for a body of type 8 with reply type 3 whose rich data has lines.
 * showLines returns a flag that is passed on to showQuestion. New listener objects holding this
 * holder, and for the rich lines also the item, are made on every bind.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.RobotMessageBody;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.widget.RobotRecommendLayout;
import com.dangdang.buy2.im.ui.widget.RobotRichLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RobotRichTextVH extends BaseRobotVH {
    public static ChangeQuickRedirect patchRedirect;
    private RobotRichLayout richLayout;
    private RobotRecommendLayout recommendLayout;

    public RobotRichTextVH(Context context, View itemView) {
        super(context, itemView);
        richLayout = itemView.findViewById(ImResources.ImIds.richLayout);
        recommendLayout = itemView.findViewById(ImResources.ImIds.recommendLayout);
    }

    @Override
    public final void bind(int position, MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 12995, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        // Emptied before any checks, so a null item or a non-matching body leaves both layouts
        // blank.
        richLayout.removeAllViews();
        recommendLayout.removeAllViews();
        if (item != null && item.getContent() != null) {
            DDMessage message = item.getContent();
            MessageBody messageBody = message.getMessageBody();
            // The cast on the next line depends on this type check.
            if (messageBody != null && 8 == messageBody.getMsgType()) {
                RobotMessageBody robotBody = (RobotMessageBody) messageBody;
                if (robotBody.getRobotReplyType() == 3 && robotBody.getRobotData() != null && robotBody.getRobotData().richData != null && robotBody.getRobotData().richData.line != null) {
                    // The rich listener is created per bind so taps report this item's message,
                    // not one from an earlier bind.
                    boolean hasRecommend = richLayout.showLines(robotBody.getRobotData().richData.line, new RobotRichListener(this, item));
                    // A second hook check with its own id guards only the recommend section; if
                    // the hook handles it, the recommend layout stays empty but feedback is still
                    // bound below.
                    if (!PatchProxy.proxy(new Object[]{robotBody, message, Byte.valueOf(hasRecommend ? (byte) 1 : 0)}, this, patchRedirect, false, 12996, new Class[]{RobotMessageBody.class, DDMessage.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        recommendLayout.showQuestion(robotBody.getRobotData().recommendQuestion, hasRecommend);
                        recommendLayout.setListener(new RobotRichRecommendListener(this));
                    }
                    // Feedback is bound only on the reply-type-3 path, after the rich lines are
                    // shown.
                    bindFeedback(robotBody, message);
                }
            }
        }
    }

    @Override
    public final void clearItemListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.clearItemListeners();
    }
}
