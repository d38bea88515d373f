/*
 * Shows a return or exchange card whose image, number, type, time and status come from the item's
 * "card_mode" extra, cast to IMCardModel. The constructor also points the inherited cardBubble at
 * the card's send view. bind clears the root's listener, returns if the item, message or extra is
 * missing, fills the views, binds the card click and then binds a tap on the card to a fixed link.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.model2.IMCardModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 外部处理的退换货消息
 */
public class CardReverseTempVH extends BaseCardVH {
	public static ChangeQuickRedirect redirect;
	private ViewGroup reverseRoot;

	private ImageView productImage;
	private TextView reverseNumber;
	private TextView reverseType;
	private TextView reverseTime;
	private TextView reverseStatus;

	public CardReverseTempVH(Context context, View itemView) {
		super(context, itemView);
		reverseRoot = itemView.findViewById(R.id.card_reverse_root);
		productImage = itemView.findViewById(R.id.card_product_img);
		reverseNumber = itemView.findViewById(R.id.card_reverse_number);
		reverseType = itemView.findViewById(R.id.card_reverse_type);
		reverseTime = itemView.findViewById(R.id.card_reverse_time);
		reverseStatus = itemView.findViewById(R.id.card_reverse_status);
		// cardBubble is the BaseCardVH field; here it is the reverse card's send view.
		cardBubble = itemView.findViewById(R.id.card_reverse_send);
	}

	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15747, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);
		// Cleared before the checks, so an item without a card model gets no click left over from
		// the previous item.
		clearListeners(reverseRoot);
		// A non-null "card_mode" value is cast to IMCardModel below and must be one.
		if (message == null || message.getMessage() == null || message.getExtra("card_mode") == null) {
			return;
		}
		IMCardModel cardData = (IMCardModel) message.getExtra("card_mode");
		ImageLoader.getInstance().load(context, cardData.picurl, productImage);
		reverseNumber.setText(cardData.id);
		reverseType.setText(cardData.type);
		reverseTime.setText(cardData.date);
		reverseStatus.setText(cardData.status);

		bindCardClick(message);

		bindClick(reverseRoot, 2005,
				message.getMessage(), "returnednew://");
	}
}
