/*
 * Entry screen for creating content, made of three swipeable tabs: video, book list and book
 * review. onCreate reads an optional topic id and title from the intent before init builds the
 * tabs, because the review tab is created with that topic. init links a MagicIndicator navigator
 * to the ViewPager and fills the pager with the three fragments. A page listener logs each tab
 * switch and changes the header background. Activity results go to the review or book-list
 * fragment, and a posted-video event closes the screen. The lifecycle overrides only add
 * monitoring calls around the superclass calls.
 */
package com.dangdang.discovery.biz.create.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.editvideo.PostVideoEvent;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.create.adapter.ContentCreateNavigatorAdapter;
import com.dangdang.discovery.biz.create.adapter.ContentCreatePagerAdapter;
import com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment;
import com.dangdang.discovery.biz.create.fragment.CreateBookListFragment;
import com.dangdang.discovery.biz.create.fragment.CreateVideoFragment;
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** 
 * 类描述: 内容创作入口
*/
@NBSInstrumented
public class ContentCreateActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private ViewPager viewPager;

    /**
     * The tab header is linked to viewPager through ViewPagerHelper in init.
     */
    private MagicIndicator magicIndicator;//导航栏
    private ContentCreatePagerAdapter pagerAdapter;//viewpager
    /**
     * Holds the fragments in tab order 0, 1, 2, and onPageSelected depends on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CreateVideoFragment videoFragment;//视频
    private CreateBookListFragment bookListFragment;//书单
    private CreateBookCommentFragment commentFragment;//书评
    /**
     * The header's background drawable changes with the selected tab.
     */
    FrameLayout indicatorContainer;
    /**
     * Both topic fields are read from the intent and may be null when no topic is passed. They
     * only reach the review fragment.
     */
    private String topicId;//话题ID参数
    private String topicTitle;//话题参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30794, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_create);
        // The page id set here is the one that getPageID() later passes to AppLogger events.
        setPageId(2124);

        // getData must run before init, because init hands topicId and topicTitle to the review
        // fragment when creating it.
        getData();
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void getData() {
        // A null intent leaves both topic fields null.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30795, new Class[0], Void.TYPE).isSupported || getIntent() == null) {
            return;
        }
        topicId = getIntent().getStringExtra("topicId");
        topicTitle = getIntent().getStringExtra("topicTitle");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30799, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the close view is handled here. The instrumentation exit and click tracking still
        // run for every click.
        if (view.getId() == R.id.tv_close) {
            // The keyboard is hidden before finishing so it does not stay open over the previous
            // screen.
            hideSoftInput();
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideSoftInput() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    private void init() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30797, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.tv_close).setOnClickListener(this);
            viewPager = findViewById(R.id.viewPager);
            magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
            indicatorContainer = (FrameLayout) findViewById(R.id.fl_indicator);

            //初始化导航栏
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30798, new Class[0], Void.TYPE).isSupported) {
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                // Adjust mode spreads the tab titles across the navigator's width.
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(new ContentCreateNavigatorAdapter(mContext, viewPager));
                magicIndicator.setNavigator(commonNavigator);
            }
            // Binding passes the pager's scroll and selection events to the indicator so its
            // highlight follows swipes.
            ViewPagerHelper.bind(magicIndicator, viewPager);

            // ViewPager does not call onPageSelected for the page shown first, so the first tab's
            // view is logged here by hand.
            AppLogger.logEvent(mContext, getPageID(), 2125, "tab=\u89c6\u9891");
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30796, new Class[0], Void.TYPE).isSupported) {
            //初始化fragment
            videoFragment = CreateVideoFragment.newInstance();
            bookListFragment = CreateBookListFragment.newInstance();
            // Only the review fragment receives the topic.
            commentFragment = CreateBookCommentFragment.newInstance(topicId, topicTitle);
            fragments.add(videoFragment);
            fragments.add(bookListFragment);
            fragments.add(commentFragment);
            pagerAdapter = new ContentCreatePagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // A limit of 3 with three pages keeps every tab's fragment alive, so switching tabs
            // does not rebuild their state.
            viewPager.setOffscreenPageLimit(3);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 30803, new Class[]{int.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onPageSelectedExit();
                        return;
                    }
                    // Positions follow the order of the fragments list. Each tab logs its own
                    // event id and sets its own header drawable, and any other position does
                    // nothing.
                    if (position == 0) {
                        AppLogger.logEvent(mContext, getPageID(), 2125, "tab=\u89c6\u9891");
                        indicatorContainer.setBackground(getResources().getDrawable(R.drawable.content_create_title_video));
                    } else if (position == 1) {
                        AppLogger.logEvent(mContext, getPageID(), 2126, "tab=\u4e66\u5355");
                        indicatorContainer.setBackground(getResources().getDrawable(R.drawable.content_create_title_book_list));
                    } else if (position == 2) {
                        AppLogger.logEvent(mContext, getPageID(), 2127, "tab=\u4e66\u8bc4");
                        indicatorContainer.setBackground(getResources().getDrawable(R.drawable.content_create_title_book_pl));
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int position) {
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 30801, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 with result 1 carries the chosen topic back to the review fragment. This
        // check runs whatever tab is showing.
        if (resultCode == 1 && requestCode == 1000) {
            if (commentFragment != null) {
                commentFragment.setTopicRequest(data);
            }
        }
        // Results reach the book-list fragment only while it is the page showing. This relies on
        // pagerAdapter having been set in init.
        if (pagerAdapter.getCurrentFragment() instanceof CreateBookListFragment) {
            if (bookListFragment != null) {
                bookListFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * This event-bus callback closes the screen once a video post event arrives on the main
     * thread.
     */
    public void onEventMainThread(PostVideoEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 30802, new Class[]{PostVideoEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Key handling is unchanged. The key press is only recorded for monitoring first.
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
