package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CommunityCollectAdapter;
import com.dangdang.business.feed.EmptyFeedViewType;
import com.dangdang.business.praise.FeedResult;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The feeds that the community user "cust_id" collected, ten per page, with pull-to-refresh; the
 * next page loads when the list is scrolled to its end. A row opens its detail link.
 */
public class CommunityCollectActivity extends NormalActivity {
    String custId;
    /** Set in onDestroy; replies arriving later are dropped. */
    boolean isDestroyed;
    boolean hasMore;
    boolean isLoading;
    /** Page to ask for next; CommunityCollectResponseCallback advances it after each non-empty page. */
    int pageIndex = 1;

    /** The pull-to-refresh frame that holds the list. */
    PtrFrameLayout listView;
    RecyclerView recyclerView;
    CommunityCollectAdapter adapter;
    /** The no-collection layout; its button opens the discovery feed. */
    View loadingView;
    View footerView;

    /** A first page with rows has arrived: the no-collection layout goes. */
    static void hideLoadingView(CommunityCollectActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        custId = getIntent().getStringExtra("cust_id");
        setContentView(R.layout.activity_community_collect);
        Object count = getIntent().getExtras() == null ? null : getIntent().getExtras().get("wish_count");
        setTitleInfo(count == null ? "收藏" : "收藏 " + count);
        listView = (PtrFrameLayout) findViewById(R.id.refresh_frame);
        listView.setPtrHandler(new CommunityCollectRefreshHandler(this));
        loadingView = findViewById(R.id.empty_layout);
        findViewById(R.id.empty_action_tv).setOnClickListener(new CommunityCollectDiscoverClickListener(this));
        footerView = LayoutInflater.from(this).inflate(R.layout.item_feed_sub_footer, null);
        adapter = new CommunityCollectAdapter(this, new EmptyFeedViewType());
        adapter.setListener(new CommunityCollectAdapterCallback(this));
        adapter.setOnItemClickListener(new CommunityCollectItemClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CommunityCollectActivity$4(this));
        loadData(false, false);
    }

    /**
     * loadMore asks for page pageIndex and appends it; otherwise page 1 replaces the list. pulled
     * is set by pull-to-refresh, which shows its own header instead of the loading dialog.
     */
    final void loadData(boolean loadMore, boolean pulled) {
        // Ends any pull-to-refresh indicator on every call, before the new request goes out.
        listView.refreshComplete();
        if (!loadMore) {
            pageIndex = 1;
        }
        isLoading = true;
        FeedResult request = new FeedResult(this);
        request.setShowToast(false);
        request.setShowLoading(!loadMore && !pulled);
        request.setPageTypeOne();
        request.setCustomerId(custId);
        request.setPageIndex(pageIndex);
        request.asyncJsonRequest(new CommunityCollectResponseCallback(this, request, loadMore));
    }

    final void showEmptyView() {
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLayoutOnClick() {
        loadData(false, false);
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        super.onDestroy();
    }
}
