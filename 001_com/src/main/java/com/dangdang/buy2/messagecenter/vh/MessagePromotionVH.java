/*
 * ViewHolder for one promotion message inside a group of such messages. onBind shows the title
 * only on a group start and replaces the date with a placeholder when there is no time. It hides
 * each optional field that is empty, and it sizes the bottom and end areas from the group
 * position, the login state and whether a banner picture exists. Both the banner and the bottom
 * area carry the item for the inherited click listener.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.SpecialMessageItem;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 专场消息的ViewHolder
 */
public class MessagePromotionVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;
	private View itemView;
	private Context hostContext;
	private TextView titleView;	//活动名称
	private TextView dateView;	//活动时间
	private View   perchView;	//占位图标
	private TextView saleTitleView;	//活动标题
	private TextView saleDesView;	//活动介绍
	private RoundedImageView bannerView;	//活动图片
	private View   overView;	//结束栏
	private View eraserView;
	/**下标消除专用*/
	private View standardView;
	private View numView;	        //未读标志
	private View lineView;
	private View bottomView;	//活动图片下的介绍

	private int negativeOffset;
	private int marginTop;

	private LinearLayout.LayoutParams bottomLayoutParams;
	private LinearLayout.LayoutParams overLayoutParams;
	private RelativeLayout.LayoutParams standardLayoutParams;

	@Override
	public void onBind(int position, Object data) {
		SpecialMessageItem specialMessageItem = (SpecialMessageItem) data;
		if (PatchProxy.proxy(new Object[]{position, specialMessageItem}, this, patchRedirect, false, 17040, new Class[]{int.class, SpecialMessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (specialMessageItem == null)
			return;
		//仅组首显示标题
		if (specialMessageItem.isGroupStart) {
			if (CommonUtils.isEmptyOrNull(specialMessageItem.title)) {
				ViewUtils.hide(titleView);
			} else {
				ViewUtils.show(titleView);
				titleView.setText(specialMessageItem.title);
			}
		} else {
			ViewUtils.hide(titleView);
		}

		//时间隐藏,采用替换方式
		ViewUtils.setVisibility(perchView,  CommonUtils.isEmptyOrNull(specialMessageItem.time)? View.VISIBLE : View.GONE);
		ViewUtils.setTextOrHide(dateView, specialMessageItem.time, View.GONE);
		//可空字段设置
		ViewUtils.setTextOrHide(saleTitleView, specialMessageItem.subTitle, View.GONE);
		ViewUtils.setTextOrHide(saleDesView, specialMessageItem.content, View.GONE);
		//加载图片
		ViewUtils.loadImageOrHide(bannerView, specialMessageItem.picUrl, View.GONE);
		//末尾
		ViewUtils.setVisibility(overView, specialMessageItem.isGroupEnd ? View.VISIBLE : View.GONE);
		//组首添加下标消除
		ViewUtils.setVisibility(eraserView, specialMessageItem.isGroupStart ? View.VISIBLE : View.GONE);
		ViewUtils.setVisibility(numView, specialMessageItem.isNew ? View.VISIBLE : View.GONE);
		//非组尾添加上边距
		standardLayoutParams.setMargins(0,  specialMessageItem.isGroupEnd ? 0 : marginTop, 0, 0);
		standardView.setLayoutParams(standardLayoutParams);

		// The end bar is 20dp tall for a signed-in user and 64dp otherwise, and it is visible only
		// on a group end.
		if (AppPreferences.isUserLoggedIn(hostContext)) {
			overLayoutParams.height = CommonUtils.dpToPx(hostContext, 20);
		} else {
			overLayoutParams.height = CommonUtils.dpToPx(hostContext, 64);
		}
		overView.setLayoutParams(overLayoutParams);

		// With a banner, a negative top margin pulls the bottom area up 10dp and it uses the
		// normal background. Without a banner it has no offset and uses the no-picture background.
		bottomLayoutParams.setMargins(0, CommonUtils.isEmptyOrNull(specialMessageItem.picUrl) ? 0 : negativeOffset, 0, 0);
		bottomView.setLayoutParams(bottomLayoutParams);

		bottomView.setBackgroundResource(CommonUtils.isEmptyOrNull(specialMessageItem.picUrl)
				? R.drawable.message_sale_bg_bottom_nopic
				: R.drawable.message_sale_bg_bottom);

		bottomView.setTag(3);
		bottomView.setTag(Integer.MIN_VALUE, specialMessageItem);
		bottomView.setOnClickListener(onClickListener);

		// On the banner, code 3 is stored under the tag_magic_img_carry key rather than as the
		// plain tag used on bottomView. The item still goes under Integer.MIN_VALUE.
		bannerView.setTag(R.id.tag_magic_img_carry, 3);
		bannerView.setTag(Integer.MIN_VALUE, specialMessageItem);
		bannerView.setOnClickListener(onClickListener);
	}

	public MessagePromotionVH(Context context, View view) {
		super(context, view);
		itemView = view;
		hostContext = context;

		dateView = itemView.findViewById(R.id.tv_date);
		titleView = itemView.findViewById(R.id.message_sale_title);
		saleTitleView = itemView.findViewById(R.id.tv_sale_title);
		saleDesView = itemView.findViewById(R.id.tv_sale_des);
		bannerView = itemView.findViewById(R.id.riv_banner);
		eraserView = itemView.findViewById(R.id.v_eraser);
		overView = itemView.findViewById(R.id.v_over);
		standardView = itemView.findViewById(R.id.v_standard);
		perchView = itemView.findViewById(R.id.v_perch);
		numView = itemView.findViewById(R.id.v_num);

		//设置宽高比
		int phoneWidth = context.getResources().getDisplayMetrics().widthPixels;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
		params.height = (int) (0.54347826 * (phoneWidth - CommonUtils.dpToPx(context, 52))) + CommonUtils.dpToPx(context, 10);
		bannerView.setLayoutParams(params);

		lineView = view.findViewById(R.id.v_line);
		lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		bottomView = view.findViewById(R.id.v_bottom);

		// Kept in pixels. −10dp is the overlap used when a banner is shown, and 18dp is the gap
		// above standardView for items that are not group ends.
		negativeOffset = CommonUtils.dpToPx(hostContext, -10);
		marginTop = CommonUtils.dpToPx(hostContext, 18);

		// The params objects are cached and changed on each bind, so every bind must set each
		// field it uses.
		bottomLayoutParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
		overLayoutParams = (LinearLayout.LayoutParams) overView.getLayoutParams();
		standardLayoutParams = (RelativeLayout.LayoutParams) standardView.getLayoutParams();
	}
}
