/*
 * Gives the reader one ImageView for each picture in the controller's image list, so it pages only
 * through the chapters loaded so far. The count is zero until a controller is set, but getItem and
 * getView assume one is present.
 */
package com.dangdang.reader.dread.format.comics.part;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One view a loaded picture of a comic read chapter by chapter, fitted to the reader.
 */
public class PartComicsAdapter extends BaseAdapter {
	private final Context context;
	private ComicsController controller;

	public PartComicsAdapter(Context context) {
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
		return controller == null ? 0 : controller.getImageList().size();
	}

	@Override
	public Object getItem(int position) {
		return controller.getImageList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; anything else is replaced by a
		// new one.
		ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// getImageBitmap returns null for a position outside the image list, which leaves the page
		// blank.
		page.setImageBitmap(controller.getImageBitmap(position));
		return page;
	}
}
