/*
 * Supplies view holders and row types for the promotion message list. getItemType returns each
 * MessageItem's viewType and stores the row's position in itemCount. create maps types 1 to 4 to
 * menu, product, promotion and empty-state holders, inflating each against the last non-null
 * parent it received. bindModel defers to the base class unless a Robust patch handles the call.
 */
package com.dangdang.buy2.messagecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.MessageItem;
import com.dangdang.buy2.messagecenter.vh.MessageMeunItemVH;
import com.dangdang.buy2.messagecenter.vh.MessageProductVH;
import com.dangdang.buy2.messagecenter.vh.MessagePromotionEmptyVH;
import com.dangdang.buy2.messagecenter.vh.MessagePromotionVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MessagePromotionAdapter extends DefaultVHCallback implements VHFactory {

	public static ChangeQuickRedirect changeQuickRedirect;
	
	private LayoutInflater inflater;
	/**
	 * The parent is kept so inflateView can give new rows the parent's layout parameters without
	 * attaching them. A later null parent leaves the earlier one in place.
	 */
	private ViewGroup parent;
	
	@Override
	public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType},this,changeQuickRedirect,false,16969,new Class[]{Context.class, ViewGroup.class, Integer.TYPE},DDCommonVH.class);
        if (result.isSupported){
            return (DDCommonVH) result.result;
        }
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}

		if (parent != null) {
			this.parent = parent;
		}

        switch (viewType) {
            case 1:
                return new MessageMeunItemVH(context, inflateView(R.layout.message_meun_item_view));
            case 2:
                return new MessageProductVH(context, inflateView(R.layout.message_center_product_item));
            case 3:
                return new MessagePromotionVH(context, inflateView(R.layout.message_center_promotion_item));
            case 4:
                return new MessagePromotionEmptyVH(context, inflateView(R.layout.message_center_promotion_empty_item));

        }

		
		// Any view type other than 1 to 4 yields null.
		return null;
	}
	
	private View inflateView(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId},this,changeQuickRedirect,false,16970,new Class[]{Integer.TYPE},View.class);
        if (result.isSupported){
            return (View) result.result;
        }
		return inflater.inflate(layoutId, parent, false);
	}
	
	@Override
	public Object bindModel(int position, Object object) {
		// The cast runs before the patch check, so a model that is not a MessageItem throws even
		// when a patch would handle the call.
		MessageItem item = (MessageItem) object;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, item},this,changeQuickRedirect,false,16971,new Class[]{Integer.TYPE, MessageItem.class},Object.class);
        if (result.isSupported){
            return result.result;
        }
		return super.bindModel(position, object);
	}

	@Override
	public int getItemType(int position, Object object) {
		MessageItem item = (MessageItem) object;
		// itemCount receives the row position here, not a count.
		item.itemCount = position;
		return item.viewType;
	}
	
}
