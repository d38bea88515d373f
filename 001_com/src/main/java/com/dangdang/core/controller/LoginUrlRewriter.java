package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;

//此类处理login://跳转
public final class LoginUrlRewriter implements UrlResolver
{
    public LoginUrlRewriter()
    {
    }

    /**
     * Setting values that turn on one-click login. Any other value, including the default 100 read
     * below, leaves the login link alone.
     */
    public static final List<Integer> oneloginTypes = Arrays.asList(new Integer[] {
            Integer.valueOf(1), Integer.valueOf(2)
    });

    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27545, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!StringUtils.isEmpty(url) && url.startsWith("login://"))
        {
            //含type=100时去除type=100
            boolean isnewFlag = url.contains("type=100");
            if (isnewFlag){
                return url.replace("type=100", "");
            } else {
                //否则按一键登录配置判断
                int currentOneLoginSetting = KvStore.getInstance().getInt(
                        "one_click_authentication", 100);
                //开了一键登录
                if(oneloginTypes.contains(currentOneLoginSetting)) {
                    // The whole link, parameters included, is replaced, so nothing from the
                    // original login link is carried over.
                    url = "onelogin://";
                }
            }
        }
        return url;
    }

    public static ChangeQuickRedirect patchRedirect;
}
