package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.adapter.CommunityFollowAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.CommunityFansFollowRequest;

/**
 * The follow list ("is_follow" true) or the fans list of the community user "cust_id", ten per
 * page; the next page loads when the list is scrolled to its end. A row opens that user's page.
 */
public class CommunityFansFollowActivity extends NormalActivity {
    String custId;
    boolean isFollowList;
    boolean isMale;
    boolean isSelf;
    /** Page to ask for next; CommunityFansFollowDataCallback advances it after each non-empty page. */
    int pageIndex = 1;
    private int requestedPage;
    private boolean hasMore = true;

    ListView listView;
    CommunityFollowAdapter adapter;
    View loadingView;
    TextView emptyTextView;
    TextView footerTextView;
    View footerProgress;

    /** Called by the data callback once a page is empty or short: no further page is asked for. */
    static void markNoMore(CommunityFansFollowActivity activity) {
        activity.hasMore = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        custId = getIntent().getStringExtra("cust_id");
        isFollowList = getIntent().getBooleanExtra("is_follow", false);
        isMale = getIntent().getBooleanExtra("isMan", true);
        isSelf = custId != null && custId.equals(DataHelper.getCustId(this));
        setTitle((isSelf ? "我" : isMale ? "他" : "她") + "的" + getListTypeName());
        setContentView(buildContent());
        loadPage();
    }

    /** "关注" for the follow list, "粉丝" for the fans list. */
    final String getListTypeName() {
        return isFollowList ? "关注" : "粉丝";
    }

    private void loadPage() {
        requestedPage = pageIndex;
        CommunityFansFollowRequest request = new CommunityFansFollowRequest(this, custId, isFollowList, String.valueOf(pageIndex));
        request.requestAsync(new CommunityFansFollowDataCallback(this));
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        emptyTextView = new TextView(this);
        emptyTextView.setGravity(Gravity.CENTER);
        root.addView(emptyTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setVisibility(View.GONE);
        LinearLayout footer = new LinearLayout(this);
        footer.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        footer.addView(footerProgress);
        footerTextView = new TextView(this);
        footerTextView.setText("加载中…");
        footer.addView(footerTextView);
        listView.addFooterView(footer, null, false);
        adapter = new CommunityFollowAdapter(this);
        adapter.setOnItemClickListener(new CommunityFansFollowItemClickListener(this));
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The previous page has arrived once pageIndex moved past the page last asked for.
                if (hasMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && pageIndex != requestedPage) {
                    loadPage();
                }
            }
        });
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
