/*
 * Base for reportable events: subclasses give a type, an enabled check and a JSON payload. report
 * stamps the payload with the stored timestamp, lets JCoreInterface fill base fields for the type,
 * and sends the result. When disabled nothing is sent; failures after the enabled check are logged
 * and not thrown.
 */
package cn.jiguang.verifysdk.config.report;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.net.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public abstract class ReportEntity {
    /**
     * Set at construction and copied into the payload as time.
     */
    protected long timestamp;

    public ReportEntity(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract String getType();

    public void report(Context context) {
        if (isEnabled()) {
            try {
                JSONObject jsonObject = toJsonWithTime();
                // The returned object replaces the local one, and that returned object is what
                // gets sent and logged.
                jsonObject = JCoreInterface.fillBaseReport(jsonObject, getType());
                JCoreInterface.report(context, jsonObject, true);
                Logger2.debug("ReportEntity", "report=" + (jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString()) + " hash = " + hashCode());
            } catch (Throwable t) {
                Logger2.error("ReportEntity", "reportErrorInfo error:" + t);
            }
        } else {
            Logger2.debug("ReportEntity", "report disabled . type = " + getType());
        }
    }

    protected abstract boolean isEnabled();

    protected abstract JSONObject buildPayload();

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * A null payload comes back as null; a JSONException while adding time is ignored, leaving the
     * payload without it.
     */
    public JSONObject toJsonWithTime() {
        JSONObject jsonObject = buildPayload();
        if (jsonObject != null) {
            try {
                jsonObject.put("time", timestamp);
            } catch (JSONException ignored) {
            }
        }
        return jsonObject;
    }
}
