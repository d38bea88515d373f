/*
 * Shows a product card built from the CardData in the message body: image, description and price.
 * Like CardOrderVH, bind clears the root's listener and returns if the item, message or body is
 * missing. Unlike CardOrderVH, a null card data does not return early: it blanks the image and
 * texts. With card data, bind fills the views, updates the card status through the inherited
 * DDMessage overload and calls sendProductLink last, which CardMineProductVH overrides.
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
 * @Description 商品卡片消息
 */
public class CardProductVH extends BaseCardVH {
	public static ChangeQuickRedirect redirect;
	private ImageView productImage;
	private TextView productName;
	private TextView productPrice;
	/**
	 * Protected so that a subclass's sendProductLink can rebind the tap on this root.
	 */
	protected ViewGroup productRoot;

	public CardProductVH(Context context, View itemView) {
		super(context, itemView);
		productRoot = itemView.findViewById(R.id.card_product_root);
		productImage = itemView.findViewById(R.id.card_product_img);
		productName = itemView.findViewById(R.id.card_product_name);
		productPrice = itemView.findViewById(R.id.card_product_price);
	}

	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15743, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);
		// Cleared before the checks, so an early return or a null card data leaves the root with
		// no click.
		clearListeners(productRoot);

		if (message == null || message.getMessage() == null || message.getMessage().getMessageBody() == null) {
			return;
		}

		// The body is cast to CardMessageBody, so only card messages may reach this holder.
		CardMessageBody messageBody = (CardMessageBody) message.getMessage().getMessageBody();
		CardData cardData = messageBody.getCardData();
		// A null card data skips the status update and the click, and the product views are
		// emptied.
		if (cardData != null) {
			ImageLoader.getInstance().load(context, cardData.picUrl, productImage);
			productName.setText(cardData.desc);
			productPrice.setText(context.getString(R.string.dd_im_price, cardData.price));
			// The status update comes before the link binding, and neither runs in the empty
			// branch.
			updateCardStatus(message);
			sendProductLink(message, cardData);
		} else {
			productImage.setImageDrawable(null);
			productName.setText("");
			productPrice.setText("");
		}
	}

	/**
	 * Passes the unwrapped DDMessage to the updateCardStatus overload inherited from the base
	 * class.
	 */
	private void updateCardStatus(MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{message}, this, redirect, false,
				15744, new Class[]{MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		updateCardStatus(message.getMessage());
	}

	public void sendProductLink(MessageItem<DDMessage> message, CardData cardData) {
		if (PatchProxy.proxy(new Object[]{message, cardData}, this, redirect, false,
				15745, new Class[]{MessageItem.class, CardData.class}, Void.TYPE).isSupported) {
			return;
		}

		bindClick(productRoot, 2005, message.getMessage(), "product://pid=" + cardData.bizId);
	}

	/**
	 * Only puts a PatchProxy check in front of the BaseCardVH call.
	 */
	@Override
	public final void clearItemListeners() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false,
				15746, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.clearItemListeners();
	}
}
