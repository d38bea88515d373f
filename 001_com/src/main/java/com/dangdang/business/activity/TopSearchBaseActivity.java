/*
 * Base screen for a product list with a scrolling tab bar; subclasses supply the title and the
 * fragments. onCreate sets the layout, reads the cid extra, finds the pager, indicator and unfold
 * button, then starts a TabListRequest whose callback receives this activity. WeakHandler does the
 * follow-up work on the thread that created it. MSG_LOAD_TAB_DATA resolves the starting tab from
 * cid, builds the adapter from createFragments, links the indicator and creates the tab popup.
 * MSG_FAIL shows the error layout, and clicking it reloads the tabs. After that, cid follows the
 * selected tab.
 */
package com.dangdang.business.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.R;
import com.dangdang.business.adapter.TopSearchPagerAdapter;
import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.business.praise.TabListRequest;
import com.dangdang.business.view.TopSearchTabPopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.HorizontalIndicatorView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 有导航条的商品列表的基类
 * <p/>
 * 1.onCreate中加载布局、设置标题；===>getTitleInfo()
 * 2.Fragment由子类提供;===>createFragments()
 */
public abstract class TopSearchBaseActivity extends NormalActivity {
	public static ChangeQuickRedirect patchRedirect;
    /**
     * Message codes handled by WeakHandler: 0 builds the tab UI, and MSG_FAIL, which is 1, shows
     * the error layout.
     */
    private static final int MSG_LOAD_TAB_DATA = 0;
    private static final int MSG_FAIL = MSG_LOAD_TAB_DATA + 1;

    /**
     * Created in onCreate before loadTabs runs, so it exists before any tab request is sent.
     */
    WeakHandler handler;

    protected TopSearchPagerAdapter pagerAdapter;

    /**展开按钮*/
    protected EasyTextView unfoldButton;

    protected ViewPager viewPager;
    protected HorizontalIndicatorView indicator;
    protected List<TopSearchBaseFragment> fragments = new ArrayList<TopSearchBaseFragment>();
    /**
     * tabInfos and tabIds are read as parallel lists. getIndex takes a position from tabIds and
     * reads the same position in tabInfos. The page listener reads tabInfos by pager position, so
     * it needs an entry for every page.
     */
    protected List<TopSearchTabInfo> tabInfos = new ArrayList<TopSearchTabInfo>();
    protected List<String> tabIds = new ArrayList<String>();

    protected ArrayMap<String,List<TopSearchTabInfo>> tabsByCid = new ArrayMap<String,List<TopSearchTabInfo>>();

    /**
     * Category id of the current tab. It starts from the intent extra, which may be null, and is
     * rewritten by getIndex and onPageSelected.
     */
    protected String cid = "";
    /**
     * Set by getIndex: it is empty when cid matched a tab id exactly, and holds the full cid when
     * cid matched a tab only by prefix.
     */
    protected String keyword = "";

    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;

    /**
     * Passed unchanged to TabListRequest in loadTabs.
     */
    protected int initialTabIndex = -1;

    /**展开的canvans*/
    protected TopSearchTabPopupWindow tabPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 1211, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_search);
        setTitleInfo(getTitleInfo());
        handler = new WeakHandler(this);

        // This is null when the intent has no extra. getIndex treats null like empty, and
        // findTabIndex then falls back to tab 0.
        cid = getIntent().getStringExtra("cid");

        initView();
        // This must come after initView, because the tab setup in the handler writes to viewPager,
        // indicator and unfoldButton.
        loadTabs();
    }

    private void initView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1213, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        unfoldButton = (EasyTextView) findViewById(R.id.iv_unfold_tabs);
        viewPager = (ViewPager) findViewById(R.id.vp_top_search);
        indicator = (HorizontalIndicatorView) findViewById(R.id.indicator_top_search_tab);
        hideTitleDivider();
    }

    @NonNull
    public abstract String getTitleInfo();

    @Override
    protected void onResume() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1212, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onResume();
    }

    @Override
    public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1214, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.errorLayoutOnClick();
        // Hides the error layout shown for MSG_FAIL, then sends the tab request again.
        dismissErrorLayout();
        loadTabs();
    }

    /**
     * 由子类实现Fragment
     */
    @NonNull
    public abstract List<TopSearchBaseFragment> createFragments();

    /**
     * Holds the activity only weakly, so a message still queued after the activity is gone does
     * not keep it in memory. Messages are dropped when the activity has been collected or is
     * finishing.
     */
    static final class WeakHandler extends Handler {
		public static ChangeQuickRedirect patchRedirect;
        private WeakReference<TopSearchBaseActivity> activityRef;

        public WeakHandler(TopSearchBaseActivity activity) {
            activityRef = new WeakReference<TopSearchBaseActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 1225, new Class[]{Message.class}, Void.TYPE).isSupported) {
				return;
			}
            TopSearchBaseActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case MSG_LOAD_TAB_DATA:
						// The patch redirect can take over the whole tab setup, returning before
						// any view is touched.
						if (PatchProxy.proxy(new Object[0], activity, TopSearchBaseActivity.patchRedirect, false, 1215, new Class[0], Void.TYPE).isSupported) {
							return;
						}
                        // The start tab is resolved before the adapter exists. findTabIndex may
                        // rewrite activity.cid, so the popup created below receives the rewritten
                        // value.
                        int index = activity.findTabIndex(activity.cid);
                        activity.pagerAdapter = new TopSearchPagerAdapter(activity.getSupportFragmentManager(), activity.createFragments());
                        activity.viewPager.setAdapter(activity.pagerAdapter);
                        activity.viewPager.setCurrentItem(index);
                        activity.indicator.setViewPager(activity.viewPager);
                        activity.indicator.setOnPageChangeListener(new TabPageChangeListener(activity));
                        activity.tabPopup = new TopSearchTabPopupWindow(activity, activity.tabInfos, activity.cid);
                        activity.tabPopup.setOnTabSelectListener(new TopSearchTabSelectListener(activity));
                        activity.unfoldButton.setVisibility(View.VISIBLE);
                        View titleView = activity.findViewById(R.id.normal_title_layout);
                        View decorView = activity.getWindow().getDecorView();
                        // The button gets its click listener only here, after tabPopup has been
                        // created.
                        activity.unfoldButton.setOnClickListener(new TopSearchPopupClickListener(activity,titleView,decorView));
                        break;
                    case MSG_FAIL:
                        // The pager is left as it is; errorLayoutOnClick reloads the tabs.
                        activity.visibleErrorLayout();
                        break;
                }
            }
        }
    }

    /** Keeps the selected tab's category in sync and logs the tab switch */
    @NBSInstrumented
    public static class TabPageChangeListener implements ViewPager.OnPageChangeListener {
		public static ChangeQuickRedirect patchRedirect;
        final TopSearchBaseActivity activity;

        TabPageChangeListener(TopSearchBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float v, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {
            NBSActionInstrumentation.onPageSelectedEnter(pos, this);
			if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, patchRedirect, false, 1221, new Class[]{int.class}, Void.TYPE).isSupported) {
				NBSActionInstrumentation.onPageSelectedExit();
				return;
			}
            // Positions outside the adapter are ignored. For example, selecting a tab named X with
            // id 12 sets cid to 12 and logs "tab=X#cid=12".
            if (pos >= 0 && pos < activity.pagerAdapter.getCount()) {
                activity.cid = activity.tabInfos.get(pos).mTabId;
                // Keeps the highlighted tab in the unfold popup in step with swipes.
                activity.tabPopup.setSelectedTab(pos, activity.cid);
                AppLogger.logEvent(activity, activity.getPageID(), 6881, "", "", 0, "tab=" + activity.tabInfos.get(pos).mTabName + "#cid=" + activity.cid);
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * 根据要打开的分类ID,找到它在导航栏中的索引。这里还找到了外层id;默认打开编号为0的tab
     *
     * @param cid 要打开的某个二级分类ID 或者 外层id
     */
    final int findTabIndex(String cid) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{cid}, this, patchRedirect, false, 1216, new Class[]{String.class},
				int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
        // Turns the -1 from getIndex (no match, or a null or empty cid) into 0, so the pager opens
        // on the first tab.
        int index = getIndex(cid);
        if (index < 0) {
            return 0;
        } else {
            return index;
        }
    }

    /**
     * Finds the tab for a category id and, as a side effect, rewrites cid and keyword. The part
     * before the first ".00" is compared with each tab id. An exact match keeps cid as given and
     * clears keyword. A tab id that is a prefix of it switches cid to that tab's id and keeps the
     * original as keyword. Example with tabIds [4001, 4002]: "4001.00" returns 0 and leaves cid
     * unchanged, while "400123.00" returns 0, sets cid to tabInfos[0].mTabId and sets keyword to
     * "400123.00".
     */
    private int getIndex(String cidInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{cidInfo}, this, patchRedirect, false, 1218,
				new Class[]{String.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
        if (tabInfos == null || TextUtils.isEmpty(cidInfo)) {
            return -1;
        }
        String realCid = "";
        // The test is greater than 0, not greater than or equal to 0. A ".00" at position 0, or
        // none at all, leaves realCid empty. No non-empty tab id matches an empty realCid, so -1
        // is returned.
        if (cidInfo.indexOf(".00") > 0) {
            realCid = cidInfo.substring(0, cidInfo.indexOf(".00"));
        }
        int index = -1;
        for (String str : tabIds) {
            // indexOf gives the first position of an equal id, and that position is used to read
            // the matching entry in tabInfos.
            index = tabIds.indexOf(str);
            if (TextUtils.equals(str, realCid)) {
                this.cid = cidInfo;
                keyword = "";
                break;
            } else if (realCid.contains(str) && realCid.indexOf(str) == 0) {
                this.cid = tabInfos.get(index).mTabId;
                keyword = cidInfo;
                break;
            }
            // Reset so that leaving the loop without a match returns -1 rather than the last
            // position checked.
            index = -1;
        }
        return index;
    }

    private void loadTabs() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1217, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // setShowToast(false) stops the request from raising its own toast. The callback receives
        // both this activity and the request.
        TabListRequest request = new TabListRequest(this, initialTabIndex);
        request.setShowToast(false);
        request.asyncRequest(new TopSearchDataCallback(this, request));
    }

    /**
     * 切换到后面的tab上去
     */
    public final void selectNextTab() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1219, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Call this only after the tab data has loaded, because pagerAdapter is null until then.
        // On the last tab nothing moves: with 3 pages and page 2 current, 3 < 3 fails.
        if (viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * 获取当前中的分类ID
     */
    public final String getCid() {
        return cid;
    }

    @Override
    public void finish() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1220, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // An open tab popup is dismissed before the activity finishes, so it is not left showing
        // over a finishing activity.
        if (tabPopup != null && tabPopup.isShowing()) {
            tabPopup.dismiss();
        }
        super.finish();
    }

}
