/*
 * Holds the store header with two background images and sizes both to full screen width in the
 * constructor, keeping proportions taken from a 750-unit-wide design. onBind does nothing, so the
 * sizing stays fixed for the holder's lifetime.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 图书销售店头图VH */
public class BookShelfSaleHeadVH extends DDLayoutVH {
	private ImageView normalBg;//普通版店头
	private ImageView specialBg;//特殊版店头
	public BookShelfSaleHeadVH(Context context, View view) {
		super(context, view);// 初始化
		normalBg = (ImageView) view.findViewById(R.id.iv_normal_bg);
		specialBg = (ImageView) view.findViewById(R.id.iv_special_bg);
		// If the PatchProxy call reports support, the constructor returns before sizing, leaving
		// both images at their layout sizes.
		if (PatchProxy.proxy(new Object[] {}, this, quickRedirect, false, 6985, new Class[] {}, void.class).isSupported) {
			return;
		}
		float screenWidth = CommonUtils.getScreenWidth(this.context);
		ViewGroup.LayoutParams normalParams = this.normalBg.getLayoutParams();
		int width = (int) screenWidth;
		normalParams.width = width;
		// Normal header height is 484/750 of width; e.g. 1080 px wide gives 1080*484/750 = 696.96,
		// truncated to 696.
		int height = (int) (484.0F * screenWidth / 750.0F);
		normalParams.height = height;
		this.normalBg.setLayoutParams(normalParams);

		ViewGroup.LayoutParams specialParams = this.specialBg.getLayoutParams();
		specialParams.width = width;
		// Special header height is 246/750 of width; e.g. 1080 px gives 354.24, truncated to 354.
		height = (int) (screenWidth * 246.0F / 750.0F);
		specialParams.height = height;
		this.specialBg.setLayoutParams(specialParams);
	}

	@Override
	public final int layoutId() {
		return R.layout.book_shelf_sale_head_layout;
	}

	public static ChangeQuickRedirect quickRedirect;

	@Override
	public void onBind(int position, Object data) {

	}
}
