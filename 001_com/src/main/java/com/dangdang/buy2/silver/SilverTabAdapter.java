/*
 * Drives the silver page tab strip: every item reports type 0, type 0 maps to SilverTabVH, and
 * each item is cast to SilverTip before being passed to the base binding. Types other than 0 go to
 * DefaultVHCallback, though getItemType here never produces one.
 */
package com.dangdang.buy2.silver;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.silver.model.SilverTip;
import com.dangdang.buy2.silver.vh.SilverTabVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverTabAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverDetailsActivity activity;

    SilverTabAdapter(SilverDetailsActivity silverDetailsActivity) {
        this.activity = silverDetailsActivity;
    }

    @Override
    public final int getItemType(int i, Object obj) {
        // Ignores position and model, with no patch check, so each tab uses the same view holder
        // class.
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 23783, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        } else if (i == 0) {
            return SilverTabVH.class;
        } else {
            return super.bindVHClass(i);
        }
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // The item must be a SilverTip. The cast runs before the patch check, so another type
        // throws even when patched.
        SilverTip silverTabModel = (SilverTip) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), silverTabModel}, this, changeQuickRedirect, false, 23784, new Class[]{Integer.TYPE, SilverTip.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return super.bindModel(i, silverTabModel);
    }
}
