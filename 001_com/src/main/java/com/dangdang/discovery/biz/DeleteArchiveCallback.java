/*
 * Handles the reply to a baby-archive delete request started from the listener held in owner. On a
 * valid response it removes the stored show_alert record when babyType is 0, shows a success toast
 * and broadcasts a successful SubmitBabyInfo over EventBus. It then schedules
 * DeleteArchiveFinishTask on handler2 to close the activity two seconds later. On failure it only
 * shows a failure toast.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//callback delete archive
public final class DeleteArchiveCallback implements ApiRequest2.RequestCallback{

	final BabyDeleteConfirmListener owner;
	
	DeleteArchiveCallback(BabyDeleteConfirmListener owner){
		this.owner = owner;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void callBack() {
		// If a patch installed on redirect reports the call as supported, the patched code has
		// already run and this body is skipped.
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30081, new Class[]{}, void.class).isSupported) {
			return;
		}

		
		// Success is judged from the activity's shared babyInfoRequest, not from anything held by
		// this callback.
		if (owner.activity.babyInfoRequest.checkResponse()) {
			
			//if baby type is 0, remove the stored "show_alert" record
			if (owner.activity.babyType == 0) {
				KvStore.removeCommon("show_alert");
			}
			
			ToastManager.getInstance(owner.activity.mContext).show("删除档案成功");
			
			//post the submit result
			SubmitBabyInfo info = new SubmitBabyInfo();
			info.success = true;
			EventBus.getDefault().post(info);
			
			//finish self after a delay
			owner.activity.handler2.postDelayed(new DeleteArchiveFinishTask(this), 2 * 1000L);
		}else {
			ToastManager.getInstance(owner.activity.mContext).show("删除档案失败");
		}
	
	}
	
}
