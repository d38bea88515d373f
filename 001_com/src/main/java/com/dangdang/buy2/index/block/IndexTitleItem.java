/*
 * Binds a title card. It loads the header's title image, then rebuilds a LinearLayout of subtitle
 * rows, inflating one row per SubtitleItem with its text, colour and click listener. The container
 * found during the bind is kept in a field, so resetViews can empty it and clear the title image
 * when the holder is recycled.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.SubtitleItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class IndexTitleItem implements ItemBinder {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Set by bindItem. It stays null until a bind with items reaches that point, and resetViews
	 * skips it while it is null.
	 */
	private LinearLayout subtitleContainer;
	
	@Override
	public final void bindItem(Context context, SuperViewHolder vh, FloorSection section) {
		if (PatchProxy.proxy(new Object[]{context, vh, section}, this, patchRedirect, false, 13287, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
			return;
		}
		// The title image is loaded before the item check, so a section without items still shows
		// its image.
		if (section != null) {
			String titleImgUrl = section.header.titleImage;
			ImageView titleImgView = (ImageView) vh.getView(R.id.index_title_img);
			ImageLoader.getInstance().load(context, titleImgUrl, titleImgView);
		}
		if (!CardUtils.hasItems(section)) {
			return;
		}
		subtitleContainer = (LinearLayout) vh.getView(R.id.index_title_subtitlelist);
		// Rows are rebuilt from scratch on every bind; removing the old rows first stops them from
		// accumulating on a recycled holder.
		subtitleContainer.removeAllViews();
		for(int j = 0; j < section.items.size(); j++) {
			// Every item must be a SubtitleItem, or this cast throws.
			SubtitleItem linkdata = (SubtitleItem) section.items.get(j);
			View itemView = View.inflate(context, R.layout.item_index_gridimagetitle, null);
			TextView textView = (TextView)itemView.findViewById(R.id.item_index_gridimagetitle_title);
			textView.setText(linkdata.title);
			ImageView imageView = itemView.findViewById(R.id.item_index_gridimagetitle_image);
			if (!TextUtils.isEmpty(linkdata.subtitleColor)){
				// A bad colour string, or a background that is not a GradientDrawable, is silently
				// caught. In the second case the text colour has already been set, and the freshly
				// inflated row otherwise keeps its layout defaults.
				try {
					textView.setTextColor(Color.parseColor(linkdata.subtitleColor));
					GradientDrawable bgShape = (GradientDrawable)imageView.getBackground();
					bgShape.setColor(Color.parseColor(linkdata.subtitleColor));
				} catch (Exception e) {
				}
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.color_323232));
			}
			itemView.setOnClickListener(new IndexTitleClickListener(this, context, linkdata));
			subtitleContainer.addView(itemView);
		}
	}

	@Override
	public final void resetViews(SuperViewHolder vh) {
		if (PatchProxy.proxy(new Object[]{vh}, this, patchRedirect, false, 13288, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
			return;
		}
		ImageView titleImgView = (ImageView) vh.getView(R.id.index_title_img);
		if (titleImgView != null) {
			titleImgView.setImageDrawable(null);
		}
		if (subtitleContainer != null) {
			subtitleContainer.removeAllViews();
		}
	}
}
