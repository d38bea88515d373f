/*
 * Tags a clicked shop-floor view with a floor string built from the view holder's floor data, then
 * hands the click to that holder's own clickListener. The holder passes itself in at construction.
 * Because the tag is written before delegation, the holder's listener finds the string already
 * set.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileShopVH shopVH;

    AgileShopClickListener(AgileShopVH shopVH) {
        this.shopVH = shopVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // When isSupported is true, the patch redirect has handled the click and the whole body is
        // skipped, including delegation; the instrumentation exit call still runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6665, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A tag under the image key takes priority over the plain tag, and only values 21 and
            // 22 match there. The plain tag must be an Integer: a null or other tag fails the cast
            // or unboxing.
            if (view.getTag(R.id.tag_agile_img) == null) {
                switch (((Integer) view.getTag()).intValue()) {
                    case 21:
                    case 22:
                        // With floorId 7 and title Shop, this stores
                        // floor=7#title=Shop#position=content under key Integer.MAX_VALUE;
                        // unmatched values leave that key untouched.
                        view.setTag(Integer.MAX_VALUE, "floor=" + shopVH.floorData.floorInfo.floorId + "#title=" + shopVH.floorData.floorInfo.title + "#position=" + "content");
                        break;
                    case 28:
                        // Value 28 differs only in the content-0 position suffix.
                        view.setTag(Integer.MAX_VALUE, "floor=" + shopVH.floorData.floorInfo.floorId + "#title=" + shopVH.floorData.floorInfo.title + "#position=" + "content-0");
                        break;
                }
            } else {
                switch (((Integer) view.getTag(R.id.tag_agile_img)).intValue()) {
                    case 21:
                    case 22:
                        view.setTag(Integer.MAX_VALUE, "floor=" + shopVH.floorData.floorInfo.floorId + "#title=" + shopVH.floorData.floorInfo.title + "#position=" + "content");
                        break;
                }
            }

            shopVH.clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
