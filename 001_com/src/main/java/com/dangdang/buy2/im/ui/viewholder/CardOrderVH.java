/*
 * Shows an order card built from the CardData in the message body: product image, description,
 * order number, price, date and status. bind clears the order root's listener and returns early if
 * the item, its message, the body or the card data is missing. It then fills the views, updates
 * the card status through the inherited DDMessage overload and calls sendOrderLink last.
 * sendOrderLink is the overridable step: here it binds a tap to an order link built from bizId,
 * and CardMineOrderVH replaces it with its own binding.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.CardMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单卡片消息
 */
public class CardOrderVH extends BaseCardVH {
	public static ChangeQuickRedirect redirect;
	private ImageView productImage;
	private TextView productName;
	private TextView orderNumber;
	private TextView orderPrice;
	private TextView orderTime;
	private TextView orderStatus;
	/**
	 * Protected so that a subclass's sendOrderLink can bind its own tap on the same root.
	 */
	protected ViewGroup orderRoot;

	public CardOrderVH(Context context, View itemView) {
		super(context, itemView);
		orderRoot = itemView.findViewById(R.id.card_order_root);
		productImage = itemView.findViewById(R.id.card_product_img);
		productName = itemView.findViewById(R.id.card_product_name);
		orderNumber = itemView.findViewById(R.id.card_order_number);
		orderPrice = itemView.findViewById(R.id.card_order_price);
		orderTime = itemView.findViewById(R.id.card_order_time);
		orderStatus = itemView.findViewById(R.id.card_order_status);
	}

	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15738, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);
		// Cleared before the checks, so an early return still leaves no listener from the previous
		// item.
		clearListeners(orderRoot);

		if (message == null || message.getMessage() == null || message.getMessage().getMessageBody() == null) {
			return;
		}
		// The body is cast to CardMessageBody, so this holder must only be given card messages.
		CardMessageBody messageBody = (CardMessageBody) message.getMessage().getMessageBody();
		CardData cardData = messageBody.getCardData();
		if (cardData == null) {
			return;
		}

		ImageLoader.getInstance().load(context, cardData.picUrl, productImage);
		productName.setText(cardData.desc);
		orderNumber.setText(cardData.bizId);
		orderPrice.setText(context.getString(R.string.dd_im_price, cardData.price));
		orderTime.setText(cardData.orderDate);
		orderStatus.setText(cardData.orderStatus);

		// The status update runs before the link binding, and neither runs when a check above
		// returns early.
		updateCardStatus(message);
		sendOrderLink(message, cardData);
	}

	/**
	 * Unwraps the DDMessage and hands it to the updateCardStatus overload this class inherits,
	 * since no DDMessage version is declared here.
	 */
	private void updateCardStatus(MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{message}, this, redirect, false,
				15739, new Class[]{MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		updateCardStatus(message.getMessage());
	}

	public void sendOrderLink(MessageItem<DDMessage> message, CardData cardData) {
		if (PatchProxy.proxy(new Object[]{message, cardData}, this, redirect, false,
				15740, new Class[]{MessageItem.class, CardData.class}, Void.TYPE).isSupported) {
			return;
		}

		bindClick(orderRoot, 2005, message.getMessage(), "order://id=" + cardData.bizId);
	}

}
