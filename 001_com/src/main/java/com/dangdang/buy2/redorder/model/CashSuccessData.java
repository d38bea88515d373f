/*
 * Content of the cash-out success popup: a title, an amount, a description and two buttons, each
 * with a title and a link. It is filled from a JSON object and is Serializable, so it can be
 * passed whole into CashSuccessDialogFragment.newInstance.
 */
package com.dangdang.buy2.redorder.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class CashSuccessData implements ResponseParser, Serializable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String popupTitle;
    public String finishCash;
    public String popupDesc;
    public String leftBtnTitle;
    public String rightBtnTitle;
    public String leftBtnUrl;
    public String rightBtnUrl;

    @Override
    public void parser(Object json)
    {
        // The cast happens before the null check. A non-JSONObject argument throws
        // ClassCastException, while null casts fine and returns below.
        JSONObject jsonObject = (JSONObject) json;
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 22242, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (jsonObject == null) return;
        // optString gives an empty string for a missing key, so after parsing a non-null object
        // these fields are not null. Each parse overwrites earlier values.
        popupTitle = jsonObject.optString("popupTitle");
        finishCash = jsonObject.optString("finishCash");
        popupDesc = jsonObject.optString("popupDesc");
        leftBtnTitle = jsonObject.optString("leftBtnTitle");
        rightBtnTitle = jsonObject.optString("rightBtnTitle");
        leftBtnUrl = jsonObject.optString("leftBtnUrl");
        rightBtnUrl = jsonObject.optString("rightBtnUrl");
    }
}
