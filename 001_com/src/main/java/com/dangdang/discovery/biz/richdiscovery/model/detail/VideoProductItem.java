/*
 * One product shown with a video. applyState turns its wished flag into a wish background, hint,
 * label and alpha, the same mapping RichDetail.applyLikeState uses.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoProductItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productName;
    public String authorName;
    public String price;
    public String imageUrl;
    public String productId;

    public boolean wished;
    public int wishBg;
    public String wishHint;
    public String wishLabel;
    public float wishAlpha;

    /**
     * Call this after wished is set. Both branches write all four outputs, and the Context is used
     * only to load the hint when not wished.
     */
    public final void applyState(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28028, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        if(wished){
            wishBg = com.dangdang.discovery.DiscoveryResources.DrawableRes2.wishedBackground;
            wishHint = "";
            // When wished, the label is "已想读" with alpha 0 and no hint; otherwise it is "想读" with
            // alpha 1.
            wishLabel = "已想读";
            wishAlpha = 0;
        }else{
            wishBg = com.dangdang.discovery.DiscoveryResources.DrawableRes2.wishBackground;
            wishHint = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.wishHint);
            wishLabel = "想读";
            wishAlpha = 1;
        }
    }
}
