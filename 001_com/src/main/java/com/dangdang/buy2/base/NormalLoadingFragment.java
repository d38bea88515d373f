/*
 * Full-screen loading dialog shown in a host fragment's child FragmentManager under one fixed tag.
 * showLoading adds it only when the host is added and no DialogFragment already sits under that
 * tag, so repeated calls leave a single dialog. dismissLoading looks up the same tag and dismisses
 * or removes whatever it finds, and the dialog also dismisses itself when stopped.
 */
package com.dangdang.buy2.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dangdang.core.lib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NormalLoadingFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NormalLoadingFragment() {
    }

    /**
     * No setup is needed; the layout returned by getLayoutID is all the dialog shows.
     */
    @Override
    public void init() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.dd_normal_loading_fragment_layout;
    }

    public static void showLoading(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, (Object) null, changeQuickRedirect, true, 8333, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }

        if (fragment != null && fragment.isAdded()) {
            // The lookup uses the host's child manager, so each host fragment has its own loading
            // dialog.
            Fragment activeFragment = fragment.getChildFragmentManager().findFragmentByTag("NORMAL_FRAGMENT_LOADING");
            // Either nothing under the tag or something that is not a DialogFragment leads to a
            // new dialog being shown.
            if (!(activeFragment instanceof DialogFragment)) {
                NormalLoadingFragment loadingFragment;
                // The redirect can supply the instance; otherwise a new one is built.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 8332, new Class[0], NormalLoadingFragment.class);
                if (proxyResult.isSupported) {
                    loadingFragment = (NormalLoadingFragment) proxyResult.result;
                } else {
                    loadingFragment = new NormalLoadingFragment();
                }
                loadingFragment.show(fragment.getChildFragmentManager(), "NORMAL_FRAGMENT_LOADING");
            }
        }
    }

    public static void dismissLoading(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, (Object) null, changeQuickRedirect, true, 8334, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }

        if (fragment != null && fragment.isAdded()) {
            Fragment activeFragment = fragment.getChildFragmentManager().findFragmentByTag("NORMAL_FRAGMENT_LOADING");
            if (activeFragment != null) {
                // A dialog is dismissed allowing state loss; anything else under the tag is
                // removed with a transaction.
                if (activeFragment instanceof DialogFragment) {
                    ((DialogFragment) activeFragment).dismissAllowingStateLoss();
                } else {
                    fragment.getChildFragmentManager().beginTransaction().remove(activeFragment).commitAllowingStateLoss();
                }

            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8335, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Dismissed on stop so the dialog does not outlive the visible screen; a later showLoading
        // creates a fresh one.
        this.dismissAllowingStateLoss();
        super.onStop();
    }
}
