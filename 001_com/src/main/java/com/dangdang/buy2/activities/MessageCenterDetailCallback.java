/*
 * Request callback given to the goods-info click request; callBack is empty, so the request's
 * result is ignored.
 */
package com.dangdang.buy2.activities;

public final class MessageCenterDetailCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	final MessageCenterDetailItemListener itemClickListener;

	MessageCenterDetailCallback(MessageCenterDetailItemListener message_center_detail_item_clicl_listener) {
		super();
		this.itemClickListener = message_center_detail_item_clicl_listener;
	}

    @Override
    public final void callBack() {
	}
}
