package com.dangdang.core.utils;

/**
 * Whether sharing is restricted for now. Like the other switches (AppSwitches), it reads one
 * KvStore key; a missing key, or a store that is not ready, gives false.
 */
public class ShareStateUtils {

    public static boolean isRestricted() {
        return KvStore.getInstance().getBoolean("share_restricted");
    }
}
