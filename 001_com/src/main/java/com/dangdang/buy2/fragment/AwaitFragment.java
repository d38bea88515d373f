/*
 * Shows a vertical list of upcoming products fetched from the server. onViewCreated finds the
 * views, attaches an AwaitAdapter to the RecyclerView and fills it from awaitProducts, a list the
 * fragment keeps across view recreation. When that list is empty it starts an AwaitRequest, whose
 * response goes to AwaitListCallback. AwaitRequest adds its action parameter to the request, then
 * turns each JSON item under awaitsPage.items into a BrandModel that carries the offset between
 * the server clock and the local clock. Lifecycle methods report to the NBS and Sensors tracking
 * helpers, and most first let a Robust patch run in place of their body.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.RecyclerArrayAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.buy2.common.view.AwaitView;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented public class AwaitFragment extends Fragment {
    /**
     * Robust patch hook: when PatchProxy.proxy reports isSupported, a patch has handled the call
     * and the method's own body is skipped. The static fields in the nested classes work the same
     * way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    AwaitAdapter adapter;
    /**
     * Held by the fragment rather than the view, so onViewCreated can refill a new adapter without
     * a request. It starts empty, and a request is only started while it is empty.
     */
    List<BaseModel> awaitProducts = new ArrayList<>();
    ProgressBar loadingBar;
    View emptyView;
    private RecyclerView recyclerView;

    /**
     * There is a single view type. Every row is an AwaitView, and every item must be an
     * BaseModel, or binding throws ClassCastException.
     */
    class AwaitAdapter extends RecyclerArrayAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 12364, new Class[]{ViewGroup.class, Integer.TYPE}, AwaitViewHolder.class);
            if (proxy.isSupported) {
                return (AwaitViewHolder) proxy.result;
            }
            // Builds the AwaitView in code from the parent's context, so no layout is inflated.
            // Every holder wraps exactly one AwaitView, which the cast in AwaitViewHolder depends
            // on.
            return new AwaitViewHolder(new AwaitView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            // The cast to AwaitViewHolder is evaluated before the patch check, so a holder of
            // another type fails even when a patch handles binding.
            if (!PatchProxy.proxy(new Object[]{(AwaitViewHolder) vh, position}, this, changeQuickRedirect, false, 12365, new Class[]{AwaitViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                ((AwaitViewHolder) vh).awaitView.bindData((BaseModel) getItem(position));
            }
        }
    }

    /**
     * Fetches one page of products. hanler fills products, and getProducts hands back that same
     * list object, so callers see whatever has been parsed and share any change they make to it.
     */
    final class AwaitRequest extends ApiRequest2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Grows with every successful hanler call and is never cleared here. The fragment builds a
         * new request for each load, so one response maps to one list.
         */
        private List<BaseModel> products = new ArrayList<>();

        public AwaitRequest(Context context) {
            super(context);
        }

        @Override
        public final void request(Map<String, String> params) {
            if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 12366, new Class[]{Map.class}, Void.TYPE).isSupported) {
                super.request(params);
                // Written after super.request has filled the map, so this action value replaces
                // any action entry the base class put there.
                params.put("action", "deserve_products_await");
            }
        }

        @Override
        public final void hanler(JSONObject obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 12367, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                super.hanler(obj);
                // Only errorCode "0" is parsed. Any other code, or a missing one (optString then
                // gives an empty string), leaves products empty.
                if ("0".equals(obj.optString("errorCode"))) {
                    // difference between the server's time and the local clock, in milliseconds
                    long nsOffset = 0;
                    long timestamp = obj.optLong("timestamp", 0);
                    if (timestamp != 0) {
                        // timestamp is in seconds and is scaled to milliseconds before the local
                        // clock is subtracted. For example, a timestamp of 1700 s against a local
                        // clock of 1,699,500 ms gives an offset of 500 ms. A missing or zero
                        // timestamp keeps the offset at 0.
                        nsOffset = (1000 * timestamp) - System.currentTimeMillis();
                    }
                    JSONObject awaitsPage = obj.optJSONObject("awaitsPage");
                    // JSONObject.NULL.equals is true for both a Java null and JSON null. A missing
                    // awaitsPage, items array or item is therefore skipped instead of throwing.
                    if (!JSONObject.NULL.equals(awaitsPage)) {
                        JSONArray array = awaitsPage.optJSONArray("items");
                        if (!JSONObject.NULL.equals(array)) {
                            int size = array.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject product = array.optJSONObject(i);
                                if (!JSONObject.NULL.equals(product)) {
                                    BrandModel productItem = new BrandModel();
                                    // A field missing from the item becomes an empty string
                                    // through optString, not null.
                                    productItem.imageUrl = product.optString("app_pic_url");
                                    productItem.title = product.optString("name");
                                    productItem.subTitle = product.optString("subname");
                                    productItem.pathName = product.optString("path_name");
                                    productItem.price = product.optString("promotion_price");
                                    productItem.beginTime = product.optString("begin_time");
                                    productItem.endTime = product.optString("end_time");
                                    productItem.priceSuffix = product.optString("price_suffix");
                                    productItem.logoUrl = product.optString("brand_logo");
                                    // Every item in one response gets the same offset, because it
                                    // is computed once before the loop.
                                    productItem.offsetMillis = nsOffset;
                                    this.products.add(productItem);
                                }
                            }
                        }
                    }
                }
            }
        }

        public final List<BaseModel> getProducts() {
            return this.products;
        }
    }

    class AwaitViewHolder extends RecyclerView.ViewHolder {
        AwaitView awaitView;

        public AwaitViewHolder(View itemView) {
            super(itemView);
            // This cast ties the holder to AwaitView; onCreateViewHolder always passes one.
            this.awaitView = (AwaitView) itemView;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12359, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_await, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // When a patch handles this method, all of the setup below is skipped and only the
        // tracking call runs.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12360, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        this.loadingBar = (ProgressBar) view.findViewById(R.id.loading);
        this.emptyView = view.findViewById(R.id.emptyView);
        int bottomOffset = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_12px);
        // Spaces rows apart using the dd_dimen_12px dimension, converted to whole pixels.
        this.recyclerView.addItemDecoration(new BottomOffsetDivider(bottomOffset));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new AwaitAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.clear();
        // Copies the products the fragment already holds into the new adapter before deciding
        // whether a request is needed.
        this.adapter.addAll(this.awaitProducts);
        if (this.awaitProducts.isEmpty()) {
            // A patch can take over starting the request. Otherwise a new AwaitRequest runs with
            // its own toast and loading display turned off, and loadingBar stays visible, since
            // this method hides it only in the else branch.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12361, new Class[0], Void.TYPE).isSupported) {
                AwaitRequest param = new AwaitRequest(getActivity());
                param.setShowToast(false);
                param.setShowLoading(false);
                param.asyncRequest(new AwaitListCallback(this, param), false);
            }
        } else {
            // Products are already present, so no request is made and the spinner is hidden.
            // INVISIBLE keeps the spinner's layout space.
            this.loadingBar.setVisibility(View.INVISIBLE);
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12362, new Class[0], Void.TYPE).isSupported) {
            // On the patched path the NBS end call and the Sensors call still run, so each session
            // begin is matched by an end.
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        // Logs a page event every time the fragment resumes, not only the first time.
        AppLogger.logEvent(getActivity(), 1825, 6000, null, null, 0, null);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the call is
        // bracketed.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.AwaitFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
