/*
 * Handles the reply to an update of the baby info: on success it shows a toast, posts a successful
 * SubmitBabyInfo event and finishes the activity two seconds later through FinishUpdateRunnable.
 * Unlike the save callback it does not call markBabySaved, and a failed reply does nothing.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//修改宝宝信息后回调

/**
 * 修改宝宝信息后回调
 */
public final class UpdateBabyInfoCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditChildInfoActivity activity;

	UpdateBabyInfoCallback(EditChildInfoActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25842, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The response is read from the activity's shared babyRequest, the same field the save and
		// delete flows use.
		if (activity.babyRequest.checkResponse()) {
			ToastManager.getInstance(activity.mContext).showText("宝宝信息修改成功");
			SubmitBabyInfo info = new SubmitBabyInfo();
			info.success = true;
			EventBus.getDefault().post(info);
			activity.handler4.postDelayed(new FinishUpdateRunnable(this), 2000L);
		}
	}
}
