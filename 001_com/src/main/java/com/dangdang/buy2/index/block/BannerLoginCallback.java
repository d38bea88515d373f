/*
 * Receives the result of the first-order request started by BannerFloorBinder.loadLoginData. It
 * stores that result in the binder's loggedIn flag. If the binder's row still shows the same
 * floor, it calls bindItem again, which then shows the type "4" banner with its click handler or
 * hides it.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FirstOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首单请求回调
 */
public final class BannerLoginCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerFloorBinder floor;
    final FirstOrderRequest loginTask;
    final FloorSection floorData;
    final Context context;

    BannerLoginCallback(BannerFloorBinder floor, FirstOrderRequest loginTask, FloorSection floorData, Context context){
        this.floor = floor;
        this.loginTask = loginTask;
        this.floorData = floorData;
        this.context = context;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13248,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // loggedIn ends up equal to isFirstOrder in both branches.
        if (loginTask.isFirstOrder() ) {
            floor.loggedIn = true;
        } else {
            floor.loggedIn = false;
        }
        // The holder may have been reused for another floor while the request ran. The row's tag
        // is compared with this floor's node image URL, and only a match triggers the rebind.
        if (floor.holder != null && floor.holder.itemView != null) {
            String tag = (String) floor.holder.itemView.getTag(1073741824);
            // A null node or imageUrl throws here and is caught, leaving only the flag updated; a
            // null tag simply fails the equals check.
            try {
                // 仅当条目仍绑定同一楼层时才刷新
                if (floorData.node.imageUrl.equals(tag)) {
                    floor.bindItem(context, floor.holder, floorData);
                }
            } catch (Exception e) {
            }
        }
    }
}
