/*
 * Holds certification data for a user, filled by parser from a JSON object. parser returns at once
 * for null input or when a Robust redirect handles it, and sets each field only when its key is
 * present, so absent keys leave earlier values untouched and the same instance can be updated by
 * repeated calls.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class CertifiedInfoModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isCertified;
    public int certifiedType;//1为作者，2为买家
    public String certifiedInfo;//认证文案
    public String toCertifiedJump;//购买人的认证跳转
    public String authenticationInfo;//0 未认证  1：待审核  2:通过  3：未通过


    public void parser(JSONObject json){
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1840, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        if(json ==  null){
            return;
        }
        if(json.has("isCertified")){
            // A present value that is not a boolean, or the string true or false, falls back to
            // false.
            isCertified = json.optBoolean("isCertified",false);
        }
        if(json.has("certifiedType")){
            certifiedType = json.optInt("certifiedType");
        }
        if(json.has("certifiedInfo")){
            certifiedInfo = json.optString("certifiedInfo");
        }
        if(json.has("toCertifiedJump")){
            toCertifiedJump = json.optString("toCertifiedJump");
        }
        if(json.has("authenticationInfo")){
            authenticationInfo = json.optString("authenticationInfo");
        }

    }
}
