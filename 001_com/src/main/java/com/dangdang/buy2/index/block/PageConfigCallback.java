/*
 * Request callback that copies the new-customer flag from NewCustomerRequest onto the owning
 * BannerBinder. It rebinds the banner only when the holder still shows this section's image.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.request.NewCustomerRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageConfigCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorSection section;
    final NewCustomerRequest pageConfig;
    final BannerBinder owner;
    final Context context;

    PageConfigCallback(BannerBinder owner, NewCustomerRequest pageConfig, FloorSection section, Context context) {
        this.owner = owner;
        this.pageConfig = pageConfig;
        this.section = section;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stored before the holder check, so a later normal bind sees the flag even if no rebind
        // happens here.
        owner.clickEnabled5 = pageConfig.isNewCust;
        if (owner.holder == null || owner.holder.itemView == null) {
            return;
        }
        // Matching the tagged image URL against section.node.imageUrl skips the rebind when the
        // holder now belongs to a different banner.
        String oldUrl = (String) owner.holder.itemView.getTag(1073741824);
        // A null node or URL throws inside this block and is ignored, leaving the current view
        // unchanged.
        try {
            if (section.node.imageUrl.equals(oldUrl)) {
                owner.bindItem(context, owner.holder, section);
            }
        } catch (Exception e) {
        }
    }
}
