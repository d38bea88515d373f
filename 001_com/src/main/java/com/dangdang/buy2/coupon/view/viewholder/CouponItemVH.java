/*
 * Fills one coupon row of the coupon center from a CouponCenterItem. bind looks up the row's child
 * views on the SuperViewHolder and caches them in fields. It then sets the action layer's click
 * listener, builds the left price block, loads the first coupon's image and title, applies the
 * style and lastly binds the right area. bindLeftRoot and bindStyle read the cached views and
 * context, so they depend on bind having set them first. Each of the three methods returns early
 * when a Robust patch handles the call.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponCenterItem;
import com.dangdang.buy2.coupon.presenter.CouponCenterPresenter;
import com.dangdang.buy2.coupon.presenter.CouponItemStyle;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * item:代金券、折扣券
 */
public final class CouponItemVH extends CouponItemBaseHolder {
	public static ChangeQuickRedirect patchRedirect;
	private FrameLayout priceRootLayout;
	private RoundedImageView imageView;
	private ImageView flagImage;
	private ConstraintLayout container;
	private TextView limitHintView;
	private FrameLayout rightRootLayout;
	private TextView titleView;

	private View actionLayer;


	/**
	 * Taken from the row's price view in bind and used afterwards for inflation and color lookups.
	 */
	private Context context;

	/**
	 * Presenter from the latest bind, replaced on every call.
	 */
	CouponCenterPresenter listener;

	@Override
	public final void bind(SuperViewHolder holder, int viewType, int layoutPosition, CouponCenterItem item, CouponCenterPresenter listener) {
		if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item, listener}, this, patchRedirect, false, 12098, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CouponCenterItem.class, CouponCenterPresenter.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base bind runs before any view lookup here.
		super.bind(holder, viewType, layoutPosition, item, listener);
		this.listener = listener;

		this.priceRootLayout = (FrameLayout) holder.getView(R.id.priceRootView);
		this.context = priceRootLayout.getContext();
		this.imageView = (RoundedImageView) holder.getView(R.id.oneImage);
		this.container = (ConstraintLayout) holder.getView(R.id.constraintLayout);
		this.limitHintView = (TextView) holder.getView(R.id.limitHint);
		this.rightRootLayout = (FrameLayout) holder.getView(R.id.rightRootView);
		this.flagImage = (ImageView) holder.getView(R.id.flag);
		this.titleView = (TextView) holder.getView(R.id.title);
		this.actionLayer = holder.getView(R.id.action_layer);

		// A fresh listener is attached on every bind, replacing the one set for the row's previous
		// item.
		actionLayer.setOnClickListener(new CouponItemClickListener(this, item));


		// The price block's text colors come from the style here, while bindStyle later sets hint
		// color and backgrounds from the same style.
		bindLeftRoot(item, style);
		loadImage(item.coupons, imageView, 0);
		// With no coupons the title is left unset, so a recycled row keeps its earlier title.
		if (!ListUtils.isEmpty(item.coupons)) {
			titleView.setText(item.coupons.get(0).getTitle());
		}

		bindStyle(style);

		bindRightRoot(rightRootLayout, item);
	}

	private void bindStyle(CouponItemStyle style){
		// A null style leaves the hint color, container background and flag background unchanged.
		if (PatchProxy.proxy(new Object[]{style}, this, patchRedirect, false, 12100, new Class[]{CouponItemStyle.class}, Void.TYPE).isSupported || style == null) {
			return;
		}

		limitHintView.setTextColor(context.getResources().getColor(style.getLimitTextColor()));
		container.setBackgroundResource(style.getContainerBackground());
		flagImage.setBackgroundResource(style.getFlagBackground());
	}

	private void bindLeftRoot(CouponCenterItem item, CouponItemStyle style){
		if(PatchProxy.proxy(new Object[]{item, style}, this, patchRedirect, false, 12099, new Class[]{CouponCenterItem.class, CouponItemStyle.class}, Void.TYPE).isSupported){
			return;
		}
		// Cleared first so a recycled row does not stack a new price layout on the old one.
		// Afterwards the inflated view is the only child, which is why findViewById on
		// priceRootLayout reaches its price and hint ids.
		priceRootLayout.removeAllViews();
		// 代金券
		if (StringUtils.nullToEmpty(item.discountType).equals("0")) {
			// Inflated with no parent and then added, so layout_ attributes on the inflated root
			// are not applied from XML.
			View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_coupon_center_one_price_layout_, null, false);
			priceRootLayout.addView(view);
			TextView priceView = (TextView) priceRootLayout.findViewById(R.id.price);
			priceView.setTextColor(context.getResources().getColor(style.getTextColor()));
			priceView.setText(item.value);
			((TextView) priceRootLayout.findViewById(R.id.hint)).setTextColor(context.getResources().getColor(style.getTextColor()));
		}
		// 折扣券
		else if (StringUtils.nullToEmpty(item.discountType).equals("3") || StringUtils.nullToEmpty(item.discountType).equals("2") )
		{
			// Types 3 and 2 share the discount layout, and value goes into its discount field
			// instead of price.
			View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_coupon_center_one_discount_layout_, null, false);
			priceRootLayout.addView(view);
			TextView priceView = (TextView) priceRootLayout.findViewById(R.id.discount);
			priceView.setTextColor(context.getResources().getColor(style.getTextColor()));
			priceView.setText(item.value);
			((TextView) priceRootLayout.findViewById(R.id.hint)).setTextColor(context.getResources().getColor(style.getTextColor()));
		}

		// The hint wording follows the type. For threshold 100, types 0 and 2 show 满100元可用 and
		// type 3 shows 满100件可用. Any other type leaves both the price block and the hint text as
		// they were after clearing.
		if (StringUtils.nullToEmpty(item.discountType).equals("0")) {
			limitHintView.setText("满" + item.threshold + "元可用");
		} else if (StringUtils.nullToEmpty(item.discountType).equals("2")) {
			limitHintView.setText("满" + item.threshold + "元可用");
		} else if (StringUtils.nullToEmpty(item.discountType).equals("3")) {
			limitHintView.setText("满" + item.threshold + "件可用");
		}
	}
}
