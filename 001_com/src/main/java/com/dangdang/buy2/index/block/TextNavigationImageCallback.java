/*
 * Puts a loaded background image on one slot of the TextNavigationCard's text view array, chosen
 * by the index captured when the load began. For slot 0 only, it sets the text colour to white,
 * then to the item's colour if that colour parses, and hides the separator view passed in as line.
 */
package com.dangdang.buy2.index.block;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片下载回调
 */
public final class TextNavigationImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;

	final TextNavigationCard navigation;
	/**
	 * The same array that bindItem built, so a slot whose view was not found is a null entry and
	 * is skipped below.
	 */
	final TextView[] textViews;
	final int index;
	final TagItem item;
	final View line;

	TextNavigationImageCallback(TextNavigationCard navigation,TextView[] textViews,int index,TagItem item,View line) {
		super();
		this.navigation = navigation;
		this.textViews = textViews;
		this.index = index;
		this.item = item;
		this.line = line;
	}

	@Override public final void onLoadCompleted(Drawable drawable) {
		
		if(PatchProxy.proxy(new Object[]{drawable},this,patchRedirect,false,13358,new Class[]{Drawable.class},Void.TYPE).isSupported){
			return;
		}

		if (textViews[index] != null) {
			textViews[index].setBackgroundDrawable(drawable);
			if (index == 0) {
				textViews[index].setTextColor(Color.WHITE);
				try {
					textViews[index].setTextColor(Color.parseColor(item.color));
				} catch (Exception ignored) {
				}
				if (line != null) {
					line.setVisibility(View.INVISIBLE);
				}

			}
		}
	}
}
