/*
 * Handles clicks on the community task page by the clicked view's id. The invite button logs an
 * event and shows a share-code popup. A task's receive button sends a harvest request for the task
 * stored in the view's tag. The rule button logs an event and shows the e-book rule dialog. The
 * harvest result goes to TaskReceiveCallback, which reaches the activity through this listener's
 * activity field.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskItemInfo;
import com.dangdang.discovery.biz.communitytask.request.HarvestTaskRequest;
import com.dangdang.discovery.biz.communitytask.share.ShareCodePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TaskClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskActivity activity;

    TaskClickListener(CommunityTaskActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View view) {
        // Every path out of onClick pairs this enter call with onClickEventExit, including the
        // early return when a hot patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26493, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        // 邀请分享
        if (id == com.dangdang.discovery.R.id.user_invite) {
            DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 24103, "", "", 0, "");
            ShareCodePopup shareCodePopup = new ShareCodePopup(activity);
            shareCodePopup.showShareCode(activity.pageTag, "community_task_share_code.png");
        } else if (id == com.dangdang.discovery.R.id.task_receive) {// 领取任务
            // The receive button's tag must hold the CommunityTaskItemInfo of its row; its task id
            // and the custom id from AppPreferences make up the request.
            final CommunityTaskItemInfo info = (CommunityTaskItemInfo) view.getTag();
            HarvestTaskRequest request = new HarvestTaskRequest(activity.mContext, info.getTaskId(), AppPreferences.getCustomId(activity.mContext));
            // The loading indicator and automatic toast are turned off because TaskReceiveCallback
            // shows its own toast based on errorCode and errorMsg.
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncRequest(new TaskReceiveCallback(this, request));
        } else if (id == com.dangdang.discovery.R.id.get_rule) {// 领取规则
            DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7306, "", "", 0, "");
            // 弹出规则弹框
            if (activity.ruleDialog == null) {
                activity.ruleDialog = new EbookActionRuleDialogFragment();
            }
            if (activity.fragmentManager == null) {
                activity.fragmentManager = activity.getSupportFragmentManager();
            }
            if (activity.fragmentManager == null) {
                activity.fragmentManager = activity.getSupportFragmentManager();
            }
            FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
            // Skips adding the dialog while it is added, so repeated taps do not add it twice.
            if (transaction != null && !activity.ruleDialog.isAdded()) {
                transaction.add(activity.ruleDialog, "EbookRule");
            }
            // commitNow runs the transaction synchronously, so isAdded() already returns true when
            // the next tap checks it.
            transaction.commitNowAllowingStateLoss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
