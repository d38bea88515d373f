/*
 * Main-thread task that sends a success result to the dispatcher's listener as JSON with
 * resultCode 0, the message and the data. It then clears the listener and runs the reset calls
 * that follow.
 */
package com.unicom.xiaowo.login.b;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

@NBSInstrumented
public final class g implements Runnable
{
    private f c;
    private String a;
    private String b;

    g(final f dispatcher, final String message, final String data) {
        this.c = dispatcher;
        this.a = message;
        this.b = data;
    }
    
    @Override
    public final void run() {

        // The literal "callbackLock" is one interned object, so this task and the failure task in
        // h hold the same lock.
        synchronized ("callbackLock") {
            try {
                JSONObject json = new JSONObject();
                json.put("resultCode", 0);
                json.put("resultMsg", a);
                json.put("resultData", NBSJSONObjectInstrumentation.init(b));
                // The listener gets at most one result, so any later result posted before a new
                // listener is set is dropped; the reset calls run only in this branch.
                if (this.c.b != null) {
                    this.c.b.onResult(NBSJSONObjectInstrumentation.toString(json));
                    this.c.b = null;
                    a_2.a().b();
                    com.unicom.xiaowo.login.d.f.a(0);
                    com.unicom.xiaowo.login.d.f.b(0);
                    com.unicom.xiaowo.login.d.f.c(0);
                }
            } catch (Exception e) {
                // If an exception comes from building the JSON or from onResult, the clearing is
                // skipped and the listener stays set.
                UniAuthHelper.error("sendSuccess error!", e);
            }

        }
    }
}
