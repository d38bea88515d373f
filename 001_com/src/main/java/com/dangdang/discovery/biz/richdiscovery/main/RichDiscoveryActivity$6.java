/*
 * Callback for the task submission started by the activity's two-argument finishTask. When the
 * response check passes it posts a SilverEventBus award event with the task id plus the button
 * text and url taken from the request's response, the same event the three-argument finishTask
 * builds from its own arguments. The hint text toast is shown whether or not the check passed.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import com.dangdang.business.task.request.TaskSubmitRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.event.SilverEventBus;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class RichDiscoveryActivity$6 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TaskSubmitRequest finishTaskOperate;
    final String taskId;
    final RichDiscoveryActivity activity;

    RichDiscoveryActivity$6(RichDiscoveryActivity richDiscoveryActivity, final TaskSubmitRequest operate, final String taskId) {
        this.activity = richDiscoveryActivity;
        this.finishTaskOperate = operate;
        this.taskId = taskId;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32563, new Class[0], void.class).isSupported) {
            return;
        }
        // Only a passing check posts the event; a failing one falls through to the toast alone.
        if (this.finishTaskOperate.checkResponseAndShowMsg()) {
            final SilverEventBus mSilverBusAward = new SilverEventBus(0);
            mSilverBusAward.taskId = this.taskId;
            mSilverBusAward.taskButtonText = this.finishTaskOperate.getButtonText();
            mSilverBusAward.taskUrl = this.finishTaskOperate.getTaskUrl();
            EventBus.getDefault().post(mSilverBusAward);
        }
        // Runs for both outcomes, after any event post, with the activity's context.
        ToastManager.getInstance(this.activity.mContext).show(this.finishTaskOperate.getHintText());
    }
}
