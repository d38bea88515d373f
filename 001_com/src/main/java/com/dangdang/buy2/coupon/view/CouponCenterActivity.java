/*
 * Hosts the coupon center: a ViewPager of coupon category pages, a MagicIndicator tab strip, a
 * drop-down grid popup for picking a tab, and a share action. onCreate binds the views, creates a
 * CouponListPresenter, registers this activity as its listener and calls onRefresh. The
 * presenter's callbacks fill the screen: onCategoriesLoaded sets the pager adapter and share URL,
 * and onItemsLoaded builds the tab strip. onItemsAppended opens or closes the tab popup, and
 * setTabLoading keeps popupShowing, the hint overlay and the tab button in step. tabList,
 * currentPage and ignorePageSelect are shared with CouponTabPageChangeListener, and the static
 * helpers take the activity as an argument.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.base.config.AppConstants;
import com.dangdang.business.share.RestrictedShareDialog;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.LifeActivity;
import com.dangdang.buy2.coupon.CouponContract.CouponCategoryListener;
import com.dangdang.buy2.coupon.CouponContract.CouponCategoryView;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.presenter.CouponListPresenter;
import com.dangdang.buy2.coupon.view.adapter.CouponRootViewPagerAdapter;
import com.dangdang.buy2.coupon.view.adapter.CouponTabPopupAdapter;
import com.dangdang.buy2.coupon.view.adapter.TabNavigatorAdapter;
import com.dangdang.buy2.index.IndexTabWindowAdapter;
import com.dangdang.buy2.pintuan.PinTuanDecoration;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ShareStateUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 优惠券中心
 */
@NBSInstrumented
public class CouponCenterActivity extends LifeActivity implements CouponCategoryView {
    /**
     * Hook read by PatchProxy at the top of each patched method; when a patch supports the call,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ImageView titleBackView;
    private TextView indexHintView;
    private EasyTextView shareView;
    private EasyTextView myMsgView;
    private TextView indexTabButton;
    /**
     * Built in the constructor and attached to the hint overlay, to the popup's blank area and to
     * indexTabAdapter when one exists, so all of them share one click handler.
     */
    private View.OnClickListener tabClickListener;
    private RecyclerView tabRecyclerView;
    CouponCategoryListener presenter;
    private ViewPager viewPager;
    private IndexTabWindowAdapter indexTabAdapter;
    List<ShareTabs.TabItem> tabList;
    private CouponRootViewPagerAdapter rootPagerAdapter;
    /**
     * When true, the next onPageSelected skips its tab log event; the page-change listener clears
     * it after every selection, so it suppresses one event only.
     */
    public boolean ignorePageSelect;
    int currentPage;
    PopupWindow popupWindow;
    SharePopupWindow shareWindow;
    /**
     * Stays null until onCategoriesLoaded finds share data; while it is empty, share shows a toast
     * instead of the share window.
     */
    String shareUrl;
    /**
     * Written only by setTabLoading; onItemsAppended reads it to choose between closing the popup
     * and opening it.
     */
    private boolean popupShowing;
    private MagicIndicator magicIndicator;
    private CouponTabPopupAdapter tabPopupAdapter;
    /**
     * Inflated on the first popup open and reused by every later open.
     */
    private View popupContentView;


    public CouponCenterActivity() {
        tabClickListener = new CouponCenterDialogConfirmListener(this);
        ignorePageSelect = false;
        currentPage = 0;
        shareUrl = null;
    }

    static void share(CouponCenterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 10031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No URL means nothing to share, so the method leaves before the log event below.
        if (TextUtils.isEmpty(activity.shareUrl)) {
            ToastManager.getInstance(activity).show("\u65e0\u5206\u4eab\u6570\u636e\uff01");
            return;
        }
        if (ShareStateUtils.isRestricted()) {
            RestrictedShareDialog.create(activity, AppConstants.RESTRICTED_SHARE_TIP).show();
        } else {
            // The share window is built on first use and kept, so the title, content and URL
            // captured then are the ones used by later shares.
            if (activity.shareWindow == null) {
                String title = activity.getResources().getString(R.string.coupon_center_share_title);
                String content = activity.getResources().getString(R.string.coupon_center_share_content);
                activity.shareWindow = new SharePopupWindow(activity,
                        ShareContent.fromFieldsWithoutImages(title, "", content, activity.shareUrl, activity.getPageID()));
            }
            // Guarded so that a second tap while the window is open does not show it again.
            if (!activity.shareWindow.isShowing()) {
                activity.shareWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
        // Logged after both the restricted dialog and the share window, but not after the
        // empty-URL toast.
        DebugLog.logEventDetailed(activity, activity.getPageID(), 6304, "", "#type=new", 0, ShareRequest.getSharePageParam(activity.mContext));
    }

    // Resets the tab button to its collapsed state.
    static void resetTabState(CouponCenterActivity activity) {
        activity.setTabLoading(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 10023, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Views are bound before the presenter is created, so presenter callbacks that use
        // viewPager, magicIndicator and indexTabButton find them set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_root_warpper_layout);
        setPageId(1864);
        setCurrentId("#type=new");
        initView();
        presenter = new CouponListPresenter(this);
        presenter.setListener(this);
        presenter.onRefresh();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Binds the header views and their click handlers; the back button is bound later, in
     * onItemsLoaded.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        indexHintView = (TextView) findViewById(R.id.index_hint);
        indexHintView.setOnClickListener(tabClickListener);
        viewPager = (ViewPager) findViewById(R.id.fragment_view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.tab_layout);
        shareView = (EasyTextView) findViewById(R.id.share);
        shareView.setOnClickListener(new CouponCenterTopClickListener(this));
        myMsgView = (EasyTextView) findViewById(R.id.my_msg_tv);
        myMsgView.setOnClickListener(new CouponCenterLinkClickListener(this));
        indexTabButton = (TextView) findViewById(R.id.index_tablayout_button);
        indexTabButton.setOnClickListener(new CouponCenterReloadClickListener(this));
    }

    @Override
    public final void onItemsLoaded(List<ShareTabs.TabItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 10025, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator navigator = new CommonNavigator(getApplicationContext());
        // A pivot of 0.5 scrolls the selected tab toward the horizontal middle of the strip.
        navigator.setScrollPivotX((float) 0.5);
        navigator.setAdapter(new TabNavigatorAdapter(this, items, viewPager));
        magicIndicator.setNavigator(navigator);
        // Links the indicator to the pager so that swipes and tab taps keep the two in sync.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        titleBackView = (ImageView) findViewById(R.id.normal_title_back);
        titleBackView.setOnClickListener(new CouponCenterBackClickListener(this));
    }

    @Override
    public final void onCategoriesLoaded(ShareTabs ext) {
        if (PatchProxy.proxy(new Object[]{ext}, this, quickRedirect, false, 10026, new Class[]{ShareTabs.class}, Void.TYPE).isSupported) {
            return;
        }
        // Share data is optional; if it is absent, shareUrl keeps its previous value.
        if (ext.getShare() != null) {
            shareUrl = ext.getShare().getShareUrl();
        }
        rootPagerAdapter = new CouponRootViewPagerAdapter(getSupportFragmentManager(), ext.getTabs());
        viewPager.setAdapter(rootPagerAdapter);
        // Selection events from this pager reach CouponTabPageChangeListener, which logs them and
        // records currentPage.
        viewPager.addOnPageChangeListener(new CouponTabPageChangeListener(this));
    }

    @Override
    public final void onItemsAppended(List<ShareTabs.TabItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 10027, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second patch check, with its own id, guards the show/hide body separately from the
        // outer method.
        if (!PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 10029, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Acts as a toggle: while the popup is open, this call closes it, resets the button
            // and leaves tabList unchanged.
            if (popupShowing) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    setTabLoading(false);
                }
                return;
            }
            // Kept so the page-change listener can look up tab titles for logging.
            tabList = items;
            // On the first open, the adapter, layout and grid (4 columns) are built once. The
            // highlighted item is taken at the pager's current index, so items needs more entries
            // than that index: with the pager on page 2 and 5 items, items.get(2) is selected.
            if (popupContentView == null) {
                tabPopupAdapter = new CouponTabPopupAdapter(items, presenter);
                // Cleared so that a new PopupWindow below wraps the freshly inflated content view.
                popupWindow = null;
                popupContentView = LayoutInflater.from(mContext).inflate(R.layout.new_coupon_window_indextab, null);
                popupContentView.findViewById(R.id.view_blank).setOnClickListener(tabClickListener);
                tabRecyclerView = (RecyclerView) popupContentView.findViewById(R.id.window_list);
                tabRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                tabRecyclerView.addItemDecoration(new PinTuanDecoration(this, 7));
                if (indexTabAdapter != null) {
                    indexTabAdapter.setClickListener(tabClickListener);
                }
                tabPopupAdapter.setSelectedItem(items.get(viewPager.getCurrentItem()));
                tabRecyclerView.setAdapter(tabPopupAdapter);
            } else {
                // On later opens the adapter keeps the list it was built with; only the selection
                // is moved to the current page.
                tabPopupAdapter.setSelectedItem(items.get(viewPager.getCurrentItem()));
                tabPopupAdapter.notifyDataSetChanged();
            }
            if (popupWindow == null) {
                // Full screen width, height fitted to the grid. A background drawable is set so
                // the window can be dismissed by outside touches.
                popupWindow = new PopupWindow(popupContentView, CommonUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(R.style.index_tab_animation);
                // Focusable, so a tap outside (the tab button included) only closes the popup and
                // the button's click does not open it again.
                popupWindow.setFocusable(true);
                // Any dismissal, whether by an outside tap, the back key or an explicit dismiss,
                // resets the tab button through setTabLoading(false).
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setTabLoading(false);
                    }
                });
            }
            // On API 24 only, the popup is placed by hand just below the button: a button whose
            // top is at y 200 and whose height is 48 gives y 248. Other versions anchor it with
            // showAsDropDown.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] array = new int[2];
                indexTabButton.getLocationInWindow(array);
                popupWindow.showAtLocation(indexTabButton, Gravity.NO_GRAVITY, 0, array[1] + indexTabButton.getHeight());
            } else {
                popupWindow.showAsDropDown(indexTabButton);
            }
            // Marked open only after the show call, so the next onItemsAppended call takes the
            // closing branch.
            setTabLoading(true);
            popupWindow.setOutsideTouchable(true);
            return;
        }
    }

    @Override
    public final void onPageChanged(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{pageIndex}, this, quickRedirect, false, 10028, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewPager.setCurrentItem(pageIndex);
        tabPopupAdapter.setSelectedIndex(pageIndex);
        tabPopupAdapter.notifyDataSetChanged();
        // Dismissing also fires the dismiss listener, which calls setTabLoading(false) as well;
        // the call below repeats that reset.
        popupWindow.dismiss();
        setTabLoading(false);
    }

    /**
     * true marks the popup as open, showing the hint overlay and the 665 icon in #C0C0C0 text.
     * false marks it closed, hiding the overlay and showing the 666 icon in #949494 text.
     */
    private void setTabLoading(boolean more) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(more ? (byte) 1 : 0)}, this, quickRedirect, false, 10030, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (more) {
            popupShowing = true;
            indexHintView.setVisibility(View.VISIBLE);
            indexTabButton.setTextColor(Color.parseColor("#C0C0C0"));
            indexTabButton.setText(R.string.icon_font_665);
            return;
        }
        popupShowing = false;
        indexHintView.setVisibility(View.GONE);
        indexTabButton.setTextColor(Color.parseColor("#949494"));
        indexTabButton.setText(R.string.icon_font_666);
    }

    /**
     * Forwards results to the pager's current fragment; nothing is forwarded before
     * onCategoriesLoaded creates rootPagerAdapter, or when no current fragment exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, 10032, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (rootPagerAdapter != null) {
            CouponCenterFragment fragment = rootPagerAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.handleCouponResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Monitoring begin and end calls bracket each lifecycle step below, so the measured time
        // covers the super call.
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
