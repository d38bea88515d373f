/*
 * Shows one paged book ranking list, using filters taken from the launching Intent.
 * initializeFields reads the filter extras, sets up the list, its footer and an adapter over
 * books, then loads page pageIndex through loadBooks. Each request hands a
 * BangDetailResponseCallback the request and whether it is a refresh, and the scroll and item
 * listeners are separate objects holding this activity. The top button jumps to the first row, and
 * the share button builds a share window from the share fields and the name and category texts.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.BookBangAdapter;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.model.BookBangData;
import com.dangdang.request.BookBangRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 描述：图书榜单界面
 */
@NBSInstrumented
public class BangDetailActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call; when that call reports isSupported, the calling method
     * skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recently opened share window; a new one is made on each share tap.
     */
    private SharePopupWindow shareDialog;

    BookBangAdapter bookAdapter;
    ImageButton topButton;
    View loadingLayout;
    TextView noMoreText;
    ArrayList<BookBangData> books = new ArrayList<BookBangData>();
    View shareButton;
    ListView listView;
    /**
     * Read from the "isChildren" extra, 0 when absent; 1 selects the other page id, and the value
     * goes with every request.
     */
    private int childrenMode;

    private String timeRegion = "";
    private String timeRegionText = "";

    /**
     * 图书榜单路径
     */
    private String catPath = "";
    /**
     * 图书榜单路径对应的文字
     */
    private String catPathText = "";
    private String bangName = "";
    private String bangNameText = "";
    private String priceRegion = "";
    /**
     * The share fields start empty and are used as they stand when the share button is tapped.
     */
    String shareUrl = "";
    String shareImageUrl = "";
    String shareContent = "";

    /**
     * Page number sent by loadBooks; starts at 1.
     */
    int pageIndex = 1;
    boolean isLoading = false;
    boolean isRefreshed = false;
    /** Set once the last page has come; the scroll listener then asks for no more. */
    boolean noMoreData = false;
    /** The list's title, subtitle and description from the last answer. */
    String bangTitle, bangSubtitle, bangDescription;

    /**
     * Both listeners are built with this activity during field initialisation, before onCreate,
     * and are attached in initializeFields.
     */
    private AdapterView.OnItemClickListener itemClickListener = new BangDetailItemClickListener(this);

    private AbsListView.OnScrollListener scrollListener = new BangDetailScrollListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2251, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bang_detail);
            initializeFields();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initializeFields() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = (ListView) findViewById(R.id.bang_lv);
        topButton = (ImageButton) findViewById(R.id.top_img_btn);
        shareButton = findViewById(R.id.bang_share_iv);
        topButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(itemClickListener);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // A single footer holds both the loading indicator and the no-more text, and both start
        // hidden.
        View footer = layoutInflater.inflate(R.layout.view_coupon_product_footer, null);
        loadingLayout = footer.findViewById(R.id.loading_layout);
        noMoreText = (TextView) footer.findViewById(R.id.no_more_tv);
        noMoreText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older Android versions require.
        listView.addFooterView(footer);
        bookAdapter = new BookBangAdapter(this, books);
        listView.setAdapter(bookAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            childrenMode = intent.getIntExtra("isChildren", 0);
            String temp = intent.getStringExtra("cat_path");
            String temp1 = intent.getStringExtra("cat_path_text");
            String temp2 = intent.getStringExtra("bang_name");
            String temp3 = intent.getStringExtra("bang_name_text");
            String temp4 = intent.getStringExtra("time_region");
            String temp5 = intent.getStringExtra("time_region_text");
            String temp6 = intent.getStringExtra("price_region");
            // Null and empty extras both become "", so every request setter in loadBooks gets a
            // non-null string.
            catPath = TextUtils.isEmpty(temp) ? "" : temp;
            catPathText = TextUtils.isEmpty(temp1) ? "" : temp1;
            bangName = TextUtils.isEmpty(temp2) ? "" : temp2;
            bangNameText = TextUtils.isEmpty(temp3) ? "" : temp3;
            timeRegion = TextUtils.isEmpty(temp4) ? "" : temp4;
            timeRegionText = TextUtils.isEmpty(temp5) ? "" : temp5;
            priceRegion = TextUtils.isEmpty(temp6) ? "" : temp6;
        }
        // Children mode (1) uses page id 1910, and any other value uses 1909.
        setPageId(childrenMode == 1 ? 1910 : 1909);
        setTitleInfo(bangNameText);
        // First load, with the loading indicator shown because this is not a refresh.
        loadBooks(false);
    }

    /**
     * Builds a request from every filter field and the current pageIndex; a refresh hides the
     * loading indicator, toasts are off either way, and the flag goes to the callback along with
     * the request.
     */
    final void loadBooks(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{isRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2253, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BookBangRequest request;
        request = new BookBangRequest(this);
        request.setChildrenFlag(childrenMode);
        request.setCatPath(catPath);
        request.setCatPathText(catPathText);
        request.setBangName(bangName);
        request.setBangNameText(bangNameText);
        request.setTimeRegion(timeRegion);
        request.setTimeRegionText(timeRegionText);
        request.setPriceRegion(priceRegion);
        request.setPage(pageIndex);
        request.setShowLoading(!isRefresh);
        request.setShowToast(false);
        request.asyncRequest(new BangDetailResponseCallback(this, request, isRefresh));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, retries the current pageIndex as a normal load with the
        // indicator shown.
        super.errorLayoutOnClick();
        loadBooks(false);
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, changeQuickRedirect, false, 2255, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        // The left title action closes the screen after the base handling.
        super.setTitleOperate(side);
        if (TitleOperateSide.LEFT == side) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Resumes the shared ImageLoader singleton after the activity's own teardown.
        ImageLoader.getInstance().resume();
    }

    /**
     * 点回到顶部。 分享的监听
     */
    @Override
    public void onClick(View v) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2257, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = v.getId();
            switch (id) {
                case R.id.top_img_btn:
                    // Jumps to the first row and hides the button.
                    listView.setSelection(0);
                    topButton.setVisibility(View.GONE);
                    break;
                case R.id.bang_share_iv:
                    // E.g. bangNameText "A" and catPathText "B" give the constant prefix followed
                    // by "A（B）" with full-width brackets; empty texts leave the brackets empty.
                    String title = "当当" + bangNameText + "（" + catPathText + "）";
                    // The share content is built without images, though shareImageUrl is still
                    // passed as a field.
                    shareDialog = new SharePopupWindow(this, ShareContent.fromFieldsWithoutImages(title, shareUrl, shareImageUrl, shareContent, getPageID()));
                    shareDialog.showAtView(getWindow().getDecorView());
                    break;
            }
        }
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the remaining lifecycle overrides only add NBS instrumentation around the base
        // behaviour.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
