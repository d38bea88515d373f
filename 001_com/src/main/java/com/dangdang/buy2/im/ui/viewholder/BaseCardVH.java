/*
 * Base holder for card messages. initViews looks up the send-status views, and bind records the
 * item and clears stale bubble listeners. bindCardClick either makes the bubble clickable with
 * code 2003 or greys it out. updateCardStatus shows an error row with a resend click, a sending
 * row, or hides the row. updateCardStatus reads itemData, so bind must run before it.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseCardVH extends BaseIMVH {
    public static ChangeQuickRedirect patchRedirect;
    protected TextView cardBubble;
    protected TextView cardResend;
    protected TextView cardSendType;
    protected ProgressBar cardSendingProgress;
    protected ImageView cardErrorIcon;
    /**
     * Null in layouts without card_send_status_layout; updateCardStatus then does nothing.
     */
    protected ViewGroup cardStatusLayout;

    public BaseCardVH(Context context, View view) {
        // The BaseIMVH constructor calls the initViews override below. These fields have no
        // initializers, so the views it finds are not reset once this constructor body runs.
        super(context, view);
    }

    @Override // com.dangdang.buy2.im.ui.viewholder.BaseIMVH
    public void bind(int i, MessageItem<DDMessage> item) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), item}, this, patchRedirect, false, 15713, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            // Drops any bubble listeners left from the previous item. It does not call super.bind,
            // so itemData is set here.
            this.itemData = item;
            // clearListeners returns early on a null view, so a bubble that is not set yet is
            // simply skipped.
            clearListeners(this.cardBubble);
        }
    }

    @Override // com.dangdang.buy2.im.ui.viewholder.BaseIMVH
    public final void initViews(View view) {
        // Being final and not calling super, this replaces the base lookup. statusLayout,
        // sendingProgress and errorIcon therefore stay null, and the base updateStatus returns
        // without effect for these holders.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15714, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.cardStatusLayout = (ViewGroup) view.findViewById(R.id.card_send_status_layout);
            this.cardSendingProgress = (ProgressBar) view.findViewById(R.id.item_card_status_sending);
            this.cardErrorIcon = (ImageView) view.findViewById(R.id.item_card_status_error);
            this.cardSendType = (TextView) view.findViewById(R.id.item_card_send_type);
            this.cardResend = (TextView) view.findViewById(R.id.item_card_resend);
        }
    }

    public final void bindCardClick(MessageItem<DDMessage> item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 15715, new Class[]{MessageItem.class}, Void.TYPE).isSupported) {
            // A missing flag counts as enabled, because getOrDefault then returns TRUE. An enabled
            // card passes the message and the item to the click listener.
            if (item.getOrDefault("card_send_enable", Boolean.TRUE).booleanValue()) {
                this.cardBubble.setBackgroundResource(R.drawable.dd_im_item_send_bg_shape);
                bindClick(this.cardBubble, 2003, item.getData(), item);
                return;
            }
            this.cardBubble.setBackgroundResource(R.drawable.dd_im_item_send_bg_grey_shape);
            // Both listeners are removed, so a recycled bubble from an enabled card cannot still
            // be clicked.
            clearListeners(this.cardBubble);
        }
    }

    public final void updateCardStatus(DDMessage dDMessage) {
        if (!PatchProxy.proxy(new Object[]{dDMessage}, this, patchRedirect, false, 15716, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            if (this.cardStatusLayout != null) {
                // Cleared before choosing a state, so the resend click from an earlier error does
                // not linger once the message is sending or sent.
                clearListeners(this.cardStatusLayout);
                if (dDMessage.isError()) {
                    this.cardStatusLayout.setVisibility(View.VISIBLE);
                    this.cardSendingProgress.setVisibility(View.GONE);
                    this.cardErrorIcon.setVisibility(View.VISIBLE);
                    this.cardSendType.setText("发送失败，请");
                    this.cardResend.setVisibility(View.VISIBLE);
                    bindClick(this.cardStatusLayout, 2002, dDMessage, this.itemData);
                } else if (dDMessage.isSending()) {
                    this.cardStatusLayout.setVisibility(View.VISIBLE);
                    this.cardSendingProgress.setVisibility(View.VISIBLE);
                    this.cardErrorIcon.setVisibility(View.GONE);
                    this.cardSendType.setText("努力加载中...");
                    this.cardResend.setVisibility(View.GONE);
                } else {
                    // GONE removes the row from the layout, unlike the base updateStatus, which
                    // uses INVISIBLE.
                    this.cardStatusLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
