/*
 * Shows the user's V cards as a paged RecyclerView list under a header that holds an animated
 * total and a button to bind a new card. refresh resets pageIndex and dataEmpty and requests page
 * 0; it runs from setupContent, when the fragment is unhidden, and on resume while the fragment is
 * visible. Scrolling to the last item requests the next page, and loadingMore and dataEmpty stop
 * repeated or pointless requests. The static helpers setCardList, updateHeaderNumber and
 * openCardDetail take the fragment as their first argument, so code outside the instance can fill
 * the list, set the header total or open a card's detail.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivationBookCodeActivity;
import com.dangdang.buy2.activities.VCardDetailActivity;
import com.dangdang.buy2.agilemydang.adapter.VCardAdapter;
import com.dangdang.buy2.base.BaseLottieFragment;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.GiftCardEntity;
import com.dangdang.request.GiftCardDdmoneyRequest;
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

/*
 @Description: V卡列表
 */
@NBSInstrumented
public class VCardFragment extends BaseLottieFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    NumberTextView headerCenterView;
    private TextView activateBookCodeView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    VCardAdapter adapter;
    /**
     * Page sent by loadData: 0 after refresh, raised by one for each load-more.
     */
    int pageIndex = 0;
    /**
     * Set when a load-more starts; while it is true, reaching the bottom sends no further request.
     */
    boolean loadingMore = false;
    /**
     * Set once a page comes back empty, which ends load-more until refresh clears it.
     */
    boolean dataEmpty = false;
    /**
     * Row taps go to VCardItemClickListener, built with this fragment.
     */
    private org.byteam.superadapter.OnItemClickListener itemClickListener = new VCardItemClickListener(this);

    /**
     * Load-more trigger, checked on every scroll event.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 7424, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // layoutManager is null before onViewCreated, so early scroll events are ignored.
            if (layoutManager != null) {
                int last = layoutManager.findLastVisibleItemPosition();  // 最后显示的视图
                int count = layoutManager.getItemCount();  // 数据总数
                // 大于0表示至少显示了一个item
                if (!dataEmpty && !loadingMore && getCardCount() > 0 && last == count - 1) {
                    // 最底端，尝试加载更多
                    pageIndex++;
                    // Raising the flag keeps the following scroll events from requesting the same
                    // page again while this one is pending.
                    loadingMore = true;
                    // With 11 items and the last visible at position 10 (count - 1), a fragment on
                    // page 0 requests page 1 here; the second argument passes ignoreEmptyPromt
                    // true to the callback.
                    loadData(false, true);
                }
            }
        }
    };

    /**
     * Number of adapter items, or 0 once onDestroyView has dropped the adapter; the scroll check
     * needs it above 0, so an empty list never triggers load-more.
     */
    private int getCardCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7415, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    /**
     * Opens VCardDetailActivity for the given card, passing the bean under the extra key
     * v_card_detail.
     */
    static void openCardDetail(VCardFragment fragment, GiftCardEntity.DdmoneyListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, fragment, patchRedirect, false, 7414, new Class[]{GiftCardEntity.DdmoneyListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), VCardDetailActivity.class);
        intent.putExtra("v_card_detail", bean);
        fragment.startActivity(intent);
    }

    /**
     * Animates the header total only when the text differs, so a repeated value doesn't replay the
     * animation.
     */
    static void updateHeaderNumber(VCardFragment fragment, String number) {
        if (PatchProxy.proxy(new Object[]{number}, fragment, patchRedirect, false, 7411, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment.headerCenterView != null && !TextUtils.equals(number, fragment.headerCenterView.getText())) {
            // Parsed with 0.0 as the fallback argument; for example, "12.50" animates to 12.5.
            float value = NumberParser.parseFloat(number, 0.0F);
            fragment.headerCenterView.setNumberAnimated(value);
        }
    }

    /**
     * Puts one page into the adapter: with append the page is added after the current rows;
     * otherwise the rows are replaced and the list scrolls to the top. An empty page shows the
     * placeholder row on a first load and, in both modes, sets dataEmpty so no more pages are
     * requested.
     */
    static void setCardList(VCardFragment fragment, List list, boolean append) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(append ? (byte) 1 : (byte) 0)}, fragment, patchRedirect, false, 7412, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            // With no adapter (view destroyed), a non-empty page is dropped and dataEmpty stays
            // false.
            if (fragment.adapter != null) {
                if (append) {
                    fragment.adapter.addAll(list);
                    return;
                }
                fragment.adapter.replaceAll(list);
                // Only a replacement scrolls to the top; appended pages keep the current scroll
                // position.
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.scrollToPosition(0);
                }
            }
        } else {
            if (!append) {
                fragment.showEmptyItem();
            }
            // 没有更多数据，不再加载更多
            fragment.dataEmpty = true;
        }
    }

    /*
     列表为空时只显示一个空数据条目
     */
    private void showEmptyItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GiftCardEntity.DdmoneyListBean bean = new GiftCardEntity.DdmoneyListBean();
        // A bean with no card data and viewType 1 serves as the placeholder row.
        bean.viewType = 1;
        if (adapter != null) {
            // Cleared first so the placeholder is the only item; getCardCount is then above 0, but
            // dataEmpty still blocks load-more.
            adapter.clear();
            adapter.add(bean);
        }
    }

    /**
     * Takes no arguments; views are built in onViewCreated and data is loaded by refresh.
     */
    public static VCardFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 7407, new Class[0], VCardFragment.class);
        if (proxy.isSupported) {
            return (VCardFragment) proxy.result;
        }
        VCardFragment fragment = new VCardFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The NBS session calls bracket the method for performance tracing, and the end call also
        // runs on the patched path.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7408, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
            return result;
        }
        // Inflated with attachToRoot false; the fragment host attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_dd_cards, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7409, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The root view also sends clicks to onClick, which acts only on the bind button.
        view.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rv_gift_card_list_container);
        // The header is inflated with no parent and handed to the adapter, where it sits at
        // position 0 and scrolls with the rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_gift_card_list, null);
        headerCenterView = headerView.findViewById(R.id.tv_header_center);
        activateBookCodeView = headerView.findViewById(R.id.tv_header_activate_book_code);
        // The header total starts at 0 before any data has arrived.
        headerCenterView.setNumberAnimated(0.0F);
        activateBookCodeView.setText("绑定新的书舟V卡");
        activateBookCodeView.setOnClickListener(this);
        // Spacing from dd_dimen_24px, added by OffsetDivider below every row except the header.
        int itemDecorationSpace = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_24px);
        recyclerView.addItemDecoration(new OffsetDivider(itemDecorationSpace));
        adapter = new VCardAdapter(getContext());
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(itemClickListener);
        layoutManager = new LinearLayoutManager(getContext());
        // Removing the item animator means replaced or appended rows are drawn without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // The adapter is attached last, after the layout manager and scroll listener are in place.
        recyclerView.setAdapter(adapter);

    }

    /*
         加载数据请求
          */

    final void loadData(boolean mayBeEmpty, boolean ignoreEmptyPromt) {
        if (PatchProxy.proxy(new Object[]{new Byte(mayBeEmpty ? (byte) 1 : (byte) 0), new Byte(ignoreEmptyPromt ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7410, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new GiftCardDdmoneyRequest for the current pageIndex, turns off
        // toasts, and hands the callback this fragment, the request and ignoreEmptyPromt.
        GiftCardDdmoneyRequest vCardRequest = new GiftCardDdmoneyRequest(getContext(), "2");
        vCardRequest.setShowToast(false);
        vCardRequest.setPageIndex(pageIndex);
        vCardRequest.asyncJsonRequest(new VCardLoadCallback(this, vCardRequest, ignoreEmptyPromt));
    }

    /*
     刷新
      */
    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets paging to page 0 and clears dataEmpty, so load-more can work again after an
        // earlier empty page.
        pageIndex = 0;
        dataEmpty = false;
        // Arguments (true, false) make a first-page load with ignoreEmptyPromt off.
        loadData(true, false);
    }

    @Override
    public final void setupContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Base setup runs first, then the first page is requested.
        super.setupContent();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7418, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Only becoming visible reloads; hiding the fragment sends no request.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7419, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
            return;
        }
        super.onResume();
        // Reloads on resume only while visible; a hidden fragment reloads later through
        // onHiddenChanged(false).
        if (isVisible()) {
            refresh();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is emptied and detached before both references are nulled, so setCardList
        // and getCardCount then treat the view as gone.
        if (adapter != null) {
            adapter.clear();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        adapter = null;
        super.onDestroyView();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7421, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the bind button opens ActivationBookCodeActivity, with is_binding_v_card set to
        // true; clicks on the root view are only tracked.
        if (v == activateBookCodeView) {
            Intent intent = new Intent(getContext(), ActivationBookCodeActivity.class);
            intent.putExtra("is_binding_v_card", true);
            startActivity(intent);
        }
        // The tracking exit calls run on both the patched and the normal path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final int getErrorStubId() {
        // Tells the base class which view id holds the loading-error layout.
        return R.id.loading_error_layout;
    }

    /*
添加item的距离
 */
    static class OffsetDivider extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;

        private int offset;

        public OffsetDivider(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 7425, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // 设置间隔
            if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == 0) {
                // HeaderView
                outRect.bottom = 0;
            } else {
                // Layout position 0 is the header and gets no gap; every other row gets offset
                // pixels of space below it.
                outRect.bottom = offset;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the create phase is closed after it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause and the current visibility to the session tracer before the base pause
        // runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.VCardFragment");
    }


}
