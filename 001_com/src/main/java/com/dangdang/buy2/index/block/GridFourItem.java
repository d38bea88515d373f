/*
 * Binds a floor section into a card of up to four tiles on a recycled view holder. The card height
 * and the small-image size both scale with the screen width, and the section header can recolour
 * the card background. Each ComponentItem is matched by its index to views found by resource name,
 * such as grid_content0. Each tile shows either one big image, or a title, an optional coloured
 * subtitle and a small image, and gets a GridFourClickListener for navigation.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class GridFourItem implements ItemBinder {

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void resetViews(SuperViewHolder vh) {
	}
	
	@Override
	public final void bindItem(Context context, SuperViewHolder vh, FloorSection section) {
		if (PatchProxy.proxy(new Object[]{context, vh, section}, this, patchRedirect, false, 13285, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
			return;
		}
		// When CardUtils.hasItems rejects the section, the holder keeps whatever the previous bind
		// drew.
		if (!CardUtils.hasItems(section)) {
			return;
		}
		final View contentView = vh.getView(R.id.grid_four_content);
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) contentView.getLayoutParams();
		// The height is 254/750 of the screen width, and multiplying first keeps precision. For
		// example, a 1080 px screen gives 274320 / 750 = 365 px after integer division.
		lp.height = (CommonUtils.getScreenWidth(context) * 254 / 750);
		contentView.setLayoutParams(lp);

		FloorInfo header = section.header;
		// Without a header the background is left untouched. An empty or unparsable colour falls
		// back to index_list_bg.
		if (header != null) {
			if (!TextUtils.isEmpty(header.backgroundColor)) {
				try {
					vh.setBackgroundColor(R.id.grid_four_content, Color.parseColor(header.backgroundColor));
				} catch (Exception e) {
					vh.setBackgroundColor(R.id.grid_four_content, context.getResources().getColor(R.color.index_list_bg));
				}
			} else {
				vh.setBackgroundColor(R.id.grid_four_content, context.getResources().getColor(R.color.index_list_bg));
			}
		}
		List<FloorItem> floorItems = section.items;
		int size = floorItems.size();
		View[] contents = new View[size];
		TextView[] titles = new TextView[size];
		TextView[] subTitles = new TextView[size];
		ImageView[] bigImages = new ImageView[size];
		ImageView[] smallImages = new ImageView[size];

		// Scales the dimen by the ratio of the screen width to 375 dp. For example, if the screen
		// is 1080 px and dpToPx(375) is 1125, a 60 px dimen becomes 1080 * 60 / 1125 = 57 px.
		int smallImgSize = (CommonUtils.getScreenWidth(context) * context.getResources().getDimensionPixelOffset(R.dimen.index_grid_four_img_size)) / CommonUtils.dpToPx(context, 375);
		for (int i = 0; i < size; i++) {
			// Slot i is found by appending i to a resource name, so the item's position in the
			// section decides which tile it fills. Every view below is null-checked before use.
			contents[i] = vh.getView(CardUtils.getResourceId(context, "grid_content" + i, "id"));
			titles[i] = (TextView) vh.getView(CardUtils.getResourceId(context, "grid_img_title" + i, "id"));
			subTitles[i] = (TextView) vh.getView(CardUtils.getResourceId(context, "grid_img_sub_title" + i, "id"));
			smallImages[i] = (ImageView) vh.getView(CardUtils.getResourceId(context, "grid_img_small" + i, "id"));
			bigImages[i] = (ImageView) vh.getView(CardUtils.getResourceId(context, "grid_img_big" + i, "id"));

			FloorItem item = floorItems.get(i);
			// Items of any other type leave their slot exactly as the previous bind left it.
			if (item instanceof ComponentItem) {
				final ComponentItem componentItem = (ComponentItem) item;
				if (contents[i] != null) {
					contents[i].setOnClickListener(new GridFourClickListener(this, componentItem));
				}
				// Image-only tiles hide the text and the small image and show the big image; the
				// else branch does the reverse. Both branches set the visibility of every view, so
				// a recycled slot cannot keep the other mode's views.
				if (componentItem.onlyImg) {
					if (titles[i] != null) {
						titles[i].setVisibility(View.GONE);
					}
					if (subTitles[i] != null) {
						subTitles[i].setVisibility(View.GONE);
					}
					if (smallImages[i] != null) {
						smallImages[i].setVisibility(View.GONE);
					}
					if (bigImages[i] != null) {
						ImageLoader.getInstance().load(context, componentItem.imgUrl, bigImages[i]);
						bigImages[i].setVisibility(View.VISIBLE);
					}
				} else {
					if (titles[i] != null) {
						titles[i].setText(componentItem.title);
						titles[i].setVisibility(View.VISIBLE);
					}
					if (subTitles[i] != null) {
						// An empty subtitle hides the view. A missing or unparsable subTitleColor
						// falls back to index_sub_title_text.
						if (!TextUtils.isEmpty(componentItem.subTitle)) {
							if (!TextUtils.isEmpty(componentItem.subTitleColor)) {
								try {
									subTitles[i].setTextColor(Color.parseColor(componentItem.subTitleColor));
								} catch (Exception e) {
									subTitles[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
								}
							} else {
								subTitles[i].setTextColor(context.getResources().getColor(R.color.index_sub_title_text));
							}
							subTitles[i].setText(componentItem.subTitle);
							subTitles[i].setVisibility(View.VISIBLE);
						} else {
							subTitles[i].setVisibility(View.GONE);
						}
					}
					if (smallImages[i] != null) {
						// The small image is resized to the scaled size before the image is
						// loaded, and this is done for each slot on every bind.
						RelativeLayout.LayoutParams smallImgLp = (RelativeLayout.LayoutParams) smallImages[i].getLayoutParams();
						smallImgLp.width = smallImgSize;
						smallImgLp.height = smallImgSize;
						smallImages[i].setLayoutParams(smallImgLp);
						ImageLoader.getInstance().load(context, componentItem.imgUrl, smallImages[i]);
						smallImages[i].setVisibility(View.VISIBLE);
					}
					if (bigImages[i] != null) {
						bigImages[i].setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
