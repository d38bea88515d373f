package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 新结算页URL解析器
 * 处理 settleh5:// schema，根据开关决定是否转换
 */
public final class CheckoutUrlResolver implements UrlResolver {

    public static ChangeQuickRedirect patchRedirect;
    
    @Override
    public final String resolveUrl(Context context, String originalUrl) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, originalUrl}, this, patchRedirect, false, 27537,
                new Class[]{Context.class, String.class}, String.class);
        if (localPatchProxyResult.isSupported)
            return (String)localPatchProxyResult.result;
        
        // 如果新结算页开关关闭，直接返回原URL
        if (!KvStore.getInstance().getBoolean("FLAG_IS_NEW_CHECKOUT_", true)) {
            return originalUrl;
        }
        
        // 空URL直接返回
        if (TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }
        
        // 将 settleh5:// 转换为新结算页协议 newcheckout://
        if (originalUrl.startsWith("settleh5://")) {
            return originalUrl.replace("settleh5://", "newcheckout://");
        }
        
        return originalUrl;
    }
    
    /**
     * 检查新结算页是否开启
     */
    public static boolean isNewCheckoutEnabled(Context context) {
        // This is a static method, so the proxy gets a null target and true as its static flag.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 27538,
                new Class[]{Context.class}, boolean.class);
        if (localPatchProxyResult.isSupported)
            return (Boolean)localPatchProxyResult.result;
        return KvStore.getInstance().getBoolean("FLAG_IS_NEW_CHECKOUT_", true);
    }
}
