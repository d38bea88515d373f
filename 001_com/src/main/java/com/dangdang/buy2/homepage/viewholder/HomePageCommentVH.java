/*
 * Binds a FloorRating to a single-book comment card showing time, cover image, book name, long
 * title, author, comment text, a star rating with its score label and a comment and praise footer.
 * Several views are filled from getters whose names don't match them: the cover URL comes from
 * getImageTextTitle and the author from getImageTextJumpUrl. The card and the comment button share
 * a tracking string and the inherited click listener. The card carries the comment jump URL and
 * the button the isSelf value.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorRating;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePageCommentVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;
	private Context context;
	private View rootView;
	private TextView releaseTimeView;
	private ImageView coverImage;
	private TextView bookNameView;
	private TextView longTitleView;
	private TextView authorView;
	private TextView descView;
	private View lineView;
	private View footView;
	private EasyTextView commentView;
	private EasyTextView collectView;
	private TextView scoreView;
	private CustomRatingBar ratingBar;

	public HomePageCommentVH(Context context, View rootView) {
		super(context, rootView);
		this.context = context;
		this.rootView = rootView;
		releaseTimeView = (TextView) this.rootView.findViewById(R.id.tv_comment_time);
		coverImage = (ImageView) this.rootView.findViewById(R.id.iv_book_image);
		bookNameView = (TextView) this.rootView.findViewById(R.id.tv_book_name);
		longTitleView = (TextView) this.rootView.findViewById(R.id.tv_long_comment_title);
		authorView = (TextView) this.rootView.findViewById(R.id.tv_book_author);
		descView = (TextView) this.rootView.findViewById(R.id.tv_comment_desc);
		footView = this.rootView.findViewById(R.id.il_foot_view);
		commentView = (EasyTextView) footView.findViewById(R.id.etv_booklist_comment);
		collectView = (EasyTextView) footView.findViewById(R.id.etv_booklist_collect);
		scoreView = (TextView) footView.findViewById(R.id.tv_score);
		ratingBar = (CustomRatingBar) footView.findViewById(R.id.iv_comment_level);
		lineView = this.rootView.findViewById(R.id.v_line);
		// White is the starting background and is set again on each unselected bind.
		this.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
	}

	@Override
	public void onBind(int position, Object value) {
		// The cast runs before the patch check, so value must be a FloorRating or null; null
		// returns below.
		final FloorRating commentInfo = (FloorRating) value;
		if (PatchProxy.proxy(new Object[]{position, commentInfo}, this, patchRedirect, false, 12293, new Class[]{Integer.TYPE, FloorRating.class}, Void.TYPE).isSupported) {
			return;
		} else {
			if (commentInfo == null) {
				return;
			}
			// A reused holder must have the white background put back, or it keeps the selected
			// drawable from an earlier bind.
			if (commentInfo.selected) {
				rootView.setBackgroundResource(R.drawable.home_page_floor_bg);
			} else {
				rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}

			releaseTimeView.setText(commentInfo.getReleaseTime());
			// The shared ImageLoader loads the URL from getImageTextTitle into coverImage.
			ImageLoader.getInstance().load(context, commentInfo.getImageTextTitle(), coverImage);
			bookNameView.setText(commentInfo.getImageTextDes());
			longTitleView.setText(commentInfo.getImageUrl());
			authorView.setText(commentInfo.getImageTextJumpUrl());
			descView.setText(commentInfo.getTitleText());
			commentView.setStartText((CharSequence) commentInfo.getCommentNum());
			// INVISIBLE hides the divider on selected cards but keeps its space.
			lineView.setVisibility(commentInfo.selected ? View.INVISIBLE : View.VISIBLE);
			if (commentInfo.isPraised()) {
				collectView.setEndText(commentInfo.getPraiseNum())
						.setStartText(context.getResources().getString(R.string.icon_font_646))
						.setStartTextColor(Color.parseColor("#F85959"))
						.build();
			} else {
				collectView.setEndText(commentInfo.getPraiseNum())
						.setStartText(context.getResources().getString(R.string.icon_font_647))
						.setStartTextColor(Color.parseColor("#B2B2B2"))
						.build();
			}

			// The rating bar and score label are made visible on every bind, even if the layout
			// starts them hidden.
			ratingBar.setVisibility(View.VISIBLE);
			// The score is halved for the bar, so a score of 7 shows as 3.5.
			ratingBar.setRating(commentInfo.getScore() / 2.0F);
			scoreView.setVisibility(View.VISIBLE);
			scoreView.setText(commentInfo.getScoreLabel());

			// Both keyed tags use Integer.MAX_VALUE and Integer.MIN_VALUE, which pass
			// View.setTag's rule that a key's top byte be at least 2.
			commentView.setTag(Integer.valueOf(3));
			commentView.setTag(Integer.MAX_VALUE, "floor=" + commentInfo.floorType + "#" +
					"floorTitle=" + commentInfo.floorTitle + "#" +
					"floorContentId=" + commentInfo.floorContentId);
			commentView.setTag(Integer.MIN_VALUE, commentInfo.getIsSelf());
			commentView.setOnClickListener(onClickListener);
			rootView.setTag(Integer.valueOf(3));
			rootView.setTag(Integer.MAX_VALUE, "floor=" + commentInfo.floorType + "#" +
					"floorTitle=" + commentInfo.floorTitle + "#" +
					"floorContentId=" + commentInfo.floorContentId);
			rootView.setTag(Integer.MIN_VALUE, commentInfo.getCommentJumpUrl());
			rootView.setOnClickListener(onClickListener);

		}
	}
}
