/*
 * Hosts a page chosen by the "type" argument. For type "7" it puts a mix-page fragment for
 * "pageId" into its own child container; for any other or empty type it shows only its own layout.
 * The inflated view is kept in mView and returned again on later onCreateView calls. The other
 * lifecycle overrides only wrap the framework calls with tracing.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.mixpage.fragment.DDMixFragemt;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 按类型加载页面的 Fragment
 */
@NBSInstrumented
public class RichDiscoveryPageFragment extends RichBaseFragment {
    /**
     * Redirect hook read by the PatchProxy.proxy calls here; when isSupported, the hook's result
     * is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    public static RichDiscoveryPageFragment newInstance(String type, String id) {
        // Both values are stored as given, including null, and onCreateView reads them back.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, id}, null, changeQuickRedirect, true, 32098, new Class[]{String.class, String.class}, RichDiscoveryPageFragment.class);
        if (result.isSupported) {
            return (RichDiscoveryPageFragment) result.result;
        }
        RichDiscoveryPageFragment fragment  = new  RichDiscoveryPageFragment();
        Bundle bundle  =  new  Bundle();
        bundle.putString("type" , type);
        bundle.putString("pageId" , id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32099, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment");
            return patchedView;
        }
        // Inflated once with no parent and then reused, so a later onCreateView returns the same
        // view instead of a new one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.rich_page_fragment, null, false);
        }
        if (null != getArguments()) {
            String page = getArguments().getString("type");
            if (!TextUtils.isEmpty(page)) {
                // Only "7" is handled; any other value leaves the container empty.
                switch (page) {
                    case "7":// 混合页
                        Fragment fragment = DDMixFragemt.newInstance(getArguments().getString("pageId"));
                        // The mix fragment goes into this fragment's child manager, under the
                        // tag "FRAGMENT_TAG". The replace
                        // repeats on each onCreateView call. commitAllowingStateLoss lets it run
                        // even after state is saved, and in that case the change can be lost on
                        // restore.
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.replace(R.id.fl_root_page, fragment, "FRAGMENT_TAG").commitAllowingStateLoss();
                        break;
                }
            }
        }
        // The mix fragment is attached through the child manager, so the returned view is the same
        // cached layout in every case.
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This method has no redirect check; tracing starts before super.onCreate and the end mark
        // comes after it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The session-pause mark runs before super.onPause, with the current visibility.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume marks bracket super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment");
    }

    @Override
    public void onStart() {
        // The start marks bracket super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment");
    }
}
