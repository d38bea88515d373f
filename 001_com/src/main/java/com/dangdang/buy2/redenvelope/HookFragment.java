/*
 * Fragment that carries a page name, a params string and a page id in its arguments Bundle.
 * newInstance writes these values and onCreate reads them back. Instances must therefore come from
 * newInstance: with a plain constructor, getArguments() returns null and onCreate throws. On every
 * resume the fragment registers itself with the RedEnvelopeManager singleton as the last hook
 * fragment, then asks the manager whether the red-envelope rain may be shown for its page; if so,
 * it starts RedEnvelopeRainActivity. The remaining overrides only forward lifecycle and visibility
 * events to Sensors Data tracking.
 */
package com.dangdang.buy2.redenvelope;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HookFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String actionPage;
    private String params;
    private int pageId;

    public static HookFragment newInstance(String actionPage, String params, int pageId) {
        // The method is static, so the patch proxy gets null as its target and true as its static
        // flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{actionPage, params, Integer.valueOf(pageId)}, null, changeQuickRedirect, true, 22088, new Class[]{String.class, String.class, Integer.TYPE}, HookFragment.class);
        if (proxy.isSupported) {
            return (HookFragment) proxy.result;
        }
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate. A null actionPage or params is stored
        // as-is.
        args.putString("action_page", actionPage);
        args.putString("params", params);
        args.putInt("page_id", pageId);
        HookFragment fragment = new HookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22089, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built by newInstance. Any other construction leaves
        // getArguments() null here.
        actionPage = getArguments().getString("action_page");
        params = getArguments().getString("params");
        // getInt returns 0 if the key is absent.
        pageId = getArguments().getInt("page_id");
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22090, new Class[0], Void.TYPE).isSupported) {
            // Resume tracking still fires when a patch replaces the body, so analytics sees every
            // resume either way.
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        // This runs on every resume, not only the first. Returning to the page therefore
        // re-registers this fragment and repeats the show check.
        RedEnvelopeManager.getInstance().setLastHookFragment(this);
        showRedEnvelopeRain();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);

    }

    public final void showRedEnvelopeRain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The decision belongs entirely to the manager, keyed by the actionPage from the
        // arguments.
        if (RedEnvelopeManager.getInstance().isCanShow(actionPage)) {
            Intent intent = new Intent(getActivity(), RedEnvelopeRainActivity.class);
            // REORDER_TO_FRONT brings an existing RedEnvelopeRainActivity in the task to the front
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();

    }

    /**
     * Returns null before onCreate has run, or if no params were passed.
     */
    public final String getParams() {
        return this.params;
    }

    /**
     * Returns 0 before onCreate has run.
     */
    public final int getPageId() {
        return this.pageId;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
