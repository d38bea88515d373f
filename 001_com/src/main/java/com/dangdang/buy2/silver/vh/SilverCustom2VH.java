/*
 * Binds a two-picture activity section: an optional header, then two rounded pictures side by side
 * from the first two activities. Picture views are found by id names built from picIdFormat, and
 * each gets the same precomputed height. Each picture stores its own activity link as a tag, while
 * its click listener receives the whole model. Header tags use a tracking string that includes the
 * section's layoutKey as well as its bgStyle.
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

public class SilverCustom2VH extends DDCommonVH {

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * %s gets 1 or 2, resolving "iv_pit1" and "iv_pit2".
	 */
	private String picIdFormat = "iv_pit%s";
	private String titleIdFormat = "tv_pit%s";
	private View itemView;
	private View headView;                            // 标题
	private TextView headTitleView;                    // 标题
	private EasyTextView moreView;
	private EasyTextView goView;
	/**
	 * Computed once per holder from the screen width and reapplied to both pictures on each bind.
	 */
	private int pictureHeight;

	@Override
	public void onBind(int position, Object item) {
		ActivityModel activityModel = (ActivityModel) item;
		if (PatchProxy.proxy(new Object[]{position, activityModel}, this, patchRedirect, false, 20185, new Class[]{int.class, ActivityModel.class}, Void.TYPE).isSupported) {
			return;
		}

		if (activityModel == null) {
			return;
		}

		// titleStyle must be non-null because equals is called on it. Any style other than "2", a
		// null header or an empty title hides the header.
		if (activityModel.titleStyle.equals("2") && activityModel.header != null && !TextUtils.isEmpty(activityModel.header.title)) {

			ModelHeader header = activityModel.header;

			ViewUtils.show(headView);
			headTitleView.setText(header.title);
			headTitleView.setTag(Integer.valueOf(1));
			headTitleView.setTag(Integer.MIN_VALUE, header.titleLink);
			// With layoutKey "custom2" and bgStyle "1" this tag is
			// "floor=custom2#title=1#position=title"; the more view gets the same string.
			headTitleView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.layoutKey + "#title=" + activityModel.bgStyle + "#position=title");
			headTitleView.setOnClickListener(onClickListener);

			// goView follows subtitleLink and moreView follows subtitle.
			ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.subtitleLink) ? View.GONE : View.VISIBLE);
			ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.subtitle) ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(header.subtitle)) {
				moreView.setCenterText((CharSequence) header.subtitle);
				ViewUtils.show(moreView);
				moreView.setTag(Integer.valueOf(1));
				moreView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.layoutKey + "#title=" + activityModel.bgStyle + "#position=title");
				moreView.setTag(Integer.MIN_VALUE, header.subtitleLink);
				moreView.setOnClickListener(onClickListener);
			} else {
				ViewUtils.hide(moreView);
			}

		} else {
			ViewUtils.hide(headView);
		}


		// At least two activities are required, and only the first two are shown. With fewer, the
		// whole root is hidden, even though the header was bound.
		if (activityModel.activities != null && activityModel.activities.size() > 1) {
			ViewUtils.show(root);

			// i starts at 1 to match the id names, and activities.get(i - 1) maps pictures 1 and 2
			// to list indexes 0 and 1.
			for (int i = 1; i <= 2; i++) {
				RoundedImageView pictureView = (RoundedImageView) root.findViewById(context.getResources().getIdentifier(String.format(picIdFormat, (i)), "id", context.getPackageName()));
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pictureView.getLayoutParams();
				layoutParams.height = pictureHeight;
				pictureView.setLayoutParams(layoutParams);
				ImageLoader.getInstance().load(context, activityModel.activities.get(i - 1).imageUrl, pictureView);
				// Each picture's own link travels only in its Integer.MIN_VALUE tag, since both
				// listeners receive the same whole model.
				pictureView.setTag(Integer.MIN_VALUE, activityModel.activities.get(i - 1).link);
				pictureView.setOnClickListener(new SilverCustom2ClickListener(this, activityModel));
			}

		} else {
			ViewUtils.hide(root);
		}


	}

	public SilverCustom2VH(Context context, View itemView) {
		super(context, itemView);
		this.itemView = itemView;
		headView = itemView.findViewById(R.id.il_head_view);
		headTitleView = (TextView) headView.findViewById(R.id.tv_head_title);
		moreView = (EasyTextView) headView.findViewById(R.id.etv_more);
		goView = (EasyTextView) headView.findViewById(R.id.etv_go);

		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The subtraction is int and /2 is integer division, applied before the multiply. On a
		// 1080px screen where 33dp is 99px: 981 / 2 = 490, then 490 * 0.54386 = 266.49, truncated
		// to 266px.
		pictureHeight = (int) ((screenWidth - CommonUtils.dpToPx(context, 33))/2*0.54386);

	}


}
