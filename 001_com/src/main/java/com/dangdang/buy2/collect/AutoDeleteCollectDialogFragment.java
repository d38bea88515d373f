/*
 * Full-screen dialog listing collected products in three tabs, each a two-column grid paged from
 * CollectListRequest by period, with one button to delete the current tab's items in bulk. init
 * wires the indicator and ViewPager and creates one AutoDeleteTabFragment per tab key, all given
 * the same TabDataListener built around this dialog. Page changes record currentTab and show or
 * hide the delete button from that tab's CollectButtonInfo. deleteAutoCollect turns a query-style
 * string into request parameters for DeleteCollectRequest, and isPageInvalid lets callers check
 * that the host activity is still usable.
 */
package com.dangdang.buy2.collect;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.base.NormalLoadingFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AutoDeleteCollectDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Robust patch hook shared by this class's methods: when PatchProxy reports isSupported, the
     * patch result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keep both arrays the same length: tabKeys decides how many pages exist, tabTitles how many
     * indicator tabs there are and the offscreen limit.
     */
    public static final String[] tabKeys = {"0", "1", "2"};
    public static final String[] tabTitles = {"已下架", "半年前", "一年前"};
    List<AutoDeleteTabFragment> tabFragments;
    EasyTextView deleteAllView;
    /**
     * Index of the selected page; it starts at 0 to match the ViewPager's initial page.
     */
    int currentTab = 0;
    DeleteCompleteListener deleteCompleteListener;
    /**
     * Built once per dialog and handed to every tab fragment in init.
     */
    private AutoDeleteTabFragment.TabDataListener tabListener = new AutoDeleteTabListener(this);
    private ViewPager viewPager;

    public interface DeleteCompleteListener {
        void onDeleteComplete();
    }

    public static AutoDeleteCollectDialogFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 9282, new Class[0], AutoDeleteCollectDialogFragment.class);
        if (proxyResult.isSupported) {
            return (AutoDeleteCollectDialogFragment) proxyResult.result;
        }
        return new AutoDeleteCollectDialogFragment();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(this.mContext, 2222, 6000, "", "", 0, "");
        // 25dp converted to pixels and used for all four corners of the delete button.
        int radius = DimensionUtil.dipToPx(this.mContext, 25.0f);
        this.deleteAllView = (EasyTextView) this.mView.findViewById(R.id.etv_all_delete);
        MagicIndicator indicator = (MagicIndicator) this.mView.findViewById(R.id.product_collect_indicator);
        this.viewPager = (ViewPager) this.mView.findViewById(R.id.vp_auto_delete_collect);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this.mContext);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the three tabs across the full width; pivot 0.5 keeps the selected
        // tab centred when scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CollectTabAdapter(this.mContext, Arrays.asList(tabTitles), this.viewPager));
        indicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the indicator so the highlighted tab follows
        // swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, this.viewPager);
        ShapeBuilder.create().setCornerRadii((float) radius, (float) radius, (float) radius, (float) radius).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#EA0E0E"), Color.parseColor("#F84C24")).applyTo(this.deleteAllView);
        ((EasyTextView) this.mView.findViewById(R.id.etv_back)).setOnClickListener(new AutoDeleteDismissListener(this));
        // Fragments are built before the adapter is set, and getItem indexes this list, so page i
        // always shows the fragment created with type i.
        this.tabFragments = new ArrayList();
        for (int i = 0; i < tabKeys.length; i++) {
            AutoDeleteTabFragment fragment = AutoDeleteTabFragment.newInstance(i);
            fragment.setTabListener(this.tabListener);
            this.tabFragments.add(fragment);
        }
        this.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9290, new Class[]{Integer.TYPE}, Fragment.class);
                if (proxyResult.isSupported) {
                    return (Fragment) proxyResult.result;
                }
                // Returns the pre-built instance rather than a new one; FragmentPagerAdapter asks
                // only for positions it has no fragment for yet.
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9289, new Class[0], Integer.TYPE);
                if (proxyResult.isSupported) {
                    return ((Integer) proxyResult.result).intValue();
                } else if (tabFragments == null) {
                    return 0;
                } else {
                    return tabFragments.size();
                }
            }
        });
        // A limit of 3 covers both other pages, so all three tab fragments are created at once and
        // each starts its first load when the dialog opens, not when swiped to.
        this.viewPager.setOffscreenPageLimit(tabTitles.length);
        // Patchable inline block: if a patch handles it, neither the page listener nor the delete
        // button's click listener is attached here.
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 9285, new Class[0], Void.TYPE).isSupported) {
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9293, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onPageSelectedExit();
                        return;
                    }
                    // Reselecting the current page does nothing; because currentTab starts at 0,
                    // the first page gets no update from this listener.
                    if (currentTab != position) {
                        DebugLog.logEventDetailed(mContext, 2222, 7909, "", "", 0, "tab=" + position);
                        currentTab = position;
                        // The button shows the tab's btnText only when its data is non-null and
                        // hasData is true; for example, swiping to a tab whose load found nothing
                        // hides it.
                        if (tabFragments.get(currentTab).hasValidData()) {
                            ViewUtils.show(deleteAllView);
                            ViewUtils.setTextIfChanged(deleteAllView, tabFragments.get(currentTab).getData().btnText);
                        } else {
                            ViewUtils.hide(deleteAllView);
                        }
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }
            });
            // Bulk delete is handled by AutoDeleteMenuClickListener, which receives the dialog.
            this.deleteAllView.setOnClickListener(new AutoDeleteMenuClickListener(this));
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.auto_collect_delete_fragment;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses any loading overlay attached to this fragment before pausing, so it does not
        // outlive the visible dialog.
        NormalLoadingFragment.dismissLoading(this);
        super.onPause();
    }

    public final void setDeleteCompleteListener(DeleteCompleteListener listener) {
        this.deleteCompleteListener = listener;
    }

    /**
     * Does nothing when params is empty; otherwise sends one asynchronous delete request built
     * from the parsed pairs.
     */
    void deleteAutoCollect(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 9286, new Class[]{String.class}, Void.TYPE).isSupported
                || StringUtils.isEmpty(params)) {
            return;
        }
        DeleteCollectRequest request = new DeleteCollectRequest(this.mContext);
        // params is a query-style string: key1=value1&key2=value2
        HashMap<String, String> paramMap = new HashMap<>();
        // Each pair needs exactly one '=': for "a=1&b&c=2=3" only a=1 is kept, since "b" splits
        // into one part and "c=2=3" into three. "a=" also drops, because split removes trailing
        // empty parts. A repeated key keeps its last value.
        String[] pairs = params.split("&");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2) {
                paramMap.put(keyValue[0], keyValue[1]);
            }
        }
        // The callback gets both the dialog and the request it came from.
        request.setExtraParams(paramMap).asyncJsonRequest(new AutoDeleteCallback(this, request));
    }

    boolean isPageInvalid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9287, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True when the context is gone or the activity is missing or finishing.
        return this.mContext == null || getActivity() == null || getActivity().isFinishing();
    }

    @NBSInstrumented
    public static class AutoDeleteTabFragment extends NormalFragment {
        public static ChangeQuickRedirect changeQuickRedirect;
        DDCommonAdapter<CollectProduct> adapter;
        CollectButtonInfo data;
        boolean hasData;
        boolean hasMore;
        GridLayoutManager layoutManager;
        /**
         * Set true when a request starts; while true, the scroll listener starts no further page.
         */
        boolean loading;
        /**
         * 1-based page number; it is incremented before each load-more request, so the second
         * request asks for page 2.
         */
        int pageIndex = 1;
        private RecyclerView recyclerView;
        TabDataListener tabListener;
        int tabType;

        public interface TabDataListener {
            void onDataLoaded(List<CollectProduct> list, CollectButtonInfo collectButtonInfo, int i);

            void onTabLoaded(int i);
        }

        public final CollectButtonInfo getData() {
            return this.data;
        }

        /**
         * The dialog shows its delete button for this tab only when this is true.
         */
        public final boolean hasValidData() {
            return this.data != null && this.hasData;
        }

        public final void setTabListener(TabDataListener listener) {
            this.tabListener = listener;
        }

        public static AutoDeleteTabFragment newInstance(int type) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, (Object) null, changeQuickRedirect, true, 9297, new Class[]{Integer.TYPE}, AutoDeleteTabFragment.class);
            if (proxyResult.isSupported) {
                return (AutoDeleteTabFragment) proxyResult.result;
            }
            Bundle args = new Bundle();
            // The type is stored in arguments under "KEY" so it survives fragment recreation;
            // onCreateView reads it back.
            args.putInt("KEY", type);
            AutoDeleteTabFragment tabFragment = new AutoDeleteTabFragment();
            tabFragment.setArguments(args);
            return tabFragment;
        }

        @Override
        @Nullable
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment", container);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9299, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (proxyResult.isSupported) {
                View view = (View) proxyResult.result;
                NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment");
                return view;
            }
            // Without arguments tabType keeps its default 0.
            if (getArguments() != null) {
                this.tabType = getArguments().getInt("KEY");
            }
            // The list is built in code and fills its container; no layout file is used.
            this.recyclerView = new RecyclerView(this.mContext);
            this.recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 9304, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Fires only when scrolling has stopped, more pages exist, no request is
                    // running and the last item is visible; with 20 items that means position 19
                    // is on screen.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        // Appends the load-more footer item before requesting the next page.
                        adapter.showLoadMore(new CollectProduct(-10000));
                        pageIndex++;
                        loadData(true);
                    }
                }
            });
            this.adapter = new DDCommonAdapter<>(this.mContext, null);
            this.recyclerView.setAdapter(this.adapter);
            // Two columns; getSpanSize below decides which items take one or both.
            this.layoutManager = new GridLayoutManager(this.mContext, 2);
            this.recyclerView.setLayoutManager(this.layoutManager);
            GridLayoutManager gridLayoutManager = this.layoutManager;
            DDCommonAdapter<CollectProduct> itemAdapter = this.adapter;
            if (!PatchProxy.proxy(new Object[]{gridLayoutManager, itemAdapter}, this, changeQuickRedirect, false, 9298, new Class[]{GridLayoutManager.class, RecyclerView.Adapter.class}, Void.TYPE).isSupported) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9303, new Class[]{Integer.TYPE}, Integer.TYPE);
                        if (spanResult.isSupported) {
                            return ((Integer) spanResult.result).intValue();
                        } else if (itemAdapter.getItemViewType(position) != 2) {
                            return gridLayoutManager.getSpanCount();
                        } else {
                            return 1;
                        }
                    }
                });
            }
            // The first page request starts as soon as the view is created.
            loadData(false);
            RecyclerView createdView = this.recyclerView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment");
            return createdView;
        }

        void loadData(boolean loadMore) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(loadMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9300, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // onTabLoaded is reported only for the first load of the tab, not for load-more pages.
            if (this.tabListener != null && !loadMore) {
                this.tabListener.onTabLoaded(this.tabType);
            }
            this.loading = true;
            CollectListRequest request = new CollectListRequest(this.mContext);
            request.setShowLoading(false);
            // Period is the tab type as a string; only tab 0 also sends stock status "3", the
            // others send an empty value; page is the current pageIndex.
            request.setPeriod(String.valueOf(this.tabType)).setStockStatus(this.tabType == 0 ? "3" : "").setPage(String.valueOf(this.pageIndex)).setCompactMode().asyncJsonRequest(new TabRequestCallback(this, request, loadMore));
        }

        boolean isPageInvalid() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9302, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            return this.mContext == null || getActivity() == null || getActivity().isFinishing();
        }

        void showEmptyView() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9301, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Clears every item and leaves a single type-3 item carrying the empty-state model;
            // type 3 is not 2, so it spans the full width.
            this.adapter.clear();
            CollectProduct emptyItem = new CollectProduct(3);
            EmptyDataVH.EmptyDataModel emptyData = new EmptyDataVH.EmptyDataModel();
            emptyData.text = "\u8fd9\u91cc\u7a7a\u7a7a\u7684\u54e6";
            emptyData.visible = false;
            emptyItem.emptyData = emptyData;
            this.adapter.add(emptyItem);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // NBS tracing brackets each lifecycle call: the start is recorded before super and the
            // end after it.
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
            NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment");
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment");
        }

        @Override
        public void onStart() {
            NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment");
            super.onStart();
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment$AutoDeleteTabFragment");
        }
    }
}
