package com.dangdang.discovery.biz.communitytask.activity;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.request.ApiRequest2;
import com.dangdang.discovery.biz.communitytask.request.FirstComeCheckRequest;
import com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CommunityTaskActivity 电子书规则接口的回调
 */

public final class EbookRuleCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskActivity activity;
    final FirstComeCheckRequest loadRequest;

    EbookRuleCallback(CommunityTaskActivity mActivity, FirstComeCheckRequest mLoadRequest) {
        activity = mActivity;
        loadRequest = mLoadRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog opens only on the user's first visit. The fragment and manager are
        // created lazily on the activity, so this path and the rules link share one instance.
        if (loadRequest.firstCome) {
            if (activity.ebookRuleDialog == null) {
                activity.ebookRuleDialog = new EbookActionRuleDialogFragment();
            }
            if (activity.fragmentManager == null) {
                activity.fragmentManager = activity.getSupportFragmentManager();
            }
            FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
            // The check stops a dialog that is already added from being added again.
            // commitAllowingStateLoss lets the commit run even if the activity state was saved
            // before the response arrived.
            if (fragmentTransaction != null && !activity.ebookRuleDialog.isAdded()) {
                fragmentTransaction.add(activity.ebookRuleDialog, "EbookRule");
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
