/*
 * Confirm-button handler for deleting a baby record from EditChildInfoActivity. It picks the first
 * or second baby the activity holds and copies that baby's type, name and age into the activity's
 * fields. It then sends an asynchronous "delete" request, whose result goes to a
 * DeleteArchiveCallback built around this listener.
 */
package com.dangdang.discovery.biz;

import android.content.DialogInterface;

import com.dangdang.discovery.request.XinPinBabyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BabyDeleteConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EditChildInfoActivity activity;

    BabyDeleteConfirmListener(EditChildInfoActivity editchildinfoactivity)
    {
        activity = editchildinfoactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (PatchProxy.proxy(new Object[] {
            dialoginterface, Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 30080, new Class[] {
            DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        }
        // The request object is created lazily and then reused, so later clicks on the same
        // activity share one instance.
        if (activity.babyInfoRequest == null)
            activity.babyInfoRequest = new XinPinBabyRequest(activity.mContext);
        // firstSelected decides which stored baby is deleted, so firstBaby or secondBaby must be
        // non-null for the branch taken.
        if (activity.firstSelected)
        {
            activity.babyType = activity.firstBaby.baby_type;
            activity.childName = activity.firstBaby.baby_name;
            activity.birthday = activity.firstBaby.baby_age;
        } else
        {
            activity.babyType = activity.secondBaby.baby_type;
            activity.childName = activity.secondBaby.baby_name;
            activity.birthday = activity.secondBaby.baby_age;
        }
        activity.babyInfoRequest.setBabyParams(activity.babyType, activity.childName, activity.birthday, "", "delete");
        // The request runs asynchronously and its outcome is handled in DeleteArchiveCallback, so
        // nothing after this line can rely on the deletion having happened.
        activity.babyInfoRequest.asyncRequest(new DeleteArchiveCallback(this), false);
        SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
    }
}
