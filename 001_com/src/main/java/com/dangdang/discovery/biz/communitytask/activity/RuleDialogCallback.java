/*
 * Shows the e-book rule dialog when the first-come check reports the user as arriving for the
 * first time, and does nothing otherwise. The dialog fragment and fragment manager are created on
 * the activity only when missing and then reused, so this callback and the rule button in
 * TaskClickListener share the same instances.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.request.ApiRequest;
import com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment;
import com.dangdang.discovery.biz.communitytask.request.FirstComeCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RuleDialogCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskActivity activity;
    final FirstComeCheckRequest request;

    RuleDialogCallback(CommunityTaskActivity a, FirstComeCheckRequest r) {
        activity = a;
        request = r;
    }

    @Override
    public final void callBack() {
        // Robust hot-patch hook: when a patch is installed for this method, PatchProxy runs it and
        // reports it supported, so the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.firstCome) {//展示弹框
            if (activity.ruleDialog == null) {
                activity.ruleDialog = new EbookActionRuleDialogFragment();
            }
            if (activity.fragmentManager == null) {
                activity.fragmentManager = activity.getSupportFragmentManager();
            }
            FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
            if (transaction != null && !activity.ruleDialog.isVisible()) {
                transaction.add(activity.ruleDialog, "EbookRule");
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
