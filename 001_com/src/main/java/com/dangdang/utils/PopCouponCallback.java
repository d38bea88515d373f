/*
 * Handles the reply to the coupon request issued for a type 7 pop. If the request produced a
 * binding and a pop is present, it records the show in the shared KvStore counters and posts a
 * PageJumpEvent. Otherwise it hands control back to PopDispatcher to try the next pop in the list.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.buy2.index.PageJumpEvent;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.CouponPopBinding;
import com.dangdang.model.HomePop;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponPopRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public final class PopCouponCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final Context context;
    final HomePop pop;
    final int position;
    final CouponPopRequest request;

    /**
     * position is the pop's index in PopDispatcher.popList, and the chain resumes after it when
     * this pop is not shown.
     */
    PopCouponCallback(CouponPopRequest jsonRequest, HomePop homePop, Context context, int i) {
        this.request = jsonRequest;
        this.pop = homePop;
        this.context = context;
        this.position = i;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CouponPopBinding binding = this.request.getBinding();
        if (binding != null && this.pop != null) {
            if (this.context != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar field 9 is AM_PM. A morning show adds 1 to pop_showInt and an afternoon
                // show adds 2, the weights checkAndShowPop tests against.
                if (calendar.get(9) == 0) {
                    KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 1));
                } else {
                    KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 2));
                }
                // The counters and pop_id are written only when a context exists, but the event is
                // posted either way.
                binding.other = this.pop.getLoggerOther(this.context);
                KvStore.putCommon("pop_id", (Object) this.pop.id);
                KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(this.context)));
            }
            EventBus.getDefault().post(new PageJumpEvent(binding));
            return;
        }
        // With no binding or no pop, try position + 1. showPopAt ends the chain once the index
        // passes the end of the list.
        PopDispatcher.showPopAt(this.context, this.position + 1);
    }
}
