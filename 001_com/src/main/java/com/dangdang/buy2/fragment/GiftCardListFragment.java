/*
 * Shows the user's gift cards in a RecyclerView whose header carries a remaining-value figure and
 * two action buttons, loading the list page by page through one reused GiftCardDdmoneyRequest.
 * onCreateView inflates the layout once, builds the adapter and header, then starts both the
 * first-page request and the unactivated-amount request; later calls hand back the cached root
 * view. Callbacks return results through bindCardList for the first page, which replaces the
 * content, and appendCardList for later pages. A scroll listener calls loadNextPage near the list
 * end while fewer than totalCount cards are shown. Most methods first call PatchProxy.proxy and
 * return its result, not running their body, when isSupported is true.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GiftCardAdapter;
import com.dangdang.request.AwardPasswordRequest;
import com.dangdang.request.GiftCardDdmoneyRequest;
import com.dangdang.request.UnActiveAmountRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftCardDetailActivity;
import com.dangdang.buy2.base.BaseLottieFragment;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 礼品卡列表页
 */
@NBSInstrumented
public class GiftCardListFragment extends BaseLottieFragment {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in the fragment's own methods; the
     * inner listener classes each declare their own patchRedirect field.
     */
    public static ChangeQuickRedirect patchRedirect97;

    /**
     * Takes no arguments, so the new fragment carries no Bundle and all of its state comes from
     * its own requests.
     */
    public static GiftCardListFragment newInstance() {
        PatchProxyResult patchProxyResult97 = PatchProxy.proxy(new Object[0], null, patchRedirect97, true, 10726, new Class[0], GiftCardListFragment.class);
        if (patchProxyResult97.isSupported) {
            return (GiftCardListFragment) patchProxyResult97.result;
        }
        return new GiftCardListFragment();
    }

    private RecyclerView recyclerView;
    private RelativeLayout headerView;
    TextView batchBindView;
    private View rootView;
    /**
     * totalCount is set only from the first page's request.total; lastVisiblePosition is an
     * adapter position, so it counts the header as position 0.
     */
    int totalCount,lastVisiblePosition;
    GiftCardAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Created once in requestFirstPage and then reused, so its page index carries across
     * loadNextPage calls until the next first-page request resets it.
     */
    GiftCardDdmoneyRequest cardListRequest;
    String typeTag;
    String dateTag;
    String sourceTag;
    String remarkTag;
    // Read by GiftCardPasswordCallback from the award password answer.
    String moneyId;
    String awardPwdType;
    String issetPaymentPassword;
    String pwdMobilePhone;

    /**
     * Asks for the award password state without a loading indicator; the callback gets both this
     * fragment and the request so it can read the answer back into the fields above.
     */
    void requestBatchBindCheck() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10728, new Class[0], Void.TYPE).isSupported)
            return;

        AwardPasswordRequest request = new AwardPasswordRequest(getContext());
        request.setShowLoading(false);
        request.asyncJsonRequest(new GiftCardPasswordCallback(this, request));
    }

    /**
     * Routes with request code 1234, so the answer comes back as an activity result; nothing
     * happens while the fragment has no activity, since the route needs one to start from.
     */
    void openActivateMoneyPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10733, new Class[0], Void.TYPE).isSupported)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("FROM", "MYDDMONEY");
        if (getActivity() != null) {
            UrlDispatcher.getInstance().route(getActivity(), "activemoney://type=0").startForResult(1234, bundle);
        }
    }

    @Override
    public final int getErrorStubId() {
        return R.id.loading_error_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment",container);
        PatchProxyResult patchProxyResult97 = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect97, false, 10727, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult97.isSupported) {
            View result = (View) patchProxyResult97.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
            return result;
        }

        // The root view is cached. The first call inflates it, wires the views and fires both
        // requests. Later calls detach it from its old parent first, because a view can have only
        // one parent and adding an attached view to the new container would throw.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_dd_cards, container, false);
            initSubViews(rootView);
            requestFirstPage();
            loadCardInfo();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
        return rootView;
    }

    /**
     * Loads the unactivated amount quietly; GiftCardBindCountCallback receives the result together
     * with the request.
     */
    private void loadCardInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10729, new Class[0], Void.TYPE).isSupported)
            return;
        UnActiveAmountRequest request = new UnActiveAmountRequest(getActivity());
        request.setShowLoading(false);
        request.asyncJsonRequest(new GiftCardBindCountCallback(this, request));
    }

    private void initSubViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect97, false, 10730, new Class[]{View.class}, Void.TYPE).isSupported)
            return;

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_gift_card_list_container);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // No item animator, so the clear-and-refill in bindCardList and the notifyDataSetChanged
        // in appendCardList redraw without change animations.
        recyclerView.setItemAnimator(null);

        headerView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.header_gift_card_list, null);
        batchBindView = headerView.findViewById(R.id.tv_header_batch_bind_gift_card);
        batchBindView.setOnClickListener(new GiftCardBackClickListener(this));
        headerView.findViewById(R.id.tv_header_activate_book_code).setOnClickListener(new GiftCardRefreshClickListener(this));
        adapter = new GiftCardAdapter(getContext(), new ArrayList<>(), new GiftCardItemTypeProvider(this));
        // The header occupies adapter position 0. That is why item clicks subtract one and the
        // paging check compares totalCount with itemCount minus one.
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new GiftCardItemClickListener());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (PatchProxy.proxy(new Object[]{view, newState}, this, patchRedirect, false, 10747, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported)
                    return;

                super.onScrollStateChanged(view, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with the header plus 10 cards itemCount is 11. Once the last
                    // visible position reaches 9 (9 + 2 >= 11), a totalCount of 25 triggers the
                    // next page, while a totalCount of 10 stops here.
                    if (lastVisiblePosition + 2 >= adapter.getItemCount()) {
                        if (totalCount <= adapter.getItemCount() - 1) return;
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{view, dx, dy}, this, patchRedirect, false, 10748, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported)
                    return;

                super.onScrolled(view, dx, dy);
                // Updated on every scroll so the idle check above sees the latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * Replaces the adapter contents with the first page. An error code of 100 or an empty list
     * shows a single placeholder bean, which carries the recommended products when any exist, and
     * the header shows 0.00. Otherwise the cards are added and the header animates to the
     * formatted remaining value.
     */
    public final void bindCardList(GiftCardDdmoneyRequest request) {
        if (!PatchProxy.proxy(new Object[]{request}, this, patchRedirect97, false, 10731, new Class[]{GiftCardDdmoneyRequest.class}, Void.TYPE).isSupported) {
            adapter.clear();
            // The paging bound comes only from this first response; later pages do not update it.
            totalCount = request.total;

            String remainValue = "0.00";
            if (request.getErrorCode() == 100 || request.getDdmoneyList().isEmpty()) {
                GiftCardEntity.DdmoneyListBean bean = new GiftCardEntity.DdmoneyListBean();
                if (request != null && request.getRecommendList() != null && !request.getRecommendList().isEmpty()) {
                    bean.productInfos = request.getRecommendList();
                }
                adapter.add(bean);
            } else {
                adapter.addAll(request.getDdmoneyList());
                remainValue = request.getFormattedRemainValue();
            }

            // An empty formatted value falls back to "0.00" so that parseFloat receives a number.
            remainValue = TextUtils.isEmpty(remainValue) ? "0.00" : remainValue;
            ((NumberTextView) headerView.findViewById(R.id.tv_header_center)).setNumberAnimated(Float.parseFloat(remainValue));
        }
    }

    /**
     * Adds the next page's cards after the ones already shown and redraws the whole list.
     */
    public final void appendCardList(GiftCardDdmoneyRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect97, false, 10732, new Class[]{GiftCardDdmoneyRequest.class}, Void.TYPE).isSupported)
            return;

        adapter.addAll(request.getDdmoneyList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect97, false, 10739, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported)
            return;

        super.onViewCreated(view, savedInstanceState);
        // Setting a click listener makes the root view clickable, so taps on empty areas are
        // consumed by this view.
        view.setOnClickListener(new GiftCardNoOpClickListener(this));
    }

    private void requestFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10734, new Class[0], Void.TYPE).isSupported)
            return;

        if (cardListRequest == null) {
            cardListRequest = new GiftCardDdmoneyRequest(getContext(), "1");
        }
        // The page index is reset to 0, so a refresh after paging starts again at the first page
        // rather than continuing.
        cardListRequest.setPageIndex(0);
        cardListRequest.setFinishEnable(true);
        cardListRequest.setShowLoading(true);
        cardListRequest.setShowToast(false);
        cardListRequest.asyncRequest(new GiftCardLoadCallback(this));
    }

    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10735, new Class[0], Void.TYPE).isSupported)
            return;

        // Does nothing until requestFirstPage has created the request. nextPage then advances the
        // shared index, so GiftCardRefreshCallback receives the following page.
        if (cardListRequest == null) return;

        cardListRequest.setFinishEnable(true);
        cardListRequest.setShowToast(false);
        cardListRequest.nextPage();
        cardListRequest.asyncRequest(new GiftCardRefreshCallback(this));
    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10736, new Class[0], Void.TYPE).isSupported) {
            com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
            return;
        }
        super.onResume();

        // Reloads only when the fragment is visible and the request exists. It first clears the
        // list held by the request, then reloads both the first page and the amount.
        if (isVisible() && cardListRequest != null) {
            cardListRequest.getDdmoneyList().clear();
            requestFirstPage();
            loadCardInfo();
        }

        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, patchRedirect97, false, 10737, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        super.onHiddenChanged(hidden);
        // Runs the same refresh when the fragment is shown again after being hidden.
        if (!hidden && cardListRequest != null) {
            cardListRequest.getDdmoneyList().clear();
            requestFirstPage();
            loadCardInfo();
        }
    }

    @Override
    public final void setupContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect97, false, 10738, new Class[0], Void.TYPE).isSupported)
            return;

        super.setupContent();
        requestFirstPage();
    }

    final class GiftCardItemClickListener implements OnItemClickListener {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void onItemClick(View view, int layoutType, int position) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(layoutType),Integer.valueOf(position)}, this, patchRedirect, false, 10751, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;

            // Layout type 1 is treated as the header, which opens nothing.
            if (layoutType == 1) return; //header

            position = position -1;//header占了位置
            // After removing the header offset, positions outside the loaded data are ignored, so
            // a stale position cannot index past the list.
            if (position < 0 || position >= adapter.getData().size()) {
                return;
            }
            Intent intent = new Intent(getContext(), GiftCardDetailActivity.class);
            // The cast requires every adapter item to be Serializable; otherwise it throws
            // ClassCastException.
            intent.putExtra("DDMONEY", (Serializable) adapter.getItem(position));
            startActivity(intent);
        }
    }

    /**
     * The lifecycle overrides from here on only wrap the super call with networkbench session
     * hooks and do not consult PatchProxy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftCardListFragment");
    }

}
