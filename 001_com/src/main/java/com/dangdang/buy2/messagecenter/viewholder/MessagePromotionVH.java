/*
 * Renders one PromotionItem as a promotion message card: an optional title, a date, sale text, a
 * banner image, and decorative views toggled by the item's flags. The constructor looks up views
 * once, sizes the banner from the screen width, and caches pixel margins and layout params. onBind
 * rewrites those cached params for each item, so each value it sets must be set on every bind, or
 * a recycled holder keeps the previous layout. The banner and the bottom area both carry the item
 * as a tag and share the inherited onClickListener.
 */
package com.dangdang.buy2.messagecenter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.PromotionItem;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessagePromotionVH extends DDCommonVH {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View rootView;
	private TextView dateView;
	private TextView titleView;
	private TextView saleTitleView;
	private TextView saleDescView;
	private RoundedImageView bannerImage;
	private View eraserView;
	private View overView;
	private View standardView;
	private View perchView;
	private View numView;
	private View lineView;
	private View bottomView;
	private Context context;

	private int marginTop;
	private int defaultMarginTop;
	private LinearLayout.LayoutParams bottomLayoutParams;
	private LinearLayout.LayoutParams overLayoutParams;
	private RelativeLayout.LayoutParams standardLayoutParams;

	public MessagePromotionVH(Context context, View view) {
		super(context, view);
		this.rootView = view;
		this.context = context;
		dateView = (TextView) view.findViewById(R.id.tv_date);
		titleView = (TextView) view.findViewById(R.id.message_sale_title);
		saleTitleView = (TextView) view.findViewById(R.id.tv_sale_title);
		saleDescView = (TextView) view.findViewById(R.id.tv_sale_des);
		bannerImage = (RoundedImageView) view.findViewById(R.id.riv_banner);
		eraserView = view.findViewById(R.id.v_eraser);
		overView = view.findViewById(R.id.v_over);
		standardView = view.findViewById(R.id.v_standard);
		perchView = view.findViewById(R.id.v_perch);
		numView = view.findViewById(R.id.v_num);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// 横幅高度按可用宽度等比计算
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
		// For example, a 1080-pixel screen with dpToPx(52) giving 156 leaves 924, and 924 *
		// 0.54347826 truncates to a 502-pixel banner height.
		layoutParams.height = (int) (0.54347826 * (screenWidth - StringUtils.dpToPx(context, 52)));
		bannerImage.setLayoutParams(layoutParams);
		lineView = view.findViewById(R.id.v_line);
		lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		bottomView = view.findViewById(R.id.v_bottom);
		// This value is negative, so when a banner image exists the bottom area is pulled up to
		// overlap its lower edge.
		marginTop = StringUtils.dpToPx(this.context, -10);
		defaultMarginTop = StringUtils.dpToPx(this.context, 18);
		// These are the views' own param objects. onBind changes them in place and then sets them
		// back so the views lay out again.
		bottomLayoutParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
		overLayoutParams = (LinearLayout.LayoutParams) overView.getLayoutParams();
		standardLayoutParams = (RelativeLayout.LayoutParams) standardView.getLayoutParams();
	}

	@Override
	public void onBind(int position, Object objItem) {
		PromotionItem item = (PromotionItem) objItem;
		// The cast runs before the patch check, so an item that is not a PromotionItem throws
		// ClassCastException. A null item returns early and leaves the previous item's content on
		// screen.
		if (PatchProxy.proxy(new Object[] { new Integer(position), item }, this, changeQuickRedirect, false, 20264, new Class[] { Integer.TYPE, PromotionItem.class }, Void.TYPE).isSupported || item == null) {
			return;
		}
		if (item.showTitle && !StringUtils.isEmpty(item.title)) {
			ViewUtils.show(titleView);
			titleView.setText(item.title);
		} else {
			ViewUtils.hide(titleView);
		}
		// perchView is visible only when the item has no date.
		ViewUtils.setVisibility(perchView, StringUtils.isEmpty(item.date) ? View.VISIBLE : View.GONE);
		ViewUtils.setValueOrGone(dateView, item.date, View.GONE);
		ViewUtils.setValueOrGone(saleTitleView, item.saleTitle, View.GONE);
		ViewUtils.setValueOrGone(saleDescView, item.saleDesc, View.GONE);
		// Padding is reset to zero either way; only whether any sale text exists decides if the
		// bottom area shows.
		if (TextUtils.isEmpty(item.saleTitle) && TextUtils.isEmpty(item.saleDesc)) {
			bottomView.setVisibility(android.view.View.GONE);
			bannerImage.setPadding(0, 0, 0, 0);
		} else {
			bottomView.setVisibility(android.view.View.VISIBLE);
			bannerImage.setPadding(0, 0, 0, 0);
		}
		ViewUtils.setImageOrGone(bannerImage, item.imageUrl, View.GONE);
		ViewUtils.setVisibility(overView, item.showOver ? View.VISIBLE : View.GONE);
		ViewUtils.setVisibility(eraserView, item.showTitle ? View.VISIBLE : View.GONE);
		ViewUtils.setVisibility(numView, item.showNum ? View.VISIBLE : View.GONE);
		// When the over view is shown, the standard view sits flush at the top; otherwise it gets
		// the 18dp default margin.
		standardLayoutParams.setMargins(0, item.showOver ? 0 : defaultMarginTop, 0, 0);
		standardView.setLayoutParams(standardLayoutParams);
		// The over view's height depends on login state: 20dp when logged in, 64dp otherwise.
		if (DataHelper.isUserLoggedIn(context)) {
			overLayoutParams.height = StringUtils.dpToPx(context, 20);
		} else {
			overLayoutParams.height = StringUtils.dpToPx(context, 64);
		}
		overView.setLayoutParams(overLayoutParams);
		// Without an image URL, the bottom area has no overlap and uses the no-picture background.
		// With one, it takes the -10dp margin and the normal background.
		bottomLayoutParams.setMargins(0, StringUtils.isEmpty(item.imageUrl) ? 0 : marginTop, 0, 0);
		bottomView.setLayoutParams(bottomLayoutParams);
		bottomView.setBackgroundResource(StringUtils.isEmpty(item.imageUrl) ? R.drawable.message_sale_bg_bottom_nopic : R.drawable.message_sale_bg_bottom);
		// The listener can read the bound item back from either view under the Integer.MIN_VALUE
		// key. The value 3 is kept as the bottom area's plain tag and under tag_magic_img_carry on
		// the banner.
		bottomView.setTag(3);
		bottomView.setTag(Integer.MIN_VALUE, item);
		bottomView.setOnClickListener(onClickListener);
		bannerImage.setTag(R.id.tag_magic_img_carry, 3);
		bannerImage.setTag(Integer.MIN_VALUE, item);
		bannerImage.setOnClickListener(onClickListener);
	}

}
