/*
 * Handles the reply to a new baby-info submission. On a valid response it shows a success toast,
 * calls checkAsyncBabyInfo on the activity and broadcasts a successful SubmitBabyInfo on EventBus.
 * It then schedules SubmitBabyInfoFinishTask two seconds later to return RESULT_OK and close the
 * activity. Unlike the delete path, a failed response shows nothing.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//submit baby information callback
public final class SubmitBabyInfoCallback implements ApiRequest2.RequestCallback{

	final EditChildInfoActivity activity;
	
	SubmitBabyInfoCallback(EditChildInfoActivity activity){
		this.activity = activity;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30084, new Class[]{}, void.class).isSupported) {
			return;
		}

		
		if (activity.babyInfoRequest.checkResponse()) {
			
			ToastManager.getInstance(activity.mContext).show("宝宝信息提交成功");
			
			activity.checkAsyncBabyInfo();
			
			//post the submit result
			SubmitBabyInfo info = new SubmitBabyInfo();
			info.success = true;
			EventBus.getDefault().post(info);
			
			//finish self after a delay
			activity.handler2.postDelayed(new SubmitBabyInfoFinishTask(this), 2 * 1000L);
		}
	}
	
}
