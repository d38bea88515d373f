/*
 * Shows a paged list of ingot trade records. onCreate asks for the first page, then builds the
 * list, adapter and a hidden "more" footer. showDetail takes a page result, appends its rows,
 * stores the total page count and shows the footer while pages remain. When scrolling stops at the
 * list end, the scroll listener advances currentPage and requests the next page, with pageLoading
 * blocking overlapping requests, or removes the footer after the last page.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.adapter.IngotTradeAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.ExchangeDetailInfo;
import com.dangdang.model.IngotTradeInfo;
import com.dangdang.request.IngotTradeRequest;

import java.util.List;

public class ActivityExchangeDetail extends NormalActivity {
	ListView listView;
	IngotTradeRequest detailRequest = null;
	private final int sentinelValue = -100001;
	int currentPage = 1, totalPages = 0;
	boolean pageLoading = false;
	IngotTradeAdapter detailAdapter = null;
	View footerView = null;
	TextView footerButton;
	ProgressBar footerProgress;
	Handler handler = new ExchangeDetailHandler(this);

	/**
	 * One request object is reused for every page. Only page 1 turns on the request's own loading
	 * display, since later pages show progress in the footer instead. Page size is fixed at 15.
	 */
	private void requestDetail() {
		if (detailRequest == null) {
			detailRequest = new IngotTradeRequest(this);
		}
		if (currentPage == 1) {
			detailRequest.setEnabled(false);
			detailRequest.setShowLoading(true);
		} else {
			detailRequest.setShowLoading(false);
			detailRequest.setEnabled(true);
		}
		detailRequest.setPageParams("15", currentPage);
		detailRequest.execute(new ExchangeDetailCallback(this), false);
	}

	void showDetail(ExchangeDetailInfo info) {
		// Cleared first so the scroll listener may ask for another page again.
		pageLoading = false;
		List<IngotTradeInfo.IngotTradeDetail> details = info.getiDetail();
		if (details.isEmpty()) {
			// An empty page removes the footer, and no code here adds it back.
			if (listView.getFooterViewsCount() > 0)
				removeFooter(listView, footerView);
		} else {
			detailAdapter.addData(details);
			detailAdapter.notifyDataSetChanged();
			String pageCount = info.getPage_count();
			if (!TextUtils.isEmpty(pageCount)) {
				// For example, page_count "3" while on page 1 gives 3 > 1, so the footer switches
				// back to "see more". A non-numeric count makes valueOf throw.
				totalPages = Integer.valueOf(pageCount);
				if (totalPages > currentPage && listView.getFooterViewsCount() > 0) {
					footerButton.setText(R.string.str_see_more);
					footerProgress.setVisibility(View.GONE);
					if (footerView.getVisibility() == View.GONE)
						footerView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	static void removeFooter(ListView listView, View footerView) {
		// The count check makes repeated removal calls harmless once the footer is gone.
		if (listView.getFooterViewsCount() > 0)
			listView.removeFooterView(footerView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingot_detail);
		requestDetail();
		listView = (ListView) findViewById(R.id.list_edetail);
		listView.setOnScrollListener(new ExchangeScrollListener());
		detailAdapter = new IngotTradeAdapter(this);
		footerView = LayoutInflater.from(this).inflate(R.layout.productlist2_more, null);
		listView.addFooterView(footerView);
		// Added before setAdapter and kept hidden until showDetail finds more pages.
		footerView.setVisibility(View.GONE);
		listView.setAdapter(detailAdapter);
		footerButton = (TextView) footerView.findViewById(R.id.productlist2_btn);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.productlist2_progress);
		setTitleInfo(getString(R.string.ingots_exchange_detail));
	}

	final class ExchangeScrollListener implements AbsListView.OnScrollListener {
		@Override
		public final void onScrollStateChanged(AbsListView view, int scrollState) {
			// With 15 rows cc is 14, so reaching row 14 or the footer
			// triggers the next page.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				int cc = detailAdapter.getCount() - 1;
					// cc != 0 only excludes a one-row list. pageLoading stops a second request
					// while one is pending.
					if (view.getLastVisiblePosition() >= cc && cc != 0 && !pageLoading) {
						// For example, with totalPages 3 and currentPage 3 there is nothing left,
						// so the footer is removed.
						if (currentPage < totalPages) {
							footerButton.setText(R.string.str_loading);
							footerProgress.setVisibility(View.VISIBLE);
							if (footerView.getVisibility() == View.GONE)
								footerView.setVisibility(View.VISIBLE);
							currentPage++;
							pageLoading = true;
							requestDetail();
						} else
							removeFooter(listView, footerView);
					}
			}
		}

		@Override
		public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
	}
}
