/*
 * Completes the lazy load started by RecommendBinder.sendHttpRequest. On a valid response it
 * clears the returned floor's loaded flag and rebinds the holder, but only when the holder still
 * shows the same floor.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.recommend.RecoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class RecommendRequestCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final RecommendBinder binder;
    final RecoRequest request;
    final Context context;
    final SuperViewHolder holder;

    RecommendRequestCallback(RecommendBinder binder, RecoRequest request, Context context, SuperViewHolder holder) {
        this.binder = binder;
        this.request = request;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the check fails, nothing is rebound and no flag is changed here.
        if (request.checkResponse()) {
            FloorSection floor = request.getFloor();

            if (floor == null || floor.node == null)
                return;

            // The flag is cleared before the holder checks, so it is reset even when the holder
            // has moved on.
            floor.loaded = false;
            //如果该holder背后的header的url和本次网络请求一致，则刷新；如果不一致，则直接退出
            if (context == null || holder == null)
                return;
            // Holders can be recycled while the request is in flight, so rebinding without this
            // check would draw the floor into another section's row. A missing or non-String tag
            // also skips the rebind.
            Object targetUuid = holder.itemView.getTag(1073741824);
            if (targetUuid instanceof String && TextUtils.equals((String) targetUuid, floor.node.imageUrl)) {
                //相同，可以改其Header数据
                binder.bindItem(context, holder, floor);
            }
        }

    }
}
