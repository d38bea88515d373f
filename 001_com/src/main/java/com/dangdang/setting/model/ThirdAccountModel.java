/*
 * Describes one linked third-party account as a row of a list, filled from a JSON object by parser
 * and adjusted afterwards through setters. parser reads the title, bind state, nickname and both
 * ids. pos and the first/last flags are not in the JSON, so whoever builds the list must set them.
 */
package com.dangdang.setting.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 第三方账号管理平台
 */
public class ThirdAccountModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    //true 为配置在列表第一个位置   false 为配置在列表后面
    private boolean isFirst = false;
    //true 为配置在列表最后一个位置   false 为配置在列表前面
    private boolean isLast = false;
    //第三方账户的名称，如：微信
    private String thirdAccountTitle;
    //第三方账号的昵称，如未绑定“未绑定”的字样
    private String thirdAccountNikeName;
    //是否绑定   true为绑定
    private boolean isBind;
    //第三方账号id
    private String thirdAccountId;
    //data的pos
    private int pos;
    //第三方账号id
    private String thirdId;

    @Override
    public void parser(JSONObject response) {
        // Robust patch hook: when a loaded patch reports it handled the call, this body is skipped
        // and the method returns at once.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38244, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null response leaves every field untouched, so the entry keeps its defaults: false
        // flags, zero pos and null strings.
        if (response != null) {
            // optString yields an empty string for a missing key, so absent fields become ""
            // rather than null.
            thirdAccountTitle = response.optString("thirdAccountTitle");
            isBind = response.optBoolean("isBind");
            // An unbound account always shows the fixed label 未绑定, whatever nickname the JSON
            // carries; e.g. {isBind:false, thirdAccountNikeName:"x"} gives 未绑定.
            thirdAccountNikeName = isBind ? response.optString("thirdAccountNikeName") : "未绑定";
            thirdAccountId = response.optString("thirdAccountId");
            thirdId = response.optString("thirdId");
        }
    }


    public String getThirdAccountTitle() {
        return thirdAccountTitle;
    }

    public String getThirdAccountNikeName() {
        return thirdAccountNikeName;
    }

    public boolean isBind() {
        return isBind;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setThirdAccountNikeName(String thirdAccountNikeName) {
        this.thirdAccountNikeName = thirdAccountNikeName;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public void setThirdAccountTitle(String thirdAccountTitle) {
        this.thirdAccountTitle = thirdAccountTitle;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getThirdId() {
        return thirdId;
    }
}
