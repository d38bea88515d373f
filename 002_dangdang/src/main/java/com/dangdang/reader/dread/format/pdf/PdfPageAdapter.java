package com.dangdang.reader.dread.format.pdf;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a pdf book for its reading view: each page's view asks the engine for the page
 * drawn at the size of the view.
 */
public class PdfPageAdapter extends BaseAdapter {
	private final Context context;
	private final int pageCount;
	private final List<PdfPageView> pageViews = new ArrayList<PdfPageView>();

	public PdfPageAdapter(Context context, int pageCount) {
		this.context = context;
		this.pageCount = pageCount;
	}

	@Override
	public int getCount() {
		return pageCount;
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
		PdfPageView page;
		if (convertView instanceof PdfPageView) {
			page = (PdfPageView) convertView;
		} else {
			page = new PdfPageView(context);
			pageViews.add(page);
		}
		page.prepareSetPageBitmap(position);
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		int width = parent.getWidth() > 0 ? parent.getWidth() : screen.widthPixels;
		int height = parent.getHeight() > 0 ? parent.getHeight() : screen.heightPixels;
		PdfReaderView reader = (PdfReaderView) parent;
		reader.getPageBitmap(position, reader.getPageSize(position, new PdfDocument.SizeRequest(width, height)));
		return page;
	}

	/** The pages' pictures are let go of. */
	public void clear() {
		for (PdfPageView page : pageViews) {
			page.releaseResources();
		}
		pageViews.clear();
	}
}
