// Stand-in for the device-fingerprint SDK: its entry point. No collection runs and no risk server
// can be reached here, so no device token exists and onEvent answers an empty one, which the
// callers treat as "no token" and leave out of their requests.
package cn.zenbedex.android.shell;

import android.content.Context;

public class FMAgent {

    public static String onEvent(Context context) {
        return "";
    }
}
