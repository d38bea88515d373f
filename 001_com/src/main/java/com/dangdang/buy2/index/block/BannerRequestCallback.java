/*
 * Handles the new-customer request started by loadPromoData. It copies the task's isNewCust into
 * the binder's dataReady flag. If the row's tag still equals this floor's node image URL, it
 * rebinds, and bindItem then shows the type "5" banner with its click handler or hides it.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerFloorBinder floor;
    final NewCustomerRequest task;
    final FloorSection floorData;
    final Context context;

    BannerRequestCallback(BannerFloorBinder floor, NewCustomerRequest task, FloorSection floorData, Context context){
        this.floor = floor;
        this.task = task;
        this.floorData = floorData;
        this.context = context;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13249,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the rebind because bindItem reads dataReady once requested is true.
        floor.dataReady = task.isNewCust;
        if (floor.holder != null && floor.holder.itemView != null) {
            String tag = (String) floor.holder.itemView.getTag(1073741824);
            // A null node or imageUrl throws inside this try and is swallowed, so a stale or
            // incomplete floor keeps only the updated flag.
            try{
                if(floorData.node.imageUrl.equals(tag)){
                    floor.bindItem(context, floor.holder, floorData);
                }
            }catch (Exception e){}
        }
    }
}
