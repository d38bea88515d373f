package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ConfigRequest;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class HybridAction extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final Context context;
    final String pageId5;

    HybridAction(PagerTransferAction action, Context context, String url, Context applicationContext, String pageId) {
        super(context, url);
        pagerTransferAction = action;
        this.context = applicationContext;
        pageId5 = pageId;
    }

    @Override
    public final boolean isHandledLocally() {
        // A null parameter map, an empty type, an empty stored table or unparsable JSON all lead
        // to false.
        Map<String, String> paramteMap = SchemeUrlUtils.parseParams(url);
        if (null != paramteMap) {
            String type = paramteMap.get("type");
            if (StringUtils.isEmpty(type)) {
                return false;
            } else {
                // json 格式参数配置
                String json = KvStore.getCommonString("hybrid://");
                if (!StringUtils.isEmpty(json)) {
                    try {
                        JSONObject jo = NBSJSONObjectInstrumentation.init(json);
                        Iterator<String> it = jo.keys();
                        while (it.hasNext()) {
                            String k = it.next();
                            if (k.equals(type)) {
                                JSONObject jsonobj = jo.optJSONObject(k);
                                if (null != jsonobj) {
                                    // optInt gives 0 when "needlogin" is absent or not numeric, so
                                    // the string becomes "0" and the check fails; only the number
                                    // 1 passes.
                                    String needLogin = String.valueOf(jsonobj.optInt("needlogin"));
                                    if (!StringUtils.isEmpty(needLogin) && needLogin.equals("1")) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        AppLogger.logEvent(context, requestCode, 7726, pageId5, appKey, 0, download_path);
        Bundle resultBundle = new Bundle();
        String jsonStr = "";
        Map<String, String> paramteMap = SchemeUrlUtils.parseParams(url);
        if (null != paramteMap) {
            String type = paramteMap.get("type");
            if (StringUtils.isEmpty(type)) {
                // The event has already been logged by this point, but a url without a type
                // produces no bundle at all.
                return null;
            }
            // 获取&后面参数
            if (url.contains("&")) {
                int index = url.indexOf("&");
                if (!(index <= 0 | index >= url.length())) {
                    // 截取后边的参数
                    jsonStr = url.substring(index + 1);
                }
            }
            if (!StringUtils.isEmpty(schemeAction)) {
                String[] schemeStr = schemeAction.split("&");
                // Only pairs that split into exactly two parts are copied, so "a=b=c" or a bare
                // "flag" is dropped.
                for (String str : schemeStr) {
                    String[] ss = str.split("=");
                    if (ss.length == 2) {
                        resultBundle.putString(ss[0], ss[1]);
                    }
                }
            }

            // json 格式参数配置
            String json = KvStore.getCommonString("hybrid://");
            // When no table is stored, neither branch below runs, and the bundle carries only the
            // schemeAction pairs and the title flag.
            if (!StringUtils.isEmpty(json)) {
                try {
                    JSONObject jo = NBSJSONObjectInstrumentation.init(json);
                    Iterator<String> it = jo.keys();
                    String needLogin = null;
                    String urlStr = null;
                    while (it.hasNext()) {
                        String k = it.next();
                        // The loop stops at the first key equal to type; if that entry is not a
                        // JSON object, needLogin and urlStr stay null.
                        if (k.equals(type)) {
                            JSONObject jsonobj = jo.optJSONObject(k);
                            if (null != jsonobj) {
                                needLogin = String.valueOf(jsonobj.optInt("needlogin"));
                                urlStr = jsonobj.optString("url");
                            }
                            break;
                        }
                    }
                    // optString gives "" for a missing url, so no match, a non-object entry or a
                    // missing url all go to the network request. In that case the bundle is
                    // returned without a "url" key.
                    if (StringUtils.isEmpty(urlStr) || StringUtils.isEmpty(needLogin)) {
                        ConfigRequest configRequest = new ConfigRequest(context);
                        configRequest.setShowLoading(false);
                        configRequest.setShowToast(false);
                        configRequest.asyncJsonRequest(new ReviewUrlCallback(this, configRequest, type, jsonStr));
                    } else {
                        StringBuffer sb = new StringBuffer();
                        if (urlStr.contains("?")) {
                            sb.append(urlStr + "&" + jsonStr);
                        } else {
                            sb.append(urlStr + "?" + jsonStr);
                        }
                        StringBuffer sb2 = UrlBuilder.appendCommonParams(sb, context);
                        resultBundle.putString("url", sb2.toString());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            resultBundle.putBoolean("is_show_title", true);
        } else {
            return null;
        }
        return resultBundle;
    }

}
