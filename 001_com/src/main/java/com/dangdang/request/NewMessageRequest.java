/*
 * Polls a fixed gateway path for new messages, one page of 10 at a time. request adds currentPage
 * and pageSize after the parent runs. Once checkResponse passes, hanler parses the reply into a
 * MessageCenterModule with Gson and keeps only its data list for getMessages. Unlike
 * MessageListRequest, it sends no type and keeps the parsed module local.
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
public final class NewMessageRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    private int currentPage = 1;
    private List<Message> messages;

    public final List<Message> getMessages() {
        return this.messages;
    }

    public NewMessageRequest(Context context, int currentPage) {
        super(context);
        this.currentPage = currentPage;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path does not depend on params.
        return "/mservice-web/messageFetch/watchNewByType?";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32656, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("currentPage", "" + this.currentPage);
            params.put("pageSize", "10");
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32657, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (checkResponse()) {
                MessageCenterModule module = null;
                try {
                    module = NBSGsonInstrumentation.fromJson(new Gson(), !(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result), MessageCenterModule.class);
                } catch (JsonSyntaxException e) {
                    // A syntax error is reported with the request URL and raw reply, its stack
                    // trace is printed, and handling continues with module still null.
                    DebugLog.reportError(this.mContext, "JsonParseException", "json\u89e3\u6790\u5f02\u5e38\uff0curl=" + this.reqUrl + "\r\n result:" + (!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result)));
                    e.printStackTrace();
                }
                if (module != null) {
                    // messages is replaced only on a successful parse; otherwise it keeps its
                    // earlier value, which is null on a fresh instance.
                    this.messages = module.data;
                }
            }
        }
    }
}
