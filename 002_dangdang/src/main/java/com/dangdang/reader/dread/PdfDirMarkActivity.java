/*
 * Shows a PDF's contents and bookmark tabs, locked to the orientation the caller passes in the
 * "vertical" extra. It opens on the contents fragment, which is given the current page index; the
 * bookmark fragment is created only the first time its tab is chosen. Both the back button and the
 * back key return to the read screen, and statistics resume and pause go through StatisticsAgent.
 */
package com.dangdang.reader.dread;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dangdang.analytics.agent.StatisticsAgent;
import com.dangdang.reader.dread.fragment.PdfDirFragment;
import com.dangdang.reader.dread.fragment.PdfMarkFragment;
import com.dangdang.reader.dread.view.ReaderScrollView;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.view.DDTextView;

/**
 * PDF目录标签
 * 
 */
public class PdfDirMarkActivity extends BaseReadActivity implements View.OnClickListener {
	private boolean isVertical;
	/**
	 * These three arrays share one index: 0 is the contents tab, 1 is the bookmark tab, and
	 * currentTab selects the active entry.
	 */
	private Fragment[] fragments = new Fragment[2];
	private View[] flagViews = new View[2];
	private DDTextView[] tabTextViews = new DDTextView[2];
	private int currentTab = 0;
	
	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		setContentView(R.layout.pdf_dir_mark_layout);
		Intent intent = getIntent();
		// Defaults to true, so a missing extra gives portrait.
		isVertical = intent.getBooleanExtra("vertical", true);
		if(isVertical){//竖屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{//横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		String bookName = intent.getStringExtra("book_name");
		DDTextView bookNameView = (DDTextView) findViewById(R.id.pdf_name_title);
		bookNameView.setText(bookName);
		findViewById(R.id.read_dmn_pdf_back).setOnClickListener(this);
		findViewById(R.id.pdf_dir).setOnClickListener(this);
		findViewById(R.id.pdf_mark).setOnClickListener(this);
		flagViews[0] = findViewById(R.id.dir_flag);
		flagViews[1] = findViewById(R.id.mark_flag);
		tabTextViews[0] = (DDTextView) findViewById(R.id.tv_dir);
		tabTextViews[1] = (DDTextView) findViewById(R.id.tv_mark);
		
		fragments[0] = new PdfDirFragment();
		((PdfDirFragment)fragments[0]).setPageIndex(intent.getExtras().getInt("pdf_page_index"));
		replaceFragment(fragments[0], R.id.frame_content, "");
		
	} 
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	private void switchTab(int position){
		// Choosing the tab already shown does nothing. Moving from 0 to 1 passes true to
		// replaceFragmentAnim, and moving from 1 to 0 passes false.
		if(currentTab != position){
			flagViews[currentTab].setVisibility(View.INVISIBLE);
			flagViews[position].setVisibility(View.VISIBLE);
			tabTextViews[currentTab].setTextColor(0xff969696);
			tabTextViews[position].setTextColor(0xff01ae86);
			if(fragments[position] == null && position == 1){
				fragments[position] = new PdfMarkFragment();
			}
			if(currentTab < position){
				replaceFragmentAnim(fragments[position], R.id.frame_content, null, true, false);
			}else{
				replaceFragmentAnim(fragments[position], R.id.frame_content, null, false, false);
			}
			currentTab = position;
		}
	}

	@Override
	protected void onDestroyImpl() {
	}
	
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if(vid == R.id.read_dmn_pdf_back){
			snapToReadScreen();
		}else if(vid == R.id.pdf_dir){
			switchTab(0);
		}else if(vid == R.id.pdf_mark){
			switchTab(1);
		}
	}
	
	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press with no repeats returns to the reader; other keys report that
		// they were not handled.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			snapToReadScreen();
			return true;
		}
		return false;
	}
	
	@Override
	public void onScrollStart(ReaderScrollView.ScrollInfo scrollInfo) {
		super.onScrollStart(scrollInfo);
	}
	@Override
	public void onScrollComplete(ReaderScrollView.ScrollInfo scrollInfo) {
		super.onScrollComplete(scrollInfo);
	}
	
	
	
	//统计相关
	@Override
	protected void onStatisticsResume() {
		StatisticsAgent.onResume(this);
	}
	
	@Override
	protected void onStatisticsPause() {
		StatisticsAgent.onPause(this);
	}
}
