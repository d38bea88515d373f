/*
 * Hosts a tabbed home screen made of a tab indicator bound to a ViewPager of per-tab pages, a
 * popup grid for picking a tab, a bottom bar and a status holder for retry. onViewCreated reads
 * the arguments written by newInstance, binds views and listeners, then starts loadPintuanData,
 * whose callback object is given the fragment and the request. tabModel drives both
 * initTabsAndPager and the popup. tabWindowShowing records whether the popup is open, and
 * updateTabWindowState keeps the header colours and icon in step with it. callback() is the entry
 * point for a selection made in the popup.
 */
package com.dangdang.buy2.pintuan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.index.IndexTabWindowAdapter;
import com.dangdang.buy2.pintuan.adapter.PinTuanHomeViewPagerAdapter;
import com.dangdang.buy2.pintuan.adapter.PinTuanHomeTabAdapter;
import com.dangdang.buy2.pintuan.adapter.PinTuanOneTabIndexAdapter;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.buy2.pintuan.request.CategoryListRequest;
import com.dangdang.buy2.pintuan.viewholder.section.StatusLayoutHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@NBSInstrumented
public class PintuanHomeFragment extends NormalFragment implements ResultCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    MagicIndicator magicIndicator;
    ViewPager pageViewPager;
    TextView indexTabButton;
    StatusLayoutHolder boutiqueHolder;
    private View indexBackground;
    private TextView indexHint;
    private View dividerLine;
    private ConstraintLayout toMyTeamBuy;
    private EasyTextView myMsgText;
    private EasyTextView myPintuanText;
    private ImageView backButton;
    private ConstraintLayout bottomRootView;
    String pids;
    String isRecommend;
    PopupWindow indexTabWindow;
    View indexTabView;
    RecyclerView windowList;
    IndexTabWindowAdapter windowAdapter;
    /**
     * True while the tab popup is open. Only updateTabWindowState writes it, and toggleTabWindow
     * reads it to choose between dismissing and showing.
     */
    boolean tabWindowShowing;
    /**
     * Tab list behind the indicator, the pager and the popup. It must be set before
     * initTabsAndPager or toggleTabWindow run, since both call getTabs() on it without a null
     * check.
     */
    TabsResponse tabModel;
    PinTuanOneTabIndexAdapter oneTabIndexAdapter;
    /**
     * When true, the next onPageSelected skips its analytics event; PageChangeTracker clears it
     * after every selection.
     */
    public boolean ignoreTabSwitch = false;
    /**
     * Index of the last selected page. PageChangeTracker reads it as the source tab before
     * replacing it.
     */
    int currentTabIndex = 0;

    /**
     * One listener shared by the popup's blank area, the index hint and the popup list adapter's
     * click listener.
     */
    View.OnClickListener blankClickListener = new PintuanDialogCloseListener(this);

    // 展开或收起分类弹窗
    static void toggleTabWindow(PintuanHomeFragment fragment) {
        // With the popup showing, this only closes it. The state is reset only if the window
        // object exists; otherwise the method returns with tabWindowShowing still true.
        if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 20887, new Class[0], Void.TYPE).isSupported) {
            if (fragment.tabWindowShowing) {
                if (fragment.indexTabWindow != null) {
                    fragment.indexTabWindow.dismiss();
                    fragment.updateTabWindowState(false);
                }
                return;
            }
            // The popup content is built once. The first open inflates the layout without a
            // parent, wires the blank area and creates the grid list; later opens only refresh
            // which tab is marked selected.
            if (fragment.indexTabView == null) {
                fragment.oneTabIndexAdapter = new PinTuanOneTabIndexAdapter(fragment.tabModel, fragment);
                // The window is cleared here so that a new PopupWindow is created below around the
                // freshly inflated view.
                fragment.indexTabWindow = null;
                fragment.indexTabView = LayoutInflater.from(fragment.mContext).inflate(R.layout.pintuan_window_indextab, null);
                fragment.indexTabView.findViewById(R.id.view_blank).setOnClickListener(fragment.blankClickListener);
                fragment.windowList = (RecyclerView) fragment.indexTabView.findViewById(R.id.window_list);
                // Four columns per row, with item spacing from PinTuanDecoration built with 7.
                fragment.windowList.setLayoutManager(new GridLayoutManager(fragment.mContext, 4));
                fragment.windowList.addItemDecoration(new PinTuanDecoration(fragment.getContext(), 7));
                if (fragment.windowAdapter != null) {
                    fragment.windowAdapter.setClickListener(fragment.blankClickListener);
                }
                // The selected entry follows the pager rather than the popup, so a swipe made
                // between opens is reflected. getCurrentItem must be a valid index into getTabs().
                fragment.oneTabIndexAdapter.setSelectedItem(fragment.tabModel.getTabs().get(fragment.pageViewPager.getCurrentItem()));
                fragment.windowList.setAdapter(fragment.oneTabIndexAdapter);
            } else {
                fragment.oneTabIndexAdapter.setSelectedItem(fragment.tabModel.getTabs().get(fragment.pageViewPager.getCurrentItem()));
                fragment.oneTabIndexAdapter.notifyDataSetChanged();
            }
            if (fragment.indexTabWindow == null) {
                // Full screen width and wrap-content height, with a transparent ColorDrawable
                // (colour 0) set as background.
                fragment.indexTabWindow = new PopupWindow(fragment.indexTabView, CommonUtils.getScreenWidth(fragment.getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                fragment.indexTabWindow.setBackgroundDrawable(new ColorDrawable(0));
                fragment.indexTabWindow.setAnimationStyle(R.style.index_tab_animation);
                // Focusable, so a tap outside (the tab button included) only closes the popup and
                // the button's click does not open it again.
                fragment.indexTabWindow.setFocusable(true);
                // Every dismissal, including outside touches and back, passes through here, so the
                // header returns to its closed look however the popup closes.
                fragment.indexTabWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        fragment.updateTabWindowState(false);
                    }
                });
            }
            // On Android 7.0 (API 24) only, the popup is placed by absolute position: x 0, and y
            // equal to the button's top in the window plus its height. For example, a button at y
            // 200 with height 88 opens the popup at y 288. Other versions use showAsDropDown
            // anchored to the button.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                fragment.indexTabButton.getLocationInWindow(location);
                fragment.indexTabWindow.showAtLocation(fragment.indexTabButton, Gravity.NO_GRAVITY, 0, location[1] + fragment.indexTabButton.getHeight());
            } else {
                fragment.indexTabWindow.showAsDropDown(fragment.indexTabButton);
            }
            // The state switches to open only after the window is shown; setOutsideTouchable is
            // then applied to the already showing window.
            fragment.updateTabWindowState(true);
            fragment.indexTabWindow.setOutsideTouchable(true);
        }
    }

    // 初始化顶部指示器与ViewPager
    static void initTabsAndPager(PintuanHomeFragment fragment) {
        // Needs a non-null context and a loaded tabModel; with no context, nothing is built.
        if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 20885, new Class[0], Void.TYPE).isSupported
                && fragment.getContext() != null) {
            CommonNavigator navigator = new CommonNavigator(fragment.getContext().getApplicationContext());
            // A pivot of 0.5 keeps the selected tab scrolled toward the horizontal centre of the
            // indicator.
            navigator.setScrollPivotX(0.5F);
            PinTuanHomeTabAdapter navigatorAdapter = new PinTuanHomeTabAdapter(fragment.getContext(),
                    fragment.tabModel.getTabs(), fragment.pageViewPager);
            navigatorAdapter.setHomeFragment(fragment);
            navigator.setAdapter(navigatorAdapter);
            fragment.magicIndicator.setNavigator(navigator);
            // Ties indicator scrolling and selection to the pager's page changes.
            ViewPagerHelper.bind(fragment.magicIndicator, fragment.pageViewPager);
            // The pager setup has its own redirect check. If that check is handled, the indicator
            // is bound but no adapter or page listener is installed here.
            if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 20886, new Class[0], Void.TYPE).isSupported) {
                PinTuanHomeViewPagerAdapter adapter = new PinTuanHomeViewPagerAdapter(fragment.getChildFragmentManager(),
                        fragment.tabModel.getTabs());
                adapter.setFloorName(fragment.pids);
                adapter.setIsRecommend(fragment.isRecommend);
                fragment.pageViewPager.setAdapter(adapter);
                // The tracker logs tab switches and updates currentTabIndex and ignoreTabSwitch on
                // this fragment.
                fragment.pageViewPager.addOnPageChangeListener(new PageChangeTracker(fragment));
            }
        }
    }

    // 还原分类按钮为收起状态
    static void collapseTabWindow(PintuanHomeFragment fragment) {
        // Resets only the header look and the flag; it does not dismiss indexTabWindow itself.
        fragment.updateTabWindowState(false);
    }

    @Override
    public void callback(@Nullable Object data, int position) {
        // data is expected to be a TabsResponse.TabEntry from the popup list; any other type fails
        // this cast before the redirect check runs.
        TabsResponse.TabEntry item = (TabsResponse.TabEntry) data;
        if (PatchProxy.proxy(new Object[]{item, position}, this, patchRedirect, false, 20890, new Class[]{TabsResponse.TabEntry.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The pager jumps to the entry's position in tabModel, found by indexOf, so the entry must
        // be one of the model's own objects or equal to one.
        this.pageViewPager.setCurrentItem(this.tabModel.getTabs().indexOf(item));
        oneTabIndexAdapter.setSelectedItem(item);
        oneTabIndexAdapter.notifyDataSetChanged();
        // dismiss() also fires the OnDismissListener, which sets the closed state; the direct call
        // after it repeats the same update, which gives the same result twice.
        indexTabWindow.dismiss();
        updateTabWindowState(false);
    }

    /**
     * Builds the arguments that onViewCreated reads: DATA_KEY selects the bottom layout, while
     * pids and isRecommend are passed on to the pager adapter.
     */
    public static PintuanHomeFragment newInstance(int dataKey, String pids, String isRecommend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataKey, pids, isRecommend}, null, patchRedirect, true, 20880, new Class[]{Integer.TYPE, String.class, String.class}, PintuanHomeFragment.class);
        if (result.isSupported) {
            return (PintuanHomeFragment) result.result;
        }
        PintuanHomeFragment fragment = new PintuanHomeFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable, but since the boxed value is an Integer, getInt can read it
        // back later.
        bundle.putSerializable("DATA_KEY", dataKey);
        bundle.putString("pids", pids);
        bundle.putString("isRecommend", isRecommend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 20881, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment");
            return patchedView;
        }
        // Inflated without a parent, so the layout_ attributes on the XML root element are not
        // applied.
        View view = inflater.inflate(R.layout.activity_pintuan_home_warpper_layout, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 20882, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // findViewByIdTyped relies on getView(), which is available here because onCreateView has
        // already returned.
        pageViewPager = this.findViewByIdTyped(R.id.fragment_view_pager);
        bottomRootView = this.findViewByIdTyped(R.id.bottomRootView);
        // getArguments() must be non-null, so the fragment should be built with newInstance.
        // DATA_KEY 2 hides bottomRootView and shows myPintuanText; any other value does the
        // reverse.
        if (getArguments().getInt("DATA_KEY") == 2) {
            bottomRootView.setVisibility(View.GONE);
        } else {
            bottomRootView.setVisibility(View.VISIBLE);
        }
        pids = getArguments().getString("pids");
        isRecommend = getArguments().getString("isRecommend");
        indexBackground = this.findViewByIdTyped(R.id.index_background);
        indexHint = this.findViewByIdTyped(R.id.index_hint);
        indexHint.setOnClickListener(blankClickListener);
        magicIndicator = this.findViewByIdTyped(R.id.tab_layout);
        dividerLine = this.findViewByIdTyped(R.id.v_line);
        toMyTeamBuy = this.findViewByIdTyped(R.id.to_my_team_buy);
        toMyTeamBuy.setOnClickListener(new PintuanBottomButtonListener(this));
        myPintuanText = this.findViewByIdTyped(R.id.my_pintuan);
        if (getArguments().getInt("DATA_KEY") == 2) {
            myPintuanText.setVisibility(View.VISIBLE);
        } else {
            myPintuanText.setVisibility(View.GONE);
        }
        myPintuanText.setText(R.string.icon_font_avatar);
        myPintuanText.setTextColor(Color.parseColor("#ffffff"));
        myPintuanText.setOnClickListener(new PintuanBottomActionListener(this));
        myMsgText = this.findViewByIdTyped(R.id.my_msg_tv);
        myMsgText.setText(R.string.icon_font_63f);
        myMsgText.setTextColor(Color.parseColor("#ffffff"));
        myMsgText.setOnClickListener(new PintuanShareClickListener(this));
        backButton = this.findViewByIdTyped(R.id.normal_title_back);
        backButton.setOnClickListener(new PintuanBackClickListener(this));
        indexTabButton = this.findViewByIdTyped(R.id.index_tablayout_button);
        indexTabButton.setOnClickListener(new PintuanHomeActionListener(this));
        // The status holder is set up before loadPintuanData, so its retry listener is in place
        // when the first request starts.
        setupIndexList((ViewGroup) view);
        this.loadPintuanData();
    }

    private void setupIndexList(ViewGroup rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 20883, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        boutiqueHolder = new StatusLayoutHolder();
        boutiqueHolder.bindViews(rootView);
        boutiqueHolder.setRetryListener(new PintuanNetworkRetryListener(this));
    }

    final void loadPintuanData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20884, new Class[0], Void.TYPE).isSupported) {
            CategoryListRequest request = new CategoryListRequest(getContext());
            // The request shows no loading indicator of its own but does show toasts; the callback
            // object is given both this fragment and the request.
            request.setShowLoading(false);
            request.setShowToast(true);
            request.asyncJsonRequest(new PintuanDataCallback(this, request));
        }
    }

    private void updateTabWindowState(boolean open) {
        // The boolean is passed to the redirect as a byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(new Object[]{(byte) (open ? 1 : 0)}, this, patchRedirect, false, 20888, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Open: hint shown, white header, light divider, grey button with icon_font_665. Closed:
        // hint gone, the tab background drawable, a reddish divider, white button with
        // icon_font_666.
        if (open) {
            tabWindowShowing = true;
            indexHint.setVisibility(View.VISIBLE);
            indexBackground.setBackgroundColor(Color.parseColor("#ffffff"));
            dividerLine.setBackgroundColor(Color.parseColor("#EBEBEB"));
            indexTabButton.setTextColor(Color.parseColor("#C0C0C0"));
            indexTabButton.setText(R.string.icon_font_665);
        } else {
            tabWindowShowing = false;
            indexHint.setVisibility(View.GONE);
            indexBackground.setBackgroundResource(R.drawable.pintuan_tab_one_background);
            dividerLine.setBackgroundColor(Color.parseColor("#FF8686"));
            indexTabButton.setTextColor(Color.parseColor("#ffffff"));
            indexTabButton.setText(R.string.icon_font_666);
        }
    }

    private <T> T findViewByIdTyped(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 20889, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Unchecked cast: if the caller declares the wrong view type, a ClassCastException appears
        // at the assignment. getView() must also be non-null here.
        return (T) getView().findViewById(id);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A popup that is still showing is dismissed before the view hierarchy is torn down, which
        // also runs its dismiss listener.
        if (indexTabWindow != null && indexTabWindow.isShowing()) {
            indexTabWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This and the lifecycle callbacks below only add tracing and session calls around the
        // super calls.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PintuanHomeFragment");
    }
}
