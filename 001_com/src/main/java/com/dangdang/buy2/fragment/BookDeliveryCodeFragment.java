/*
 * Shows a list of delivery codes in a RecyclerView under a header that displays an available
 * balance, and opens a detail screen when a code is tapped. requestData() creates or reuses one
 * DeliveryCodeListRequest, resets it to the first page and fetches it. refreshHeader() replaces
 * the list with that page's codes and sets the balance. appendDeliveryCodes() adds codes from
 * later pages fetched by loadNextPage(). BookDeliveryCodeScrollListener triggers loadNextPage(),
 * reading the package-private layoutManager, adapter, lastVisiblePosition and totalCount.
 * initView() must run before refreshHeader() or appendDeliveryCodes(), because it creates the
 * adapter and header they use.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookDeliveryCodeAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.BookDeliveryCodeDetailActivity;
import com.dangdang.buy2.base.BaseLottieFragment;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.model.BookDeliveryCodeEntity;
import com.dangdang.request.DeliveryCodeListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;

@NBSInstrumented
public class BookDeliveryCodeFragment extends BaseLottieFragment {

    /**
     * Checked by the PatchProxy.proxy call at the top of most methods; when a handler supports the
     * call, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private RecyclerView recyclerView;
    private RelativeLayout headerView;
    /**
     * Package-private so the scroll listener can read the item count and last visible position.
     */
    BookDeliveryCodeAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Stays null until the first requestData(), and then keeps its paging state for the life of
     * the fragment.
     */
    DeliveryCodeListRequest request;
    private View rootView;

    public static BookDeliveryCodeFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 10392, new Class[]{}, BookDeliveryCodeFragment.class);
        if (proxyResult.isSupported) {
            return (BookDeliveryCodeFragment) proxyResult.result;
        }
        return new BookDeliveryCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each NBS begin call is paired with an end call on both return paths, so a trace is never
        // left open.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.BookDeliveryCodeFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 10393, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
            return result;
        }
        // The first call inflates the view, sets it up and starts loading. Later calls reuse the
        // cached view but first detach it from its old parent, because Android throws
        // IllegalStateException when a view that still has a parent is added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dd_cards, container, false);
            initView(rootView);
            requestData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                ViewGroup vp = parent;
                vp.removeView(rootView);
            }
        }
        View result = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
        return result;
    }

    private void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, quickRedirect, false, 10394, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = parent.findViewById(R.id.rv_gift_card_list_container);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        // Inflated without a parent; it is attached only once the adapter adds it as the list
        // header.
        headerView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.header_book_delivery_code_list, null);
        headerView.findViewById(R.id.tv_header_activate_book_code).setOnClickListener(new BookDeliveryCodeClickListener2(this));
        // Starts empty; rows arrive through refreshHeader() and appendDeliveryCodes().
        adapter = new BookDeliveryCodeAdapter(getContext(), new ArrayList<BookDeliveryCodeEntity>(), new BookDeliveryCodeViewProvider(this));
        ((ListSupportAdapter) adapter).addHeaderView(headerView);
        ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new ItemClickListener());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BookDeliveryCodeScrollListener(this));
    }

    // Appends the codes of a loaded page to the list
    void appendDeliveryCodes(DeliveryCodeListRequest pageRequest) {
        if (PatchProxy.proxy(new Object[]{pageRequest}, this, quickRedirect, false, 10396, new Class[]{DeliveryCodeListRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // notifyDataSetChanged redraws the whole list, header included, after the new page is
        // added.
        adapter.addAll(pageRequest.deliveryCodes);
        adapter.notifyDataSetChanged();
    }

    void loadNextPage() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 10397, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before the first requestData(), since no page has been loaded to continue
        // from.
        if (request != null) {
            request.setFinishEnable(true);
            request.setShowToast(false);
            // Moves the request to the following page before it is sent, so the same request
            // object tracks the current page.
            request.nextPage();
            request.asyncRequest(new BookDeliveryCodeCallback(this));
        }
    }

    public final void refreshHeader() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 10395, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first makes this a full replacement; calling it twice never duplicates rows.
        // totalCount is copied here for the scroll listener's end-of-list check.
        adapter.clear();
        totalCount = request.total;
        String availableBalance = "0.00";
        // Codes are shown only when the error code is 0 and the page is non-empty. Otherwise a
        // single placeholder entity carrying recommendProducts is added, and the balance stays
        // "0.00". For example, a failed request with error code 5 leaves one row and shows a
        // balance of 0.
        if (request.getErrorCode() == 0 && !request.deliveryCodes.isEmpty()) {
            adapter.addAll(request.deliveryCodes);
            availableBalance = request.availableBalance;
        } else {
            BookDeliveryCodeEntity tempEntity = new BookDeliveryCodeEntity();
            tempEntity.productInfos = request.recommendProducts;
            adapter.add(tempEntity);
        }
        ((NumberTextView) headerView.findViewById(R.id.tv_header_center)).setNumberAnimated(Float.parseFloat(TextUtils.isEmpty(availableBalance) ? "0.00" : availableBalance));
    }

    private void requestData() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 10398, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Created once and reused; resetPage() brings paging back to the first page on every
        // reload.
        if (request == null) {
            request = new DeliveryCodeListRequest(getContext());
        }
        request.resetPage();
        request.setFinishEnable(true);
        request.setShowToast(false);
        request.asyncRequest(new BookDeliveryCodeRefreshCallback(this));
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 10399, new Class[]{}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
            return;
        }
        super.onResume();
        // Reloads only when the fragment is visible and a request already exists. The old codes
        // are cleared before the fresh first page arrives.
        if (isVisible() && request != null) {
            request.deliveryCodes.clear();
            requestData();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 10400, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Reloads from the first page when the fragment is shown again, and does nothing while
        // hidden.
        if (!hidden && request != null) {
            request.deliveryCodes.clear();
            requestData();
        }
    }

    @Override
    public final void setupContent() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 10401, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.setupContent();
        // Base-class content hook; it starts the same first-page load.
        requestData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 10402, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new BookDeliveryCodeClickListener(this));
    }

    @Override
    public final int getErrorStubId() {
        // Tells the base class which layout id to use for its loading-error view.
        return R.id.loading_error_layout;
    }

    final class ItemClickListener implements org.byteam.superadapter.OnItemClickListener {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void onItemClick(View view, int layoutResId, int position) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(layoutResId), Integer.valueOf(position)}, this, quickRedirect, false, 10409, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (layoutResId == 1) {
                return;
            }
            // The header occupies the first position
            int dataIndex = position - 1;
            // The header sits at adapter position 0, so position 0 gives dataIndex -1 and is
            // ignored, while position 3 maps to item 2. Indexes past getCount() are also ignored.
            if (dataIndex >= 0 && dataIndex < adapter.getCount()) {
                Intent intent = new Intent(getContext(), BookDeliveryCodeDetailActivity.class);
                // The item is passed under the "DDBOOKCODE" key, which requires the entity to be
                // Serializable; otherwise the cast throws ClassCastException.
                intent.putExtra("DDBOOKCODE", (Serializable) adapter.getItem(dataIndex));
                startActivity(intent);
            }
        }

    }

    /**
     * Written by the scroll listener on every scroll; totalCount is written by refreshHeader().
     */
    int lastVisiblePosition;
    int totalCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base-class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.fragment.BookDeliveryCodeFragment");
    }
}
