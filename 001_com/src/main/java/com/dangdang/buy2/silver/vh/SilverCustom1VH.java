/*
 * Binds a single-banner activity section: an optional header, then one rounded picture taken from
 * the first activity. The header logic and tags follow the other section holders: style "2" with a
 * title shows the title, plus an optional "more" link carrying tracking strings. The picture's
 * height is fixed in the constructor from the screen width. A click anywhere on the item goes to a
 * SilverCustom1ClickListener that receives the whole model.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.ActivityModel;
import com.dangdang.buy2.silver.model.ModelHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverCustom1VH extends DDCommonVH {

	public static ChangeQuickRedirect patchRedirect;
	private View itemView;
	private View headView;                            // 标题
	private TextView headTitleView;                    // 标题
	private EasyTextView moreView;
	private EasyTextView goView;
	private RoundedImageView pictureView;

	@Override
	public void onBind(int position, Object item) {
		ActivityModel activityModel = (ActivityModel) item;
		if (PatchProxy.proxy(new Object[]{position, activityModel}, this, patchRedirect, false, 20183, new Class[]{int.class, ActivityModel.class}, Void.TYPE).isSupported) {
			return;
		}

		if (activityModel == null) {
			return;
		}

		// titleStyle must be non-null because equals is called on it. A non-"2" style, a missing
		// header or an empty title hides the header.
		if (activityModel.titleStyle.equals("2") && activityModel.header != null && !TextUtils.isEmpty(activityModel.header.title)) {

			ModelHeader header = activityModel.header;

			ViewUtils.show(headView);
			headTitleView.setText(header.title);
			headTitleView.setTag(Integer.valueOf(1));
			headTitleView.setTag(Integer.MIN_VALUE, header.titleLink);
			// Tracking string "floor=<bgStyle>#position=title"; bgStyle "3" gives
			// "floor=3#position=title".
			headTitleView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.bgStyle + "#position=title");
			headTitleView.setOnClickListener(onClickListener);

			// goView follows subtitleLink and moreView follows subtitle, so the two can differ in
			// visibility.
			ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.subtitleLink) ? View.GONE : View.VISIBLE);
			ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.subtitle) ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(header.subtitle)) {
				moreView.setCenterText((CharSequence) header.subtitle);
				ViewUtils.show(moreView);
				moreView.setTag(Integer.valueOf(1));
				moreView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.bgStyle + "#position=title");
				moreView.setTag(Integer.MIN_VALUE, header.subtitleLink);
				moreView.setOnClickListener(onClickListener);
			} else {
				ViewUtils.hide(moreView);
			}

		} else {
			ViewUtils.hide(headView);
		}


		// Only the first activity's image is used. With no activities the whole root is hidden,
		// even though the header was bound above.
		if (activityModel.activities != null && activityModel.activities.size() > 0) {
			ViewUtils.show(root);
			ImageLoader.getInstance().load(context, activityModel.activities.get(0).imageUrl, pictureView);
			// The listener gets the whole model rather than the first activity, and is replaced on
			// every bind.
			itemView.setOnClickListener(new SilverCustom1ClickListener(this, activityModel));
		} else {
			ViewUtils.hide(root);
		}


	}

	public SilverCustom1VH(Context context, View itemView) {
		super(context, itemView);
		this.itemView = itemView;
		headView = itemView.findViewById(R.id.il_head_view);
		headTitleView = (TextView) headView.findViewById(R.id.tv_head_title);
		moreView = (EasyTextView) headView.findViewById(R.id.etv_more);
		goView = (EasyTextView) headView.findViewById(R.id.etv_go);
		pictureView = (RoundedImageView) itemView.findViewById(R.id.iv_pit);

		// The banner height is the screen width minus 24dp, times 0.265. On a 1080px screen where
		// 24dp is 72px this gives (1080 - 72) * 0.265 = 267.12, truncated to 267px.
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The picture must sit in a LinearLayout, or this cast throws.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pictureView.getLayoutParams();
		layoutParams.height = (int) ((screenWidth - CommonUtils.dpToPx(context, 24)) * 0.265);
		pictureView.setLayoutParams(layoutParams);
	}


}
