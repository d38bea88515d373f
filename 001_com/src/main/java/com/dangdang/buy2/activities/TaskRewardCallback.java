/*
 * Handles the reply to a claim for one task row. On error it shows the server's message as a
 * toast. On success it shows a toast, takes the claimed row out of the adapter, brings in the next
 * hidden task if there is one, removes the task from taskItems and rebuilds the count header.
 * UserTaskListCallback shows at most three tasks, so index 3 of taskItems is the first hidden one.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskItemInfo;
import com.dangdang.business.praise.HarvestTasksRequest;
import com.dangdang.model.CommunityCompound;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskRewardCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;
	final CommunityCompound compound;
	final HarvestTasksRequest request;

	TaskRewardCallback(CommunityUserActivity activityIn, HarvestTasksRequest requestIn, CommunityCompound compoundIn) {
		this.activity = activityIn;
		this.request = requestIn;
		this.compound = compoundIn;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2866, new Class[0], Void.TYPE)
				.isSupported) {
			if (this.request.errorCode != 0) {
				ToastManager.getInstance(this.activity.mContext).showText(this.request.errorMsg);
			} else {
				ToastManager.getInstance(this.activity.mContext).showText("\u9886\u53d6\u6210\u529f");
				int index = this.activity.taskItems.indexOf(this.compound.getTask());
				// 还有未显示的任务时，用第四项替换已领取的任务
				if (this.activity.taskItems.size() > 3) {
					CommunityTaskItemInfo nextTask = (CommunityTaskItemInfo) this.activity.taskItems.get(3);
					CommunityCompound nextItem = (new CommunityCompound()).setType(9).setTask(nextTask);
					// The replacement row takes the claimed row's place. When the claimed row was
					// the third and final one, the replacement inherits the last-row mark.
					if (index == 2) {
						nextItem.setLast(true);
					}

					this.activity.adapter.a(this.compound, nextItem);
				} else if (this.activity.taskItems.size() == 1) {
					this.activity.adapter.b(this.compound);
					this.activity.adapter.f(0);
				} else {
					this.activity.adapter.b(this.compound);
				}

				// index was found before removal. For example, with 5 tasks and index 1 claimed, 4
				// tasks remain and the new header counts 4.
				this.activity.taskItems.remove(index);
				if (this.activity.taskItems.size() > 0) {
					CommunityCompound header = (new CommunityCompound()).setType(3);
					StringBuilder title = (new StringBuilder()).append("\u6709");
					title.append(this.activity.taskItems.size());
					title.append("\u4e2a");
					// For 4 remaining tasks, the builder holds a one-character prefix, the digit
					// and a one-character suffix, so setEndColor receives 3 and setStartColor
					// receives 1. For 12 tasks, setEndColor would receive 4.
					header
							.setEndColor(title.length()).setSectionName(title.append("\u4efb\u52a1\u5f85\u9886\u53d6")
									.toString())
							.setStartColor(1).setFontColor("#FF2727");
					this.activity.adapter.b(0, header);
				}
			}
		}
	}
}
