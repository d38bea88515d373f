/*
 * Pages a list of silver detail items into a RecyclerView. onCreateView builds the list and its
 * scroll listener, reads the list type from the arguments and requests page 1.
 * DetailScrollListener then asks for each later page, and DetailLoadCallback appends the results.
 * The package-private fields page, loading, finished, adapter, callback and emptyView are the
 * state those two helpers share. The host must pass a SilverDetailCallback through setCallback
 * before the view is created, because isInvalid treats a missing callback as invalid and every
 * load then stops.
 */
package com.dangdang.buy2.silver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.silver.model.SilverBellDetails;
import com.dangdang.buy2.silver.mypoint.SilverDetailRequest;
import com.dangdang.buy2.silver.view.SilverDetailCallback;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class SilverDetailFragment extends NormalFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Stores the list type under the "type" argument, which onCreateView reads back; a fragment
     * made with the plain constructor loads with type 0.
     */
    public static SilverDetailFragment newInstance(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, patchRedirect, true, 20080, new Class[]{Integer.TYPE}, SilverDetailFragment.class);
        if (result.isSupported) {
            return (SilverDetailFragment) result.result;
        }
        Bundle b = new Bundle();
        b.putInt("type", type);
        SilverDetailFragment fragment = new SilverDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * One-based number of the next page to request; only DetailLoadCallback advances it.
     */
    int page = 1;
    private int pageSize = 20;
    private int type = 0;
    /**
     * True while a request is outstanding; DetailScrollListener sets it and DetailLoadCallback
     * clears it.
     */
    boolean loading = false;
    /**
     * Set once a page comes back empty, after which the scroll listener requests no more pages.
     */
    boolean finished = false;
    DDCommonAdapter adapter;
    SilverDetailCallback callback;
    View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20081, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.silver.fragment.SilverDetailFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 20082,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.silver.fragment.SilverDetailFragment");
            return view;
        }
        // Must come before initViews, which looks up the list and the empty view inside mView.
        mView = inflater.inflate(R.layout.fragment_silver_detail, container, false);
        initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before initData, so the first request carries the right type.
            type = bundle.getInt("type");
        }
        initData();
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.silver.fragment.SilverDetailFragment");
        return view;
    }

    private RecyclerView recyclerView;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // scrollListener is already set here, because field initializers run when the fragment is
        // constructed, well before onCreateView.
        recyclerView.addOnScrollListener(scrollListener);
        emptyView = mView.findViewById(R.id.ll_empty);
        adapter = new DDCommonAdapter(mContext);
        adapter.setModelBinder(new SilverDetailAdapter(this));

        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadData();
    }

    // Requests the current page of silver details
    final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hidden on every load, so an earlier empty state does not linger; DetailLoadCallback
        // shows it again if page 1 comes back empty.
        ViewUtils.hide(emptyView);
        if (isInvalid()) {
            return;
        }
        // A new request per page. page is read at call time, so a retry after a failed reply asks
        // for the same page again.
        final SilverDetailRequest presenter = new SilverDetailRequest(mContext, page, pageSize, type);
        presenter.setShowLoading(false);
        presenter.setShowToast(false);
        presenter.setDetailParser(new SilverBellDetails());
        presenter.asyncJsonRequest(new DetailLoadCallback(this, presenter));
    }

    /**
     * Tells whether a load or its result should be skipped. It returns true with no context, with
     * a finishing Activity context, or with no callback set.
     */
    final boolean isInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20085, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mContext == null) {
            return true;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return true;
        }
        return callback == null;
    }

    private RecyclerView.OnScrollListener scrollListener = new DetailScrollListener(this);

    /**
     * Returns this so the call can be chained after newInstance. It must run before the view is
     * created, or the first load is skipped.
     */
    public final SilverDetailFragment setCallback(SilverDetailCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.silver.fragment.SilverDetailFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.silver.fragment.SilverDetailFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.silver.fragment.SilverDetailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.silver.fragment.SilverDetailFragment");
    }

}
