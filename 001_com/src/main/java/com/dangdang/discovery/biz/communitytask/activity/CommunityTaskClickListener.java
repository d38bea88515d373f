/*
 * Handles the buttons inside community task list rows by checking the clicked view's id. The share
 * button logs an event and opens a share-code popup. The award button reads the row's item info
 * from the view tag and sends a claim, whose result goes to AwardClaimCallback. The rules link
 * logs an event and adds the e-book rule dialog through the activity's shared fragment fields. Any
 * other id reaches only the closing instrumentation calls.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.praise.HarvestTasksRequest;
import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.communitytask.share.ShareCodePopup;
import com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 任务列表的按钮监听
 */

@NBSInstrumented
public final class CommunityTaskClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every branch uses this activity's context, page id, page tag or dialog fields, and
     * AwardClaimCallback reaches the activity through this field.
     */
    final CommunityTaskActivity activity;

    CommunityTaskClickListener(CommunityTaskActivity mActivity) {
        activity = mActivity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30756, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            int id = v.getId();
            // The share and rules branches each log an event with their own code before acting;
            // the award branch logs nothing.
            if (id == R.id.btn_share_code) {
                //埋点 点击分享
                AppLogger.logEvent(activity.mContext, activity.getPageID(), 24103, "", "", 0, "");

                ShareCodePopup communityTaskShareCodeHelper = new ShareCodePopup(activity);
                communityTaskShareCodeHelper.showShareCode(activity.pageTag, "community_task_share_code.png");
            } else if (id == R.id.btn_to_get_award) {
                // This branch needs the view's tag to be a CommunityTaskItemInfo. Any other type
                // makes the cast throw, and a null tag makes getTaskId throw.
                CommunityTaskItemInfo itemInfo = (CommunityTaskItemInfo) v.getTag();
                HarvestTasksRequest req = new HarvestTasksRequest(activity.mContext, itemInfo.getTaskId(), DataHelper.getCostomId(activity.mContext));
                req.setShowLoading(false);
                req.setShowToast(false);
                // The request is handed to its callback so the callback can read errorCode and
                // errorMsg from it.
                req.asyncRequest(new AwardClaimCallback(this, req));
            } else if (id == R.id.tv_action_rules) {
                //埋点 规则
                AppLogger.logEvent(activity.mContext, activity.getPageID(), 7306, "", "", 0, "");
                if (activity.ebookRuleDialog == null) {
                    activity.ebookRuleDialog = new EbookActionRuleDialogFragment();
                }
                if (activity.fragmentManager == null) {
                    activity.fragmentManager = activity.getSupportFragmentManager();
                }
                if (activity.fragmentManager == null) {
                    activity.fragmentManager = activity.getSupportFragmentManager();
                }
                // Pending transactions run first so that isAdded reflects any add still queued,
                // such as one from the first-visit callback.
                activity.fragmentManager.executePendingTransactions();
                FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
                // A dialog that is already added is not added again. The commit still runs, with
                // nothing in it.
                if (fragmentTransaction != null && !activity.ebookRuleDialog.isAdded()) {
                    fragmentTransaction.add(activity.ebookRuleDialog, "EbookRule");
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
