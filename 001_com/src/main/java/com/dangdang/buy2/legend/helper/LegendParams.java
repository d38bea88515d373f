/*
 * Chainable holder for a request: a type, an action string, a source code, an arbitrary payload
 * and a string map of parameters. Instances come from obtain or forUrl, and each setter returns
 * the same object so calls can be chained.
 */
package com.dangdang.buy2.legend.helper;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class LegendParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String action;
    private Object payload;
    /**
     * Created on the first accepted putParam, and stays null while no parameter has been added.
     */
    private HashMap<String, String> params;
    private int sourceCode;
    private int type;

    public final Object getPayload() {
        return this.payload;
    }

    public final LegendParams setPayload(Object obj) {
        this.payload = obj;
        return this;
    }

    public static LegendParams obtain() {
        // Returns a new instance on each call unless a redirect supplies one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14020, new Class[0], LegendParams.class);
        return proxy.isSupported ? (LegendParams) proxy.result : new LegendParams();
    }

    public final LegendParams setType(int i) {
        this.type = i;
        return this;
    }

    public final LegendParams setAction(String str) {
        this.action = str;
        return this;
    }

    public final String getAction() {
        return this.action;
    }

    public final LegendParams useDefaultSource() {
        // Sets the source code to 102; without this call it stays 0.
        this.sourceCode = 102;
        return this;
    }

    public final int getSourceCode() {
        return this.sourceCode;
    }

    public final LegendParams putParam(String key, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, str}, this, changeQuickRedirect, false, 14021, new Class[]{String.class, String.class}, LegendParams.class);
        if (proxy.isSupported) {
            return (LegendParams) proxy.result;
        }
        // A key or value that CommonUtils treats as empty is dropped without error. For example,
        // putParam("id", "") adds nothing and returns this.
        if (CommonUtils.isEmptyString(key) || CommonUtils.isEmptyString(str)) {
            return this;
        }
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, str);
        return this;
    }

    public final int getType() {
        return this.type;
    }

    public final String getParam(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14022, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Gives an empty string when no parameter was ever added, but null for a missing key once
        // the map exists, so callers meet two different absent values.
        return this.params != null ? this.params.get(str) : "";
    }

    public static LegendParams forUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 14023, new Class[]{String.class}, LegendParams.class);
        if (proxy.isSupported) {
            return (LegendParams) proxy.result;
        }
        LegendParams obtain = obtain();
        // Sets type 1 and stores the url under KEY_URL. An empty url is dropped by putParam,
        // leaving a type 1 object with no params.
        obtain.type = 1;
        return obtain.putParam("KEY_URL", url);
    }
}
