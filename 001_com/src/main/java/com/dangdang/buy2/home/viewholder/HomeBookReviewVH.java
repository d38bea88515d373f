/*
 * Fills a book-review card from a BookItem: a cover shaped by aspectRatio, the book name after a
 * leading 《, the review title, and an optional topic row with its own click listener. Taps on the
 * whole card go to a BookReviewClickListener built once with this holder.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BookItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBookReviewVH extends BaseHomeVH {
	public static ChangeQuickRedirect redirect;

	BookItem currentItem;

	private final ImageView coverIv;
	private final TextView nameTv;
	private final TextView reviewTitleTv;
	private final TextView topicTv;
	private final View topicLayout;

	public HomeBookReviewVH(Context context, @NonNull View itemView) {
		super(context, itemView);
		coverIv = itemView.findViewById(R.id.book_review_iv);
		nameTv = itemView.findViewById(R.id.book_name_tv);
		reviewTitleTv = itemView.findViewById(R.id.book_review_title_tv);
		topicTv = itemView.findViewById(R.id.book_review_topic_tv);
		topicLayout = itemView.findViewById(R.id.book_review_topic_layout);
		itemView.setOnClickListener(new BookReviewClickListener(this));
	}

	@Override
	public final void bind(ViewTypeItem viewTypeItem) {
		if (PatchProxy.proxy(new Object[]{viewTypeItem}, this, redirect, false, 14607, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!(viewTypeItem instanceof BookItem)) {
			return;
		}

		BookItem curItem = (BookItem) viewTypeItem;
		if (PatchProxy.proxy(new Object[]{curItem}, this, redirect, false, 14608, new Class[]{BookItem.class}, Void.TYPE).isSupported) {
			return;
		}

		currentItem = curItem;
		String ratio = curItem.aspectRatio;
		// The cover is reshaped before its image loads, so the loader draws into the new size.
		sizeCoverIV(ratio);
		ImageLoader.getInstance().load(getContext2(), curItem.imageUrl, coverIv);

		// An empty book name still shows a lone "《". Otherwise the name is trimmed, so "  abc "
		// becomes "《abc".
		nameTv.setText(StringUtils.isEmpty(curItem.bookName) ? "《" : ("《" + curItem.bookName.trim()));
		reviewTitleTv.setText(StringUtils.isEmpty(curItem.title) ? "" : curItem.title);

		// The topic row needs both a title and a jump URL; if either is empty, it is hidden.
		if (StringUtils.isEmpty(curItem.combineTitle) || StringUtils.isEmpty(curItem.combineJumpUrl)) {
			ViewUtils.hide(topicLayout);
		} else {
			topicTv.setText(curItem.combineTitle);
			// A new listener is created on each bind so that it carries the item currently bound.
			topicLayout.setOnClickListener(new BookReviewItemClickListener(this, curItem));
			ViewUtils.show(topicLayout);
		}
	}

	private void sizeCoverIV(String ratio) {
		if (PatchProxy.proxy(new Object[]{ratio}, this, redirect, false, 14609, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverIv.getLayoutParams();
		// "1" selects a square cover, and any other value, null included, selects 3:4. The "w,"
		// prefix makes ConstraintLayout derive the width from the height, so a cover 120px tall
		// becomes 90px wide at 3:4.
		layoutParams.dimensionRatio = "1".equals(ratio) ? "w,1:1" : "w,3:4";
		coverIv.setLayoutParams(layoutParams);
	}
}
