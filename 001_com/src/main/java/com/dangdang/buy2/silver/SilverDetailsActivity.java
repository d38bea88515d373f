/*
 * Shows the silver bell detail page: a balance header with optional action images, a three-tab
 * strip and a pager holding three detail pages. getData builds the tab models and the three
 * SilverDetailFragment pages, and each page is given this activity as its SilverDetailCallback.
 * Its onDetailLoaded fills the balance and lays out the action images. Clicks on the tab strip go
 * through onClick, which marks the chosen tab enabled, refreshes the strip and moves the pager to
 * the matching page. The app bar's scroll offset is handed to SilverHeaderOffsetListener along
 * with this activity and a header height.
 */
package com.dangdang.buy2.silver;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.homepage.view.HomePageViewPager;
import com.dangdang.buy2.silver.adapter.SilverFragmentAdapter;
import com.dangdang.buy2.silver.model.SilverBellDetails;
import com.dangdang.buy2.silver.model.SilverTip;
import com.dangdang.buy2.silver.view.SilverDetailCallback;
import com.dangdang.buy2.silver.fragment.SilverDetailFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 银铃明细页
 */
@NBSInstrumented
public class SilverDetailsActivity extends NormalActivity implements View.OnClickListener , SilverDetailCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once in initView and used to size the action images from the screen width.
     */
    private int screenWidth;
    private TextView bellSumText;
    private FrameLayout actionContainer;
    private HomePageViewPager detailsPager;
    /**
     * These header fields are package-private rather than private. bgHeight keeps the background's
     * layout height as read from its layout params in initView.
     */
    ImageView bgImage;
    View tabLayout;
    RelativeLayout.LayoutParams bgLayoutParams;
    LinearLayout.LayoutParams tabLayoutParams;
    int bgHeight;
    private List<String> tabTitles = new ArrayList<>();
    private List<SilverTip> tabItems = new ArrayList<>();
    private List<SilverDetailFragment> fragments = new ArrayList<>();
    private SilverFragmentAdapter fragmentAdapter;
    private DDCommonAdapter adapter;
    boolean firstTabSelected = true;
   @Override
   public void onCreate(Bundle savedInstanceState) {
       NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23775, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
       setContentView(R.layout.silver_detail_activity);
       StatusBarUtils2.setDefaultStatusBarTransparent(this);
        // Page id 1947 is the same id passed to AppLogger when a tab click is logged.
        setPageId(1947);
        // initView must run first, because getData fills the adapter and the pager that initView
        // creates.
        initView();
        getData();
        NBSAppInstrumentation.activityCreateEndIns();
    }
    private void initView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The header height passed to the offset listener is the status bar height minus 4dp,
        // converted to pixels.
        int headerHeight = StatusBarUtils2.getStatusBarHeight(mContext) - ViewUtils.dpToPx(mContext, 4.0F);
        EasyTextView backEy = findViewById(R.id.etv_back);
        bellSumText = findViewById(R.id.tv_bell_sum);
        RecyclerView tabRv = findViewById(R.id.rv_tab);
        bgImage = findViewById(R.id.iv_bg);
        tabLayout = findViewById(R.id.ll_tab);
        tabLayoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        bgLayoutParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        bgHeight = bgLayoutParams.height;
        actionContainer = findViewById(R.id.ll_action);
        detailsPager = findViewById(R.id.vp_details);
        detailsPager.lockTouch();
        // A limit of 3 keeps all three detail pages alive once created, so switching tabs does not
        // rebuild them.
        detailsPager.setOffscreenPageLimit(3);
        // Three columns, one per tab, so the three tab models fill a single row.
        tabRv.setLayoutManager(new GridLayoutManager(this,3));
        backEy.setOnClickListener(this);
        adapter = new DDCommonAdapter(mContext);
        // The adapter receives this activity as its callback and a SilverTabAdapter as its model
        // binder for the tab strip.
        adapter.injectCallback(this);
        bgImage.setImageResource(R.drawable.my_silver_bell_bg);
        ((AppBarLayout)findViewById(R.id.app_bar_layout)).addOnOffsetChangedListener(new SilverHeaderOffsetListener(this,headerHeight));
        adapter.setModelBinder(new SilverTabAdapter(this));
        tabRv.setAdapter(adapter);
    }
    private void getData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tabTitles != null){
            tabTitles.clear();
            tabTitles.add("全部");
            tabTitles.add("收入");
            tabTitles.add("支出");
        }
        // Builds one SilverTip per title with only the first marked enabled, so the strip opens on
        // the first tab, matching the pager's initial page 0.
        for (int i = 0;i<tabTitles.size();i++){
            SilverTip tabModel = new SilverTip();
            tabModel.text = tabTitles.get(i);
            tabModel.enabled = i == 0;
            tabItems.add(tabModel);
        }
        adapter.setData(tabItems);

        // Fragment indices 0, 1 and 2 line up with the tab positions, since onClick uses the tab
        // index as the pager item.
        FragmentManager fm = getSupportFragmentManager();
        // Each page registers this activity as its SilverDetailCallback.
        fragments.add(SilverDetailFragment.newInstance(0).setCallback(SilverDetailsActivity.this));
        fragments.add(SilverDetailFragment.newInstance(1).setCallback(SilverDetailsActivity.this));
        fragments.add(SilverDetailFragment.newInstance(2).setCallback(SilverDetailsActivity.this));

        fragmentAdapter = new SilverFragmentAdapter(fm, fragments);
        detailsPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void onDetailLoaded(SilverBellDetails model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 23778, new Class[]{SilverBellDetails.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the header untouched. An empty sum is shown as 0, and the action
        // area is shown only when there is at least one action.
        if (model == null){
            return;
        }
        bellSumText.setText(StringUtils.isEmpty(model.silverBellSum) ? "0" : model.silverBellSum);
        if (model.actions != null && model.actions.size() > 0){
            com.dangdang.core.utils.ViewUtils.show(actionContainer);
            addPitItemView(model.actions);
        }else {
            com.dangdang.core.utils.ViewUtils.hide(actionContainer);
        }
    }

    /**
     * Rebuilds the action area from scratch: the old views are removed, then one layout is
     * inflated according to the action count. A single action gets one full-width image whose
     * height is 0.265 of the width left after 24dp. For example, on a 1080px screen where 24dp is
     * 72px, (1080 - 72) * 0.265 ≈ 267px. Two or three actions use their own layouts, and four or
     * more share the four-slot layout.
     */
    private void addPitItemView(List<SilverBellDetails.ActionItem> items){
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23779, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null){
            return;
        }
        actionContainer.removeAllViews();;
        int size = items.size();
        View view = null;
        switch (size){
            case 1:
                view =  LayoutInflater.from(mContext).inflate(R.layout.item_silver_custom_1,null);
                RoundedImageView iv = view.findViewById(R.id.iv_pit);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                params.height = (int) ((screenWidth - StringUtils.dip2px(mContext,24)) * 0.265);
                iv.setLayoutParams(params);
                ImageLoader.getInstance().load(mContext,items.get(0).imageUrl,iv);
                // The link is stored under the Integer.MIN_VALUE tag key. The iv_pit case in
                // onClick reads it back and dispatches it through UrlDispatcher.
                iv.setTag(Integer.MIN_VALUE,items.get(0).link);
                iv.setOnClickListener(this);
                break;
            case 2:
                view =  LayoutInflater.from(mContext).inflate(R.layout.item_silver_custom_2,null);
                addPitItems(items,view);
                break;
            case 3:
                view =  LayoutInflater.from(mContext).inflate(R.layout.item_silver_custom_3,null);
                addPitItems(items,view);
                break;
            default:
                view =  LayoutInflater.from(mContext).inflate(R.layout.item_silver_custom_4,null);
                addPitItems(items,view);
                break;
        }
        View root = view.findViewById(R.id.fl_root);
        // Each inflated layout must contain an fl_root view, whose padding is cleared before the
        // view is added.
        root.setPadding(0,0,0,0);
        actionContainer.addView(view);
    }
    /**
     * Sizes and fills the numbered image slots of a 2-, 3- or 4-slot layout. Each slot's height is
     * its share of the screen width after the side margins, scaled by a per-layout ratio. For
     * example, with 2 items on a 1080px screen where 33dp is 99px, (1080 - 99) / 2 * 0.54386 ≈
     * 266px. With more than four items, only the first four are shown.
     */
    private void addPitItems(List<SilverBellDetails.ActionItem> datas,View parent){
        if (PatchProxy.proxy(new Object[]{datas,parent}, this, changeQuickRedirect, false, 23780, new Class[]{List.class,View.class}, Void.TYPE).isSupported) {
            return;
        }
        int height;
        int maxSize;
        switch (datas.size()){
            case 2:
                height = (int) ((screenWidth - StringUtils.dip2px(this.mContext,33)) / 2 * 0.54386);
                maxSize = 2;
                break;
            case 3:
                height = (int) ((screenWidth - StringUtils.dip2px(this.mContext,42)) / 3 * 0.83);
                maxSize = 3;
                break;
            default:
                height = (int) ((screenWidth - StringUtils.dip2px(this.mContext,51)) / 4 * 1.14634);
                maxSize = 4;
                break;
        }
        // i starts at 1 to match the 1-based id suffixes, while i - 1 indexes the data list. Each
        // layout must define every id up to maxSize.
        for (int i = 1; i<= maxSize;i++){
            // image views are looked up by the ids iv_pit1 .. iv_pitN
            RoundedImageView iv = (RoundedImageView) parent.findViewById(this.mContext.getResources().getIdentifier(String.format("iv_pit%s", i), "id", this.mContext.getPackageName()));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
            params.height = height;
            iv.setLayoutParams(params);
            ImageLoader.getInstance().load(this.mContext,datas.get(i - 1).imageUrl,iv);
            iv.setTag(Integer.MIN_VALUE,datas.get(i - 1).link);
            // Unlike the single-image case, these slots use a SilverFloorClickListener built with
            // this activity instead of this activity's onClick.
            iv.setOnClickListener(new SilverFloorClickListener(this));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23781, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()){
            case R.id.etv_back:
                finish();
                break;
            case R.id.iv_pit:
                // Opens the link that addPitItemView stored on the image.
                UrlDispatcher.getInstance().resolveAction(mContext, (String) v.getTag(Integer.MIN_VALUE)).execute();
                break;
            case R.id.v_tab:
                // A String stored under the Integer.MIN_VALUE key is logged as the tab name, with
                // page id 1947 and event 6881.
                if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof String){
                    AppLogger.logEvent(mContext, 1947,6881, "",
                            "", 0, "tab=" + (String) v.getTag(Integer.MIN_VALUE),"");
                }
                // The plain tag must be an Integer tab index below the tab count. Only that tab is
                // set enabled, and the pager moves to it only if the fragment adapter has that
                // page.
                if (v.getTag() != null && tabItems != null && tabItems.size() > (Integer) v.getTag()){
                    for (int i = 0; i < tabItems.size(); i++) {
                        SilverTip tab = tabItems.get(i);
                        if (i == (Integer) v.getTag()) {
                            tab.enabled = true;
                            if (fragmentAdapter.getCount() > i) {
                                detailsPager.setCurrentItem(i);
                            }
                        }else {
                            tab.enabled = false;
                        }
                    }
                    // Passes the updated list back to the adapter so the strip reflects the new
                    // enabled flags.
                    adapter.setData(tabItems);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the remaining overrides only wrap the super calls with NBS instrumentation and
        // state-monitor notices.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
