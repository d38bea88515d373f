/*
 * Handles the reply to a baby-info update. On a valid babyInfoRequest response it shows a success
 * toast and broadcasts a successful SubmitBabyInfo on EventBus. It then posts
 * ModifyBabyInfoFinishTask on handler2 to close the activity with RESULT_OK two seconds later. A
 * failed response shows nothing and leaves the activity open.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//modify baby information callback
public final class ModifyBabyInfoCallback implements ApiRequest2.RequestCallback {

	final EditChildInfoActivity activity;

	ModifyBabyInfoCallback(EditChildInfoActivity activity) {
		this.activity = activity;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30086, new Class[]{}, void.class).isSupported) {
			return;
		}

		
		if (activity.babyInfoRequest.checkResponse()) {
			
			ToastManager.getInstance(activity.mContext).show("宝宝信息修改成功");
			
			//post the submit result
			SubmitBabyInfo info = new SubmitBabyInfo();
			info.success = true;
			EventBus.getDefault().post(info);
			
			//finish self after a delay
			activity.handler2.postDelayed(new ModifyBabyInfoFinishTask(this), 2 * 1000L);
		}
	}
}
