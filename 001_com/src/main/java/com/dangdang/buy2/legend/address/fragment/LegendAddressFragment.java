/*
 * Full-screen dialog that walks the user from a province list to a city list, with a horizontal
 * header strip above a ViewPager of list pages. onCreate reads CITY_ID, TITLE and the SearchParams
 * filter from the arguments. initViews wires the views and posts the first loadAddresses(cityId).
 * Each load sends a SearchLocationTask whose callback receives this fragment, and showAddressPages
 * turns a result into pages. The backToRoot flag links returnToRoot, showAddressPages and
 * onPageSelected. selectedAddresses gathers the picks, which go to the AddressMapCallback set by
 * setResultListener on a city pick or a reset.
 */
package com.dangdang.buy2.legend.address.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.address.AddressKeys;
import com.dangdang.buy2.legend.address.SearchLocationTask;
import com.dangdang.buy2.legend.address.adapter.AddressHeaderAdapter;
import com.dangdang.buy2.legend.address.adapter.AddressPagerAdapter;
import com.dangdang.buy2.legend.address.callback.AddressActionCallback;
import com.dangdang.buy2.legend.address.callback.AddressMapCallback;
import com.dangdang.buy2.legend.address.callback.AddressSelectCallback;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LegendAddressFragment extends DialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        AddressActionCallback, AddressSelectCallback {

    /**
     * Shared by every PatchProxy.proxy check in this class; a method returns early, or returns the
     * patch result, only when the check reports the call as supported.
     */
    public static ChangeQuickRedirect changeRedirect;
    private View rootView;// 根布局，为了设置宽度

    DrawerLayout drawerLayout;
    private View blankView, backView;// 弹窗空白区域
    private TextView resetView;// 重置
    private TextView titleView;// 学校所在地、文字标题
    private LinearLayout contentContainer;
    View loadingLayout;
    private RecyclerView headerRecycler;// 头部按钮Recycler
    AddressHeaderAdapter headerAdapter;// 头部按钮Adapter
    ViewPager viewPager;// 可滑动的页面容器
    AddressPagerAdapter pagerAdapter;// 可滑动页面容器Adapter
    private Context context;
    /**
     * Header levels, indexed like the pages: showAddressPages takes the last page's cityId from
     * addresses.get(pageCount - 1), onItemClick treats entry 0 as the province, and onPageSelected
     * flags the entry at the shown index.
     */
    List<AddressInfo> addresses; // 头部各级地址
    /**
     * The same list instance is passed to pagerAdapter and then edited in place by returnToRoot
     * and showAddressPages.
     */
    List<LegendAddressListFragment> pageFragments = new ArrayList<>(); // 保存全部子Fragment
    int currentPage;
    /**
     * Makes onCreate's setup run at most once per instance, so a repeated onCreate keeps the
     * current cityId, title and cityParams instead of rereading the arguments.
     */
    private boolean created;
    String cityId = "";
    private String title = "学校所在地";
    /**
     * Keyed both by AddressInfo.position (from item picks) and by AddressKeys constants (on reset
     * and city pick); the map itself, not a copy made here, is handed to resultCallback.
     */
    public SparseArrayCompat<AddressInfo> selectedAddresses = new SparseArrayCompat<>();// 所有在view pager中选中的对象
    private AddressMapCallback resultCallback;
    /**
     * True from returnToRoot until the next showAddressPages: during that window a result appends
     * one page instead of rebuilding all pages, and onPageSelected ignores page changes.
     */
    boolean backToRoot;

    // 由参数构造的筛选状态
    private SearchParams cityParams;

    boolean loadingAddresses;
    int pageCount;

    /**
     * The caller's bundle must be non-null; CITY_ID and TITLE are written into it next to the
     * filter keys that SearchParams.fromBundle reads in onCreate, and the bundle itself becomes
     * the arguments.
     */
    public static LegendAddressFragment newInstance(String title, String cityId, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, cityId, bundle}, null, changeRedirect, true, 16761, new Class[]{String.class, String.class, Bundle.class}, LegendAddressFragment.class);
        if (result.isSupported) {
            return (LegendAddressFragment) result.result;
        }
        LegendAddressFragment fragment = new LegendAddressFragment();
        bundle.putString("CITY_ID", cityId);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check so that both the early return and the normal path
        // end the NBS create session.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 16762, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        if (created) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        created = true;
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing CITY_ID leaves cityId empty, and an empty or missing TITLE keeps the
            // default title.
            cityId = bundle.getString("CITY_ID", "");
            String title = bundle.getString("TITLE");
            if (!StringUtils.isEmpty(title)) {
                this.title = title;
            }
            // cityParams is only set when arguments exist, and loadAddresses dereferences it, so
            // this fragment must be created with arguments (as newInstance does).
            cityParams = SearchParams.fromBundle(bundle);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 16763, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 16764, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View fragmentView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment");
            return fragmentView;
        }
        // The dialog window is set up before inflation: transparent background, no decor padding,
        // full width and height, and dimAmount 0 so the screen behind is not darkened.
        if (getDialog() != null) {
            initKeyListener(getDialog());
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置横向全屏
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //设置纵向全屏
                lp.dimAmount = 0f;
                window.setAttributes(lp);
            }
        }
        View fragmentView = inflater.inflate(R.layout.legend_address_fragment_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment");
        return fragmentView;
    }

    private void initKeyListener(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeRedirect, false, 16765, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 16766, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 16767, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rootView = view.findViewById(R.id.root_view);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        blankView = view.findViewById(R.id.view_blank);
        backView = view.findViewById(R.id.etv_back);
        resetView = (TextView) view.findViewById(R.id.tv_reset);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        // Shows the title from the arguments, or the default when none was given.
        titleView.setText(title);
        contentContainer = (LinearLayout) view.findViewById(R.id.ll_content_container);
        loadingLayout = view.findViewById(R.id.loading_layout);
        // The blank area, back button and reset button all route to onClick, which tells them
        // apart by view identity.
        blankView.setOnClickListener(this);
        backView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        headerRecycler = (RecyclerView) view.findViewById(R.id.recycler_header);
        headerAdapter = new AddressHeaderAdapter(context);
        // Header taps come back through this fragment's callback methods, such as
        // onAddressSelected, which moves the pager.
        headerAdapter.setSelectListener(this);
        headerRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        headerRecycler.setAdapter(headerAdapter);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        // Pages are nested fragments, so they are managed by the child fragment manager and belong
        // to this dialog.
        pagerAdapter = new AddressPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The root view is given the screen width in pixels, since the dialog layout would not
        // otherwise span the full width.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(context);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(layoutParams);
        // A transparent scrim keeps the drawer from darkening the content behind it.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // Posting defers the first load to a later pass of the UI message queue, after this setup
        // returns.
        contentContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAddresses(cityId);
            }
        });
        // 抽屉关闭时关闭弹窗，打开时加载地址
        drawerLayout.addDrawerListener(new DrawerCloseListener(this));
    }

    void loadAddresses(String cityId) {
        if (PatchProxy.proxy(new Object[]{cityId}, this, changeRedirect, false, 16768, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request combines the parent id with the query map from cityParams; reset and
        // onPageSelected pass an empty id to reload the top level, while returnToRoot passes the
        // chosen province's id.
        SearchLocationTask adr = new SearchLocationTask(context, cityId, cityParams.toQueryMap());
        adr.setShowLoading(false);
        adr.asyncJsonRequest(new AddressRequestCallback(this, adr));
    }

    // 刷新头部按钮
    void refreshHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerAdapter.setAddresses(addresses);
        headerAdapter.notifyDataSetChanged();
    }

    // 根据请求结果追加下级页面或重建全部页面
    void showAddressPages(String parentId, List items, List extraItems) {
        if (PatchProxy.proxy(new Object[]{parentId, items, extraItems}, this, changeRedirect, false, 16770, new Class[]{String.class, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Append path after returnToRoot: the flag is cleared and one page with index 1 is added.
        // Example: pages [P, C_old]; picking a province makes returnToRoot drop C_old, and this
        // result appends C_new, giving [P, C_new]. The new page's cityId is this fragment's cityId
        // field.
        if (backToRoot) {
            backToRoot = false;
            LegendAddressListFragment fragment = LegendAddressListFragment.newInstance(1, parentId, items, extraItems);
            fragment.setCityId(cityId);
            fragment.setTabListener(this);
            pageFragments.add(fragment);
        } else {
            // Rebuild path: pageCount pages are recreated, but only the last gets items and its
            // cityId from addresses. For pageCount 2, page 0 is an empty placeholder and page 1
            // gets the items and addresses.get(1).id, so addresses needs at least pageCount
            // entries. Empty placeholders are what onPageSelected later detects with
            // hasDetailItems.
            pageFragments.clear();
            for (int i = 0; i < pageCount; i++) {
                LegendAddressListFragment fragment;
                if (i == pageCount - 1) {
                    fragment = LegendAddressListFragment.newInstance(i, parentId, items, extraItems);
                    fragment.setCityId(addresses.get(i).id);
                } else {
                    fragment = new LegendAddressListFragment();
                }
                fragment.setTabListener(this);
                pageFragments.add(fragment);
            }
        }
        pagerAdapter.setFragments(pageFragments);
        // Jumps to the last page without smooth scrolling, as both paths put the newest data
        // there.
        viewPager.setCurrentItem(pageCount - 1, false);
    }

    @Override
    public void onPause() {
        // This and the other lifecycle overrides below only wrap the super call with NBS session
        // timing or Sensors Data tracking.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16771, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Back and blank-area taps close with the exit animation rather than dismissing at once.
        if (v == backView || v == blankView) {
            //返回或者点击空白区域
            close();
        } else if (v == resetView) {
            //重置
            if (resultCallback != null) {
                // Reset only reaches the listener when one is set; the province and city keys get
                // empty AddressInfo objects so the listener sees both levels cleared.
                selectedAddresses.clear();
                selectedAddresses.put(AddressKeys.KEY_PROVINCE, new AddressInfo());
                selectedAddresses.put(AddressKeys.KEY_CITY, new AddressInfo());
                resultCallback.onAddressesLoaded(selectedAddresses);
            }
            if (cityParams != null) {
                // Logs the reset against the page id carried by cityParams.
                AppLogger.logEvent(context, cityParams.getPageId(), 8715, "");
            }
            // The top-level reload runs whether or not a listener is set.
            loadAddresses("");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击item回调
     */
    @Override
    public final void onItemClick(AddressInfo address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeRedirect, false, 16772, new Class[]{AddressInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 is a province: its children are loaded through returnToRoot. Position 1 is a
        // city: the province slot is filled from addresses.get(0), the map is reported, and the
        // dialog is dismissed even when no listener is set. Other positions are only stored.
        if (address != null) {
            selectedAddresses.put(address.position, address);
            if (address.position == 0) {// 选择省,获取子地址
                returnToRoot(address.id);
            } else if (address.position == 1) {// 选择城市,对外提供选定地址
                if (resultCallback != null) {
                    selectedAddresses.put(AddressKeys.KEY_PROVINCE, addresses.get(0));
                    if (cityParams != null && addresses.size() > 0) {
                        AppLogger.logEvent(context, cityParams.getPageId(), 8716, "province=" + addresses.get(0).name + "#city=" + address.name);
                    }
                    resultCallback.onAddressesLoaded(selectedAddresses);
                }
                dismiss();
            }
        }
    }

    /**
     * 选中地址并重新加载其下级地址
     */
    @Override
    public final void onItemSelect(AddressInfo address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeRedirect, false, 16773, new Class[]{AddressInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The chosen address is stored, its id is recorded on the first page, and its child level
        // is loaded; pageFragments must hold at least one page here.
        if (address != null) {
            selectedAddresses.put(address.position, address); // 将选中地址保存到结果集
            pageFragments.get(0).setCityId(address.id);// 记录第一页选中的地址
            returnToRoot(address.id);
        }
    }

    private void returnToRoot(String parentId) {
        if (PatchProxy.proxy(new Object[]{parentId}, this, changeRedirect, false, 16774, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before loading so the response appends instead of rebuilding. Only the
        // last page is removed, and only when there are two or more: [P, C] becomes [P], while [P]
        // stays as it is.
        backToRoot = true;
        int count = pageFragments.size();
        if (count > 1) {
            pageFragments.remove(pageFragments.size() - 1);
            pagerAdapter.notifyDataSetChanged();
        }
        loadAddresses(parentId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        NBSActionInstrumentation.onPageSelectedEnter(index, this);
        if (PatchProxy.proxy(new Object[]{index}, this, changeRedirect, false, 16775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Changes caused while a child level is being appended are ignored.
        if (backToRoot) {// 正在加载下级页面时不处理
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // A page without detail items, such as a placeholder from the rebuild path, starts a
        // top-level reload and clears every stored selection.
        if (index >= 0 && index < pageFragments.size()) {
            currentPage = index;
            if (!pageFragments.get(index).hasDetailItems()) {
                loadingAddresses = true;
                loadAddresses("");
                selectedAddresses.clear();
            }
        }

        // Bounds are checked against addresses separately from the pages; the header entry at the
        // shown index is marked selected, all other non-null entries are unmarked, and the header
        // is redrawn.
        if (index >= 0 && index < addresses.size()) {
            for (int i = 0; i < addresses.size(); i++) {
                AddressInfo address = addresses.get(i);
                if (address != null) {
                    if (i == index) {
                        address.selected = true;
                    } else {
                        address.selected = false;
                    }
                }
            }
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 点击header回调
     */
    @Override
    public final void onAddressSelected(AddressInfo item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 16776, new Class[]{AddressInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moving the pager to the tapped header level triggers onPageSelected if the page changes,
        // which syncs the header highlight and may reload.
        if (item != null) {
            viewPager.setCurrentItem(item.position);
        }
    }

    /**
     * Without a listener, reset and city picks still update selectedAddresses but report nothing.
     */
    public final void setResultListener(AddressMapCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    void close() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before the views exist contentContainer is null and close does nothing; otherwise the
        // dialog is dismissed only after the legend_dialog_out animation ends.
        if (contentContainer != null) {
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.legend_dialog_out);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Any Throwable from dismissing at animation end is caught and printed.
                    try {
                        LegendAddressFragment.this.dismiss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            contentContainer.startAnimation(animation);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Only adds Sensors Data tracking around the default hidden-state handling.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
