// Stand-in for Huawei HMS push: HMS is never present here, so availability is never 0 (success).
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiMobileServicesUtil {
    /** Result code of this stand-in: HMS is missing. */
    public static final int SERVICE_MISSING = 1;

    public static int isHuaweiMobileServicesAvailable(Context context, int minVersion) {
        return SERVICE_MISSING;
    }
}
