/*
 * Base for home-page components. It stores type, index, module name and source, parses the shared
 * source field from JSON, and builds a key from these values. Subclasses call super.parseJson
 * first and then read their own keys, and several of them override buildKey. Index and module name
 * come only from the setters, never from JSON.
 */
package com.dangdang.buy2.home.component2;

import com.dangdang.buy2.home.component.HasIndex;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 首页组件
 */
public class HomeComponent implements HasIndex, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 组件类型
     */
    private int    type;
    /**
     * 组件顺序
     */
    private int    index;
    /**
     * 栏目名
     */
    private String moduleName;
    /**
     * 来源
     */
    private String source;

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex2() {
        return index;
    }

    public final void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public final String getModuleName() {
        return moduleName;
    }

    public final String getSource() {
        return source;
    }

    /**
     * Returns the type field through HasIndex; the position stored by setIndex is read through
     * getIndex2.
     */
    @Override public final int getIndex() {
        return type;
    }

    public final void resetType() {
        this.type = 22;
    }

    public void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11852, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        // A null or JSONObject.NULL object leaves source unchanged.
        if (json == null || JSONObject.NULL.equals(json)) {
            return;
        }
        // 来源
        source = json.optString("dd_src");
    }

    public String buildKey() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11853, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        // The key is moduleName-index, with #src=source appended only when source is non-empty.
        // Module m, index 3 and source s give m-3#src=s; with no source the key is m-3. String
        // concatenation turns a null module name into "null".
        return CommonUtils.isEmptyString(source) ? moduleName + '-' + index : moduleName + '-' + index + "#src=" + source;
    }

}
