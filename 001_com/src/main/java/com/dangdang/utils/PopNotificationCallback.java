/*
 * Completes a type "4" step of the home pop walk once the new-customer request answers. If
 * request.isNewCust is set, the day's show counter, the shown pop id and the current version are
 * stored in CommonPrefs. The HomePop at the captured position is then posted on the default
 * EventBus. Otherwise HomePopManager.showPopAt continues with the next position.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.HomePop;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 弹框（type=4）请求回调（Robust 兼容实现）
 * 直接持有 request、context 和 index 的引用
 */
public final class PopNotificationCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final NewCustomerRequest request;
    final Context context;
    final int index;

    PopNotificationCallback(NewCustomerRequest request, Context context, int index) {
        this.request = request;
        this.context = context;
        this.index = index;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.isNewCust) {
            CommonPrefs instance = CommonPrefs.getInstance(context);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Field 9 is AM_PM: a morning show adds 1 and an afternoon show adds 2, matching the
            // counter rules in HomePopManager.showHomePop.
            if (calendar.get(9) == 0) {
                instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 1));
            } else {
                instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 2));
            }
            // homePops is read when the response arrives, so the entry must still sit at index by
            // then.
            HomePop homePop = HomePopManager.homePops.get(index);
            instance.put("pop_id", homePop.id);
            instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
            EventBus.getDefault().post(homePop);
            return;
        }
        // Hands control back to the walk, which may start another request for a later pop.
        HomePopManager.showPopAt(context, index + 1);
    }

}
