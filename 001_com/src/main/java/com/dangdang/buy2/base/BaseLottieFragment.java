/*
 * Base fragment that shows an error view over its content when asked. The first time showError
 * needs the view, it inflates a LottieErrorView from the ViewStub named by getErrorStubId().
 * showError then shows a fixed server-error message and image, sets a click listener and makes the
 * view visible; hideError sets it to GONE. onDestroyView stops the view's animation and drops the
 * reference, so the next view creation inflates a fresh one from its own stub.
 */
package com.dangdang.buy2.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * fragment含有错误/加载状态的基础类
 */
public abstract class BaseLottieFragment extends Fragment {
    /**
     * Null until the first showError that finds the stub, and null again after onDestroyView.
     */
    private LottieErrorView errorView;

    public void setupContent() {
    }

    /**
     * The default of -1 is View.NO_ID, for which findViewById returns null, so without an override
     * showError shows nothing.
     */
    @IdRes
    public int getErrorStubId() {
        return -1;
    }

    public final void showError() {
        if (PatchProxy.proxy(new Object[]{new Integer(R.string.server_unable05), new Integer(R.drawable.loading_error05)}, this, changeQuickRedirect, false, 8221, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Two dispatches can take over the call; the body runs only if neither does.
        if (!PatchProxy.proxy(new Object[]{new Integer(R.string.server_unable05), new Integer(R.drawable.loading_error05), new Byte((byte) 1), new Byte((byte) 0)}, this, changeQuickRedirect, false, 8222, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // 错误视图按需从ViewStub加载
            if (errorView == null) {
                // getView() is null before the view exists or after it is destroyed; errorView
                // then stays null and a later call tries again.
                View v = getView();
                if (v != null) {
                    ViewStub errorStub = (ViewStub) v.findViewById(getErrorStubId());
                    if (errorStub != null) {
                        // A ViewStub can be inflated only once, so the result is cached; a second
                        // inflate would fail because the stub has already left its parent.
                        errorView = (LottieErrorView) errorStub.inflate();
                    }
                }
            }
            if (errorView != null) {
                errorView.showError(R.string.server_unable05, R.drawable.loading_error05, true, false);
                // A new listener is set on every call and replaces the previous one.
                errorView.setOnErrorClickListener(new LottieFragmentListener(this));
                // Visibility is changed only when the view is not already visible.
                if (errorView.getVisibility() != View.VISIBLE) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void hideError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if the error view was never inflated or is already gone.
        if (errorView != null && errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (errorView != null) {
            // The animation is stopped and the reference cleared before super.onDestroyView, so a
            // re-created view inflates from its new stub.
            errorView.stopAnimation();
            errorView = null;
        }
        super.onDestroyView();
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
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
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

    public static ChangeQuickRedirect changeQuickRedirect;
}
