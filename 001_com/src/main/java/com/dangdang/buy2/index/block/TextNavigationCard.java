/*
 * Fills a text navigation floor of up to ten slots, finding each slot's views by generated names
 * through getResourceId. Each slot gets its TagItem's title and colour, a hot badge and a click
 * listener that routes the item's link. An item with a background image also starts a load, and
 * its TextNavigationImageCallback paints the text view when the image arrives. The arrays built
 * during bind are kept in textViews and lineViews so that resetViews can clear text, backgrounds
 * and click listeners.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页文字导航
 */
public final class TextNavigationCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
	/**
	 * Entries stay null for slots beyond the item count and for views the layout does not have.
	 */
	private TextView[] textViews;
	private View[] lineViews;

	@Override public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {

		if(PatchProxy.proxy(new Object[]{context,holder,section},this,patchRedirect,false,13355,new Class[]{Context.class,SuperViewHolder.class,FloorSection.class},Void.TYPE).isSupported){
			return;
		}

		// The fixed length of 10 limits the loop below to the first ten items.
		TextView[] textViewB = new TextView[10];

		ImageView[] ivs = new ImageView[10];
		View[] lineViewB = new View[10];


		View view = holder.getView(R.id.textnavigation_secondview);
		View line = holder.getView(R.id.textnavigation_line);
		View viewC = holder.getView(R.id.textnavigation_vertialline_0);

		if (CardUtils.hasItems(section)) {

			int len = section.items.size();
			// Exactly ten items shows the second row and its separator; any other count, such as
			// 5, hides them.
			if (len == 10) {
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
				if (line != null) {
					line.setVisibility(View.VISIBLE);
				}

			} else {

				if (view != null) {
					view.setVisibility(View.GONE);
				}
				if (line != null) {
					line.setVisibility(View.GONE);
				}
			}

			for (int i = 0; i < len && i < textViewB.length; i++) {
				final TagItem item = (TagItem) section.items.get(i);
				// Slot views are looked up by generated name; the null checks below let a layout
				// lack some of them.
				View layoutView = holder.getView(getResourceId(context, "textnavigation_layout_" + i, "id"));

				lineViewB[i] = layoutView;

				textViewB[i] = (TextView) holder.getView(getResourceId(context, "textnavigation_" + i, "id"));

				ivs[i] = (ImageView) holder.getView(getResourceId(context, "textnavigation_hot_" + i, "id"));

				if (i == 0 && viewC != null) {
					viewC.setVisibility(View.VISIBLE);
				}
				if (textViewB[i] != null) {
					textViewB[i].setText(item.title);
					// The default colour is set first, so an item.color that parseColor rejects
					// leaves the default rather than an earlier item's colour.
					textViewB[i].setTextColor(context.getResources().getColor(R.color.textnavigation_textcolor_default));
					try {
						textViewB[i].setTextColor(Color.parseColor(item.color));
					} catch (Exception ignored) {
					}
					// Clears any background left from an earlier bind; an image callback may set a
					// new one when its load completes.
					textViewB[i].setBackgroundColor(0);
				}


				// A background image of "-1" counts as absent, like an empty one.
				if (!TextUtils.isEmpty(item.backgroundImg) && !"-1".equals(item.backgroundImg)) {
					// start to load image
					ImageLoader.getInstance().loadWithCallback(context, item.backgroundImg, new TextNavigationImageCallback(this, textViewB, i, item, viewC));

				}
				if (ivs[i] != null) {
					if (item.isHot) {
						ivs[i].setVisibility(View.VISIBLE);
					} else {
						ivs[i].setVisibility(View.GONE);
					}

				}

				if(layoutView != null) {
					layoutView.setOnClickListener(new TextNavigationClickListener(this, context, item));
				}
			}

			// Kept so resetViews can clear the views of the last bind; they are stored only when
			// the section has items.
			textViews = textViewB;
			lineViews = lineViewB;
		}
	}

	@Override public final void resetViews(SuperViewHolder holder) {

		
		if(PatchProxy.proxy(new Object[]{holder},this,patchRedirect,false,13356,new Class[]{SuperViewHolder.class},Void.TYPE).isSupported){
			return;
		}

		if(textViews != null && textViews.length > 0) {
			for(TextView view : textViews) {
				if(view != null) {

					view.setText("");
					view.setBackgroundDrawable(null);
				}
			}
		}
		if(lineViews != null && lineViews.length > 0) {
			for(View view : lineViews) {
				if(view != null) {

					view.setOnClickListener(null);
				}
			}
		}

	}
	/**
	 * Looks up a resource id by name in the app's own package. getIdentifier returns 0 for an
	 * unknown name, and 0 is also returned when the lookup throws.
	 */
	private int getResourceId(Context context, String name, String type) {

		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name, type}, this, patchRedirect, false, 13357, new Class[]{Context.class, String.class, String.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}

		int id = 0;
		try {
			id = context.getResources().getIdentifier(name, type, context.getPackageName());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return id;
	}
}
