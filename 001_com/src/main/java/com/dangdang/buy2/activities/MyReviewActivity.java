/*
 * Shows the reviews the user has published in a ListView with a "see more" footer, above a header
 * showing the reviewer's level and progress toward the next one. onCreate builds the views and
 * listeners, then loads page 1 with a blocking loading indicator because firstPage is still true.
 * The footer button and the scroll listener hold this activity. loadMore asks for pageIndex again
 * only when loadState is 2 and no load-more is already running, and always switches the footer to
 * its loading look. onActivityResult reloads from page 1 after a new review is published.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.PublishedReviewAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.Review;
import com.dangdang.request.MyReviewRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发表的评论
 */
@NBSInstrumented
public class MyReviewActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    ListView listView;
    View progressView, moreView;
    private LayoutInflater layoutInflater;
    MyReviewRequest reviewRequest;
    PublishedReviewAdapter reviewAdapter;
    final private int pageSize = 10;
    List<Review.ReviewBuy> reviews = new ArrayList<Review.ReviewBuy>();
    /**
     * Holds the level data shown in the header; created empty so it is never null before the first
     * response.
     */
    Review.MyReview myReview = new Review.MyReview();
    RelativeLayout reviewLayout;
    LinearLayout noDataLayout;
    Button moreButton;
    private String emptyText = "";
    String seeMoreText = "", loadingText = "";
    /**
     * firstPage decides whether loadPage shows the loading dialog, and loadingMore keeps load-more
     * requests from overlapping; loadMore sets both.
     */
    boolean firstPage = true, loadingMore = false;
    int lastIndex = -1;
    //加载页码
    int pageIndex = 1;
    private int pendingIndex = -1;
    /**
     * loadMore starts a request only while this equals 2.
     */
    int loadState = 1;
    /**
     * The handler subclass keeps a reference to this activity.
     */
    Handler handler = new ReviewMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5060, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_review);
        context = this;
        initViews();
        initListener();
        // The first load goes out with firstPage true, so the request shows loading and is allowed
        // to finish the activity.
        loadPage(pageIndex);
        setPageId(1052);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * initViews
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5064, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo(getString(R.string.my_dang_pinglun));
            seeMoreText = getString(R.string.str_see_more);
            loadingText = getString(R.string.str_loading);
            reviewLayout = (RelativeLayout) findViewById(R.id.review);
            noDataLayout = (LinearLayout) findViewById(R.id.review_no_data);
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The footer view holds both the "see more" button and a progress spinner; the spinner
            // stays hidden until loadMore shows it.
            moreView = layoutInflater.inflate(R.layout.more, null);
            moreButton = (Button) moreView.findViewById(R.id.list_btn_more);
            progressView = moreView.findViewById(R.id.list_progress_more);
            progressView.setVisibility(View.GONE);
            moreButton.setText(seeMoreText);
            moreButton.setOnClickListener(new ReviewMoreClickListener(this));
            listView = (ListView) findViewById(R.id.my_published_review_list);
            // The footer is added before setAdapter, which ListView requires on older Android
            // versions.
            listView.addFooterView(moreView);
            reviewAdapter = new PublishedReviewAdapter(this);
            listView.setAdapter(reviewAdapter);
            listView.setOnScrollListener(new ReviewScrollListener(this));
        }
    }

    /**
     * initListener
     */
    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5066, new Class[0], Void.TYPE).isSupported) {
            listView.setOnItemClickListener(new ReviewItemClickListener(this));
        }
    }

    /**
     * 显示评论等级和升级进度
     */
    void showReviewLevel(Review.MyReview review) {
        if (PatchProxy.proxy(new Object[]{review}, this, changeQuickRedirect, false, 5062, new Class[]{Review.MyReview.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView levelText = (TextView) findViewById(R.id.lev);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        TextView upgradeText = (TextView) findViewById(R.id.upgrade_lev);
        TextView progressText = (TextView) findViewById(R.id.lev1);
        levelText.setText(review.curr_lev);
        // Level "V7" is handled as the top level: the progress line is hidden and only the
        // top-level message is shown.
        if (!review.curr_level_simple.equals("V7")) {
            progressText.setVisibility(View.VISIBLE);
            upgradeText.setText(context.getString(R.string.review_upgrade, review.sub_review_count, review.next_lev));
            String text = String.format(context.getString(R.string.review_upgrade1), review.review_count, review.next_review);
            // Highlights the first place review_count appears in the formatted text. For example,
            // a count of "12" found at index 5 is colored from 5 to 7. If it is not found,
            // progressText keeps its previous text.
            int indexOf = text.indexOf(review.review_count);
            if (indexOf != -1) {
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // EXCLUSIVE_INCLUSIVE means text inserted right at the span's end would take the
                // color too.
                builder.setSpan(new ForegroundColorSpan(-13487566), indexOf, review.review_count.length() + indexOf, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                progressText.setText(builder);
            }
        } else {
            upgradeText.setText(context.getString(R.string.review_upgrade_top));
            progressText.setVisibility(View.GONE);
        }
        // Both next_review and review_count must be integer strings; the bar runs from 0 to
        // next_review, e.g. 12 of 20.
        progressBar.setMax(Integer.valueOf(review.next_review));
        progressBar.setProgress(Integer.valueOf(review.review_count).intValue());
    }

    /**
     * 加载更多
     */
    void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A request starts only in state 2 with no load-more in flight. The button text and
        // spinner change on every call, even when no request is sent.
        if (loadState == 2 && !loadingMore) {
            firstPage = false;
            loadingMore = true;
            loadPage(pageIndex);
        }
        if (moreButton != null) {
            moreButton.setText(loadingText);
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5061, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Request code 100 with a PUBLISHED extra reloads the list from page 1,
        // after emptying the adapter and hiding the list and review layouts. firstPage is left as
        // it is, so after a load-more this reload shows no loading indicator.
        if (resultCode == Activity.RESULT_OK && 100 == requestCode && data != null) {
            // getExtras must not be null here; any non-null PUBLISHED value triggers the reload.
            String reviewString = data.getExtras().getString("PUBLISHED");
            if (reviewString != null) {
                pageIndex = 1;
                reviewAdapter.clear();
                reviewLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                loadPage(pageIndex);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载页码
     *
     */
    final void loadPage(final int pageIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, 5063, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        reviewRequest = new MyReviewRequest(this, pageIndex);
        // The first page gets a visible loading indicator and finish enabled; later pages load
        // silently behind the footer spinner.
        if (firstPage) {
            reviewRequest.setShowLoading(true);
            reviewRequest.setFinishEnable(true);
        } else {
            reviewRequest.setShowLoading(false);
        }
        // The callback object holds this activity, so the result is handled against its fields.
        reviewRequest.asyncRequest(new ReviewLoadCallback(this), false);
    }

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

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }



    /**
     * Empty override, so this screen adds no title-bar action.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide item) {
    }
}
