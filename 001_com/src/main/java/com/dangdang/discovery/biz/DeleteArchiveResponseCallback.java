/*
 * Handles the server reply to a delete request started by DeleteArchiveConfirmListener, reaching
 * the activity through that listener. On success it shows a toast, posts a successful
 * SubmitBabyInfo event on the default EventBus and finishes the activity two seconds later; on
 * failure it only shows an error toast.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//删除档案响应回调

/**
 * 删除档案响应回调
 */
public final class DeleteArchiveResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeleteArchiveConfirmListener parentListener;

    DeleteArchiveResponseCallback(DeleteArchiveConfirmListener aListener) {
        parentListener = aListener;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (parentListener.activity.babyRequest.checkResponse()) {
            // For a baby of type 0 the stored "show_alert" preference is removed; the preferences
            // helper is fetched lazily and cached on the activity.
            if (parentListener.activity.babyType == 0) {
                if (parentListener.activity.toolHelper == null) {
                    parentListener.activity.toolHelper = CommonPrefs.getInstance(parentListener.activity.mContext);
                }
                parentListener.activity.toolHelper.remove("show_alert");
            }
            ToastManager.getInstance(parentListener.activity.mContext).showText("删除档案成功");
            SubmitBabyInfo info = new SubmitBabyInfo();
            info.success = true;
            EventBus.getDefault().post(info);
            // The activity stays open for 2000 ms, with the toast on screen, before
            // FinishDeleteRunnable sets the result and closes it.
            parentListener.activity.handler4.postDelayed(new FinishDeleteRunnable(this), 2000L);
        } else {
            ToastManager.getInstance(parentListener.activity.mContext).showText("删除档案失败");
        }
    }
}
