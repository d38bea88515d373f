/*
 * Shows a user's book lists in a pager with two pages: created lists first and collected lists
 * second. onCreate picks the header title by comparing the signed-in customer with the custId
 * extra. It then builds views, listeners and fragments in that order, because initListener and
 * initData use the views that initView looks up. Tab taps move the pager and restyle the tabs.
 * onPageSelected applies the same styling whenever the page changes, so the tab looks follow the
 * page however it moved.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.adapter.MyBookListAdapter;
import com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment;
import com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MyBookListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView backButton;
    private TextView createTab;
    private TextView collectTab;
    private NoScrollViewPager viewPager;

    private MyCreateBookListFragment createFragment;
    private MyCollectedBookListFragment collectFragment;
    private MyBookListAdapter pagerAdapter;

    private FragmentManager fragmentManager = null;
    private Fragment[] fragments = new Fragment[2];
    private boolean isMan;
    private String custId;
    private String fromPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a hot patch takes over, the create instrumentation is still closed before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30513, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book_list);
        // isMan matters only when viewing someone else's lists, where it picks the male or the
        // female title.
        isMan = getIntent().getBooleanExtra("isMan",false);
        custId = getIntent().getStringExtra("custId");
        fromPage = getIntent().getStringExtra("fromPage");
        // A null custId never equals the signed-in id, so it falls through to the other-user
        // titles.
        if(DataHelper.getCostomId(this).equals(custId)){
            setHeaderTitle("我的书单");
        }else{
            if(isMan){
                setHeaderTitle("他的书单");
            }else{
                setHeaderTitle("她的书单");
            }
        }
        initView();
        initListener();
        initData();
        // 1875 is the same page id used by the tab-click logs in onClick.
        setPageId(1875);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.header_back);
        createTab = (TextView) findViewById(R.id.tv_my_create_book_list);
        collectTab = (TextView) findViewById(R.id.tv_my_collect_book_list);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_my_book_list);
        // Opening from myPage hides the tab row and disables swiping, so the pager stays on its
        // starting page, the created lists.
        if (!TextUtils.isEmpty(fromPage)) {
            if (fromPage.equals("myPage")) {
                findViewById(R.id.ll_my_create_book_tab).setVisibility(View.GONE);
                viewPager.setScrollDisabled(true);
            }
        }
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        createTab.setOnClickListener(this);
        collectTab.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("custId",custId);
        // The null checks create each fragment only once; both fragments receive the same argument
        // bundle, which carries only custId.
        if (createFragment == null) {
            createFragment = new MyCreateBookListFragment();
            createFragment.setArguments(bundle);
        }
        if (collectFragment == null) {
            collectFragment = new MyCollectedBookListFragment();
            collectFragment.setArguments(bundle);
        }

        // The array order fixes the page index: 0 for created lists and 1 for collected lists,
        // matching the tab handlers and onPageSelected.
        fragments[0] = createFragment;
        fragments[1] = collectFragment;
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MyBookListAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Registered after setAdapter. No onPageSelected call happens for the starting page, so
        // the tabs keep their layout styling until the first page change.
        viewPager.addOnPageChangeListener(this);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,30517,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return  ;
        }
        // Views are matched by reference against the fields set in initView.
        if(v==backButton){
            finish();
        }else if(v==createTab){
            // Logs the chosen tab under page 1875, with the tab name in the last argument.
            AppLogger.logEvent(this, 1875, 6873, "", "", 0, "tab=" + "创建的书单");
            // setCurrentItem fires onPageSelected when the page actually changes, and that
            // callback repeats the styling below.
            viewPager.setCurrentItem(0);
            createTab.setBackgroundResource(R.drawable.shape_bg_child_name);
            createTab.setTextColor(Color.parseColor("#FFFFFF"));
            collectTab.setTextColor(Color.parseColor("#505050"));
            // Resource 0 removes the background, so only the selected tab keeps the highlight.
            collectTab.setBackgroundResource(0);
        }else if(v==collectTab){
            AppLogger.logEvent(this, 1875, 6873, "", "", 0, "tab=" + "收藏的书单");
            viewPager.setCurrentItem(1);
            collectTab.setBackgroundResource(R.drawable.shape_bg_child_name);
            collectTab.setTextColor(Color.parseColor("#FFFFFF"));
            createTab.setTextColor(Color.parseColor("#505050"));
            createTab.setBackgroundResource(0);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Left empty: only page selection affects the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // On the patched path the page-selected exit hook still runs before returning.
        if(PatchProxy.proxy(new Object[]{new Integer(position)},this,patchRedirect,false,30518,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            NBSActionInstrumentation.onPageSelectedExit();
            return  ;
        }
        // Any position other than 0 is treated as the collected page; with two fragments, that is
        // only position 1.
        if(position==0){
            createTab.setBackgroundResource(R.drawable.shape_bg_child_name);
            createTab.setTextColor(Color.parseColor("#FFFFFF"));
            collectTab.setTextColor(Color.parseColor("#505050"));
            collectTab.setBackgroundResource(0);
        }else{
            collectTab.setBackgroundResource(R.drawable.shape_bg_child_name);
            collectTab.setTextColor(Color.parseColor("#FFFFFF"));
            createTab.setTextColor(Color.parseColor("#505050"));
            createTab.setBackgroundResource(0);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // If a hot patch takes over, the resume instrumentation is closed but super.onResume is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30519, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**********************以下使nbs插桩代码********************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    /**********************以上为nbs插桩代码********************************/
}
