/*
 * Shows an order card whose data comes from the item's "card_mode" extra, cast to IMCardModel, not
 * from the message body. The constructor also points the inherited cardBubble at the card's send
 * view. bind clears the order root's listener and fills the image, number, price, time and status.
 * It then binds the card click through bindCardClick, and finally makes a tap on the order carry
 * an order link built from the model id.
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
 * 外部处理的订单消息
 */
public class CardOrderTempVH extends BaseCardVH {
	public static ChangeQuickRedirect redirect;
	private ViewGroup orderRoot;

	private ImageView productImage;
	private TextView orderNumber;
	private TextView orderPrice;
	private TextView orderTime;
	private TextView orderStatus;

	public CardOrderTempVH(Context context, View itemView) {
		super(context, itemView);
		orderRoot = itemView.findViewById(R.id.card_order_root);
		productImage = itemView.findViewById(R.id.card_product_img);
		orderNumber = itemView.findViewById(R.id.card_order_number);
		orderPrice = itemView.findViewById(R.id.card_order_price);
		orderTime = itemView.findViewById(R.id.card_order_time);
		orderStatus = itemView.findViewById(R.id.card_order_status);
		// cardBubble is declared in BaseCardVH; this holder assigns it the send view.
		cardBubble = itemView.findViewById(R.id.card_order_send);
	}

	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15736, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);
		// Runs before the checks below, so an item that has no card model does not keep the click
		// bound for the previous item.
		clearListeners(orderRoot);
		// The extra is cast to IMCardModel, so any non-null "card_mode" value must be one.
		if (message == null || message.getMessage() == null || message.getExtra("card_mode") == null) {
			return;
		}

		IMCardModel cardData = (IMCardModel) message.getExtra("card_mode");
		ImageLoader.getInstance().load(context, cardData.picurl, productImage);
		orderNumber.setText(cardData.id);
		// The price is formatted through the dd_im_price string resource with cardData.price as
		// its argument.
		orderPrice.setText(context.getString(R.string.dd_im_price, cardData.price));
		orderTime.setText(cardData.date);
		orderStatus.setText(cardData.status);

		bindCardClick(message);

		bindClick(orderRoot, 2005,
				message.getMessage(), "order://id=" + cardData.id);
	}

	/**
	 * Adds nothing but a PatchProxy check in front of the BaseCardVH call.
	 */
	@Override
	public final void clearItemListeners() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false,
				15737, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.clearItemListeners();
	}
}
