package com.dangdang.zframework.utils;

import com.dangdang.helper.DDApplication;
import com.dangdang.utils.NetworkUtils;

/**
 * Network state for the reader's framework code, which holds no context of its own: it asks
 * through the running application.
 */
public final class NetUtil {

    private NetUtil() {
    }

    /** False as well while no application is running. */
    public static boolean isNetworkConnected() {
        DDApplication app = DDApplication.getInstance();
        return app != null && NetworkUtils.isNetworkConnected(app);
    }
}
