/*
 * Loads one page of message-center messages of a given type from a fixed gateway path. request
 * adds the paging and type keys after the parent runs. When checkResponse passes, hanler maps the
 * whole reply onto MessageCenterModule with Gson and exposes its data list through getMessages and
 * the public data field.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.buy2.model.MessageCenterModule.Message;
import com.dangdang.core.log.DebugLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class MessageListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    public MessageCenterModule data;
    private int currentPage;
    private List<Message> messages;
    private int page = 0;
    private int pageSize;
    private String type;

    public final List<Message> getMessages() {
        return this.messages;
    }

    public MessageListRequest(Context context, String type, int currentPage) {
        super(context);
        this.type = type;
        this.currentPage = currentPage;
        // Page size is fixed at 10 for every instance.
        this.pageSize = 10;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path ignores params and is the same for every call.
        return "/mservice-web/messageFetch/fetchListByType?";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32654, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("currentPage", "" + this.currentPage);
            params.put("pageSize", "" + this.pageSize);
            // A null type is sent as the text "null" because of the string concatenation.
            params.put("type", "" + this.type);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32655, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (checkResponse()) {
                // Cleared first so that a failed parse leaves data null instead of holding the
                // previous reply.
                this.data = null;
                try {
                    this.data = NBSGsonInstrumentation.fromJson(new Gson(), !(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result), MessageCenterModule.class);
                } catch (JsonSyntaxException e) {
                    // A syntax error is reported with the request URL and the raw result text and
                    // is not rethrown.
                    DebugLog.reportError(this.mContext, "JsonParseException", "json\u89e3\u6790\u5f02\u5e38\uff0curl=" + this.reqUrl + "\r\n result:" + (!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result)));
                }
                if (this.data != null) {
                    // messages changes only on a successful parse, so otherwise it keeps the
                    // previous page's list.
                    this.messages = this.data.data;
                }
            }
        }
    }
}
