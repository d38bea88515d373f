/*
 * View holder factory for the third-party account list in ThirdAccountActivity. create inflates
 * item_third_account using the given parent for layout params, without attaching it, and wraps the
 * view in a ThirdAccountVH. The int argument is not read, so one row layout serves every call.
 */
package com.dangdang.setting.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.setting.R;
import com.dangdang.setting.viewholder.ThirdAccountVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 第三方账户绑定界面 - ViewHolder工厂
 */
public final class ThirdAccountVHFactory implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ThirdAccountActivity activity;

    ThirdAccountVHFactory(ThirdAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        // When the patch hook reports the call as handled, its result is returned in place of the
        // inflated holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 38099, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        return new ThirdAccountVH(context, LayoutInflater.from(context).inflate(R.layout.item_third_account, viewGroup, false));
    }

}
