/*
 * Shows a paged, vertically scrolling list of topic items and returns the chosen one to the
 * caller. onCreate builds the views and adapter, creates a CombineListPresenter with this activity
 * as its view, links the adapter to that presenter, and requests page 0. A scroll listener asks
 * for the next page once the list comes to rest on its last item, guarded by the isLoading flag
 * and the presenter's page info. refreshList clears that flag again. onChallengeSelected finishes
 * with result code 1 and the item in the "data" extra.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.adapter.ChallengeListAdapter;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.presenter.ChallengeActionListener;
import com.dangdang.discovery.biz.bookcommend.presenter.CombineListPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：发布书评--添加话题列表页
 */
@NBSInstrumented
public class ChallengeListActivity extends NormalActivity implements ChallengeActionListener.ChallengeContractView {
	public static ChangeQuickRedirect changeQuickRedirect;
	ChallengeListAdapter adapter;
	ChallengeActionListener.ChallengeContractPresenter presenter;
	/**
	 * Updated on each scroll-state change and compared with the adapter's item count to detect the
	 * end of the list.
	 */
	int lastVisiblePosition;
	private RecyclerView recyclerView;
	private LinearLayout emptyView;
	private TextView titleView;
	private EasyTextView myMsgView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30247, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_challenge_list);
		initView();
		initPresenter();
		// Needs both the adapter created in initView and the presenter from initPresenter, so it
		// can only come after both calls.
		adapter.setListener(presenter);
		Map<String, String> params = new HashMap();
		// The first request sends only pageIndex "0", with no pageSize and false as the second
		// argument, while later pages pass true. isLoading is not set for this first request.
		params.put("pageIndex", "0");
		presenter.fetchList(params, false);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public final void showChallenges(List<CombineResult.CombineItem> itemList) {
		if (PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false, 30250, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only replaces the adapter's items; the redraw comes from refreshList.
		adapter.setItems(itemList);
	}

	@Override
	public final void refreshList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30251, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Clearing the flag here lets the scroll listener request another page. Until refreshList
		// runs after a paged fetch, further end-of-list scrolls are ignored.
		isLoading = false;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onChallengeSelected(CombineResult.CombineItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30252, new Class[]{CombineResult.CombineItem.class}, Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("data", item);
		// Returns result code 1 with the item under "data", the same key BookCommentActivity reads
		// for request code 1000.
		setResult(1, intent);
		finish();
	}

	@Override
	public final void showEmpty(boolean showEmpty) {
		// The boolean is passed as a byte inside the PatchProxy argument array.
		if (PatchProxy.proxy(new Object[]{showEmpty ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 30253, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// After each call exactly one of the list and the empty layout is visible.
		recyclerView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
		emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30248, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		findViewById(R.id.backTv).setOnClickListener(new BackClickListener(this));
		emptyView = (LinearLayout) findViewById(R.id.emptyLayout);
		myMsgView = (EasyTextView) findViewById(R.id.my_msg_tv);
		// The title-bar action view is hidden on this screen.
		myMsgView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.normal_title_name);
		titleView.setTextColor(Color.parseColor("#141414"));
		titleView.setText("添加话题/活动");
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ChallengeListAdapter();
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 30255, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				if (layoutManager instanceof LinearLayoutManager) {
					// Recorded before the adapter null check, so the field reflects the latest
					// scroll even when nothing is loaded.
					lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
				}
				if (adapter == null) {
					return;
				}
				// Example: with 20 items, coming to rest on position 19 makes lastVisiblePosition
				// + 1 equal 20, so paging continues. Position 18, or any state other than idle,
				// returns.
				if (newState != RecyclerView.SCROLL_STATE_IDLE || (lastVisiblePosition + 1) != adapter.getItemCount()) {
					return;
				}
				CombineResult result = presenter.getCombine();
				// An in-flight paged request blocks a second one before the page info is even
				// read.
				if (isLoading) {
					return;
				}
				if (result == null || result.getPageInfo() == null) {
					return;
				}
				CombineResult pageInfo = result;
				// An isLastPage of 1 stops paging. A missing result or missing page info stops it
				// as well, at the check above.
				if (pageInfo.getPageInfo().getIsLastPage() == 1) {
					return;
				}
				Map<String, String> params = new HashMap();
				// The next page is the current index plus one with the same page size; for
				// example, pageIndex 2 and pageSize 20 produce "3" and "20".
				params.put("pageIndex", "" + (result.getPageInfo().getPageIndex() + 1));
				params.put("pageSize", "" + result.getPageInfo().getPageSize());
				// Set before fetchList, so another idle-at-end event during the request cannot
				// start a duplicate load.
				isLoading = true;
				presenter.fetchList(params, true);
			}
		});
	}

	private void initPresenter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30249, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		presenter = new CombineListPresenter(this, this);
	}

	/**
	 * Starts false, so the first end-of-list scroll may load. Only the scroll listener sets it and
	 * only refreshList clears it.
	 */
	boolean isLoading;
}
