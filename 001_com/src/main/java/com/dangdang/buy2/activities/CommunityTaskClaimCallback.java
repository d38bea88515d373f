/*
 * Handles the reply to a task-claim request. On success it replaces or removes the claimed row in
 * the adapter, drops the task from activity.taskItems, and rewrites the count header at adapter
 * position 0. On error it only toasts the server message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.business.praise.HarvestTasksRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityCompound;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityTaskClaimCallback implements ApiRequest2.RequestCallback {
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false,3992, new Class[0], Void.TYPE).isSupported) {
    HarvestTasksRequest request = this.result;
    if (request.errorCode != 0) {
      ToastManager.getInstance(this.activity.mContext).show(request.errorMsg);
      return;
    }
    ToastManager.getInstance(this.activity.mContext).show("\u9886\u53D6\u6210\u529F");
    // The compound's task must be in taskItems, since an index of -1 would make remove(i) below
    // throw.
    int i = this.activity.taskItems.indexOf(this.compound.getTask());
    // The adapter is edited before remove(i), so these size checks see the old count. With four or
    // more tasks, the task at index 3 takes the claimed row's place, and after remove(i) it shifts
    // to index 2. If the claimed task was at index 2, the new row is flagged last.
    if (this.activity.taskItems.size() > 3) {
      CommunityTaskItemInfo nextTask = this.activity.taskItems.get(3);
      CommunityCompound nextCompound = new CommunityCompound().setType(9).setTask(nextTask);
      if (i == 2) {
        nextCompound.setLast(true);
      }
      this.activity.adapter.set(this.compound, nextCompound);
    } else if (this.activity.taskItems.size() == 1) {
      CommunityTaskClaimCallback.this.activity.adapter.remove(CommunityTaskClaimCallback.this.compound);
      CommunityTaskClaimCallback.this.activity.adapter.remove(0);
    } else {
      CommunityTaskClaimCallback.this.activity.adapter.remove(CommunityTaskClaimCallback.this.compound);
    }
    this.activity.taskItems.remove(i);
    if (this.activity.taskItems.size() > 0) {
      CommunityCompound countCompound = new CommunityCompound().setType(3);
      StringBuilder builder = new StringBuilder();
      builder.append("\u6709");
      builder.append(this.activity.taskItems.size());
      builder.append("\u4E2A");
      // the task count is highlighted
      countCompound.setEndColor(builder.length());
      builder.append("\u4EFB\u52A1\u5F85\u9886\u53D6");
      // The highlight starts at 1, just past the one-character prefix, and ends at the length
      // taken after the count and the character that follows it. For example, 2 tasks gives an end
      // of 3 and 12 tasks gives 4.
      countCompound.setSectionName(builder.toString()).setStartColor(1)
        .setFontColor("#FF2727");
      CommunityTaskClaimCallback.this.activity.adapter.set(0, countCompound);
    }
    return;
    }
  }
  
  final CommunityUserActivity activity;
  final CommunityCompound compound;
  
  final HarvestTasksRequest result;
  
  CommunityTaskClaimCallback(CommunityUserActivity communityUserActivity, HarvestTasksRequest harvestTasksRequest, CommunityCompound communityCompound)
  {
    this.activity = communityUserActivity;
    this.result = harvestTasksRequest;
    this.compound = communityCompound;
  }

}
