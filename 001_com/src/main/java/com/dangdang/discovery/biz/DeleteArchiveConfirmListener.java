/*
 * Runs when the user confirms deleting a child archive in EditChildInfoActivity: it picks the baby
 * record on display, copies its type, name and age into the activity, and sends a delete request
 * whose reply goes to DeleteArchiveResponseCallback.
 */
package com.dangdang.discovery.biz;

import android.content.DialogInterface;

import com.dangdang.discovery.request.XinPinBabyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//删除档案确认监听事件

/**
 * 删除档案确认监听事件
 */
public final class DeleteArchiveConfirmListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditChildInfoActivity activity;

	DeleteArchiveConfirmListener(EditChildInfoActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onClick(DialogInterface aDialog, int position) {
		if (PatchProxy.proxy(new Object[]{aDialog, position}, this, changeQuickRedirect, false, 25836, new Class[]{DialogInterface.class,
				Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The request object is created on first use and kept on the activity, so the reply
		// callback reads the response from this same instance.
		if (activity.babyRequest == null) {
			activity.babyRequest = new XinPinBabyRequest(activity.mContext);
		}
		// showingFirst selects which of the two stored babies is deleted; the copied babyType is
		// read again later by the reply callback.
		if (activity.showingFirst) {
			activity.babyType = activity.firstBaby.baby_type;
			activity.babyName = activity.firstBaby.baby_name;
			activity.birthDate = activity.firstBaby.baby_age;
		} else {
			activity.babyType = activity.secondBaby.baby_type;
			activity.babyName = activity.secondBaby.baby_name;
			activity.birthDate = activity.secondBaby.baby_age;
		}
		// The fourth argument is left empty and the last one, "delete", names the operation.
		activity.babyRequest.setBabyParams(activity.babyType, activity.babyName, activity.birthDate, "", "delete");
		activity.babyRequest.asyncRequest(new DeleteArchiveResponseCallback(this), false);
	}
}
