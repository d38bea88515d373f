/*
 * Adds a tracking label to a tapped view in a shop floor and then forwards the tap to the holder's
 * own clickListener. The label is chosen from an Integer tag: the value under R.id.tag_agile_img
 * when that tag is present, otherwise the view's plain tag. The label has the form
 * floor=<floorId>#title=<title>#position=<content or content-0>. It is stored under key
 * Integer.MAX_VALUE before forwarding, so it is already on the view when that listener runs. Tag
 * values that match no case leave the key untouched.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; null means the labelling body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileShopVH shopVH;

    ShopClickListener(AgileShopVH shopVH) {
        this.shopVH = shopVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect handles the whole click, so neither labelling nor forwarding
        // happens here.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7791, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // An image tag takes priority over the plain tag. Only when it is absent is the plain tag
        // used, and that tag must then be a non-null Integer for the cast and unboxing to succeed.
        if (v.getTag(R.id.tag_agile_img) == null) {
            // Plain tag: 21 and 22 give position "content", and 28 gives "content-0". For floorId
            // 7 and title "Shop", 28 yields "floor=7#title=Shop#position=content-0".
            switch (((Integer) v.getTag()).intValue()) {
                case 21:
                    StringBuilder sb = new StringBuilder();
                    sb.append("floor=");
                    // floorData and its floorInfo must be non-null for any matched value, since
                    // both are dereferenced here.
                    sb.append(this.shopVH.floorData.floorInfo.floorId);
                    sb.append("#title=");
                    sb.append(this.shopVH.floorData.floorInfo.title);
                    sb.append("#position=");
                    sb.append("content");
                    // Integer.MAX_VALUE is the tag key. A later set on the same key replaces this
                    // string, and an unmatched click keeps whatever an earlier click left there.
                    v.setTag(Integer.MAX_VALUE, sb.toString());
                    break;
                case 22:
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("floor=");
                    sb2.append(this.shopVH.floorData.floorInfo.floorId);
                    sb2.append("#title=");
                    sb2.append(this.shopVH.floorData.floorInfo.title);
                    sb2.append("#position=");
                    sb2.append("content");
                    v.setTag(Integer.MAX_VALUE, sb2.toString());
                    break;
                case 28:
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("floor=");
                    sb3.append(this.shopVH.floorData.floorInfo.floorId);
                    sb3.append("#title=");
                    sb3.append(this.shopVH.floorData.floorInfo.title);
                    sb3.append("#position=");
                    sb3.append("content-0");
                    v.setTag(Integer.MAX_VALUE, sb3.toString());
                    break;
            }
        } else {
            // Image tag: only 21 and 22 are matched, both giving "content". A value of 28 under
            // this key sets nothing, unlike the plain-tag branch.
            switch (((Integer) v.getTag(R.id.tag_agile_img)).intValue()) {
                case 21:
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("floor=");
                    sb4.append(this.shopVH.floorData.floorInfo.floorId);
                    sb4.append("#title=");
                    sb4.append(this.shopVH.floorData.floorInfo.title);
                    sb4.append("#position=");
                    sb4.append("content");
                    v.setTag(Integer.MAX_VALUE, sb4.toString());
                    break;
                case 22:
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("floor=");
                    sb5.append(this.shopVH.floorData.floorInfo.floorId);
                    sb5.append("#title=");
                    sb5.append(this.shopVH.floorData.floorInfo.title);
                    sb5.append("#position=");
                    sb5.append("content");
                    v.setTag(Integer.MAX_VALUE, sb5.toString());
                    break;
            }
        }
        // Forwarded for every tag value, matched or not, and only after the label step so the
        // label is in place first.
        this.shopVH.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
