/*
 * Displays the DangDuModel list passed in the fragment's arguments as a vertical RecyclerView.
 * onCreateView inflates the layout into the inherited mView and reads the parcelable list stored
 * under "dangDuModels". initView then builds a DDCommonAdapter over that list with a
 * MagicDangDuAdapter binder, and initData passes the same list to setData. Clicks are only
 * reported to the tracking libraries, and the lifecycle overrides wrap their super calls in NBS
 * session calls.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.model.DangDuModel;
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

@NBSInstrumented
public class MagicDangDuFragment extends NormalFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private DDCommonAdapter adapter;
    /**
     * Holds whatever list the arguments contain, or null when there are no arguments; the adapter
     * constructor and setData both receive this same reference.
     */
    private List<DangDuModel> dangDuModels;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment",container);
        // If the redirect handles the call, its view is returned and none of the setup below runs;
        // the end-of-view session call is made on both paths.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 18433, new java.lang.Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment");
            return result;
        }
        mView = inflater.inflate(R.layout.dangdu_fragment, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before initView so that the adapter is constructed with this list.
            dangDuModels = bundle.getParcelableArrayList("dangDuModels");
        }
        initView();
        // initData uses the adapter created in initView; swapping these two calls would call
        // setData on a null adapter.
        initData();
        View localView = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment");
        return localView;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18434, new java.lang.Class[0], Void.TYPE).isSupported)
            return;
        adapter.setData(dangDuModels);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18435, new java.lang.Class[0], Void.TYPE).isSupported)
            return;
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.rv_article);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new DDCommonAdapter<>(mContext, dangDuModels);
        // The binder receives this fragment, which implements View.OnClickListener.
        adapter.setModelBinder(new MagicDangDuAdapter(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No click action runs between these calls; each click is only reported to NBS and then to
        // Sensors Data.
        NBSActionInstrumentation.onClickEventEnter(v,this);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }
     @Override
    public void onPause() {
        // These lifecycle overrides have no PatchProxy check; they only report session pause,
        // resume and start around the super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

     @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment");
        super.onResume();
         NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment");

    }

}
