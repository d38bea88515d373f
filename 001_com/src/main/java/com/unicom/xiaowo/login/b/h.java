/*
 * Main-thread task that sends a failure result with resultCode 1, the message, an empty resultData
 * and the traceId. It hands this to the dispatcher's listener once, then clears the listener and
 * runs the reset calls that follow.
 */
package com.unicom.xiaowo.login.b;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

@NBSInstrumented
public final class h implements Runnable
{
    private f c;
    private String a;
    private String b;

    h(final f dispatcher, final String message, final String traceId) {
        this.c = dispatcher;
        this.a = message;
        this.b = traceId;
    }
    
    @Override
    public final void run() {

        // This uses the same interned literal lock as g, so success and failure deliveries never
        // overlap.
        synchronized ("callbackLock") {
            try {
                JSONObject json = new JSONObject();
                json.put("resultCode", 1);
                json.put("resultMsg", a);
                json.put("resultData", "");
                json.put("traceId", b);
                // With no listener set, the failure is dropped without notice.
                if (c.b != null) {
                    c.b.onResult(NBSJSONObjectInstrumentation.toString(json));
                    c.b = null;
                    a_2.a().b();
                    com.unicom.xiaowo.login.d.f.a(0);
                    com.unicom.xiaowo.login.d.f.b(0);
                    com.unicom.xiaowo.login.d.f.c(0);
                }
            } catch (Exception e) {
                // An exception here skips the clearing, so the listener stays set for a later
                // result.
                UniAuthHelper.error("sendFail error!", e);
            }

        }
    }
}
