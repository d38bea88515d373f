/*
 * Common base for the rich-detail floor view holders. It keeps the Context in the public mContext
 * field for subclasses, leaves onBind abstract, makes onUnBind a no-op and stores an optional page
 * type string. Each subclass implements injectCallback to receive a click listener from its
 * screen.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.helper.RichInjectCallback;
import com.dangdang.discovery.biz.richdiscovery.viewholder.IRichComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class RichDetailComponentVH<T> extends DDCommonVH<T> implements IRichComponentVH<T>, RichInjectCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int REQUEST_COLLECT = 1001;
    public Context mContext;
    private String pageType;

    public RichDetailComponentVH(Context context, View view) {
        super(context, view);
        mContext = context;
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding half up. At density
     * 3.0, 5.5dp gives 16.5+0.5 = 17px.
     */
    public static int dip2px(Context context, float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dpValue}, null, changeQuickRedirect, true, 32880, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Does the reverse of dip2px: it divides by the density and uses the same +0.5 rounding. At
     * density 2.0, 33px gives 16.5+0.5 = 17dp.
     */
    public static int px2dip(Context context, int pxValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pxValue}, null, changeQuickRedirect, true, 32881, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public abstract void onBind(int position, T model);

    @Override
    public void onUnBind() {

    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }

}
