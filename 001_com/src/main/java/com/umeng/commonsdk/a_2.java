/*
 * At class load, the class looks up an optional internal class and its
 * initAndSendInternal(Context) method by reflection; on a call it acts only when
 * UMUtils.isMainProgress is true. If SdkVersion.SDK_TYPE is 1 it calls
 * UMConfigureInternation.sendInternal instead; otherwise it invokes the looked-up method when both
 * lookups succeeded.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.statistics.SdkVersion;
import com.umeng.commonsdk.utils.UMUtils;

import java.lang.reflect.Method;

public class a_2 {
    private static Class<?> a = null;
    private static Method b = null;
    static {
        // The internal implementation is optional; a failed lookup is ignored.
        try {
            Class<?> cls = Class.forName("com.umeng.commonsdk.UMInnerImpl");
            if (cls != null) {
                a = cls;
                Method method = a.getDeclaredMethod("initAndSendInternal", Context.class);
                if (method != null) {
                    b = method;
                }
            }
        }catch (Throwable e){}
    }


    /**
     * A null context, a false isMainProgress result, or a failed lookup each make this call a
     * no-op.
     */
    public static void a(Context context) {
        if (context != null) {
            if (UMUtils.isMainProgress(context)) {
                if (SdkVersion.SDK_TYPE != 1) {
                    if (a != null) {
                        if (b != null) {
                            try {
                                // For a static method the Class receiver is ignored; any Throwable
                                // is swallowed, so a failing call does nothing.
                                b.invoke(a, context);
                            } catch (Throwable e) {
                            }

                        }
                    }
                } else {
                    UMConfigureInternation.sendInternal(context);
                }

            }
        }
    }
}
