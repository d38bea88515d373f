/*
 * A shop view with a header. On resume it looks up the title, collect, share, tips and back-to-top
 * views, wires the back-to-top and service listeners, and replaces its ShopScrollListener.
 * bindShopInfo must come after onResume, because it fills those views from a ShopInfoGetter and
 * attaches the collect and share listeners. The scroll listener maintains productPosition, which
 * onDestroyView uses to evict the cached product views. onVisible shows the back-to-top view once
 * the list has passed its second item.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopHeaderView extends ShopBaseView {
	/**
	 * A static field distinct from the inherited patchRedirect, so patches for this class's
	 * methods are looked up apart from ShopBaseView's.
	 */
	public static ChangeQuickRedirect patchRedirect84;
	private View backTopView;
	private TextView collectionView;
	private View collectionLayout;
	private ImageView collectionTipsView;
	private View customServiceView;
	/**
	 * Adapter position of the last type 19 floor seen at the top of the list, or -1 until one
	 * appears; it is package-private because ShopScrollListener updates and reads it.
	 */
	int productPosition = -1;
	private TextView shareView;
	private TextView titleView;
	/**
	 * Kept so that a repeated onResume can remove the old listener before adding a new one, which
	 * avoids duplicate scroll callbacks.
	 */
	private ShopScrollListener scrollListener;

    public ShopHeaderView(Activity activity, View view, ShopPresenter viewCallback) {
        super(activity, view, viewCallback);
    }

    @Override
	public final void onResume() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect84, false, 23209, new Class[0], Void.TYPE).isSupported)
			return;
		super.onResume();
		this.titleView = ((TextView) this.rootView.findViewById(R.id.shop_title));
		this.collectionView = ((TextView) this.rootView.findViewById(R.id.shop_collection));
		this.shareView = ((TextView) this.rootView.findViewById(R.id.shop_share));
		this.collectionTipsView = ((ImageView) this.rootView.findViewById(R.id.shop_collection_tips));
		this.collectionLayout = this.rootView.findViewById(R.id.shop_collection_layout);
		this.backTopView = this.rootView.findViewById(R.id.ll_back_top);
		// A fresh listener on each resume; setOnClickListener replaces any earlier one on the same
		// view.
		this.backTopView.setOnClickListener(new BackTopClickListener(this));
		this.customServiceView = this.rootView.findViewById(R.id.shop_custom_service);
		this.customServiceView.setOnClickListener(new CustomServiceClickListener(this));
		// The scroll listener reads frameLayout and productPosition, so it is added only after
		// super.onResume() has bound the frame.
		if (this.scrollListener != null)
			this.recyclerView.removeOnScrollListener(this.scrollListener);
		this.scrollListener = new ShopScrollListener(this);
		this.recyclerView.addOnScrollListener(this.scrollListener);
	}

	/**
	 * Precondition: onResume has run, because titleView and the collect views stay null until
	 * then. Each call replaces the collect and share listeners with new ones that hold this
	 * getter.
	 */
	public final void bindShopInfo(ShopInfoGetter shopInfoGetter) {
		if (PatchProxy.proxy(new Object[] { shopInfoGetter }, this, patchRedirect84, false, 23210, new Class[] { ShopInfoGetter.class }, Void.TYPE).isSupported)
			return;
		this.titleView.setText(shopInfoGetter.getShopName());
		ImageView tipsIconView = this.collectionTipsView;
		// the tips icon only shows for a shop that is not collected yet
		if((!shopInfoGetter.isCollect()) && (shopInfoGetter.showTips()))
			tipsIconView.setVisibility(View.VISIBLE);
		else
			tipsIconView.setVisibility(View.INVISIBLE);
		// colorId holds a string resource, an icon-font glyph: a collected shop gets icon_font_602
		// with text color #FFF9332C, any other gets icon_font_601 with #FF222222.
		int colorId = shopInfoGetter.isCollect() ? R.string.icon_font_602 : R.string.icon_font_601;
		collectionView.setTextColor(Color.parseColor(shopInfoGetter.isCollect() ? "#FFF9332C" : "#FF222222"));
		collectionView.setText(colorId);
		collectionLayout.setOnClickListener(new CollectClickListener(this, shopInfoGetter));
		shareView.setOnClickListener(new ShareClickListener(this, shopInfoGetter));
	}

	@Override
	public final void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect84, false, 23211, new Class[0], Void.TYPE).isSupported)
			return;
		super.onDestroyView();
		// The keys match those ShopScrollListener reads; for example, productPosition 4 evicts
		// "shop-product200-parent_4" and "shop-product200_4", while -1 gives keys ending in "_-1".
		ViewCache.getInstance().remove("shop-product200-parent_" + this.productPosition);
		ViewCache.getInstance().remove("shop-product200_" + this.productPosition);
	}

	@Override
	public final void onVisible() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect84, false, 23212, new Class[0], Void.TYPE).isSupported)
			return;
		// This replaces the base onVisible entirely, so the presenter gets no visibility notice
		// from this view; the back-to-top view shows only after position 1.
		View view = this.backTopView;
		int i;
		if (this.layoutManager.findFirstVisibleItemPosition() > 1)
			i = View.VISIBLE;
		else
			i = View.GONE;
		view.setVisibility(i);
	}
}
