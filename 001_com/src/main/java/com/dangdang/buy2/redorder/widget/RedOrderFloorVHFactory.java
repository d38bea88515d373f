/*
 * Supplies view holders and bind models for the red-order floor list. getItemType takes each
 * item's type straight from the RedOrderItem. bindModel maps a type to the object a holder binds,
 * and create inflates one layout per type and wraps it in the matching holder. create stores the
 * inflater, the first context and the latest non-null parent. inflateView and the -9996 branch of
 * bindModel then rely on those, so create has to run before them. Only the big-head holder
 * receives the count-down binder given to the constructor.
 */
package com.dangdang.buy2.redorder.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.RedOrderFloorItem;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.redorder.presenter.RedOrderContract;
import com.dangdang.buy2.redorder.vh.RedOrderBigHeadVH;
import com.dangdang.buy2.redorder.vh.RedOrderCustomerVH;
import com.dangdang.buy2.redorder.vh.RedOrderEarnMoneyVH;
import com.dangdang.buy2.redorder.vh.RedOrderMiddleHeadVH;
import com.dangdang.buy2.redorder.vh.RedOrderSmallHeadVH;
import com.dangdang.buy2.redorder.vh.RedOrderUserVH;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RedOrderFloorVHFactory extends DefaultVHCallback implements VHFactory {
	private LayoutInflater inflater;
	private Context context;
	private ViewGroup parentView;
	private RedOrderContract.CountDownBinder cardProvider;
	public static ChangeQuickRedirect patchRedirect;
	public RedOrderFloorVHFactory(RedOrderContract.CountDownBinder provider) {
		this.cardProvider = provider;
	}

	@Override
	public final int getItemType(int position, Object itemData) {
		// itemData must be a RedOrderItem. Any other object fails the cast.
		return ((RedOrderItem) itemData).type;
	}

	@Override
	public final Object bindModel(int itemViewType, Object itemData) {
		RedOrderItem item = (RedOrderItem) itemData;
		// A supported redirect supplies the model instead of the switch below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemViewType, item}, this, patchRedirect, false, 22319, new Class[]{Integer.TYPE, RedOrderItem.class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		switch(itemViewType) {
			// Items of type -9997 must be RedOrderFloorItem, and their own model is bound as it is.
			case -9997:
			{
				return ((RedOrderFloorItem) item).floorItem;
			}
			// Each call builds a fresh title model with the recommend icon and an 8dp top margin.
			// The margin is converted to pixels with the context stored by create.
			case -9996:
			{
				RecommendTitleModel titleModle = new RecommendTitleModel();
				titleModle.iconResId = R.drawable.ic_recommend_title;
				titleModle.topMargin = StringUtils.dp2px(context, 8);
				return titleModle;
			}
			default:
			{
				// Other types fall back to DefaultVHCallback's model for the item.
				return super.bindModel(itemViewType, item);
			}
		}
	}

	@Override
	public final DDCommonVH create(Context context, ViewGroup parentView, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parentView, viewType}, this, patchRedirect, false, 22320, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
		if (result.isSupported) {
			return (DDCommonVH) result.result;
		} else {
			// The inflater is built once from the first context and reused on later calls.
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			// Only the first context is kept. Later contexts still go to the holders built in this
			// call.
			if (this.context == null) {
				this.context = context;
			}
			// A null parent leaves the last stored parent in place, so inflateView keeps a parent
			// for layout params.
			if (parentView != null) {
				this.parentView = parentView;
			}
			switch (viewType) {
				case 0:{
					View v = inflateView(R.layout.floor_red_order_big_head_layout);
					// Type 0 is the only holder given the count-down binder.
					return new RedOrderBigHeadVH(context, v, cardProvider);
				}
				case 1:{
					View v = inflateView(R.layout.floor_red_order_middle_head_layout);
					return new RedOrderMiddleHeadVH(context, v);
				}
				case 2:{
					View v = inflateView(R.layout.floor_red_order_small_head_layout);
					return new RedOrderSmallHeadVH(context, v);
				}
				case 3: {
					View v = inflateView(R.layout.floor_earn_money_layout);
					return new RedOrderEarnMoneyVH(context, v);
				}
				case 4:{
					View v = inflateView(R.layout.floor_red_order_customer_layout);
					return new RedOrderCustomerVH(context, v);
				}
				// Types 5 and 6 share one layout and one holder class.
				case 5:
				case 6:{
					View v = inflateView(R.layout.floor_red_order_user_layout);
					return new RedOrderUserVH(context, v);
				}
				// An unknown view type gets no holder, and the caller receives null.
				default:
					return null;
			}
		}
	}

	private View inflateView(int rId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{rId}, this, patchRedirect, false, 22321, new Class[]{Integer.TYPE}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// attachToRoot is false, so parentView only supplies layout params and the list adds the
		// view itself. This depends on create having set inflater.
		return inflater.inflate(rId, parentView, false);
	}
}
