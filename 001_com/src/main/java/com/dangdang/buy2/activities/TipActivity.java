/*
 * Shows a tip page under the search-results title, with optional scan-again and search-again
 * buttons and a row of recommended products. onCreate reads the "ACTION" extra first, and that
 * value decides which buttons stay visible, whether recommendations are requested, and whether
 * onResume logs an event. Logged-in users get a RecoRequest and other users a BestSellRequest,
 * both sent asynchronously with toasts turned off. The static showRecoProducts fills the product
 * row, and showEmptyView hides its label. Each method that checks PatchProxy skips its own body
 * when a hot patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.BestSellRequest;
import com.dangdang.request.RecoRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 提示页面
 */
@NBSInstrumented
public class TipActivity extends NormalActivity {
    /**
     * Stays null until a hot patch installs a redirect; the PatchProxy checks in this class read
     * it.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * One listener shared by both buttons; it is created in onCreate before the buttons are wired.
     */
    private ButtonClickListener clickListener;
    private Button scanAgainButton;
    private Button searchAgainButton;
    private TextView likeTextView;
    /**
     * Static and never changed here, so every request from this class sends page type 1.
     */
    private static int pageType = 1;
    /**
     * Starts as "" but onCreate replaces it with the intent's "ACTION" extra, which every action
     * check in this class reads.
     */
    private String action = "";

    // Fills the recommendation list with the given products
    static void showRecoProducts(TipActivity activity, ArrayList list) {
        if (PatchProxy.proxy(new Object[]{list}, activity, quickRedirect, false, 5625, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout fancyLayout = (LinearLayout) activity.findViewById(R.id.product_search_fancy_layout);
        // Clears earlier rows first, so each call replaces the list; an empty list leaves the area
        // blank and leaves the label as it was.
        fancyLayout.removeAllViews();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_reco_name_layout, null);
            // Each element must be a BaseProductInfo.Reco, since the raw list is cast item by
            // item.
            BaseProductInfo.Reco reco = (BaseProductInfo.Reco) list.get(i);
            ImageView fancyImage = (ImageView) view.findViewById(R.id.cart_fancy_img);
            ImageLoader.getInstance().loadImage(activity, reco.image_url, fancyImage);
            // Each row gets its own listener bound to its product.
            view.setOnClickListener(new RecoClickListener(activity, reco));
            ((TextView) view.findViewById(R.id.cart_fancy_name)).setText(reco.name);
            ((TextView) view.findViewById(R.id.cart_fancy_price))
                    .setText(activity.getString(R.string.money_symbol) + reco.price);
            fancyLayout.addView(view);
        }
    }

    /**
     * With no recommendations to show, the "you may like" label is hidden as well.
     */
    final void showEmptyView() {
        likeTextView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5617, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_null_tip);
            // Inflates the tip layout and stores the button and label references, which the
            // visibility block below needs, so this step must come first.
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5619, new Class[0], Void.TYPE).isSupported) {
                LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
                clickListener = new ButtonClickListener();
                // Read before any later code tests action.
                action = getIntent().getExtras().getString("ACTION");

                View view = LayoutInflater.from(this).inflate(R.layout.tip, null);
                scanAgainButton = (Button) view.findViewById(R.id.tip_scan_again);
                searchAgainButton = (Button) view.findViewById(R.id.tip_search_again);
                likeTextView = (TextView) view.findViewById(R.id.text_like);

                setTitleInfo(getString(R.string.search_results));
                contentLayout.addView(view);
            }
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5620, new Class[0], Void.TYPE).isSupported) {
                // The two book actions hide both buttons and the label, and "all_search" shows
                // search-again and hides scan-again; any other action leaves the layout's own
                // visibility.
                if (action.equals("list_isbn_product")
                        || action.equals("book_scan_search")) {
                    scanAgainButton.setVisibility(View.GONE);
                    searchAgainButton.setVisibility(View.GONE);
                    likeTextView.setVisibility(View.GONE);
                } else if (action.equals("all_search")) {
                    searchAgainButton.setVisibility(View.VISIBLE);
                    scanAgainButton.setVisibility(View.GONE);
                }

                scanAgainButton.setOnClickListener(clickListener);
                searchAgainButton.setOnClickListener(clickListener);
            }
            // Recommendations are requested for every action except the two book ones, so
            // "all_search" requests them and "book_scan_search" does not.
            if (!(action.equals("list_isbn_product") || action.equals("book_scan_search"))) {
                if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5622, new Class[0], Void.TYPE).isSupported) {
                    // Logged-in users get a RecoRequest with pageType; otherwise requestData sends
                    // a BestSellRequest. Both run asynchronously and report to a callback holding
                    // this activity and the request.
                    if (AppPreferences.isUserLoggedIn(this.mContext)) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(pageType)}, this, quickRedirect, false, 5623, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            RecoRequest st_request = new RecoRequest(this, pageType);
                            st_request.setShowToast(false);
                            st_request.asyncRequest(new TipResultCallback(this, st_request));
                        }
                    } else {
                        requestData();
                    }
                }
            }
            // Set for every action, including the ones that make no request.
            setPageId(1038);
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 5621, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NBSInstrumented
    private final class ButtonClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * Both buttons end the same way, finishing through BrowseHistoryManager with this activity
         * and its class name; any other view id falls through the switch.
         */
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 5631, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            switch (view.getId()) {
                case R.id.tip_scan_again:
                    BrowseHistoryManager.finishActivity(TipActivity.this, TipActivity.class.getName()); // 再次扫描
                    break;

                case R.id.tip_search_again: // 再次搜索
                    BrowseHistoryManager.finishActivity(TipActivity.this, TipActivity.class.getName());
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Used for users who are not logged in, with setShowToast(false) as for the RecoRequest.
     */
    final void requestData() {
        if (PatchProxy.proxy(new Object[]{new Integer(pageType)}, this, quickRedirect, false, 5624, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BestSellRequest request = new BestSellRequest(this, pageType);
        request.setShowToast(false);
        request.asyncRequest(new TipDataCallback(this, request));
    }

    /**
     * These key and lifecycle overrides wrap each superclass call with performance-monitoring
     * hooks.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // A patched onResume closes the resume trace itself and returns before super.onResume.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5618, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Logs the detailed event only for the two book actions.
        if (action.equals("list_isbn_product")
                || action.equals("book_scan_search")) {
            DebugLog.logEventDetailed(this, 1851, 6724, "", "", 0, "");
        }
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
}
