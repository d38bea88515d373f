package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CommunityHistoryAdapter;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.CommunityHistoryRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The feeds the signed-in user browsed, fifteen per page; the next page loads when the list is
 * scrolled to its end. The title's right button clears the whole history after a confirmation.
 */
public class CommunityHistoryActivity extends NormalActivity {
    /** Set in onDestroy; replies arriving later are dropped. */
    boolean destroyed;
    boolean hasMore;
    boolean loading;
    /** Page to ask for next; HistoryFeedPageCallback advances it after each non-empty page. */
    int pageIndex = 1;
    /** The adapter's own list: rows are added here and the adapter is notified. */
    List<FeedInfo> feedList;

    RecyclerView listView;
    CommunityHistoryAdapter adapter;
    View emptyView;
    View clearView;
    View footerView;

    /** The history was cleared on the server: paging starts over at page 1. */
    static void resetHistory(CommunityHistoryActivity activity) {
        activity.pageIndex = 1;
        activity.hasMore = false;
    }

    /** Asks the server to clear the history; HistoryListCallback empties the list on success. */
    static void clearHistory(CommunityHistoryActivity activity) {
        CommunityHistoryRequest request = new CommunityHistoryRequest(activity, CommunityHistoryRequest.TYPE_CLEAR);
        request.asyncJsonRequest(new HistoryListCallback(activity, request));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_history);
        Object count = getIntent().getExtras() == null ? null : getIntent().getExtras().get("history_count");
        setTitleInfo(count == null ? "浏览历史" : "浏览历史 " + count);
        clearView = findViewById(R.id.normal_title_operate_right);
        clearView.setOnClickListener(new CommunityHistoryClearClickListener(this));
        emptyView = findViewById(R.id.empty_layout);
        findViewById(R.id.empty_action_tv).setOnClickListener(new CommunityHistoryFaxianClickListener(this));
        footerView = LayoutInflater.from(this).inflate(R.layout.item_feed_sub_footer, null);
        adapter = new CommunityHistoryAdapter(this, new ArrayList<FeedInfo>(), new CommunityHistoryHolder(this));
        feedList = adapter.getData();
        listView = (RecyclerView) findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new CommunityHistoryActivity$5(this));
        loadData();
    }

    /** Asks for page pageIndex; the loading dialog shows for the first page only. */
    final void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        CommunityHistoryRequest request = new CommunityHistoryRequest(this);
        request.setShowToast(false);
        request.setShowLoading(pageIndex == 1);
        request.setPageIndex(pageIndex);
        request.asyncJsonRequest(new HistoryFeedPageCallback(this, request));
    }

    /** Nothing browsed: the list and the clear button go, the empty layout shows. */
    final void showEmptyView() {
        listView.setVisibility(View.GONE);
        clearView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLayoutOnClick() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
