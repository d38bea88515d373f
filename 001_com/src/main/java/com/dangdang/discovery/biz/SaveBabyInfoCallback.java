/*
 * Handles the reply to the save-baby request: on success it shows a toast, records the save on the
 * activity, posts a successful SubmitBabyInfo event and finishes the screen two seconds later
 * through FinishSaveRunnable. A failed reply produces no message and leaves the screen open.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//保存宝宝信息回调

/**
 * 保存宝宝信息回调
 */
public final class SaveBabyInfoCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;

	final EditChildInfoActivity activity;

	SaveBabyInfoCallback(EditChildInfoActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25840, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Reads the response from the request instance kept on the activity, so that field must
		// still hold the request that was sent.
		if (activity.babyRequest.checkResponse()) {
			ToastManager.getInstance(activity.mContext).showText("宝宝信息提交成功");
			EditChildInfoActivity.markBabySaved(activity);
			SubmitBabyInfo info = new SubmitBabyInfo();
			info.success = true;
			EventBus.getDefault().post(info);
			activity.handler4.postDelayed(new FinishSaveRunnable(this), 2000L);
		}
	}
}
