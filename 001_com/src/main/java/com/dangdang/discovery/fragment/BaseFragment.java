/*
 * Base fragment that gives subclasses an empty-state panel and a loading indicator. The panel
 * lives in the caller's view under the emptyLayout id. showStatus picks its text, image and retry
 * button from network availability and a status code. showEmptyState is showStatus with status 0
 * and no message, and hideEmptyState hides the panel again. The loading calls go to the host
 * activity, which must be a NormalActivity for the casts to succeed.
 */
package com.dangdang.discovery.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseFragment
        extends NormalFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void hideEmptyState(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28462, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Precondition: the view must contain emptyLayout, because this lookup is not
        // null-checked. showStatus instead returns early when the panel is missing.
        if (view.findViewById(DiscoveryResources.IdRes2.emptyLayout).getVisibility() != View.GONE) {
            view.findViewById(DiscoveryResources.IdRes2.emptyLayout).setVisibility(View.GONE);
        }
    }

    public final void showEmptyState(View view) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(0), view}, this, changeQuickRedirect, false, 28463, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 0 with a null message takes the no-data branch when online, which shows the
        // noData string.
        showStatus(0, null, view);
    }

    // Without network the no-network hint wins; a non-zero status shows the retry state, otherwise the empty hint
    public final void showStatus(int status, String message, View view) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(status), message, view}, this, changeQuickRedirect, false, 28464, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.findViewById(DiscoveryResources.IdRes2.emptyLayout) == null) {
            return;
        }
        view.findViewById(DiscoveryResources.IdRes2.emptyLayout).setVisibility(View.VISIBLE);
        // Network is checked before status, so when offline a failed load (status 1) still shows
        // the no-network hint. The retry button is then hidden and its click listener cleared.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ((TextView) view.findViewById(DiscoveryResources.IdRes2.emptyText)).setText(DiscoveryResources.StringRes2.noNetwork);
            ((ImageView) view.findViewById(DiscoveryResources.IdRes2.emptyImage)).setImageResource(DiscoveryResources.DrawableRes2.noNetworkIcon);
            view.findViewById(DiscoveryResources.IdRes2.retryButton).setVisibility(View.GONE);
            view.findViewById(DiscoveryResources.IdRes2.retryButton).setOnClickListener(null);
            return;
        }
        // Any non-zero status, such as -1 or 1, counts as a failure. The message is ignored on
        // this path, and a FragmentClickListener tied to this fragment and view is set on the
        // retry button.
        if (status != 0) {
            ((TextView) view.findViewById(DiscoveryResources.IdRes2.emptyText)).setText(DiscoveryResources.StringRes2.loadFailed);
            ((ImageView) view.findViewById(DiscoveryResources.IdRes2.emptyImage)).setImageResource(DiscoveryResources.DrawableRes2.loadFailedIcon);
            view.findViewById(DiscoveryResources.IdRes2.retryButton).setVisibility(View.VISIBLE);
            view.findViewById(DiscoveryResources.IdRes2.retryButton).setOnClickListener(new FragmentClickListener(this, view));
            return;
        }
        // A null or empty message falls back to noData, so showStatus(0, "", v) shows the same
        // text as showEmptyState(v).
        if (TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(DiscoveryResources.IdRes2.emptyText)).setText(DiscoveryResources.StringRes2.noData);
        } else {
            ((TextView) view.findViewById(DiscoveryResources.IdRes2.emptyText)).setText(message);
        }
        ((ImageView) view.findViewById(DiscoveryResources.IdRes2.emptyImage)).setImageResource(DiscoveryResources.DrawableRes2.noDataIcon);
        view.findViewById(DiscoveryResources.IdRes2.retryButton).setVisibility(View.GONE);
        view.findViewById(DiscoveryResources.IdRes2.retryButton).setOnClickListener(null);
    }

    /**
     * Unlike hideLoading, this has no null or finishing check. It needs an attached fragment whose
     * activity is a NormalActivity.
     */
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((NormalActivity) getActivity()).showLoadingProgress();
    }

    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        // Skipped when the fragment is detached (null activity) or the activity is finishing, so a
        // late call after leaving the screen does nothing.
        if ((activity != null) && (!activity.isFinishing())) {
            ((NormalActivity) activity).dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
