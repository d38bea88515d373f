/*
 * Shows a product card whose image, name and price come from the item's "card_mode" extra, cast to
 * IMCardModel, not from the message body. The constructor also points the inherited cardBubble at
 * the card's send view. bind clears the product root's listener, fills the views, calls
 * bindCardClick and then binds a tap on the product to a product link built from the model id.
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
 * 外部处理的商品消息
 */
public class CardProductTempVH extends BaseCardVH {
	public static ChangeQuickRedirect redirect;
	private ImageView productImage;
	private TextView productName;
	private TextView productPrice;
	private ViewGroup productRoot;

	public CardProductTempVH(Context context, View itemView) {
		super(context, itemView);
		productRoot = itemView.findViewById(R.id.card_product_root);
		productImage = itemView.findViewById(R.id.card_product_img);
		productName = itemView.findViewById(R.id.card_product_name);
		productPrice = itemView.findViewById(R.id.card_product_price);
		// cardBubble is declared in BaseCardVH; here it is the product card's send view.
		cardBubble = itemView.findViewById(R.id.card_product_send);
	}

	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15741, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);
		// Cleared before the checks, so an item without a card model is left with no click from
		// the previous item.
		clearListeners(productRoot);

		// Any non-null "card_mode" value is cast to IMCardModel below, so it must be one.
		if (message == null || message.getMessage() == null || message.getExtra("card_mode") == null) {
			return;
		}

		IMCardModel cardData = (IMCardModel) message.getExtra("card_mode");
		ImageLoader.getInstance().load(context, cardData.picurl, productImage);
		productName.setText(cardData.name);
		// The price is formatted by the dd_im_price string resource with cardData.price as its
		// argument.
		productPrice.setText(context.getString(R.string.dd_im_price, cardData.price));

		// The card bubble's click is bound before the product click.
		bindCardClick(message);

		bindClick(productRoot, 2005, message.getMessage(), "product://pid=" + cardData.id);
	}

	/**
	 * Only adds a PatchProxy check before the BaseCardVH call.
	 */
	@Override
	public final void clearItemListeners() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false,
				15742, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.clearItemListeners();
	}
}
