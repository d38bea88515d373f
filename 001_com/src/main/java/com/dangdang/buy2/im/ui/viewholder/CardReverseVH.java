/*
 * Shows a return or exchange card built from the CardData in the message body. This class extends
 * BaseIMVH directly, so it has no card bubble and no card-status update. bind clears the root's
 * listener and returns if the item, message, body or card data is missing. It then fills the
 * image, description, number, price, date and status, and binds a tap to a fixed link.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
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

public class CardReverseVH extends BaseIMVH {
	public static ChangeQuickRedirect redirect;
	private ViewGroup reverseRoot;
	private ImageView productImage;
	private TextView productName;
	private TextView reverseNumber;
	private TextView reversePrice;
	private TextView reverseTime;
	private TextView reverseStatus;

	public CardReverseVH(Context context, View itemView) {
		super(context, itemView);
		reverseRoot = itemView.findViewById(R.id.card_reverse_root);
		productImage = itemView.findViewById(R.id.card_product_img);
		productName = itemView.findViewById(R.id.card_product_name);
		reverseNumber = itemView.findViewById(R.id.card_reverse_number);
		reversePrice = itemView.findViewById(R.id.card_reverse_price);
		reverseTime = itemView.findViewById(R.id.card_reverse_time);
		reverseStatus = itemView.findViewById(R.id.card_reverse_status);
	}


	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15748, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);
		clearListeners(reverseRoot);
		// The early returns all come after clearListeners, so a skipped item never keeps the
		// previous click.
		if (message == null || message.getMessage() == null || message.getMessage().getMessageBody() == null) {
			return;
		}
		// The body is cast to CardMessageBody, so only card messages may be bound here.
		CardMessageBody messageBody = (CardMessageBody) message.getMessage().getMessageBody();
		CardData cardData = messageBody.getCardData();
		if (cardData == null) {
			return;
		}

		// TextUtils.isEmpty is true for null as well as "", so a null picUrl is passed to the
		// loader as "".
		ImageLoader.getInstance().load(context, TextUtils.isEmpty(cardData.picUrl) ? "" : cardData.picUrl, productImage);
		productName.setText(cardData.desc);
		reverseNumber.setText(cardData.bizId);
		// A null or empty price shows only the ￥ sign; for example, a price of "9.90" shows
		// "￥9.90".
		reversePrice.setText("￥" + (TextUtils.isEmpty(cardData.price) ? "" : cardData.price));
		reverseTime.setText(cardData.orderDate);
		reverseStatus.setText(cardData.orderStatus);

		bindClick(reverseRoot, 2005, message.getMessage(), "returnednew://");
	}
}
