/*
 * Receives the result of the group-buy floor request and, if the holder still shows that floor,
 * hands the fetched floor back to CollageRenderer.bindItem. It clears the loaded flag of the
 * requesting section first, so a later bind may request again whether or not this response
 * succeeded.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.recommend.ActivityListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class CollageRequestCallback implements RequestCallback2 {
    public static ChangeQuickRedirect redirector;
    /**
     * These fields carry everything bindItem needs later, because the response arrives after
     * bindItem has returned and the holder may meanwhile have been reused for another floor.
     */
    final CollageRenderer owner;
    final FloorSection section;
    final ActivityListRequest request;
    final Context context;
    final SuperViewHolder holder;

    CollageRequestCallback(CollageRenderer owner, FloorSection section, ActivityListRequest request, Context context, SuperViewHolder holder) {
        this.owner = owner;
        this.section = section;
        this.request = request;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 13266, new Class[0], Void.TYPE).isSupported) {
            if (section != null) {
                section.loaded = false;
            }

            if (request.checkResponse()) {
                FloorSection loadedSection = request.getFloor();
                // The node must be non-null because its imageUrl is compared with the holder's tag
                // below.
                if (loadedSection != null && loadedSection.node != null) {
                    // Clearing loaded on the fetched floor makes bindItem treat it as fresh: with
                    // items it builds the list, without them it sends another request.
                    loadedSection.loaded = false;
                    if (context != null && holder != null) {
                        // Only bind if the holder still shows the floor this request was made for
                        Object tag = holder.itemView.getTag(1073741824);
                        if (tag instanceof String && TextUtils.equals((String)tag, loadedSection.node.imageUrl)) {
                            owner.bindItem(context, holder, loadedSection);
                        }

                    }
                }
            }
        }
    }
}
