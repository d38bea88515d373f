/*
 * Shows a list of BookMarkInfo rows in the platform's one-line list item, and each row's header
 * flag picks both its text and its weight. The list is held by reference, so the caller's changes
 * to it show after notifyDataSetChanged.
 */
package com.dangdang.reader.dread.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.reader.dread.data.BookMarkInfo;

import java.util.List;

/**
 * Rows of a bookmark list: a chapter's heading (its title, in bold) above the marks that fall in it
 * (each mark's text).
 */
public class MarkListAdapter extends BaseAdapter {
	private final Context context;
	private final List<BookMarkInfo> marks;

	public MarkListAdapter(Context context, List<BookMarkInfo> marks) {
		this.context = context;
		this.marks = marks;
	}

	@Override
	public int getCount() {
		return marks.size();
	}

	@Override
	public Object getItem(int position) {
		return marks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled. Each call therefore sets both the text and the typeface, so a reused
		// header row does not stay bold under a mark.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(android.R.id.text1);
		BookMarkInfo mark = marks.get(position);
		text.setText(mark.header ? mark.chapterName : mark.markText);
		text.setTypeface(null, mark.header ? Typeface.BOLD : Typeface.NORMAL);
		return convertView;
	}
}
