/*
 * Shop search middle page with an input box, a hot-word list and a category drawer, each of which
 * leads to the shop's search or category result page. onCreate finds the views and wires the back,
 * delete and category-drawer clicks. initData then reads the shop id, ddshop flag, preset keyword
 * and category list from the intent, installs helper listeners and requests hot words. The helper
 * listener classes receive this activity. jumpToSearchResult uses its shopId and isDdShop fields
 * to turn a keyword or category id into a shop or ddshop link and open it. Each resume or new
 * intent posts a delayed keyboard runnable for the input.
 */
package com.dangdang.buy2.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shop.request.HotWordsRequest;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 店铺搜索中间页
 */
@NBSInstrumented
public class ShopSearchMidActivity extends NormalActivity implements View.OnClickListener{

    public static ChangeQuickRedirect patchRedirect;
    String shopId;
    /**
     * Boxed flag set by initData from the isDDShop extra. Only "1" makes it true; any other value
     * or a missing extra gives false.
     */
    Boolean isDdShop;
    private DDCategoryTreeView categoryTreeView;

    CommentFlowLayout hotSearchLayout;

    EditText searchInput;

    EasyTextView deleteButton;

    DrawerLayout drawerLayout;

    TextView hotSearchTitle;

    /**
     * 跳转店铺分类页或搜索结果页
     */
    static void jumpToSearchResult(ShopSearchMidActivity activity, String key, boolean isCategory, boolean isInputKey) {
        // A call handled by the Robust redirect, or an empty or null key, returns before any link
        // is built.
        if (PatchProxy.proxy(new Object[]{key, isCategory ? (byte) 1 : (byte) 0, isInputKey ? (byte) 1 : (byte) 0}, activity, patchRedirect, false,
                22914, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported
                || TextUtils.isEmpty(key)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (activity.isDdShop) {
            if (isCategory) {
                builder.append("ddshopcategory://");
                builder.append("id=");
                builder.append(activity.shopId);
                builder.append("&cid=");
                builder.append(key);
            } else {
                builder.append("ddshopsearch://");
                builder.append("id=");
                builder.append(activity.shopId);
                builder.append("&key=");
                builder.append(URLEncoder.encode(key));
            }
        } else if (isCategory) {
            builder.append("shopcategory://");
            builder.append("id=");
            builder.append(activity.shopId);
            builder.append("&cid=");
            builder.append(key);
        } else {
            builder.append("shopsearch://");
            builder.append("id=");
            builder.append(activity.shopId);
            builder.append("&key=");
            builder.append(URLEncoder.encode(key));
        }
        // If the dispatcher builds no intent, nothing is opened and this page stays.
        Intent intent = UrlDispatcher.getInstance().resolveAction(activity.mContext, builder.toString()).buildIntent();
        if (intent != null) {
            // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target page in the task
            // and clears pages above it, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The isInputKey extra is only added when true, so otherwise the target sees it as
            // missing.
            if (isInputKey) {
                intent.putExtra("isInputKey", true);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 22907, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Requests a fade transition for the page's entry, matching the one used in onNewIntent.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setPageId(1508);
        setContentView(R.layout.activity_mid_shop_serach);

        // Views are looked up before initData, because initData configures them.
        hotSearchLayout = findViewById(R.id.cf_hot_search);
        LinearLayout shopCategoryLayout = findViewById(R.id.shop_category);
        categoryTreeView = findViewById(R.id.shop_category_tree_view);
        searchInput = findViewById(R.id.et_search);
        deleteButton = findViewById(R.id.etv_text_delete);
        drawerLayout = findViewById(R.id.drawer_layout);
        hotSearchTitle = findViewById(R.id.tv_hot_search_title);

        findViewById(R.id.etv_back).setOnClickListener(this);
        shopCategoryLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22908, new Class[0], Void.TYPE).isSupported) return;
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        isDdShop = TextUtils.equals(intent.getStringExtra("isDDShop"), "1");
        String keyWords = intent.getStringExtra("keyWord");
        // The category tree is only filled and given a listener when cateList holds items. A
        // missing or empty list leaves the tree empty and without a listener.
        ArrayList list = (ArrayList) intent.getSerializableExtra("cateList");
        if (!ListUtils.isEmpty(list)) {
            categoryTreeView.setData(list);
            categoryTreeView.setCategoryListener(new ShopSearchMidCategoryListener(this));
        }

        // Hot words are limited to three lines of the flow layout.
        hotSearchLayout.setMaxLines(3);
        hotSearchLayout.setItemClickListener(new ShopSearchMidHotwordClickListener(this));

        searchInput.addTextChangedListener(new ShopSearchMidTextWatcher(this));

        // A preset keyword is put in the box with the cursor at its end. This runs after the text
        // watcher is added, so the watcher also sees the text.
        if (!TextUtils.isEmpty(keyWords)) {
            searchInput.setText(keyWords);
            searchInput.setSelection(searchInput.getText().length());
        }

        searchInput.setOnEditorActionListener(new ShopSearchMidEditorActionListener(this));
        getHotWords();
    }

    /**
     * 获取热词
     */
    private void getHotWords() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22913, new Class[0], Void.TYPE).isSupported) return;
        // The loading indicator and error toast are off, so a failing hot-word request shows
        // nothing. The callback gets the request so it can read the result.
        HotWordsRequest request = new HotWordsRequest(this, isDdShop, shopId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ShopSearchMidHistoryCallback(this, request));
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22909, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // This runs on every resume, so the keyboard is requested again each time the page returns
        // to the front.
        focusSearchInput();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 弹出键盘
     */
    private void focusSearchInput() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22910, new Class[0], Void.TYPE).isSupported) return;
        if (searchInput != null) {
            // A null input skips this. Otherwise the keyboard runnable is posted on the input with
            // a 100 ms delay.
            searchInput.postDelayed(new ShopSearchMidShowKeyboardRunnable(this), 100);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22911, new Class[0], Void.TYPE).isSupported) return;
        // Back first closes an open end-side category drawer; only a second back leaves the page.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 22912, new Class[]{Intent.class}, Void.TYPE).isSupported) return;
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. initData is not rerun, so the shop id,
        // flag and keyword keep their first values.
        setIntent(intent);
        focusSearchInput();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22915, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.etv_back:
                // The page finishes before KeyboardUtils.onPageClose is called for it.
                finish();
                KeyboardUtils.onPageClose((Context) this);
                break;
            case R.id.etv_text_delete:
                // Clearing the text goes through the text watcher like any other edit.
                searchInput.setText("");
                break;
            case R.id.shop_category:
                // The drawer toggle has its own Robust check. When that check reports handled, the
                // click does nothing here but is still tracked.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22916, new Class[0], Void.TYPE).isSupported) {
                    if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                        // The keyboard is hidden only when the drawer opens, not when it closes.
                        drawerLayout.openDrawer(Gravity.END);
                        //隐藏键盘
                        KeyboardUtils.hideKeyboard(this);
                    } else {
                        drawerLayout.closeDrawer(Gravity.END);
                    }
                }
                break;
            default:
                break;
        }
        // Exit and tracking run for every view id, including ones no case matches.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// This and the lifecycle overrides below only report key and lifecycle events to NBS
    	// around the superclass calls.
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
}
