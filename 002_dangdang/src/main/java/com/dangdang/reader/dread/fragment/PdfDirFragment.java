/*
 * Builds its list view once from the outline of PdfApp's book and hands back that same view on
 * later creates, so setPageIndex only changes the checked entry if it is called before the first
 * create. gotoDirItem ends the activity with the picked entry's page as the result.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.pdf.PdfApp;
import com.dangdang.reader.dread.jni.OutlineItem;
import com.dangdang.reader.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDF's directory: its outline, the entry holding the page being read checked. A picked entry
 * sends its page back to the reader as the bookmark page does.
 */
public class PdfDirFragment extends BaseReadFragment {
	/**
	 * The page being read, compared with each outline entry's page to choose the checked row.
	 */
	private int pageIndex;
	private List<Book.BaseNavPoint> outlines;
	private View rootView;

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * The page goes back as a decimal string under "result_code". The cast assumes every nav point
	 * is an OutlineItem. The transition set after finish is the animation used for the activity's
	 * exit.
	 */
	static void gotoDirItem(PdfDirFragment fragment, int position) {
		Intent intent = new Intent();
		intent.putExtra("result_code", String.valueOf(((OutlineItem) fragment.outlines.get(position)).page));
		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		fragment.getActivity().finish();
		fragment.getActivity().overridePendingTransition(R.anim.reader_base_push_right_in, R.anim.reader_base_push_left_out);
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cached view is reused; it is first detached from its old parent because a view that
		// still has a parent cannot be added to another one.
		if (rootView != null) {
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
			return rootView;
		}
		rootView = inflater.inflate(R.layout.pdf_mark_list, container, false);
		ListView listView = (ListView) rootView.findViewById(R.id.read_dmn_mark_listview);
		outlines = PdfApp.getPdfApp().getPdfBook().getNavPointList();
		// A null or empty outline hides the list and shows the no-directory text, and no click
		// listener is set.
		if (outlines == null || outlines.isEmpty()) {
			listView.setVisibility(View.GONE);
			TextView emptyView = (TextView) rootView.findViewById(R.id.read_dmn_empty_layout);
			emptyView.setText(R.string.no_dir);
			emptyView.setVisibility(View.VISIBLE);
			return rootView;
		}
		List<String> titles = new ArrayList<String>();
		// Ends as the last entry, in list order, whose page is not past pageIndex; with pages 0,
		// 5, 12 and pageIndex 7 it is 1. If no entry qualifies it stays at 0.
		int current = 0;
		for (int i = 0; i < outlines.size(); i++) {
			OutlineItem item = (OutlineItem) outlines.get(i);
			titles.add(item.title);
			if (item.page <= pageIndex) {
				current = i;
			}
		}
		// Single choice keeps exactly one row checked, the one set just below.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, titles));
		listView.setItemChecked(current, true);
		listView.setOnItemClickListener(new PdfDirItemClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroyImpl() {
	}

	@Override
	public void reload() {
	}
}
