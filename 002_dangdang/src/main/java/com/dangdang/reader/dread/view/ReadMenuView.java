package com.dangdang.reader.dread.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.dangdang.reader.lib.R;
import com.dangdang.zframework.view.DDTextView;

/**
 * The picture readers' menu: a top bar (back, buy, comments, bookmark) and a bottom bar (page
 * number and bar, chapters, directory, settings, orientation, night or day), laid over the page.
 */
public class ReadMenuView {
	private final Activity activity;
	private View.OnClickListener clickListener;
	private SeekBar.OnSeekBarChangeListener seekBarListener;
	private ViewGroup topBar;
	private ViewGroup bottomBar;
	private ViewGroup parent;
	private int orientation = 1;
	private int lightMode = 0;

	public ReadMenuView(Activity activity) {
		this.activity = activity;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setOnReadSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		seekBarListener = listener;
	}

	/** Builds the bars and hands their buttons to the click listener. */
	public void init() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		topBar = (ViewGroup) inflater.inflate(R.layout.comics_read_menu_top, null);
		bottomBar = (ViewGroup) inflater.inflate(R.layout.comics_read_menu_bottom, null);
		int[] buttons = {R.id.comics_read_top_back, R.id.read_top_buy, R.id.read_top_comments,
				R.id.comics_read_top_mark_setting};
		for (int id : buttons) {
			topBar.findViewById(id).setOnClickListener(clickListener);
		}
		int[] bottomButtons = {R.id.comics_prev_chapter, R.id.comics_next_chapter, R.id.comics_read_bottom_directory,
				R.id.comics_read_bottom_settings, R.id.comics_read_bottom_pagemode_tohor,
				R.id.comics_read_bottom_pagemode_tover, R.id.comics_read_bottom_light_night,
				R.id.comics_read_bottom_light_day};
		for (int id : bottomButtons) {
			bottomBar.findViewById(id).setOnClickListener(clickListener);
		}
		getReadSeekBarView().setOnSeekBarChangeListener(seekBarListener);
		ChangeOrientation(orientation);
		ChangeLightMode(lightMode);
	}

	/** 1 portrait (offers landscape), 2 landscape (offers portrait). */
	public void ChangeOrientation(int orientation) {
		this.orientation = orientation;
		if (bottomBar != null) {
			bottomBar.findViewById(R.id.comics_read_bottom_pagemode_tohor).setVisibility(orientation == 1 ? View.VISIBLE : View.GONE);
			bottomBar.findViewById(R.id.comics_read_bottom_pagemode_tover).setVisibility(orientation == 1 ? View.GONE : View.VISIBLE);
		}
	}

	/** 1 night (offers day), 0 day (offers night). */
	public void ChangeLightMode(int lightMode) {
		this.lightMode = lightMode;
		if (bottomBar != null) {
			bottomBar.findViewById(R.id.comics_read_bottom_light_night).setVisibility(lightMode == 1 ? View.GONE : View.VISIBLE);
			bottomBar.findViewById(R.id.comics_read_bottom_light_day).setVisibility(lightMode == 1 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Lays the bars over the parent: the bookmark shows whether the page is marked, comments show
	 * for a shop's book, and buy for one not held in full.
	 */
	public void showMenu(ViewGroup parent, boolean isMark, boolean isDDBook, boolean showBuy) {
		hideAllMenu();
		this.parent = parent;
		topBar.findViewById(R.id.comics_read_top_mark_setting)
				.setBackgroundResource(isMark ? R.drawable.comics_bookmark_on : R.drawable.comics_bookmark);
		topBar.findViewById(R.id.read_top_comments).setVisibility(isDDBook ? View.VISIBLE : View.GONE);
		topBar.findViewById(R.id.read_top_buy).setVisibility(showBuy ? View.VISIBLE : View.GONE);
		parent.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
		parent.addView(bottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
	}

	public void hideAllMenu() {
		if (parent != null) {
			parent.removeView(topBar);
			parent.removeView(bottomBar);
			parent = null;
		}
	}

	public boolean isShow() {
		return parent != null;
	}

	public DDTextView getCurrentNumTipView() {
		return (DDTextView) bottomBar.findViewById(R.id.comics_curr_page_num);
	}

	public ReadSeekBar getReadSeekBarView() {
		return (ReadSeekBar) bottomBar.findViewById(R.id.comics_reading_jump_seekbox);
	}
}
