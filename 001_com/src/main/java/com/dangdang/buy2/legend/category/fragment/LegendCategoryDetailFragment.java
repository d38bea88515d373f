/*
 * Shows a vertical list of categories, built from a detail list and a hot list, and exposes the
 * product count text and whether any detail entries exist. newInstance packs both lists and the
 * count into arguments, and onCreate unpacks them once, guarded by initialized. onViewCreated runs
 * initView, which builds the RecyclerView and a LegendCategoryAdapter from pageId and
 * categoryListener, then loadData hands the lists to the adapter. setPageId and
 * setCategoryListener therefore take effect only when called before the view is created, since
 * both values are read once in initView.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.legend.category.adapter.LegendCategoryAdapter;
import com.dangdang.buy2.legend.category.listener.CategorySelectListener;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class LegendCategoryDetailFragment extends NormalFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Filled from arguments in the first onCreate; hasCategories and loadData test only
     * categoryDetails.
     */
    private List<CategoryItem> hotCategories;
    private List<CategoryItem> categoryDetails;
    private String productCount;
    private LegendCategoryAdapter adapter;
    private CategorySelectListener categoryListener;
    /**
     * Instance flag that keeps arguments from being unpacked more than once on the same object.
     */
    private boolean initialized;
    private RecyclerView recyclerView;
    private String pageId;

    /**
     * Either list may be null; a non-null list must also be Serializable, or the casts below throw
     * ClassCastException. CategoryItem itself is Serializable, so an ArrayList of them qualifies.
     */
    public static LegendCategoryDetailFragment newInstance(List<CategoryItem> hotList, List<CategoryItem> detailList, String countText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hotList, detailList, countText}, null, patchRedirect, true, 13779, new Class[]{List.class, List.class, String.class}, LegendCategoryDetailFragment.class);
        if (result.isSupported) {
            return (LegendCategoryDetailFragment) result.result;
        }
        LegendCategoryDetailFragment fragment = new LegendCategoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hot_category", (Serializable) hotList);
        bundle.putSerializable("category_detail", (Serializable) detailList);
        bundle.putString("product_count", countText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A value set before the first onCreate is overwritten from the arguments there, defaulting to
     * an empty string when the key is missing; set afterwards it stays and is returned by
     * getProductCount.
     */
    public final void setProductCount(String countText) {
        productCount = countText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13780, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // On a repeated onCreate for the same instance the lists are kept but pageId is reset to
        // an empty string, so an adapter built in the next initView gets an empty page id.
        if (initialized) {
            pageId = "";
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        initialized = true;
        Bundle extra = getArguments();
        if (extra != null) {
            hotCategories = (List<CategoryItem>) extra.getSerializable("hot_category");
            categoryDetails = (List<CategoryItem>) extra.getSerializable("category_detail");
            productCount = extra.getString("product_count", "");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    public final void setPageId(String pageIdValue) {
        pageId = pageIdValue;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13781, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View detailView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment");
            return detailView;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.legend_category_detail_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13782, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView must run first, because loadData writes into the adapter it creates.
        loadData();
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13784, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_category);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives pageId and the listener now; later calls to setPageId or
        // setCategoryListener only change this fragment's fields and are not passed on to it.
        adapter = new LegendCategoryAdapter(mContext, pageId);
        adapter.setOnCategorySelectListener(categoryListener);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty detail list leaves the adapter without data even when hot categories
        // exist.
        if (ListUtils.isEmpty(categoryDetails)) return;
        adapter.setData(categoryDetails, hotCategories);
    }

    /**
     * True only when categoryDetails has at least one entry; before onCreate has read the
     * arguments it is false.
     */
    public final boolean hasCategories() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13785, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !ListUtils.isEmpty(categoryDetails);
    }

    public final String getProductCount() {
        return productCount;
    }

    public final void setCategoryListener(CategorySelectListener listener) {
        categoryListener = listener;
    }

    /**
     * The remaining overrides only add NBSFragmentSession tracing around the superclass calls.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment");
    }
}
