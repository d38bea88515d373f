/*
 * Inflates the two bars once and moves them in and out of a parent: showMenu adds both to the
 * given parent, and hideAllMenu removes them. The parent field records both where the bars sit and
 * whether they show. Clicks and seek changes are wired through setters, and callers reach the page
 * number text and seek bar through getters.
 */
package com.dangdang.reader.dread.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.dangdang.reader.lib.R;
import com.dangdang.zframework.view.DDTextView;

/**
 * The pdf reader's menu: a top bar (back, bookmark) and a bottom bar (page number and bar,
 * directory, settings, clip, reflow), laid over the page.
 */
public class PdfReadMenu {
	private final Activity activity;
	private ViewGroup topBar;
	private ViewGroup bottomBar;
	/**
	 * Null while the bars are hidden; isShow answers from it.
	 */
	private ViewGroup parent;

	public PdfReadMenu(Activity activity) {
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Inflated with no root, so either bar can later be added to any parent with the layout
		// params given at addView.
		topBar = (ViewGroup) inflater.inflate(R.layout.pdf_read_menu_top, null);
		bottomBar = (ViewGroup) inflater.inflate(R.layout.pdf_read_menu_bottom, null);
	}

	/** The bars' buttons go to this listener. */
	public void setOnClickListener(android.view.View.OnClickListener listener) {
		// One listener gets every button, so it must tell them apart by view id.
		int[] top = {R.id.read_top_back, R.id.read_top_mark_setting};
		for (int id : top) {
			topBar.findViewById(id).setOnClickListener(listener);
		}
		int[] bottom = {R.id.read__pdf_bottom_directory, R.id.read_pdf_bottom_settings, R.id.read_pdf_bottom_clip,
				R.id.read_pdf_bottom_reflow};
		for (int id : bottom) {
			bottomBar.findViewById(id).setOnClickListener(listener);
		}
	}

	public void setOnReadSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		getReadSeekBarView().setOnSeekBarChangeListener(listener);
	}

	/** Lays the bars over the parent; the bookmark shows whether the page is marked. */
	public void showMenu(ViewGroup parent, boolean isMark) {
		// Removing first means a second showMenu, even with another parent, never adds a bar that
		// already has a parent, which addView would reject.
		hideAllMenu();
		this.parent = parent;
		topBar.findViewById(R.id.read_top_mark_setting)
				.setBackgroundResource(isMark ? R.drawable.comics_bookmark_on : R.drawable.comics_bookmark);
		// The gravity in these params places the bars only when the parent is a FrameLayout.
		parent.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		parent.addView(bottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void hideAllMenu() {
		if (parent != null) {
			parent.removeView(topBar);
			parent.removeView(bottomBar);
			// Cleared so a repeated hide does nothing and isShow turns false.
			parent = null;
		}
	}

	public boolean isShow() {
		return parent != null;
	}

	/**
	 * Looked up in the bottom bar on each call; the cast relies on the layout's view type.
	 */
	public DDTextView getCurrentNumTipView() {
		return (DDTextView) bottomBar.findViewById(R.id.txt_curr_page_num);
	}

	public ReadSeekBar getReadSeekBarView() {
		return (ReadSeekBar) bottomBar.findViewById(R.id.reading_jump_seekbox);
	}
}
