/*
 * Handles the answer to the coupon request started for a type "7" home pop. It either announces
 * the pop or moves the pop chain on. The pending request, the pop entry, the context and the pop's
 * list position are captured at construction. When the response arrives, a missing binding or pop
 * hands control back to HomePopManager.showPopAt at the next position. Otherwise the day's show
 * counter and the shown pop id are stored in CommonPrefs, and the binding is posted on the default
 * EventBus inside a CouponPopHolder.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.buy2.index.CouponPopHolder;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CouponPopBinding;
import com.dangdang.model.HomePop;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponPopRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 弹框（type=7）请求回调（Robust 兼容实现）
 * 直接持有 request、pop、context 和 index 的引用
 */
public final class CouponPopCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CouponPopRequest request;
    final HomePop pop;
    final Context context;
    final int index;

    CouponPopCallback(CouponPopRequest request, HomePop pop, Context context, int index) {
        this.request = request;
        this.pop = pop;
        this.context = context;
        this.index = index;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CouponPopBinding binding = request.getBinding();
        if (binding == null || pop == null) {
            // Resumes the pop walk one position further, so a failed coupon lookup lets a later
            // pop in homePops be tried.
            HomePopManager.showPopAt(context, index + 1);
            return;
        }
        if (context != null) {
            CommonPrefs instance = CommonPrefs.getInstance(context);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar field 9 is AM_PM. A morning show adds 1 and an afternoon show adds 2, which
            // is the counter HomePopManager.showHomePop checks.
            if (calendar.get(9) == 0) {
                instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 1));
            } else {
                instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 2));
            }
            // binding.other is filled from the pop's logger data for this context before the
            // holder is posted.
            binding.other = pop.getLoggerOther(context);
            instance.put("pop_id", pop.id);
            instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
        }
        // With a null context the holder is still posted, but no counter, pop id or version is
        // stored and binding.other is not set here.
        EventBus.getDefault().post(new CouponPopHolder(binding));
    }

}
