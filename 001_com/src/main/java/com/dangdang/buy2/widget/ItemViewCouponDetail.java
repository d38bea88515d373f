/*
 * Builds a coupon-detail row from an icon, a title and a content text, all inflated into this
 * RelativeLayout. The three setters return this, so calls can be chained, for example
 * setIconResource(id).setTitle(t).setContent(c). Both shorter constructors delegate to the
 * three-argument one, which does the inflation.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 优惠码详情的条目，包含图标、标题和内容
 *
 */
public class ItemViewCouponDetail extends RelativeLayout {
	private ImageView icon;
	private TextView titleView;
	private TextView contentView;
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public ItemViewCouponDetail(Context context) {
		this(context, null);
	}

	public ItemViewCouponDetail(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflating with this as the root attaches the layout's views directly to this view, and the
	 * lookups search those new children. When the patch proxy takes over, the three fields stay
	 * null.
	 */
	public ItemViewCouponDetail(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25512, new Class[] { Context.class }, Void.TYPE).isSupported) {
			return;
		}
		View view = LayoutInflater.from(context).inflate(com.dangdang.buy2.R.layout.item_coupon_detail, this);
		icon = view.findViewById(com.dangdang.buy2.R.id.img_icon);
		titleView = view.findViewById(com.dangdang.buy2.R.id.tv_title);
		contentView = view.findViewById(com.dangdang.buy2.R.id.tv_content);
	}

	/**
	 * Each setter updates one child and returns this. If the patch proxy supplies a result, that
	 * object is returned instead and the child is left unchanged.
	 */
	public final ItemViewCouponDetail setIconResource(int resourceId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { resourceId }, this, changeQuickRedirect, false, 25513, new Class[] { Integer.TYPE }, ItemViewCouponDetail.class);
		if (result.isSupported) {
			return (ItemViewCouponDetail) result.result;
		}
		icon.setImageResource(resourceId);
		return this;
	}
	
	public final ItemViewCouponDetail setTitle(String titleText) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { titleText }, this, changeQuickRedirect, false, 25514, new Class[] { String.class }, ItemViewCouponDetail.class);
		if (result.isSupported) {
			return (ItemViewCouponDetail) result.result;
		}
		titleView.setText(titleText);
		return this;
	}
	
	public final ItemViewCouponDetail setContent(String contentText) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { contentText }, this, changeQuickRedirect, false, 25515, new Class[] { String.class }, ItemViewCouponDetail.class);
		if (result.isSupported) {
			return (ItemViewCouponDetail) result.result;
		}
		contentView.setText(contentText);
		return this;
	}
}
