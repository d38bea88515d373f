/*
 * Hosts the coupon centre screen: a top bar with back, share and my-coupons actions, a pager of
 * coupon pages, a scrolling tab indicator, and a grid popup for jumping to a tab. onViewCreated
 * reads the category id, wires the clicks, registers itself with a CouponListPresenter and calls
 * onRefresh. The CouponCategoryView callbacks fill the pager, the indicator and the share link.
 * The tab button calls presenter.onLoadMore, and onItemsAppended, which receives a tab list,
 * toggles the popup. popupShowing, the hint overlay and the tab button's look are changed together
 * only through setPopupShown.
 */
package com.dangdang.buy2.coupon.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.constants.Constants;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseLottieFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.presenter.CouponListPresenter;
import com.dangdang.buy2.coupon.view.adapter.CouponRootViewPagerAdapter;
import com.dangdang.buy2.coupon.view.adapter.TabNavigatorAdapter;
import com.dangdang.buy2.coupon.view.adapter.CouponTabPopupAdapter;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.pintuan.PinTuanDecoration;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@NBSInstrumented
public class CouponContainerFragment extends BaseLottieFragment implements View.OnClickListener, CouponContract.CouponCategoryView {

    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns the proxied result (or nothing) instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View popupView;
    private NoScrollViewPager viewPager;
    private CouponRootViewPagerAdapter pagerAdapter;
    private TextView tabButton;
    private TextView hintView;
    private ImageView lineView;
    /**
     * Read from the "categoryid" argument and passed with the tab list to
     * CouponRootViewPagerAdapter; when StringUtils.isNotEmpty rejects it, swiping and all tab
     * chrome are turned off.
     */
    private String categoryId;
    private CouponTabPopupAdapter tabPopupAdapter;
    private CouponContract.CouponCategoryListener presenter;
    /**
     * True from setPopupShown(true) until setPopupShown(false); onItemsAppended reads it to decide
     * whether a tab-button press closes the popup or opens it.
     */
    private boolean popupShowing;
    private MagicIndicator magicIndicator;

    /**
     * The bundle should carry the "categoryid" string read back in onViewCreated; a null bundle is
     * accepted and leaves categoryId null.
     */
    public static CouponContainerFragment newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, patchRedirect, true, 11946, new Class[]{Bundle.class}, CouponContainerFragment.class);
        if (result.isSupported) {
            return (CouponContainerFragment) result.result;
        }
        CouponContainerFragment fragment = new CouponContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The NBSFragmentSession begin and end calls bracket view creation; the end call is
        // repeated on the patched return path so each begin has its end.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 11947, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment");
            return patchedView;
        }
        View view = inflater.inflate(R.layout.fragment_coupon_container, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 11948, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // This nested check guards only the argument read, so a supported patch here skips setting
        // categoryId while the view wiring below still runs.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11949, new Class[0], void.class).isSupported) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                categoryId = arguments.getString("categoryid");
            }
        }
        hintView = (TextView)view.findViewById(R.id.index_hint);
        viewPager = view.findViewById(R.id.fragment_view_pager);
        magicIndicator = view.findViewById(R.id.tab_layout);
        tabButton = view.findViewById(R.id.index_tablayout_button);
        lineView = (ImageView) view.findViewById(R.id.v_line);
        // Without a category the screen shows one fixed page: swiping is disabled and the hint,
        // indicator, tab button and divider are hidden.
        if (!StringUtils.isNotEmpty(categoryId)) {
            viewPager.setScrollDisabled(true);
            hintView.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
            tabButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        View shareView = view.findViewById(R.id.share_tv);
        View myCouponView = view.findViewById(R.id.my_coupon_tv);

        view.findViewById(R.id.back_tv).setOnClickListener(this);
        shareView.setOnClickListener(this);
        myCouponView.setOnClickListener(this);
        tabButton.setOnClickListener(this);
        // The hint overlay shares blankClickListener with the popup's blank area; both hand this
        // fragment to CouponContainerDialogClickListener.
        hintView.setOnClickListener(blankClickListener);

        // Views are looked up before the presenter is created and refreshed, because the view
        // callbacks it is registered for use viewPager, magicIndicator and the other bound views.
        presenter = new CouponListPresenter(getContext());
        presenter.setListener(this);
        presenter.onRefresh();
    }

    @Override
    public final void onItemsLoaded(List<ShareTabs.TabItem> tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, patchRedirect, false, 11950, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Callbacks that arrive after the host activity is gone or finishing are dropped, so no
        // indicator is built for a closing screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // 滑动tab指示器
        if (getContext()!=null){
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // A pivot of 0.5 keeps the selected tab scrolled toward the middle of the indicator;
            // bind below makes page swipes move the highlight.
            commonNavigator.setScrollPivotX(0.5f);
            commonNavigator.setAdapter(new TabNavigatorAdapter(getContext(),tabs,viewPager));
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
    }

    @Override
    public final void onCategoriesLoaded(ShareTabs data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 11951, new Class[]{ShareTabs.class}, void.class).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // shareText stays null when no share block arrives, which makes the share button show the
        // no-data toast instead of a dialog.
        if (data.getShare()!=null){
            shareText = data.getShare().getShareUrl();
        }
        pagerAdapter = new CouponRootViewPagerAdapter(getFragmentManager(), data.getTabs(), categoryId);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 11959, new Class[]{int.class}, void.class).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                super.onPageSelected(position);
                // tabs here is the field last stored by onItemsAppended, not data.getTabs(); the
                // range check keeps get inside that list before the tab title is logged.
                if (position >= 0 && position < ListUtils.size(tabs)) {
                    String param = "tab=" + tabs.get(position).getTitle();
                    AppLogger.logEvent(getContext(), 1864, 6837, param);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    @Override
    public final void onItemsAppended(List<ShareTabs.TabItem> tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, patchRedirect, false, 11952, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // The outer check covers the whole callback; this second one covers only the popup toggle.
        if (!PatchProxy.proxy(new Object[]{tabs}, this, patchRedirect, false, 11954, new Class[]{List.class}, void.class).isSupported) {
            // A press while the popup is open only closes it; the stored tabs, adapter and window
            // are left as they are.
            if (popupShowing) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    setPopupShown(false);
                }
                return;
            }
            this.tabs = tabs;
            // The popup view and its adapter are built once. popupWindow is cleared at the same
            // time so the block below wraps the fresh view in a new window; later opens only move
            // the selection to the page now shown.
            if (popupView == null) {
                tabPopupAdapter = new CouponTabPopupAdapter(tabs, presenter);
                popupWindow = null;
                popupView = LayoutInflater.from(getContext()).inflate(R.layout.new_coupon_window_indextab, null);
                popupView.findViewById(R.id.view_blank).setOnClickListener(blankClickListener);
                RecyclerView recycler = popupView.findViewById(R.id.window_list);
                recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recycler.addItemDecoration(new PinTuanDecoration(getContext(), 7));
                // The selected item is the tab at the pager's current page, so tabs must hold at
                // least currentItem + 1 entries; the grid shows four tabs per row.
                tabPopupAdapter.setSelectedItem(tabs.get(viewPager.getCurrentItem()));
                recycler.setAdapter(tabPopupAdapter);
            } else {
                tabPopupAdapter.setSelectedItem(tabs.get(viewPager.getCurrentItem()));
                tabPopupAdapter.notifyDataSetChanged();
            }
            if (popupWindow == null) {
                // The window spans the full screen width and takes its height from the content;
                // setBackgroundDrawable gives it a transparent background.
                popupWindow = new PopupWindow(popupView, StringUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setAnimationStyle(R.style.index_tab_animation);
                // Focusable, so a tap outside (the tab button included) only closes the popup and
                // the button's click does not open it again.
                popupWindow.setFocusable(true);
                // Every close, whether by an outside tap, the back key or dismiss(), resets
                // popupShowing and the tab button through setPopupShown(false).
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setPopupShown(false);
                    }
                });
            }
            // Android 7.0 上按窗口坐标显示在按钮下方
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                // Example: a button whose top is at y=200 in the window with height 48 puts the
                // popup's top at y=248, with x=0 at the left edge.
                int[] location = new int[2];
                tabButton.getLocationInWindow(location);
                popupWindow.showAtLocation(tabButton, Gravity.NO_GRAVITY, 0, location[1] + tabButton.getHeight());
            } else {
                popupWindow.showAsDropDown(tabButton);
            }
            // Marking the popup open makes the next tab-button press take the close branch above.
            setPopupShown(true);
            popupWindow.setOutsideTouchable(true);
        }
    }

    PopupWindow popupWindow;
    private View.OnClickListener blankClickListener = new CouponContainerDialogClickListener(this);
    List<ShareTabs.TabItem> tabs;

    @Override
    public final void onPageChanged(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 11953, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        viewPager.setCurrentItem(position);
        tabPopupAdapter.setSelectedIndex(position);
        tabPopupAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
        setPopupShown(false);
    }

    /**
     * Open shows the hint overlay and sets the button to the lighter grey #C0C0C0 with one icon;
     * closed hides the hint and uses #949494 with the other icon.
     */
    private void setPopupShown(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 11955, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (isShow) {
            popupShowing = true;
            hintView.setVisibility(View.VISIBLE);
            tabButton.setTextColor(Color.parseColor("#C0C0C0"));
            tabButton.setText(R.string.icon_font_665);
        } else {
            popupShowing = false;
            hintView.setVisibility(View.GONE);
            tabButton.setTextColor(Color.parseColor("#949494"));
            tabButton.setText(R.string.icon_font_666);
        }
    }

    private String shareText = null;

    /** The popup's blank area and hint overlay (CouponContainerDialogClickListener) close it through here. */
    static void hidePopup(CouponContainerFragment fragment) {
        // This resets only the flag, hint and button; popupWindow.dismiss() is not called here.
        fragment.setPopupShown(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 11957, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // pagerAdapter stays null until onCategoriesLoaded runs; the result goes only to the page
        // that the adapter reports as current.
        if (pagerAdapter != null) {
            CouponCenterFragment fragment = pagerAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.handleCouponResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The NBS and Sensors trackers are closed on every exit path, the patched early return
        // included, so each enter call has its exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11958, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.back_tv:
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.share_tv:
                // A supported patch replaces the whole share action, and the break still reaches
                // the tracker exit calls at the end.
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11956, new Class[0], void.class).isSupported) {
                    break;
                } else if (TextUtils.isEmpty(shareText)) {
                    ToastManager.getInstance(getContext()).show("暂无分享数据");
                } else {
                    Activity activity = getActivity();
                    if (activity instanceof NormalActivity) {
                        if (AppConfig.isNewShare()) {
                            ShareDialogHelper2.create((NormalActivity) activity, Constants.TypeCodes.CODE_15).show();
                        } else {
                            // The older popup is built once from the shareText present on first
                            // use and then reused; the isShowing check stops a second show while
                            // it is open.
                            if (shareDialog == null) {
                                String title = getResources().getString(R.string.coupon_center_share_title);
                                String content = getResources().getString(R.string.coupon_center_share_content);
                                shareDialog = new SharePopupWindow((NormalActivity) activity, ShareInfo.create(title, "", content, shareText, 1864));
                            }
                            if (!shareDialog.isShowing()) {
                                shareDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            }

                        }
                        // Logged for both share styles, but only when the host activity is a
                        // NormalActivity.
                        AppLogger.logEvent(getContext(), 1864, 6304, "", "#type=new", 0, ShareBuilder.getTrackParams(getContext()));
                    }
                }
                break;
            case R.id.my_coupon_tv:
                UrlDispatcher.getInstance().resolveAction(getContext(), "coupon://").dispatch();
                AppLogger.logEvent(getContext(), 1864, 4173);
                break;
            case R.id.index_tablayout_button:
                // The button does not open the popup itself; it calls presenter.onLoadMore, and
                // the popup is toggled in onItemsAppended.
                if (presenter != null) {
                    presenter.onLoadMore();
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private SharePopupWindow shareDialog;

    @Override
    public void onCreate(Bundle bundle) {
        // These lifecycle overrides only wrap the super call in NBS tracing calls and add no
        // coupon logic.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponContainerFragment");
    }
}
