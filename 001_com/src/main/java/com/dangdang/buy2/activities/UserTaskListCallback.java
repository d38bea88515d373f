/*
 * Turns the task-list response into the task section of the activity's list, then starts the next
 * load. All tasks are stored in taskItems, but at most three rows are shown under a count header,
 * with the third marked as last; TaskRewardCallback later draws on the hidden tasks. loadFeedsInfo
 * runs after success whether or not tasks were found, and also after failure. It is skipped only
 * when the activity has no context.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.business.model.CommunityTaskListInfo;
import com.dangdang.model.CommunityCompound;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserTaskListCallback implements BasicOperate.Callback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	UserTaskListCallback(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onSuccess(Object result) {
		CommunityTaskListInfo taskListInfo = (CommunityTaskListInfo) result;
		Object[] args = new Object[] { taskListInfo };
		if (!PatchProxy
				.proxy(args, this, changeQuickRedirect, false, 2851, new Class[] { CommunityTaskListInfo.class },
						Void.TYPE)
				.isSupported) {
			if (this.activity.mContext != null) {
				if (taskListInfo != null) {
					if (taskListInfo.getDrawAwardTaskInfo() != null
							&& taskListInfo.getDrawAwardTaskInfo().getTaskList() != null) {
						// Clearing the list first means the staging list holds only this
						// response's rows.
						if (this.activity.pendingCompounds.size() > 0) {
							this.activity.pendingCompounds.clear();
						}

						this.activity.taskItems = taskListInfo.getDrawAwardTaskInfo().getTaskList();
						if (this.activity.taskItems != null && this.activity.taskItems.size() > 0) {
							CommunityCompound header = (new CommunityCompound()).setType(3);
							StringBuilder title = (new StringBuilder()).append("\u6709");
							title.append(this.activity.taskItems.size());
							title.append("\u4e2a");
							header
									.setEndColor(title.length()).setSectionName(title.append("\u4efb\u52a1\u5f85\u9886\u53d6")
											.toString())
									.setStartColor(1).setFontColor("#FF2727");
							this.activity.pendingCompounds.add(header);

							int index;
							// 最多先加入两项，最后一项单独标记为末项
							for (index = 0; index < this.activity.taskItems.size() - 1
									&& index <= 1; ++index) {
								CommunityTaskItemInfo task = this.activity.taskItems
										.get(index);
								CommunityCompound item = (new CommunityCompound()).setType(9).setTask(task);
								this.activity.pendingCompounds.add(item);
							}

							CommunityTaskItemInfo lastTask = this.activity.taskItems
									.get(index);
							CommunityCompound lastItem = (new CommunityCompound()).setType(9).setTask(lastTask);
							lastItem.setLast(true);
							this.activity.pendingCompounds.add(lastItem);
							this.activity.adapter.addAll(this.activity.pendingCompounds);
						}
					}
				}

				this.activity.loadFeedsInfo();
			}
		}
	}

	@Override
	public final void onFailure() {
		if (!PatchProxy
				.proxy(new Object[0], this, changeQuickRedirect, false, 2852, new Class[0], Void.TYPE)
				.isSupported) {
			this.activity.loadFeedsInfo();
		}
	}
}
