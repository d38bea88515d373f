/*
 * Hosts the short and long book review editors as two pages of a swipe-disabled pager, switched by
 * two tab labels. onCreate reads product ids, rating, starting tab and comment ids from the
 * intent, and finishes if there are no extras. It then sends a MixCommentDetailRequest, whose
 * reply is handled by BookScoreCallback. initFragments builds both pages from productScore and
 * selects the saved tab, but selectTab does nothing until fragmentsReady is true. Leaving goes
 * through EventBus: back posts a LeaveLongEvent for the current tab, and GoLeaveEvent then decides
 * whether to show the short tab, post a LeaveShortEvent or finish.
 */
package com.dangdang.buy2.product.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.adapter.BaseViewpagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.product.fragment.BaseScoreFragment;
import com.dangdang.buy2.product.fragment.LongBookScoreFragment;
import com.dangdang.buy2.product.fragment.ShortBookScoreFragment;
import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.GoLeaveEvent;
import com.dangdang.model.LeaveLongEvent;
import com.dangdang.model.LeaveShortEvent;
import com.dangdang.request.MixCommentDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论主界面
 */
@NBSInstrumented
public class ProductBookScoreNewActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Review data both pages are built from; it is also written to the saved state.
     */
    ProductScore2 productScore;
    private String productId;
    private String mainProductId;
    /**
     * Star rating handed to whichever page selectTab shows.
     */
    public float rating;
    List<Fragment> fragments;
    NoScrollViewPager viewPager;
    private TextView shortTab, longTab;
    private BaseScoreFragment currentFragment;
    /**
     * Also the index into fragments and the pager, so only 0 and 1 reach a page.
     */
    int state = 0;//当前tab：0短评，1长评
    private String commentId;
    private String longCommentId;
    /**
     * While this is false, selectTab returns at once and back finishes the activity.
     */
    boolean fragmentsReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17811, new Class[]{Bundle.class}, Void.TYPE)
                .isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_book_score);
        initParams();
        initView();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 17812, new Class[]{Bundle.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Saved under the keys ProductScore, Rating and state. initParams reads Rating and state
        // from the intent extras, not from this bundle.
        outState.putSerializable("ProductScore", productScore);
        outState.putFloat("Rating", rating);
        outState.putInt("state", state);
    }

    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17815, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        // Without extras there are no ids to load, so the page closes.
        if (extras != null) {
            productId = extras.getString("product_id");
            mainProductId = extras.getString("main_product_id");
            // getFloat and getInt return 0 for missing keys, so the rating defaults to 0 and the
            // short tab is chosen.
            rating = extras.getFloat("Rating");
            state = extras.getInt("state");
            // Missing comment ids become empty strings rather than null before they are passed to
            // the request.
            commentId = extras.getString("comment_id", "");
            longCommentId = extras.getString("long_comment_id", "");
            loadProductInfo();
        } else {
            finish();
        }
    }

    private void loadProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17816, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        MixCommentDetailRequest bookScoreRequest = new MixCommentDetailRequest(mContext,productId,mainProductId,commentId , longCommentId );
        // The reply goes to BookScoreCallback, which holds this activity and the request.
        bookScoreRequest.asyncJsonRequest(new BookScoreCallback(this, bookScoreRequest));

    }

    /**
     * 创建短评、长评两个页面并选中当前tab
     */
    void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17818, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Both pages are created from the same productScore.
        BaseScoreFragment shortFragment = ShortBookScoreFragment.newInstance(productScore);
        BaseScoreFragment longFragment = LongBookScoreFragment.newInstance(productScore);
        fragments = new ArrayList<>();
        fragments.add(shortFragment);
        fragments.add(longFragment);
        // Page order fixes the tab mapping: index 0 is the short page, index 1 the long page.
        viewPager.setAdapter(new BaseViewpagerAdapter(getSupportFragmentManager(), fragments));
        // Applies the tab read from the intent now that the pages exist. This is still skipped if
        // fragmentsReady is false.
        selectTab(state);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17817, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        viewPager = ((NoScrollViewPager) findViewById(R.id.vp_score));
        // Swiping is turned off, so the page changes only through selectTab.
        viewPager.setScrollDisabled(true);
        shortTab = ((TextView) findViewById(R.id.tv_tab_short));
        longTab = ((TextView) findViewById(R.id.tv_tab_long));

    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17813, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        // listener is inherited from the base activity. It is set to a ScoreTabClickListener
        // unless a patch handles this step.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17814, new Class[0], Void.TYPE).isSupported) {
            listener = new ScoreTabClickListener(this);
        }
        shortTab.setOnClickListener(listener);
        longTab.setOnClickListener(listener);
        // The title back button goes through the same listener, which calls onBackPressed.
        findViewById(R.id.normal_title_back).setOnClickListener(listener);
    }

    final void selectTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 17819, new Class[]{int.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Tab taps and events that arrive before the pages exist are ignored.
        if (!fragmentsReady) return;
        // The chosen tab gets the red label colour and the other tab gets grey.
        switch (index) {
            case 0:
                shortTab.setTextColor(getResources().getColor(R.color.comment_book_label_red));
                longTab.setTextColor(Color.parseColor("#a3a3a3"));
                break;
            case 1:
                longTab.setTextColor(getResources().getColor(R.color.comment_book_label_red));
                shortTab.setTextColor(Color.parseColor("#a3a3a3"));
                break;
        }
        viewPager.setCurrentItem(index);
        // currentFragment tracks the visible page so onActivityResult can forward results to it.
        currentFragment = (BaseScoreFragment) fragments.get(index);
        currentFragment.setRating(rating);
        // state is updated last, so ScoreTabClickListener's checks see the new tab only after the
        // switch is done.
        state = index;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 17820, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the short page is shown.
        if (currentFragment instanceof ShortBookScoreFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17821, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Finishes when the pages were never built.
        if (!fragmentsReady) finish();
        // Otherwise back does not close the page here. It posts LeaveLongEvent(1) from the short
        // tab or LeaveLongEvent(2) from the long tab, and closing is left to a GoLeaveEvent with
        // state 2.
        if (state == 0) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17823, new Class[0], Void.TYPE).isSupported) {
                EventBus.getDefault().post(new LeaveLongEvent(1));
            }
        } else {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17822, new Class[0], Void.TYPE).isSupported) {
                EventBus.getDefault().post(new LeaveLongEvent(2));
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. State 0
     * switches to the short tab, 1 posts LeaveShortEvent(1), 2 closes the page, and any other
     * value does nothing.
     */
    public void onEventMainThread(GoLeaveEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17824, new Class[]{GoLeaveEvent.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        switch (event.getState()) {
            case 0:
                selectTab(0);
                break;
            case 1:
                EventBus.getDefault().post(new LeaveShortEvent(1));
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17825, new Class[0], Void.TYPE)
                .isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // Stop is reported to the NBS monitor before the patch check, so it is recorded even when
        // a patch takes over.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17826, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17827, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onPause();
        // Hides the soft keyboard whenever the page pauses.
        CommonUtils.hideSoftInput(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

}
