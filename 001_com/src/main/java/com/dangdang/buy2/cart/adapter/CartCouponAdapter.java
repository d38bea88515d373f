/*
 * Binds coupon rows for the cart through SuperAdapter, with the row kind taken from the view type
 * that CouponItemLayoutProvider supplies. View type 0 is a full coupon card: each bind sets its
 * price, texts, layout rules, claim button, links and an optional nested product list. Any other
 * view type is a simpler row that shows coupon.type as its label and switches a divider or a
 * subtitle according to haveGet. The shortfall text is highlighted by buildHighlight.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.DpSizeSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CartCouponAdapter extends SuperAdapter {
	public static ChangeQuickRedirect changeRedirect;
	/**
	 * Set only through setListener; it is package-private, so other classes in this package that
	 * hold the adapter can read it.
	 */
	CouponClickListener listener;

	public CartCouponAdapter(Context context) {
		super(context, null, null);
	}

	@Override
	public final void onBind(Object holderObject, int viewType, int position, Object itemObject) {
		// The casts run before the PatchProxy check, so a holder or item of the wrong type fails
		// here even when a patch would replace the body.
		SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
		MyCoupon coupon = (MyCoupon) itemObject;
		if(PatchProxy.proxy(new Object[]{superViewHolder, viewType, position, coupon}, this, changeRedirect, false, 7239, new Class[]{SuperViewHolder.class, int.class, int.class, MyCoupon.class}, Void.TYPE).isSupported) {
			return;
		}
		if(viewType == 0) {
			superViewHolder.setText(R.id.beyond, coupon.name);
			TextView giftDateTv = (TextView) superViewHolder.getView(R.id.tv_gift_date);
			giftDateTv.setText(coupon.coupon_date_desc);
			TextView mostTv = (TextView) superViewHolder.getView(R.id.tv_most);
			TextView nameTv = (TextView) superViewHolder.getView(R.id.name);
			TextView priceTv = (TextView) superViewHolder.getView(R.id.tv_price);
			// Coupon types 2 and 3 are shown as discounts, with face_value followed by 折 and a
			// limit line under the name; every other type gets a ¥ before face_value and no limit
			// line.
			if(!TextUtils.isEmpty(coupon.couponType) && (coupon.couponType.equals("2") || coupon.couponType.equals("3"))) {
				SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
				priceBuilder.append(DpSizeSpan.createSpannable(coupon.face_value, 26, false, getContext()));
				priceBuilder.append(DpSizeSpan.createSpannable("折", 16, false, getContext()));
				priceTv.setText(priceBuilder);
				mostTv.setVisibility(View.VISIBLE);
				mostTv.setText(coupon.coupon_discount_limit_desc);
				// Rows are recycled, so each branch sets every margin and rule it depends on;
				// otherwise a row last bound as the other kind would keep that kind's spacing.
				RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameTv.getLayoutParams();
				nameParams.topMargin = CommonUtils.dpToPx(getContext(), 4);
				nameTv.setLayoutParams(nameParams);
				RelativeLayout.LayoutParams mostParams = (RelativeLayout.LayoutParams) mostTv.getLayoutParams();
				// Rule 3 is RelativeLayout.BELOW, which stacks the name, then the limit text, then
				// the date, with gaps of 4, 10 and 6 dp.
				mostParams.addRule(3, R.id.name);
				mostParams.topMargin = CommonUtils.dpToPx(getContext(), 10);
				mostTv.setLayoutParams(mostParams);
				RelativeLayout.LayoutParams giftDateParams = (RelativeLayout.LayoutParams) giftDateTv.getLayoutParams();
				giftDateParams.addRule(3, R.id.tv_most);
				giftDateParams.topMargin = CommonUtils.dpToPx(getContext(), 6);
				giftDateTv.setLayoutParams(giftDateParams);
			} else {
				SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
				priceBuilder.append(DpSizeSpan.createSpannable("¥", 16, true, getContext()));
				priceBuilder.append(DpSizeSpan.createSpannable(coupon.face_value, 26, false, getContext()));
				priceTv.setText(priceBuilder);
				mostTv.setVisibility(View.GONE);
				RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameTv.getLayoutParams();
				// With the limit line hidden, the name moves down to a 21 dp margin and the date
				// sits directly below the name at 10 dp.
				nameParams.topMargin = CommonUtils.dpToPx(getContext(), 21);
				nameTv.setLayoutParams(nameParams);
				RelativeLayout.LayoutParams giftDateParams = (RelativeLayout.LayoutParams) giftDateTv.getLayoutParams();
				giftDateParams.addRule(3, R.id.name);
				giftDateParams.topMargin = CommonUtils.dpToPx(getContext(), 10);
				giftDateTv.setLayoutParams(giftDateParams);
			}
			TextView clickToGetTv = (TextView) superViewHolder.getView(R.id.click_to_get);
			// A claimed coupon shows the claimed badge, and its button becomes 可用商品 only when
			// there is a link; an unclaimed coupon always shows 点击领取 and hides the badge.
			if(coupon.haveGet) {
				superViewHolder.setVisibility(R.id.iv_have_get, View.VISIBLE);
				if(!TextUtils.isEmpty(coupon.couponAppUrl)) {
					clickToGetTv.setVisibility(View.VISIBLE);
					clickToGetTv.setText("可用商品");
					clickToGetTv.setTextColor(Color.parseColor("#FF463C"));
					clickToGetTv.setBackgroundResource(R.drawable.shape_voucher_already_get_click_bg);
				} else {
					clickToGetTv.setVisibility(View.GONE);
				}
			} else {
				clickToGetTv.setVisibility(View.VISIBLE);
				clickToGetTv.setText("点击领取");
				clickToGetTv.setTextColor(Color.parseColor("#FFFFFF"));
				clickToGetTv.setBackgroundResource(R.drawable.shape_magic_voucher_to_be_get_click);
				superViewHolder.setVisibility(R.id.iv_have_get, View.GONE);
			}
			String couponAppUrl = coupon.couponAppUrl;
			if(!TextUtils.isEmpty(couponAppUrl)) {
				nameTv.setText(coupon.remark);
				superViewHolder.setVisibility(R.id.buy_tv, View.VISIBLE);
			} else {
				nameTv.setText(coupon.remark);
				// INVISIBLE, unlike GONE, keeps the space of buy_tv, so the layout around it does
				// not shift.
				superViewHolder.setVisibility(R.id.buy_tv, View.INVISIBLE);
			}
			// New listeners are made on every bind, so each one holds this row's coupon and link
			// rather than those of the row it was recycled from.
			superViewHolder.setOnClickListener(R.id.name, new CouponLinkClickListener(this, couponAppUrl));
			clickToGetTv.setOnClickListener(new CouponGetClickListener(this, coupon, couponAppUrl));
			if(coupon.productList != null && (!coupon.productList.isEmpty())) {
				// Coupons of type 3 count the shortfall in items (件), all others in money (元); the
				// matching part of corresponding_good_massage is coloured by buildHighlight.
				if(!TextUtils.isEmpty(coupon.type) && coupon.type.equals("3")) {
					superViewHolder.setText(R.id.msg_tv, buildHighlight(coupon.corresponding_good_massage, Pattern.compile("还差.*件")));
				} else {
					superViewHolder.setText(R.id.msg_tv, buildHighlight(coupon.corresponding_good_massage, Pattern.compile("还差.*元")));
				}
				RecyclerView couponRv = (RecyclerView) superViewHolder.getView(R.id.coupon_rv);
				// The nested list gets its adapter only once; later binds replace that adapter's
				// data, so a recycled row does not build a new adapter each time.
				if(couponRv.getAdapter() == null) {
					couponRv.setAdapter(new CartCouponProductAdapter(getContext(), coupon.productList));
				} else {
					RecyclerView.Adapter adapter = couponRv.getAdapter();
					if(adapter instanceof CartCouponProductAdapter) {
						((CartCouponProductAdapter) adapter).replaceAll(coupon.productList);
					}
				}
				superViewHolder.setOnClickListener(R.id.buy_tv, new CouponFloorLinkClickListener(this, couponAppUrl));
				superViewHolder.setVisibility(R.id.product_layout, View.VISIBLE);
			} else {
				superViewHolder.setVisibility(R.id.product_layout, View.GONE);
			}
			return;
		}
		// Non-zero view types use only label_tv, divider_view and sub_title_tv.
		superViewHolder.setText(R.id.label_tv, coupon.type);
		// A claimed coupon shows the divider and hides the subtitle, and an unclaimed one does the
		// opposite, so both views are set on every bind.
		if(coupon.haveGet) {
			superViewHolder.setVisibility(R.id.divider_view, View.VISIBLE);
			superViewHolder.setVisibility(R.id.sub_title_tv, View.GONE);
			return;
		}
		superViewHolder.setVisibility(R.id.divider_view, View.GONE);
		superViewHolder.setVisibility(R.id.sub_title_tv, View.VISIBLE);
	}

	@Override
	protected final org.byteam.superadapter.IMulItemViewType<MyCoupon> offerMultiItemViewType() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7240, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
		if(result.isSupported) {
			return (org.byteam.superadapter.IMulItemViewType) result.result;
		}
		// Returns the view-type provider that decides the view type and layout each coupon gets,
		// built around this adapter.
		return new CouponItemLayoutProvider(this);
	}

	public final void setListener(CouponClickListener couponClickListener) {
		listener = couponClickListener;
	}

	public interface CouponClickListener {
		void onCouponClick(MyCoupon p1);
	}

	/**
	 * 将匹配文本中去掉前两个字与最后一个字的部分标红
	 */
	private SpannableStringBuilder buildHighlight(String str, Pattern pattern) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{str, pattern}, this, changeRedirect, false, 7241, new Class[]{String.class, Pattern.class}, SpannableStringBuilder.class);
		if(result.isSupported) {
			return (SpannableStringBuilder) result.result;
		}
		// For a null or empty string this returns null, not an empty builder.
		if(!TextUtils.isEmpty(str)) {
			SpannableStringBuilder builder = new SpannableStringBuilder(str);
			Matcher matcher = pattern.matcher(str);
			while(matcher.find()) {
				// The span skips the first two characters and the last one. For 还差10元 the match
				// has length 5, so only 10 (indices 2 to 4) turns red. The greedy .* stretches a
				// match to the last 件 or 元.
				builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff463c")), matcher.start() + 2, matcher.end() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return builder;
		}
		return null;
	}

}
