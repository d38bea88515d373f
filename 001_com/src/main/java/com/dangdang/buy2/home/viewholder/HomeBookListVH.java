/*
 * Fills a book-list card from a PitReadItem: composite cover, optional title, author avatar and
 * name, read count, an optional book count and a certification badge. Taps on the card go to a
 * BookListClickListener that is built once with this holder.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.PitReadItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBookListVH extends BaseHomeVH {

	/**
	 * Last bound PitReadItem, set in bind and left unchanged when a bind is skipped.
	 */
	PitReadItem currentItem;
	public static ChangeQuickRedirect redirect;

	private final ImageView bookIv;
	private final ImageView iconIv;
	private final TextView numTv;
	private final TextView titleTv;
	private final TextView sourceTv;
	private final TextView viewingCountTv;
	private final ImageView certifiedIv;

	public HomeBookListVH(Context context, @NonNull View itemView) {
		super(context, itemView);
		this.bookIv = itemView.findViewById(R.id.book_list_iv);
		this.iconIv = itemView.findViewById(R.id.book_list_icon_iv);
		this.numTv = itemView.findViewById(R.id.book_list_num_tv);
		this.titleTv = itemView.findViewById(R.id.book_list_title_tv);
		this.sourceTv = itemView.findViewById(R.id.book_list_source_tv);
		this.viewingCountTv = itemView.findViewById(R.id.book_list_viewing_count_tv);
		this.certifiedIv = itemView.findViewById(R.id.img_title_user_certified);
		itemView.setOnClickListener(new BookListClickListener(this));
	}

	@Override
	public final void bind(ViewTypeItem viewTypeItem) {
		if (PatchProxy.proxy(new Object[]{viewTypeItem}, this, redirect, false, 14604, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!(viewTypeItem instanceof PitReadItem)) {
			return;
		}

		PitReadItem curItem = (PitReadItem) viewTypeItem;
		// A second patch check, made with the cast PitReadItem, can still skip the rest of the
		// bind after the type check.
		if (PatchProxy.proxy(new Object[]{curItem}, this, redirect, false, 14605, new Class[]{PitReadItem.class}, Void.TYPE).isSupported) {
			return;
		}

		this.currentItem = curItem;
		ImageLoader.getInstance().load(getContext2(), curItem.composeImage, bookIv);

		// An empty title hides the view rather than leaving a blank line.
		if (!StringUtils.isEmpty(curItem.title)) {
			titleTv.setText(curItem.title);
			ViewUtils.show(titleTv);
		} else {
			ViewUtils.hide(titleTv);
		}

		ImageLoader.getInstance().load(getContext2(), curItem.authorAvatar, iconIv);
		// Empty strings are set instead of skipping the call, which clears text left over from a
		// recycled row.
		sourceTv.setText(StringUtils.isEmpty(curItem.authorName) ? "" : curItem.authorName);
		viewingCountTv.setText(StringUtils.isEmpty(curItem.readNum) ? "" : curItem.readNum);
		// The count shows only when it is positive and ifShowSingle is set; a bookNum of 3 renders
		// "3本书".
		if (curItem.bookNum > 0 && curItem.ifShowSingle) {
			numTv.setText(curItem.bookNum + "本书");
			ViewUtils.show(numTv);
		} else {
			ViewUtils.hide(numTv);
		}

		CertifiedInfoModel certifiedInfo = curItem.certifiedInfo;
		if (certifiedInfo != null) {
			if (certifiedInfo.isCertified) {
				int type = certifiedInfo.certifiedType;
				ViewUtils.show(certifiedIv);
				// Type 0 loads the personal badge and type 1 the company badge. Any other type
				// makes the view visible without loading a new drawable into it.
				if (type == 0) {
					ImageLoader.getInstance().loadResource(getContext2(), R.drawable.user_certified_v_icon, certifiedIv);
				} else if (type == 1) {
					ImageLoader.getInstance().loadResource(getContext2(), R.drawable.company_certified_v_icon, certifiedIv);
				}
			} else {
				// The badge is hidden both when the user is not certified and, below, when
				// certifiedInfo is null.
				ViewUtils.hide(certifiedIv);
			}
		} else {
			ViewUtils.hide(certifiedIv);
		}
	}
}
