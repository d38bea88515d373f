/*
 * One tab of a new-product list: a one-column RecyclerView grid whose item layout depends on the
 * "tag" argument given to newInstance. setProducts may run before or after the view exists,
 * because it stores the list and forwards it only once an adapter has been built. Two listener
 * classes use its package fields: the span lookup shows or hides goTopButton, and the scroll
 * listener raises lastVisiblePosition and slides mallIcon. When the fragment pauses while shown to
 * the user, the product at lastVisiblePosition is logged through AppLogger.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NewProductFirstStartAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class NewProductFirstStartFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These package-private views and lastVisiblePosition are read and written by
     * NewProductFirstStartFragment$2 and $3.
     */
    RecyclerView recyclerView;
    TextView goTopButton;
    ImageView mallIcon;
    /**
     * Deepest visible item index, raised by the scroll listener. It starts at 0, so the first
     * product is logged even without scrolling.
     */
    int lastVisiblePosition;
    /**
     * Kept so that an adapter built later starts with products set earlier. It may still be null
     * when the view is created.
     */
    private List<BaseProductInfo> products;
    private NewProductFirstStartAdapter adapter;
    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean viewCreated = false;
    /**
     * Read from the "tag" argument; it selects the item layout and adapter style, and stays 0 when
     * no arguments are set.
     */
    private int tabType;
    public final void setProducts(List<BaseProductInfo> products) {
        if (!PatchProxy.proxy(new Object[]{products}, this, patchRedirect, false, 13056, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Before the view exists the adapter is null, so the list is only stored here and
            // handed to the adapter in onViewCreated.
            this.products = products;
            if (this.adapter != null) {
                this.adapter.replaceAll(products);
            }
        }
    }

    public static NewProductFirstStartFragment newInstance(int tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(tag)}, null, patchRedirect, true, 13057, new Class[]{Integer.TYPE}, NewProductFirstStartFragment.class);
        if (proxy.isSupported) {
            return (NewProductFirstStartFragment) proxy.result;
        }
        NewProductFirstStartFragment newProductFirstStartFragment = new NewProductFirstStartFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this "tag" back into tabType. Fragment arguments survive recreation by
        // the fragment manager.
        bundle.putInt("tag", tag);
        newProductFirstStartFragment.setArguments(bundle);
        return newProductFirstStartFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13058, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.tabType = arguments.getInt("tag");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13059, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment");
            return result;
        }
        // Only inflates the layout; the views are looked up in onViewCreated.
        View inflate = inflater.inflate(R.layout.fragment_newproduct_firststart, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment");
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13060, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.first_rv);
        this.goTopButton = (TextView) view.findViewById(R.id.go_top);
        this.goTopButton.setOnClickListener(new NewProductFirstStartClickListener(this));
        // Span count 1, so every item fills a row; the span lookup also returns 1 for each
        // position.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        this.recyclerView.setLayoutManager(layoutManager);
        this.mallIcon = (ImageView) view.findViewById(R.id.toolbar_mall);
        // Tab type 0 uses item_newproduct_firststart and 1 uses item_newproduct_firststart_two.
        // setStyle then passes the same type to the adapter.
        if (this.tabType == 0) {
            this.adapter = new NewProductFirstStartAdapter(getContext(), this.products, R.layout.item_newproduct_firststart);
        }
        if (this.tabType == 1) {
            this.adapter = new NewProductFirstStartAdapter(getContext(), this.products, R.layout.item_newproduct_firststart_two);
        }
        this.adapter.setStyle(this.tabType);
        this.recyclerView.setAdapter(this.adapter);
        // Both listeners are attached after the adapter is set, and both reach back into this
        // fragment's fields.
        layoutManager.setSpanSizeLookup(new NewProductFirstStartFragment$2(this));
        this.recyclerView.addOnScrollListener(new NewProductFirstStartFragment$3(this, layoutManager));
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13061, new Class[0], Void.TYPE).isSupported) {
            this.viewCreated = false;
            super.onDestroyView();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13062, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // getUserVisibleHint limits the log to the fragment currently shown to the user.
            if (getUserVisibleHint()) {
                generateAndSubmitLogOnPause();
            }
        }
    }

    private void generateAndSubmitLogOnPause() {
        // Skips when there is no adapter or when lastVisiblePosition is outside 0 to itemCount
        // minus 1, so getItem is only called with a valid index.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13064, new Class[0], Void.TYPE).isSupported && this.adapter != null && this.lastVisiblePosition >= 0 && this.lastVisiblePosition < this.adapter.getItemCount()) {
            BaseProductInfo baseProductInfo = this.adapter.getItem(this.lastVisiblePosition);
            // The position is logged 1-based: lastVisiblePosition 4 gives "#position=5". The
            // payload is logger_for_product followed by tab (mainTitle), position and pid fields,
            // each introduced by "#".
            AppLogger.logEvent(getContext(), 1754, 6547, "", "", 0, baseProductInfo.logger_for_product + "#tab=" + baseProductInfo.mainTitle + "#position=" + (this.lastVisiblePosition + 1) + "#pid=" + baseProductInfo.id);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 13063, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        // The base visibility state is updated before the Sensors Data tracking call.
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewProductFirstStartFragment");
    }

    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    }
}
