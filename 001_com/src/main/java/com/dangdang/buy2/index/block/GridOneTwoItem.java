/*
 * Binds a floor section into a one-plus-two grid card on a recycled view holder. The card height
 * and the first slot's small image scale with the screen width, and the section header can
 * recolour the background. Each ComponentItem is matched by index to views found by resource name.
 * It shows either a big image, or a title, a coloured subtitle, a rounded label and a small image.
 * Each tile gets a GridOneTwoClickListener that opens the item's link.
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

public final class GridOneTwoItem implements ItemBinder{

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void resetViews(SuperViewHolder vh) {
	}
	
	@Override
	public final void bindItem(Context context, SuperViewHolder vh, FloorSection section) {
		if (PatchProxy.proxy(new Object[]{context, vh, section}, this, patchRedirect, false, 13290, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
			return;
		}
		// When CardUtils.hasItems rejects the section, the previous content stays in place.
		if (!CardUtils.hasItems(section)) {
			return;
		}

		View contentView = vh.getView(R.id.grid_one_two_content);
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) contentView.getLayoutParams();
		// The height is 34/75 of the screen width. For example, 1080 * 34 / 75 = 36720 / 75 = 489
		// px after integer division.
		lp.height = (CommonUtils.getScreenWidth(context) * 34 / 75);
		contentView.setLayoutParams(lp);

		// The dimen is scaled by the screen width over 375 dp, and the result is applied only to
		// grid_img_small0. The other slots keep the small-image size from their layout.
		int smallImgSize = (CommonUtils.getScreenWidth(context) * context.getResources().getDimensionPixelOffset(R.dimen.index_grid_one_img_size)) / CommonUtils.dpToPx(context, 375);
		ImageView smallImgView = (ImageView) vh.getView(R.id.grid_img_small0);
		RelativeLayout.LayoutParams smallImgLp = (RelativeLayout.LayoutParams) smallImgView.getLayoutParams();
		smallImgLp.width = smallImgSize;
		smallImgLp.height = smallImgSize;
		smallImgView.setLayoutParams(smallImgLp);
		
		FloorInfo header = section.header;
		// Without a header the background is not touched. An empty or unparsable colour falls back
		// to index_list_bg.
		if (header != null) {
			if (!TextUtils.isEmpty(header.backgroundColor)) {
				try {
					vh.setBackgroundColor(R.id.grid_one_two_content, Color.parseColor(header.backgroundColor));
				} catch (Exception e) {
					vh.setBackgroundColor(R.id.grid_one_two_content, context.getResources().getColor(R.color.index_list_bg));
				}
			} else {
				vh.setBackgroundColor(R.id.grid_one_two_content, context.getResources().getColor(R.color.index_list_bg));
			}
		}
		List<FloorItem> floorItems = section.items;
		int size = floorItems.size();
		View[] contents = new View[size];
		TextView[] titles = new TextView[size];
		TextView[] subTitles = new TextView[size];
		TextView[] labels = new TextView[size];
		ImageView[] bigImages = new ImageView[size];
		ImageView[] smallImages = new ImageView[size];

		for (int i = 0; i < size; i++) {
			// Views for slot i are resolved by appending i to a name, so the item order decides
			// which tile each item fills. Each view is null-checked before use.
			contents[i] = vh.getView(CardUtils.getResourceId(context, "grid_content" + i, "id"));
			titles[i] = (TextView) vh.getView(CardUtils.getResourceId(context, "grid_img_title" + i, "id"));
			subTitles[i] = (TextView) vh.getView(CardUtils.getResourceId(context, "grid_img_sub_title" + i, "id"));
			labels[i] = (TextView) vh.getView(CardUtils.getResourceId(context, "grid_img_sub_label" + i, "id"));
			smallImages[i] = (ImageView) vh.getView(CardUtils.getResourceId(context, "grid_img_small" + i, "id"));
			bigImages[i] = (ImageView) vh.getView(CardUtils.getResourceId(context, "grid_img_big" + i, "id"));

			FloorItem item = floorItems.get(i);
			// Items that are not ComponentItem leave their slot as the previous bind left it.
			if (item instanceof ComponentItem) {
				final ComponentItem componentItem = (ComponentItem) item;
				if (contents[i] != null) {
					contents[i].setOnClickListener(new GridOneTwoClickListener(this, componentItem));
				}
				// Image-only tiles hide the title, subtitle, label and small image and show only
				// the big image. The else branch sets each of these views too, so a recycled slot
				// never mixes the two modes.
				if (componentItem.onlyImg) {
					if (titles[i] != null) {
						titles[i].setVisibility(View.GONE);
					}
					if (subTitles[i] != null) {
						subTitles[i].setVisibility(View.GONE);
					}
					if (labels[i] != null) {
						labels[i].setVisibility(View.GONE);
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
						// An empty subtitle hides the view. An empty or unparsable subTitleColor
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
					if (labels[i] != null) {
						// The label shows only when icon is non-empty. Its rounded background uses
						// iconFrontStyle, or index_label_bg when that is empty or fails to parse.
						if (!CommonUtils.isEmptyString(componentItem.icon)) {
							if (!TextUtils.isEmpty(componentItem.iconFrontStyle)) {
								try {
									labels[i].setBackgroundDrawable(CardUtils.createRoundedBackground(Color.parseColor(componentItem.iconFrontStyle)));
								} catch (Exception e) {
									labels[i].setBackgroundDrawable(CardUtils.createRoundedBackground(context.getResources().getColor(R.color.index_label_bg)));
								}
							} else {
								labels[i].setBackgroundDrawable(CardUtils.createRoundedBackground(context.getResources().getColor(R.color.index_label_bg)));
							}

							labels[i].setText(componentItem.icon);
							labels[i].setVisibility(View.VISIBLE);
						} else {
							labels[i].setVisibility(View.GONE);
						}
					}
					// The image is loaded without resizing here, because only slot 0 was sized
					// earlier.
					if (smallImages[i] != null) {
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
