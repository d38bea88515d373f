/*
 * Lays out a product list two items per row: list position p shows items p*2 on the left and p*2+1
 * on the right, so getCount halves the item count and rounds up. Sizes and paddings are scaled
 * from a 720-pixel-wide design by screen width divided by 720. setItemSize builds layout params
 * that getItemView applies to every row, and setShowTitle toggles the name lines; both call
 * notifyDataSetChanged to redraw. A tap on either half goes to LeftItemClickListener or
 * RightItemClickListener, which read this adapter's context, navigator, pageName and sourceParam
 * fields when the tap happens. getCount, setItemSize, setShowTitle and getItemView first offer the
 * call to PatchProxy and skip their own body when it reports the call handled.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.callback.TextCallback;
import com.dangdang.buy2.model.MixPrdEntity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 频道和分类--时尚精品
 * 
 */
public final class BoutiqueGridAdapter extends BaseListAdapter<MixPrdEntity> {
	/**
	 * Patch redirect passed to every PatchProxy.proxy call here; nothing in this class assigns it.
	 */
	public static ChangeQuickRedirect quickRedirect;
	/**
	 * Package-private so the click listeners can log with it; also used here to inflate rows and
	 * to load strings and images.
	 */
	Context context;
	private boolean showTitle = true;/* 是否显示图书名称(默认显示) */
	private int screenWidth;// 屏幕宽度
	/**
	 * Set once in the constructor, so a 1080-pixel-wide screen gives 1.5 and a 20-pixel padding
	 * becomes 30.
	 */
	private float scale;// 缩放比例值(以720像素宽为基准)
	/**
	 * Stays null when the context does not implement TextCallback, and the listeners then ignore
	 * taps.
	 */
	TextCallback navigator;
	/**
	 * Tracking suffix passed to DebugLog.logEventDetailed on each product tap.
	 */
	String sourceParam;
	/** 跟踪参数 */
	String pageName;

	/**
	 * Null until setItemSize runs; until then getItemView keeps the sizes from the row layout.
	 */
	private RelativeLayout.LayoutParams leftImageParams, // 商品图片的尺寸规格
			rightImageParams;
	private RelativeLayout.LayoutParams rightItemParams, leftItemParams;// 每一项规格

	public BoutiqueGridAdapter(Context context, String pageName, String source) {
		this.context = context;
		screenWidth = CommonUtils.getScreenWidth(this.context);
		// Dividing by 720.0f keeps the ratio fractional; integer division would floor 1080/720 to
		// 1.
		scale = screenWidth / 720.0f;
		this.pageName = pageName;
		sourceParam = "source=" + source;
		/** 设置listiner */
		try {
			// The cast throws ClassCastException when the context is not a TextCallback; it is
			// caught and logged, and navigator stays null.
			navigator = (TextCallback) this.context;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	@Override
	public int getCount() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 646, new Class[0], int.class);
		if (proxyResult.isSupported) {
			return (int) proxyResult.result;
		}
		
		int count = items.size();
		// Rounds up so an odd last item still gets a row: 5 items give 3 rows, and the third row
		// has no right item.
		return  count%2 ==0 ? count / 2 : count / 2 + 1;
	}

	/** 设置每一项图书的宽高。单位：（像素） **/
	public void setItemSize(int w, int h) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{w, h}, this, quickRedirect, false, 647, new Class[]{int.class, int.class}, void.class);
		if (proxyResult.isSupported) {
			return;
		}
		// Width and height are scaled by the same factor, so with scale 1.5 a 200 by 300 item
		// becomes 300 by 450 pixels, and both images get that size.
		int leftH = Math.round(scale * h);
		leftImageParams = new RelativeLayout.LayoutParams(Math.round(scale
				* w), leftH);
		leftImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rightImageParams = new RelativeLayout.LayoutParams(Math.round(scale
				* w), leftH);
		rightImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Item params keep the scaled width but wrap their height, and pin the two halves to
		// opposite edges of the row.
		leftItemParams = new RelativeLayout.LayoutParams(Math.round(scale
				* w), RelativeLayout.LayoutParams.WRAP_CONTENT);
		leftItemParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rightItemParams = new RelativeLayout.LayoutParams(Math.round(scale
				* w), RelativeLayout.LayoutParams.WRAP_CONTENT);
		rightItemParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Redraws the visible rows so they pick up the new params.
		notifyDataSetChanged();
	}

	/** 设置是否显示文本框的内容 **/
	public void setShowTitle(boolean isShow) {
		Object[] paramsArray = new Object[]{isShow ? (byte) 1 : (byte) 0};
		PatchProxyResult proxyResult = PatchProxy.proxy(paramsArray, this, quickRedirect, false, 648, new Class[]{boolean.class}, void.class);
		if (proxyResult.isSupported) {
			return;
		}
		this.showTitle = isShow;
		notifyDataSetChanged();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, quickRedirect, false, 649, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		ViewHolder holder = null;
		// Looks up the child views only for a new row; a recycled row reuses the holder stored in
		// its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.chic_now_subject_boutique_item_layout, null);
			// 左边图书信息
			holder.leftLayout = (RelativeLayout) convertView
					.findViewById(R.id.chic_now_subject_boutique_layout1);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.chic_now_subject_boutique_img1);
			holder.leftName = (TextView) convertView
					.findViewById(R.id.chic_now_subject_boutique_name_text1);
			holder.leftOriginalPrice = (TextView) convertView
					.findViewById(R.id.chic_now_subject_boutique_original_price_text1);
			holder.leftSalePrice = (TextView) convertView
					.findViewById(R.id.chic_now_subject_boutique_sale_price_text1);
			// 右边图书信息
			holder.rightLayout = (RelativeLayout) convertView
					.findViewById(R.id.chic_now_subject_boutique_layout2);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.chic_now_subject_boutique_img2);
			holder.rightName = (TextView) convertView
					.findViewById(R.id.chic_now_subject_boutique_name_text2);
			holder.rightOriginalPrice = (TextView) convertView
					.findViewById(R.id.chic_now_subject_boutique_original_price_text2);
			holder.rightSalePrice = (TextView) convertView
					.findViewById(R.id.chic_now_subject_boutique_sale_price_text2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		/** 左边内容填充 **/
		if (getCount() > 0) {
			final MixPrdEntity leftMixPrdEntity = items.get(position * 2);
			// A null entry hides its half with INVISIBLE, which keeps the space so the other half
			// does not move.
			if (leftMixPrdEntity != null) {
				holder.leftLayout.setVisibility(View.VISIBLE);
				// A new listener is set on every bind, so a recycled row never keeps the previous
				// product's tap target.
				holder.leftLayout.setOnClickListener(new LeftItemClickListener(
						this,leftMixPrdEntity));
				ImageLoader.getInstance().load(context, leftMixPrdEntity.link_img,
						holder.leftImage);
				holder.leftOriginalPrice.setText(context.getResources()
						.getString(R.string.also_price,leftMixPrdEntity.original_price));
				holder.leftSalePrice.setText(context.getResources().getString(
						R.string.also_price,leftMixPrdEntity.sale_price));
				// Draws a line through the list price so it reads as crossed out next to the sale
				// price.
				holder.leftOriginalPrice.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				holder.leftName.setVisibility(showTitle ? View.VISIBLE
						: View.GONE);
				holder.leftName.setText(leftMixPrdEntity.product_name);
			} else {
				holder.leftLayout.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.leftLayout.setVisibility(View.INVISIBLE);
		}
		/** 右边内容填充 **/
		if (items.size() > position * 2 + 1) {
			final MixPrdEntity rightMixPrdEntity = items.get(position * 2 + 1);
			if (rightMixPrdEntity != null) {
				holder.rightLayout.setVisibility(View.VISIBLE);
				holder.rightLayout
						.setOnClickListener(new RightItemClickListener(
								this,rightMixPrdEntity));
				ImageLoader.getInstance().load(context, rightMixPrdEntity.link_img,
						holder.rightImage);
				holder.rightOriginalPrice.setText(context.getResources()
						.getString(R.string.also_price,rightMixPrdEntity.original_price));
				holder.rightSalePrice.setText(context.getResources().getString(
						R.string.also_price,rightMixPrdEntity.sale_price));
				holder.rightOriginalPrice.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				holder.rightName.setVisibility(showTitle ? View.VISIBLE
						: View.GONE);
				holder.rightName.setText(rightMixPrdEntity.product_name);
			} else {
				holder.rightLayout.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.rightLayout.setVisibility(View.INVISIBLE);
		}
		/* 设置每一项的大小规格以及padding */
		if (leftImageParams != null) {
			holder.leftImage.setLayoutParams(leftImageParams);
		}
		if (rightImageParams != null) {
			holder.rightImage.setLayoutParams(rightImageParams);
		}
		if (leftItemParams != null) {
			holder.leftLayout.setLayoutParams(leftItemParams);
		}
		if (rightItemParams != null) {
			holder.rightLayout.setLayoutParams(rightItemParams);
		}
		// Every row gets scaled side padding of 20 and top padding of 10, and only the last row
		// (the first row too when there is one row) also gets 10 at the bottom; with scale 1.5
		// that is 30 at the sides and 15 at top and bottom.
		if (position == 0) {
			if (getCount() == 1) {
				convertView.setPadding(Math.round(scale * 20),
						Math.round(scale * 10), Math.round(scale * 20),
						Math.round(scale * 10));
			} else {
				convertView.setPadding(Math.round(scale * 20),
						Math.round(scale * 10), Math.round(scale * 20), 0);
			}
		} else if ((getCount() - 1) == position) {
			convertView.setPadding(Math.round(scale * 20),
					Math.round(scale * 10), Math.round(scale * 20),
					Math.round(scale * 10));
		} else {
			convertView.setPadding(Math.round(scale * 20),
					Math.round(scale * 10), Math.round(scale * 20), 0);
		}
		return convertView;
	}

	/**
	 * Kept as the row's tag so a rebind skips findViewById; each pair of fields holds the left and
	 * the right half of one row.
	 */
	final class ViewHolder {
		RelativeLayout leftLayout, rightLayout;// 左右两项布局
		ImageView leftImage, rightImage;// 图片
		TextView leftName, rightName;// 名称
		TextView leftOriginalPrice, rightOriginalPrice; // 定价
		TextView leftSalePrice, rightSalePrice;// 售价
	}

	/**
	 * Taps after this call log the new name, since the listeners read the field at tap time.
	 */
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	/**
	 * Replaces the whole string, including the "source=" prefix the constructor builds, so a
	 * caller must supply that prefix.
	 */
	public void setSourceParam(String sourceParam) {
		this.sourceParam = sourceParam;
	}
}
