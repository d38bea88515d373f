package com.dangdang.buy2.job;

import androidx.annotation.NonNull;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.request.InitConfig;
import com.evernote.android.job.a_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Job created for the "AppInitJob" tag. It refreshes the init config in the background.
 */
public final class ActivityRefreshJob extends a_2 {
    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    @Override
    public final b_2 a(a_3 params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13639, new Class[]{a_3.class}, b_2.class);
        if (result.isSupported) {
            return (b_2) result.result;
        }
        // With no context or no network, nothing is requested. SUCCESS is still returned, so the
        // scheduler sees no failure.
        if (c() != null && NetworkUtils.isNetworkAvailable(c())) {
            InitConfig initConfig = new InitConfig(c());
            initConfig.setShowToast(false);
            initConfig.setCacheEnable(false);
            initConfig.setShowLoading(false);
            // The callback gets this same InitConfig so it can read the response.
            initConfig.asyncRequest(new ActivityRefreshCallback(this, initConfig), false);
        }
        return b_2.SUCCESS;
    }
}
