/*
 * Shows a book-quote floor as pages in a ViewFlipper, with an optional "more" link. The
 * constructor looks up the views, wires the more and flip listeners and fixes the item height from
 * the screen width. bind rebuilds one flipper page per quote and restores the page index kept on
 * the floor. It starts flipping only when there are at least two pages. Each page captures the
 * listener given to setClickListener when the page is built, so that listener has to be set before
 * bind.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dangdang.business.product.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.BookDigestFloor;
import com.dangdang.buy2.magicproduct.model.BookDigestModel;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 书摘金句
 */
public class BookDigestVH extends ComponentVH implements ClickListenerBinder {

	private final EasyTextView moreTextView;
	final ViewFlipper viewFlipper;

	private View.OnClickListener itemClickListener;

	/**
	 * Last floor handed to bind; assigned there after the PatchProxy checks pass.
	 */
	BookDigestFloor floor;

	public static ChangeQuickRedirect patchRedirect;

	public BookDigestVH(Context context, View itemView) {
		super(context, itemView);
		moreTextView = (EasyTextView) itemView.findViewById(R.id.more_tv);
		viewFlipper = (ViewFlipper) itemView
				.findViewById(R.id.view_flipper);

		moreTextView.setOnClickListener(new BookDigestMoreClickListener(this));
		Animation in = viewFlipper.getInAnimation();
		// The flip listener is attached only when the layout defines an in-animation for the
		// flipper.
		if (in != null) {
			in.setAnimationListener(new BookDigestFlipListener(this));
		}
		ViewGroup.LayoutParams params = itemView.getLayoutParams();
		int width = StringUtils.getScreenWidth(context)
				- StringUtils.dipToPx(context, 16);
		// Height keeps a 104:359 ratio to the screen width minus 16 dp. For example, a 1080 px
		// screen where 16 dp is 48 px gives 1032 * 104 / 359 = 298 px after integer division.
		params.height = width * 104 / 359;
		itemView.setLayoutParams(params);
	}

	@Override
	public final void setClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public final void bind(int position, Object data) {
		// Data that is not a MagicModel fails this cast. A MagicModel of another floor type
		// returns below without touching the views.
		MagicModel model = (MagicModel) data;
		if (PatchProxy.proxy(new Object[]{position, model}, this,
				patchRedirect, false, 19277, new Class[]{Integer.TYPE, MagicModel.class},
				Void.TYPE).isSupported || !(model instanceof BookDigestFloor)) {
			return;
		}

		BookDigestFloor floor = (BookDigestFloor) model;

		// bind data
		if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false,
				19278, new Class[]{BookDigestFloor.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		this.floor = floor;
		// The holder is reused across binds, so the old pages are removed before this floor's
		// pages are added.
		if (viewFlipper.getChildCount() > 0) {
			viewFlipper.removeAllViews();
		}

		// The more link is shown only when the floor has a link URL.
		if (com.dangdang.utils.StringUtils.isEmpty(floor.linkUrl)) {
			ViewUtils.hide(moreTextView);
		} else {
			ViewUtils.show(moreTextView);
		}

		if (!ListUtils.isEmpty(floor.contentList)) {
			for (BookDigestModel digest : floor.contentList) {
				viewFlipper.addView(getContentView(digest));
			}
			// The exposure event is logged once per bind that has quotes, and only when the
			// hosting context can supply a page id.
			if (PatchProxy.proxy(
					new Object[]{6403, "floor=书摘金句"},
					this, patchRedirect, false, 19280,
					new Class[]{Integer.TYPE, String.class}, Void.TYPE)
					.isSupported
					|| !(context instanceof PageIdProvider)) {

			} else {
				AppLogger.logEvent(context,
							((PageIdProvider) context).getPageID(),
							6403,
							"floor=书摘金句");


			}

		}
		// Shows the page index stored on the floor, so a rebound holder resumes at that page
		// rather than always at the first quote.
		viewFlipper.setDisplayedChild(floor.currentIndex);

		// A single quote or an empty list stops flipping, so the flipper stays still.
		if (ListUtils.size(floor.contentList) > 1) {
			viewFlipper.startFlipping();
		} else {
			viewFlipper.stopFlipping();
		}
	}

	/**
	 * Builds one flipper page for a quote: the text, a like label whose color and icon follow
	 * isLiked, and two click targets.
	 */
	private View getContentView(final BookDigestModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false,
				19279, new Class[]{BookDigestModel.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}

		View itemView = LayoutInflater.from(context).inflate(
				R.layout.magic_book_digest_content_item, null);
		TextView contentTv = (TextView) itemView.findViewById(R.id.content_tv);
		EasyTextView likeTv = (EasyTextView) itemView
				.findViewById(R.id.like_tv);
		contentTv.setText(model.content);
		if (model.isLiked) {
			likeTv.setTextColor(Color.parseColor("#D06262"));
			likeTv.iconRes(R.string.icon_font_602).label(model.likeText).apply();
		} else {
			likeTv.setTextColor(Color.parseColor("#A0A0A0"));
			likeTv.iconRes(R.string.icon_font_601).label(model.likeText).apply();
		}
		// The like label carries the plain tag 104 and the quote model under key Integer.MIN_VALUE
		// for itemClickListener. A click on the rest of the page goes to a listener built with the
		// model.
		likeTv.setTag(Integer.valueOf(104));
		likeTv.setTag(Integer.MIN_VALUE, model);
		likeTv.setOnClickListener(itemClickListener);
		itemView.setOnClickListener(new BookDigestItemClickListener(this, model));
		return itemView;
	}
}
