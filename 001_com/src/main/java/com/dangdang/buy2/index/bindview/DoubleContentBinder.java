/*
 * Binds a floor that shows up to two article cards side by side. Each bind first sizes both card
 * layouts to half the screen width in height and hides them. If TabUtils says the floor has tabs,
 * it fills cards from list positions 0 and 1 and reveals only the cards that got data. A position
 * whose item is not an ArticleItem leaves its card hidden, and items past position 1 are ignored.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.ArticleItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 双内容
 */
public final class DoubleContentBinder implements ItemBinder {
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * No per-row state is kept, so recycling has nothing to do.
	 */
	@Override
	public final void recycle(SuperViewHolder holder) {

	}

	@Override
	public final void bind(Context context, SuperViewHolder holder, FloorModule item) {
		if (PatchProxy.proxy(new Object[]{context, holder, item}, this, patchRedirect, false, 16076, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
			return;
		}
		// Example: a screen width of 1080 gives each card a height of 540. Integer division drops
		// the remainder on odd widths.
		int width = StringUtils.getScreenWidth(context) / 2;
		View contentLayout1 = holder.getView(R.id.content_layout1);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout1.getLayoutParams();
		layoutParams.height = width;
		contentLayout1.setLayoutParams(layoutParams);
		// Hidden first so a reused row does not keep showing an old card when the new floor has
		// fewer articles. INVISIBLE rather than GONE keeps the space reserved.
		contentLayout1.setVisibility(View.INVISIBLE);

		View contentLayout2 = holder.getView(R.id.content_layout2);
		layoutParams = (LinearLayout.LayoutParams) contentLayout2.getLayoutParams();
		layoutParams.height = width;
		contentLayout2.setLayoutParams(layoutParams);
		contentLayout2.setVisibility(View.INVISIBLE);

		if (TabUtils.hasTabs(item)) {
			List<FloorItem> items = item.items;
			// The index i, not a count of articles found, picks the card. For example, a
			// non-article at position 0 leaves card 1 empty even if position 2 holds an article.
			for (int i = 0, size = items.size(); i < size; i++) {
				FloorItem floorItem = items.get(i);
				if (floorItem instanceof ArticleItem) {
					ArticleItem articleItem = (ArticleItem) floorItem;
					switch (i) {
						case 0:
							ImageLoader.getInstance().load(context, articleItem.pic, (ImageView) holder.getView(R.id.content_img_iv1));
							ImageLoader.getInstance().load(context, articleItem.portrait, (ImageView) holder.getView(R.id.content_icon_iv1));
							holder.setText(R.id.content_title_tv1, articleItem.articleTitle);
							holder.setText(R.id.content_user_tv1, articleItem.nickname);
							holder.setOnClickListener(R.id.content_layout1, new ContentLayoutOneClickListener(this, context, articleItem));
							contentLayout1.setVisibility(View.VISIBLE);
							break;
						case 1:
							ImageLoader.getInstance().load(context, articleItem.pic, (ImageView) holder.getView(R.id.content_img_iv2));
							ImageLoader.getInstance().load(context, articleItem.portrait, (ImageView) holder.getView(R.id.content_icon_iv2));
							holder.setText(R.id.content_title_tv2, articleItem.articleTitle);
							holder.setText(R.id.content_user_tv2, articleItem.nickname);
							holder.setOnClickListener(R.id.content_layout2, new ContentLayoutTwoClickListener(this, context, articleItem));
							contentLayout2.setVisibility(View.VISIBLE);
							break;
						default:
							break;
					}
				}
			}
		}
	}
}
