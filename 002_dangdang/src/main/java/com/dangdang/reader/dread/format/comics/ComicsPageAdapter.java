/*
 * Feeds a list-style page view one ImageView per comic page, decoding each page's picture from the
 * ComicsController as it is asked for; setController must be called before any page appears.
 */
package com.dangdang.reader.dread.format.comics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One view a page: the page's picture, fitted to the reader.
 */
public class ComicsPageAdapter extends BaseAdapter {
	private final Context context;
	private ComicsController controller;

	public ComicsPageAdapter(Context context) {
		this.context = context;
	}

	public void setController(ComicsController controller) {
		this.controller = controller;
	}

	ComicsController getController() {
		return controller;
	}

	@Override
	public int getCount() {
		// Zero pages until a controller is set, so the view shows nothing instead of failing.
		return controller == null ? 0 : controller.getPageCount();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled ImageView when one is given, and otherwise makes a new one.
		ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Sets null when the page can't be decoded, which leaves the view blank.
		page.setImageBitmap(controller.getPageBitmap(position));
		return page;
	}
}
