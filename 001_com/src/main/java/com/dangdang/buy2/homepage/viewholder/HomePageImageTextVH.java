/*
 * Binds a FloorPost to an image-and-text card with release time, a wide image in a fixed 16:9 box,
 * title, description and the comment and praise footer. The constructor sizes the image once from
 * the screen width. onBind sets the text, tags and click handling, then starts the image load with
 * a callback that receives this holder. Unlike the other cards, the comment button's extra tag is
 * the comment jump URL and the card's is the image-text jump URL.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorPost;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePageImageTextVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;
	private Context context;
	private View rootView;
	private TextView releaseTimeView;
	CustomRoundAngleImageView imageView;
	private TextView titleView;
	private TextView descView;

	private View footView;
	private EasyTextView commentView;
	private EasyTextView collectView;
	private View lineView;

	public HomePageImageTextVH(Context context, View rootView) {
		super(context, rootView);
		this.context = context;
		this.rootView = rootView;
		releaseTimeView = (TextView) rootView.findViewById(R.id.tv_release_time);
		imageView = (CustomRoundAngleImageView) rootView.findViewById(R.id.iv_image);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		descView = (TextView) rootView.findViewById(R.id.tv_des);
		lineView = this.rootView.findViewById(R.id.v_line);
		footView = this.rootView.findViewById(R.id.il_foot_view);
		commentView = (EasyTextView) footView.findViewById(R.id.etv_booklist_comment);
		collectView = (EasyTextView) footView.findViewById(R.id.etv_booklist_collect);
		this.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// The cast requires the image's parent to be a LinearLayout; any other parent type throws
		// ClassCastException here.
		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		int w = context.getResources().getDisplayMetrics().widthPixels;
		// The height is 0.5625 (9/16) of the screen width minus a 54 dp inset; on a 1080 px screen
		// where the inset comes to 162 px, that is (1080 - 162) * 0.5625 = 516.375, truncated to
		// 516.
		imageParams.height = (int)((w - CommonUtils.dpToPx(context, 54)) * 0.5625);
		imageView.setLayoutParams(imageParams);
	}

	@Override
	public void onBind(int position, Object value) {
		// The cast runs before the patch check, so value must be a FloorPost or null; null returns
		// below.
		FloorPost floor = (FloorPost) value;
		if (PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 12294, new Class[]{Integer.TYPE, FloorPost.class}, Void.TYPE).isSupported) {
			return;
		} else {
			if (floor == null) {
				return;
			}
			// A recycled holder must get its white background back, or it keeps the selected
			// drawable.
			if (floor.selected) {
				rootView.setBackgroundResource(R.drawable.home_page_floor_bg);
			} else {
				rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
			releaseTimeView.setText(floor.getReleaseTime());
			// INVISIBLE keeps the divider's space, so card height does not change with selection.
			lineView.setVisibility(floor.selected ? View.INVISIBLE : View.VISIBLE);
			commentView.setStartText((CharSequence) floor.getCommentNum());
			if (floor.isPraised()) {
				collectView.setEndText(floor.getPraiseNum())
						.setStartText(context.getResources().getString(R.string.icon_font_646))
						.setStartTextColor(Color.parseColor("#F85959"))
						.build();
			} else {
				collectView.setEndText(floor.getPraiseNum())
						.setStartText(context.getResources().getString(R.string.icon_font_647))
						.setStartTextColor(Color.parseColor("#B2B2B2"))
						.build();
			}
			commentView.setTag(Integer.valueOf(3));
			commentView.setTag(Integer.MAX_VALUE, "floor=" + floor.floorType + "#" +
					"floorTitle=" + floor.floorTitle + "#" +
					"floorContentId=" + floor.floorContentId);
			commentView.setTag(Integer.MIN_VALUE, floor.getCommentJumpUrl());
			commentView.setOnClickListener(onClickListener);
			rootView.setTag(Integer.valueOf(3));
			rootView.setTag(Integer.MAX_VALUE, "floor=" + floor.floorType + "#" +
					"floorTitle=" + floor.floorTitle + "#" +
					"floorContentId=" + floor.floorContentId);
			rootView.setTag(Integer.MIN_VALUE, floor.getImageTextJumpUrl());
			rootView.setOnClickListener(onClickListener);
			// FIT_XY stretches the picture to fill the fixed 16:9 box instead of keeping its own
			// aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The load starts after the tags and listeners are in place, and ImageLoadCallback
			// receives this holder.
			ImageLoader.getInstance().loadWithListener(context, floor.getImageUrl(), imageView, new ImageLoadCallback(this));
			titleView.setText(floor.getImageTextTitle());
			descView.setText(floor.getImageTextDes());

		}
	}
}
