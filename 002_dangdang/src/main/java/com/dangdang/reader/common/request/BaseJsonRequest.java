package com.dangdang.reader.common.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.common.ApiUrls;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A request of the reader to its API (ApiUrls.mobileApiUrl): the action and parameters a subclass
 * gives, sent by AppUtil's request queue. The answer is JSON with a "status" object ("code" 0 for
 * success, else a code and "message") and, on success, its "data": that goes to onRequestSuccess,
 * a failed answer (or none, as null) to onRequestFailed.
 */
public abstract class BaseJsonRequest {

    /** Appended to every request: the plug-in's caller and user (see PluginInitializer.initPublicParams). */
    public static String publicParams = "";

    public ResultExpCode expCode = new ResultExpCode();
    public RequestResult requestResult = new RequestResult();
    private OnCommandListener<String> commandListener = new StatusCommandListener();
    private String url;
    private boolean toMainThread = true;

    public abstract String getAction();

    /** Appends the request's own parameters, each as "&name=value". */
    public abstract void appendParams(StringBuilder params);

    protected abstract void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject result);

    protected abstract void onRequestFailed(OnCommandListener.NetResult netResult, JSONObject result);

    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.GET;
    }

    public String getUrl() {
        StringBuilder url = new StringBuilder(ApiUrls.mobileApiUrl);
        url.append("action=").append(getAction());
        if (getHttpMode() == RequestConstant.HttpMode.GET) {
            appendParams(url);
        }
        url.append(publicParams);
        setUrl(url.toString());
        return url.toString();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The form body of a POST: the parameters appendParams gives. */
    public String getPost() {
        StringBuilder post = new StringBuilder();
        appendParams(post);
        return post.toString();
    }

    public void setOnCommandListener(OnCommandListener<String> listener) {
        this.commandListener = listener;
    }

    public OnCommandListener<String> getOnCommandListener() {
        return commandListener;
    }

    /** Whether the answer is handed over on the main thread (else on the network thread). */
    public void setToMainThread(boolean toMainThread) {
        this.toMainThread = toMainThread;
    }

    public boolean isToMainThread() {
        return toMainThread;
    }

    protected static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private final class StatusCommandListener implements OnCommandListener<String> {
        @Override
        public void onSuccess(String body, NetResult netResult) {
            expCode = new ResultExpCode();
            JSONObject result;
            try {
                result = JSON.parseObject(body);
            } catch (Exception e) {
                onFailed(netResult);
                return;
            }
            JSONObject status = result == null ? null : result.getJSONObject("status");
            if (status == null) {
                onFailed(netResult);
                return;
            }
            expCode.setStatusCode(status.getString("code"));
            requestResult.setExpCode(expCode);
            if (expCode.getResultStatus()) {
                JSONObject data = result.getJSONObject("data");
                onRequestSuccess(netResult, data != null ? data : result);
            } else {
                expCode.errorCode = status.getString("code");
                expCode.errorMessage = status.getString("message");
                onRequestFailed(netResult, result);
            }
        }

        @Override
        public void onFailed(NetResult netResult) {
            expCode = new ResultExpCode();
            expCode.errorCode = String.valueOf(netResult.statusCode);
            expCode.errorMessage = "";
            requestResult.setExpCode(expCode);
            onRequestFailed(netResult, null);
        }
    }
}
