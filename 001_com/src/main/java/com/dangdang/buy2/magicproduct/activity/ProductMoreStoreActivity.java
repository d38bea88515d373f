/*
 * Shows the stores that sell one product in three pager tabs (default, price and review count),
 * each a StoreTabFragment with its own list. onCreate reads the product id, type and initial sort
 * from the intent, builds the tabs and pager, wires listeners, then sends the first request. Page
 * switches go through onPageSelected and price-tab taps through MoreStoreTabSelectListener; both
 * share currentTab, sortAscending and resetSortPending with this class and call showSortedStores,
 * needsLoad and requestStores. Lists are read from tabResults by tab index, with the descending
 * price list in storeList, so a tab only requests when its cache entry is missing.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.adapter.MoreStoreIndicatorAdapter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MoreBussinessInfo;
import com.dangdang.request.ProductListRequest3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public class ProductMoreStoreActivity extends NormalActivity {


    public static ChangeQuickRedirect patchRedirect;

    private EasyTextView backButton;
    TextView titleView;
    private MagicIndicator indicator;
    ViewPager viewPager;
    MoreStoreIndicatorAdapter indicatorAdapter;
    ProductListRequest3 jsonRequest;

    /**
     * spuId, spuType, orderBy and orderByType are read from the intent in initData; spuType falls
     * back to "spu" and orderBy to the empty string.
     */
    private String spuId;
    String spuType;
    private String orderBy;
    private String orderByType;

    /**
     * Direction for the price tab only: true sends order type "0" and false sends "1". It also
     * selects which cache needsLoad and showSortedStores read.
     */
    boolean sortAscending = true;
    /**
     * Set by MoreStoreTabSelectListener when entering the price tab forces the direction back to
     * ascending; onPageSelected passes it once as the refresh flag and then clears it.
     */
    boolean resetSortPending = false;
    /**
     * Index of the shown tab, 0 to 2, shared with the tab listener; it indexes orderByKeys,
     * tabFragments and tabResults.
     */
    int currentTab;
    /**
     * Cache read for the price tab in descending order; every other tab and direction is read from
     * tabResults.
     */
    List<MoreBussinessInfo> storeList;

    /**
     * One fragment per tab; instantiateItem swaps in the instance the pager actually uses, so
     * updateStores reaches a live list.
     */
    List<StoreTabFragment> tabFragments;
    /**
     * order_by values sent for each tab index, parallel to tabTitles; the empty key belongs to the
     * default tab.
     */
    static final String[] orderByKeys = {"", "ddprice", "total_review_count"};
    /**
     * Cached lists keyed by tab index; key 1 holds the ascending price list.
     */
    SparseArray<List<MoreBussinessInfo>> tabResults;
    private static final String[] tabTitles = {"默认", "价格", "评论数"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so the early-return path must still call
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17905, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_more_store);
        // Order matters. initData sets the currentTab, sortAscending and tabFragments that
        // initView reads. addListener needs the views and indicatorAdapter that initView creates.
        // The first request goes out last.
        initData();
        initView();
        addListener();
        initRequest();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        spuId = getIntent().getStringExtra("spu_id");
        spuType = getIntent().getStringExtra("type");
        // A missing or empty type defaults to "spu", and the same value is reused for every later
        // request.
        if (TextUtils.isEmpty(spuType)) {
            spuType = "spu";
        }
        orderBy = getIntent().getStringExtra("order_by");
        orderByType = getIntent().getStringExtra("order_by_type");
        // Only an explicit order_by_type changes the default: "0" means ascending and any other
        // non-empty value means descending.
        if (!StringUtils.isEmpty(orderByType)) {
            sortAscending = TextUtils.equals(orderByType, "0");
        }
        if (StringUtils.isEmpty(orderBy)) {
            orderBy = "";
        }
        tabFragments = new ArrayList<>();
        tabResults = new SparseArray<>();
        // currentTab becomes the index whose key equals orderBy; for example "ddprice" gives 1 and
        // "" gives 0, and an unknown orderBy leaves it at 0. One fragment is added per key
        // regardless.
        for (int index = 0; index < orderByKeys.length; index++) {
            if (TextUtils.equals(orderBy, orderByKeys[index])) {
                currentTab = index;
            }
            tabFragments.add(StoreTabFragment.newInstance());
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.etv_back);
        titleView = findViewById(R.id.tv_more_store_title);
        indicator = findViewById(R.id.product_more_store_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setScrollPivotX(0.5f);
        indicatorAdapter = new MoreStoreIndicatorAdapter(Arrays.asList(tabTitles));
        // The indicator starts on the intent's sort direction and tab, before any listeners exist.
        indicatorAdapter.setFirstTabActive(sortAscending);
        indicatorAdapter.setSelectedPosition(currentTab);
        commonNavigator.setAdapter(indicatorAdapter);
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        viewPager = findViewById(R.id.vp_product_more_store);
        // A limit of 3 with three pages keeps every tab fragment and its adapter alive while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17916, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Three pages, one per entry of tabFragments.
                return tabFragments == null ? 0 : tabFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 17917, new Class[]{Integer.TYPE}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                return tabFragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pager may hand back a fragment already held by the FragmentManager instead
                // of the one from getItem, for example after the activity is recreated. Storing it
                // keeps tabFragments pointing at the instance on screen.
                Object fragment = super.instantiateItem(container, position);
                if (fragment instanceof StoreTabFragment) {
                    tabFragments.set(position, (StoreTabFragment) fragment);
                }
                return fragment;
            }
        });
        // Keeps the indicator's highlight and scroll in step with the pager.
        ViewPagerHelper.bind(indicator, viewPager);
        // The page change listener is not registered yet, so this selection triggers no load; the
        // first load comes from initRequest.
        viewPager.setCurrentItem(currentTab);
    }

    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(new MoreStoreBackClickListener(this));
        // Only onPageSelected does work; tab switches from both swiping and the tab listener lead
        // here and then to loading.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 17914, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // The price-tab branch runs even when that tab is already current, and it passes
                // resetSortPending as the refresh flag. currentTab is set first because needsLoad
                // reads it. For example, entering from tab 0 after the listener reset descending
                // to ascending gives showSortedStores(1, true, true), which either loads or shows
                // tabResults.get(1).
                if (position == 1) {
                    currentTab = position;
                    showSortedStores(position, sortAscending, resetSortPending);
                    // The pending reset applies to one selection only.
                    resetSortPending = false;
                    indicatorAdapter.setFirstTabActive(sortAscending);
                    indicatorAdapter.setSelectedPosition(currentTab);
                    indicatorAdapter.notifyDataSetChanged();
                } else {
                    // Other tabs load only when the tab actually changes and tabResults has no
                    // entry for it, and they always send order type "1".
                    if (currentTab != position) {
                        currentTab = position;
                        if (needsLoad()) {
                            requestStores(spuType, "1", orderByKeys[position]);
                        }
                    }
                    // Both branches redraw the indicator with the current direction and tab.
                    indicatorAdapter.setFirstTabActive(sortAscending);
                    indicatorAdapter.setSelectedPosition(currentTab);
                    indicatorAdapter.notifyDataSetChanged();

                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tab taps are handled apart from page selection; the listener changes pages through
        // viewPager, which then leads to onPageSelected.
        indicatorAdapter.setOnTabClickListener(new MoreStoreTabSelectListener(this));
    }

    private void initRequest() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first request sends the raw intent values, so orderByType may be null here, unlike
        // the "0" or "1" sent by later requests.
        requestStores(spuType, orderByType, orderBy);
    }

    /**
     * Loads the stores for the given tab if they are not cached yet, otherwise
     * optionally shows the cached list for the current sort order.
     */
    final void showSortedStores(int position, boolean ascending, boolean refresh) {
        // needsLoad reads the fields currentTab and sortAscending, not these arguments, so callers
        // must set the fields first; position only picks the order_by key.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), ascending ? (byte) 1 : (byte) 0, refresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17908, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (needsLoad()) {
            // Direction maps to order type, with ascending as "0" and descending as "1"; for
            // example, the price tab descending sends ("1", "ddprice").
            requestStores(spuType, ascending ? "0" : "1", orderByKeys[position]);
            return;
        }
        // Without refresh, the list already shown is left alone. The list goes to the fragment at
        // currentTab: ascending reads tabResults.get(currentTab) and descending reads storeList.
        if (refresh && tabFragments != null && tabFragments.get(currentTab) != null) {
            tabFragments.get(currentTab).updateStores(
                    ascending ? tabResults.get(currentTab) : storeList
            );
        }
    }

    /**
     * Returns true when the cache for the current tab and direction is empty. For example,
     * currentTab 1 with sortAscending false and storeList null gives true, while currentTab 2 with
     * tabResults holding key 2 gives false.
     */
    final boolean needsLoad() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17909, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing cache map reports that no load is needed.
        if (tabResults == null) {
            return false;
        }
        if (currentTab == 1) {
            if (sortAscending) {
                if (tabResults.get(1) != null) {
                    return false;
                }
            } else if (storeList != null) {
                return false;
            }
        } else if (tabResults.get(currentTab) != null) {
            return false;
        }
        return true;
    }

    final void requestStores(String spuType, String orderType, String orderBy) {
        if (PatchProxy.proxy(new Object[]{spuType, orderType, orderBy}, this, patchRedirect, false, 17912, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new request and overwrites jsonRequest; the reply goes to
        // StoreTitleCallback along with this activity.
        jsonRequest = new ProductListRequest3(mContext);
        jsonRequest.type = spuType;
        jsonRequest.orderBy = orderBy;
        jsonRequest.orderByType = orderType;
        jsonRequest.id = spuId;
        jsonRequest.setShowLoading(false);
        jsonRequest.asyncJsonRequest(new StoreTitleCallback(this));
    }

    /**
     * Page for one tab: a full-size RecyclerView of stores built in code and filled only through
     * updateStores.
     */
    @NBSInstrumented
    public static class StoreTabFragment extends NormalFragment {

        public static ChangeQuickRedirect patchRedirect;
        private RecyclerView recyclerView;
        SuperAdapter<MoreBussinessInfo> adapter;

        /**
         * Replaces the whole list. Before onCreateView has run, adapter is null and the list is
         * dropped rather than kept for later.
         */
        public final void updateStores(List<MoreBussinessInfo> productList) {
            if (PatchProxy.proxy(new Object[]{productList}, this, patchRedirect, false, 17919, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            if (adapter != null) {
                adapter.clear();
                adapter.addAll(productList);
            }
        }

        /**
         * Takes no arguments, so each tab gets a fresh fragment of the same type; the tab's data
         * arrives later through updateStores.
         */
        public static StoreTabFragment newInstance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 17920, new Class[0], StoreTabFragment.class);
            if (result.isSupported) {
                return (StoreTabFragment) result.result;
            }
            return new StoreTabFragment();
        }

        @Override
        @Nullable
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                    "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment", container);
            PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 17921, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (result.isSupported) {
                View view = (View) result.result;
                NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                        "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment");
                return view;
            }
            recyclerView = new RecyclerView(mContext);
            // The adapter starts without data, and each onBind fills one row from a
            // MoreBussinessInfo item.
            adapter = new SuperAdapter<MoreBussinessInfo>(mContext, null, R.layout.item_store_product) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoreBussinessInfo item) {
                    if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 17922, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MoreBussinessInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    EasyTextView iconView = (EasyTextView) holder.findViewById(R.id.etv_store_icon);
                    // A null shop_info is shown as the self-run store with a fixed name and icon
                    // and no score. Otherwise the shop's name and icon are used, and the score
                    // appears only when shopRating is non-empty.
                    if (item.shop_info == null) {
                        // 自营
                        iconView.setIconTextRes(R.string.icon_font_62f);
                        holder.setText(R.id.etv_store_name, "示例商城自营图书");
                        ViewUtils.hide(holder.findViewById(R.id.tv_store_score));
                    } else {
                        if (StringUtils.isEmpty(item.shop_info.shopRating)) {
                            ViewUtils.hide(holder.findViewById(R.id.tv_store_score));
                        } else {
                            ViewUtils.show(holder.findViewById(R.id.tv_store_score));
                            holder.setText(R.id.tv_store_score, getString(R.string.more_bussiness_shop_review, item.shop_info.shopRating));
                        }
                        iconView.setIconTextRes(R.string.icon_font_63a);
                        holder.setText(R.id.etv_store_name, item.shop_info.name);
                    }
                    // 价格
                    EasyTextView priceView = holder.findViewById(R.id.etv_store_price);
                    priceView.setIconText(formatPrice(mContext, item.ddprice));
                    // 评论
                    if (item.total_review_count > 0) {
                        // Reviews show only for a positive total_review_count, with
                        // high_common_rate and the count as a string filled into the format.
                        holder.setText(R.id.tv_store_comment, String.format(getString(R.string.product_more_store_comment), item.high_common_rate, String.valueOf(item.total_review_count)));
                        TextView commentView = holder.findViewById(R.id.tv_store_comment);
                        ViewUtils.show(commentView);
                    } else {
                        ViewUtils.hide(holder.findViewById(R.id.tv_store_comment));
                    }
                    // 标签
                    if (item.productTags != null && item.productTags.size() > 0) {
                        // Only the first tag is used, and a blank name hides the tag view.
                        if (item.productTags.get(0) != null) {
                            String tag = item.productTags.get(0).name;
                            if (!StringUtils.isBlank(tag)) {
                                holder.setText(R.id.tv_store_tag, tag);
                                ViewUtils.show(holder.findViewById(R.id.tv_store_tag));
                            } else {
                                ViewUtils.hide(holder.findViewById(R.id.tv_store_tag));
                            }
                        }
                    } else {
                        ViewUtils.hide(holder.findViewById(R.id.tv_store_tag));
                    }
                    // 分割线
                    if (layoutPosition == getCount() - 1) {
                        ViewUtils.setVisibility(holder.findViewById(R.id.v_line), View.INVISIBLE);
                    } else {
                        ViewUtils.setVisibility(holder.findViewById(R.id.v_line), View.VISIBLE);
                    }
                }

                // price text prefixed with the currency icon font
                private String formatPrice(Context context, String price) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, price}, this, patchRedirect, false, 17923, new Class[]{Context.class, String.class}, String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    return context.getString(R.string.icon_font_67c) + price;
                }
            };
            // Row clicks go to StoreTabItemClickListener, which receives this fragment.
            adapter.setOnItemClickListener(new StoreTabItemClickListener(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setAdapter(adapter);
            RecyclerView view = recyclerView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment");
            return view;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Tracing starts before super.onCreate and is closed right after it.
            NBSTraceEngine.startTracingInFragment(getClass().getName());
            super.onCreate(savedInstanceState);
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }

        @Override
        public void onPause() {
            // The pause is recorded along with whether the fragment is visible, before super runs.
            NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
            super.onPause();
        }

        @Override
        public void onResume() {
            // Resume and start are each bracketed by begin and end calls around super.
            NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                    "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment");
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment");
        }

        @Override
        public void onStart() {
            NBSFragmentSession.getInstance()
                    .fragmentSessionStarted(getClass().getName(),
                    "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment");
            super.onStart();
            NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                    "com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity$StoreTabFragment");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling to the default behavior.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // These activity lifecycle overrides bracket each super call with NBS begin and end calls;
        // onStop only records the stop.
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
    protected void onStart() {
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
