/*
 * A fragment that inflates an order-list layout. In initMore it prepares a load-more footer, finds
 * the list and no-data views, shows the list and gives it an item-click listener and the adapter
 * field. onCreateView must set contentView and layoutInflater before initMore runs, because
 * initMore reads both. The lifecycle overrides call through to Fragment while reporting each step
 * to the NBS tracing agent and the Sensors analytics helper, keeping begin and end calls paired on
 * every return path.
 */
package com.dangdang.buy2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dangdang.adapter.OrderTextAdapter;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@SuppressLint("ValidFragment")
@NBSInstrumented
public class FragmentCiaopiaoOrderList extends Fragment {
    public static ChangeQuickRedirect quickRedirect;
    private OrderTextAdapter adapter;
    private View contentView;
    Context context;
    private boolean hasMore = true;
    private LayoutInflater layoutInflater;
    private boolean loading = false;
    private Button moreButton;
    private View moreProgressView;
    private View moreView;
    private LinearLayout noDataView;
    private ListView orderListView;
    private int pageNumber = 1;
    private int offset = 0;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base creation.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Begin is reported first; both return paths below report the matching end before
        // returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 25040, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
            return view;
        }
        // Inflated with no parent, so no parent-specific layout params are applied to the root
        // here; the fragment manager attaches the returned view later.
        this.contentView = (ViewGroup) inflater.inflate(R.layout.dd_caipiao_order_list, (ViewGroup) null);
        // Must be stored before initMore, which inflates the footer with it.
        this.layoutInflater = inflater;
        initMore();
        View root = this.contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
        return root;
    }

    private void initMore() {
        // The body runs only when no Robust patch takes over this method.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25041, new Class[0], Void.TYPE).isSupported) {
            this.moreView = this.layoutInflater.inflate(R.layout.more, (ViewGroup) null);
            this.moreProgressView = this.moreView.findViewById(R.id.list_progress_more);
            this.moreButton = (Button) this.moreView.findViewById(R.id.list_btn_more);
            // The footer starts with its progress hidden and the see-more label on
            // its button.
            this.moreProgressView.setVisibility(View.GONE);
            this.moreButton.setText(R.string.str_see_more);
            // Both views are looked up in contentView, so this needs onCreateView to have inflated
            // it first.
            this.orderListView = (ListView) this.contentView.findViewById(R.id.order_list);
            this.noDataView = (LinearLayout) this.contentView.findViewById(R.id.order_no_data);
            // The no-data view keeps whatever visibility the layout gives it.
            this.orderListView.setVisibility(View.VISIBLE);
            this.orderListView.setOnItemClickListener(new LotteryOrderItemClickListener(this));
            this.orderListView.setAdapter(this.adapter);
        }
    }

    public void onStart() {
        // Session start is reported before super.onStart, and the start end after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
    }

    public void onPause() {
        // Pause is reported with the current visibility before the base pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
        // A patched resume skips super.onResume but still closes the NBS resume span and reports
        // the resume to Sensors.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25039, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.widget.FragmentCiaopiaoOrderList");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes are reported to Sensors after the base handling.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility-hint change is forwarded to Sensors after the base class records it.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the newly created view to Sensors.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
