/*
 * Handles the reply to FirstOrderRequest for a type 1 pop. When isFirstOrder() is true, it counts
 * the show by half of the day, records the pop id and version code, and posts the pop from
 * PopDispatcher.popList at this position. Otherwise it asks PopDispatcher to try the next index.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.HomePop;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public final class PopSimpleCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final Context context;
    final FirstOrderRequest couponRequest;
    final int position;

    /**
     * position indexes PopDispatcher.popList and is used both to fetch the pop to post and to
     * resume the chain.
     */
    PopSimpleCallback(FirstOrderRequest asyncRequest, int i, Context context) {
        this.couponRequest = asyncRequest;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.couponRequest.isFirstOrder()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Field 9 is AM_PM: a morning show adds 1 and an afternoon show adds 2, so an
            // afternoon show alone reaches the limit of 2.
            if (calendar.get(9) == 0) {
                KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 1));
            } else {
                KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 2));
            }
            HomePop homePop = PopDispatcher.popList.get(this.position);
            KvStore.putCommon("pop_id", (Object) homePop.id);
            KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(this.context)));
            EventBus.getDefault().post(homePop);
            return;
        }
        // The request did not report a first order: try the pop at position + 1.
        PopDispatcher.showPopAt(this.context, this.position + 1);
    }
}
