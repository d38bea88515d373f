/*
 * Shows a list of image paths from the launching intent as swipeable full-size pages, with a row
 * of dots marking the current page. onCreate inflates the layout. initViews finds the pager and
 * dots and builds the adapter, then initData reads the paths and start index and closes the page
 * when no paths came. The adapter makes one BigPhotoFragment per path and, as its own page-change
 * listener, moves the selected dot as the user swipes. Tapping a photo or pressing back closes the
 * page with the same slide-out animation. The core methods first ask PatchProxy; when its result
 * is supported, they return before their own body runs.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.BigPhotoFragment;
import com.dangdang.buy2.widget.PointView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 预览界面
 */
@NBSInstrumented
public class PreviewActivity extends FragmentActivity implements BigPhotoFragment.PhotoClickListener {
    /**
     * Handed to each PatchProxy.proxy call in this class; the isSupported answer of that call
     * decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 当前的position
    private int position = 0;

    // 预览的图片列表
    private ArrayList<String> selectedPaths;
    // 大图查看员
    private ViewPager viewPager;
    // 指示点
    private PointView pointView;

    /**
     * Built in initViews. Its constructor registers itself on viewPager, so viewPager must already
     * be looked up when the adapter is created.
     */
    private PhotoPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The early return still calls activityCreateEndIns, so the tracing started on the line
        // above is always closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4830,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because initViews looks the pager and dots up
        // by id.
        setContentView(R.layout.activity_preview);
        // initViews also runs initData, so position already holds the intent's index when
        // setCurrentItem uses it below.
        initViews();

        // 绑定适配器并显示指示点
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4833, new Class[0],
                void.class).isSupported) {
            // Runs only when the proxy does not take this step. With position_extra 2 and five
            // paths, the pager opens on the third photo and the third dot is selected.
            viewPager.setAdapter(pagerAdapter);
            viewPager.invalidate();
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position);
            pointView.setVisibility(View.VISIBLE);
            pointView.invalidate();
            // Dot count is the adapter's getCount (0 when no list came and the page is closing), so
            // dots and pages stay one to one.
            pointView.setDotCount(pagerAdapter.getCount());
            pointView.setSelectedIndex(position);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4834, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onBackPressed();

        // Called after the normal back handling. It gives no enter animation (0) and push_top_out
        // for the page leaving, matching onPhotoClick.
        overridePendingTransition(0, R.anim.push_top_out);
    }

    /**
     * 控件初始化
     */
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4831, new Class[0],
                void.class).isSupported) {
            return;
        }
        //  控件初始化
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pointView = (PointView) findViewById(R.id.point_view);
        // Must follow the view_pager lookup, since the adapter's constructor calls
        // setOnPageChangeListener on viewPager.
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        // Reads the intent data only after the adapter exists; the adapter reads selectedPaths
        // lazily in getCount and getItem.
        initData();
    }

    /**
     * 页面数据初始化
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4832, new Class[0],
                void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            selectedPaths = (ArrayList<String>) intent
                    .getSerializableExtra("selected_path_extra");
            // Defaults to 0, the first photo, when the extra is absent.
            position = intent.getIntExtra("position_extra", 0);
            // A null or empty list finishes the activity. onCreate still goes on to bind the
            // adapter, which then reports 0 pages.
            if (selectedPaths == null || selectedPaths.isEmpty()) {
                finish();
                return;
            }
        }
    }

    /**
     * 图片点击回调
     */
    @Override
    public final void onPhotoClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4835, new Class[0],
                void.class).isSupported) {
            return;
        }
        // overridePendingTransition is called right after finish so that the slide-out applies to
        // this close.
        finish();
        overridePendingTransition(0, R.anim.push_top_out);
    }

    /**
     * 大图适配器定义
     */
    @NBSInstrumented
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);

            // Hooks the adapter in as the pager's page listener, so onPageSelected below drives
            // the dots.
            viewPager.setOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                    4836, new Class[]{int.class}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Each fragment gets its own index plus the whole path list, not a single path.
            BigPhotoFragment fragment = (BigPhotoFragment) Fragment.instantiate(PreviewActivity.this,
                    BigPhotoFragment.class.getName());
            fragment.setPosition(position);
            fragment.setPhotoPaths(selectedPaths);
            return fragment;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4837,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Null when the intent had no "selected_path_extra". Returning 0 keeps the pager
            // empty.
            if (selectedPaths == null) {
                return 0;
            }
            return selectedPaths.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Enter and exit are paired on both the early-return path and the normal path.
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4838,
                    new Class[]{int.class}, void.class).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            // Keeps the selected dot equal to the page the pager settled on.
            pointView.setSelectedIndex(position);
            pointView.invalidate();
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart, and the start trace ends after it.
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
