/*
 * Shows a paged list of product items for the product id in the "PID" extra. onCreate sets the
 * titles, adds a hidden "load more" footer, wires the adapter and a scroll listener, and loads the
 * first page only when PID is non-empty. loadDangpinList sends the current page and pid and
 * reports to a callback holding this activity. showDanpinList, removeFooter and showFooterLoading
 * are the hooks that refresh the list and its footer.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.adapter.LimitProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.SuperDanPinInfo;
import com.dangdang.request.CmsPageRequest2;

public class ActivitySuperDangpin extends NormalActivity {

	CmsPageRequest2 pageRequest;
	LimitProductAdapter adapter;
	ListView listView;
	View footerView;
	private final int requestCode = -10001;
	/**
	 * The page number sent as a string by loadDangpinList; it starts at 1.
	 */
	int page = 1;
	/**
	 * Starts at 0.
	 */
	int currentCount = 0;
	String pid = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.super_dangpin);
		TextView title = (TextView) findViewById(R.id.super_dangpin_title);
		title.setText(getString(R.string.str_super_dangpin));
		setTitleInfo(getString(R.string.str_super_dangpin));

		listView = (ListView) findViewById(R.id.dangpin_list);
		LayoutInflater inflater = LayoutInflater.from(this);
		footerView = inflater.inflate(R.layout.productlist2_more, null);
		footerView.setVisibility(View.GONE);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		adapter = new LimitProductAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new DangpinScrollListener(this));
		pid = getIntent().getStringExtra("PID");
		// Without a PID nothing is requested, and the list stays empty.
		if (!TextUtils.isEmpty(pid)) {
			loadDangpinList(true,pid);
		}
	}

	Handler handler = new DangpinHandler(this);

	/**
	 * 加载活动商品列表
	 * 
	 * @param showLoading
	 *            是否显示加载圈
	 * @param pid
	 *            商品ID
	 */
	final void loadDangpinList(boolean showLoading,String pid) {
		pageRequest = new CmsPageRequest2(this);
		pageRequest.setShowLoading(showLoading);
		// As in the other list screens, showLoading also decides whether the cache is used.
		pageRequest.setCacheEnable(showLoading);
		pageRequest.setPageParams(String.valueOf(page), pid);
		pageRequest.execute(new DangpinRefreshCallback(this), false);
	}

	/**
	 * 显示商品列表
	 */
	void showDanpinList(SuperDanPinInfo info) {
		// Each call passes the items of one response, superDanpinItemInfoList, to
		// adapter.addItems.
		adapter.addItems(info.superDanpinItemInfoList);
	}

	/**
	 * 移除加载更多
	 */
	void removeFooter() {
		// The guard means removal happens only while a footer is still attached to the list.
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * 显示加载更多
	 */
	void showFooterLoading() {
		((TextView) footerView.findViewById(R.id.productlist2_btn)).setText(R.string.str_loading);
		((ProgressBar) footerView.findViewById(R.id.productlist2_progress)).setVisibility(View.VISIBLE);
		// Visibility changes only when the footer is GONE, while the text and spinner are reset
		// every time.
		if (footerView.getVisibility() == View.GONE) {
			footerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTitleOperate(TitleOperateSide position) {
	}
}
