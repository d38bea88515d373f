/*
 * Loads the user's third-party accounts from a fixed relative path, using only the base
 * parameters. The handler turns data.thirdAccounts into ThirdAccountModel items. Each item parses
 * its own JSON and is tagged with its index and with whether it is first or last.
 * getThirdAccounts() exposes the list, for example to a ThirdAccountView.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.model.ThirdAccountModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 第三方帐号列表请求
 */
public class ThirdAccountListRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ThirdAccountModel> thirdAccounts;

    /**
     * Null until a response containing a thirdAccounts array has been handled; an empty array
     * gives an empty list.
     */
    public final List<ThirdAccountModel> getThirdAccounts() {
        return thirdAccounts;
    }

    public ThirdAccountListRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38265, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);

    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38266, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        if (data != null) {
            JSONObject dataObj = data.optJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArrayAcounts = dataObj.optJSONArray("thirdAccounts");
                if (jsonArrayAcounts != null) {
                    // A new list replaces any earlier one, so handling a second response does not
                    // append to the first.
                    thirdAccounts = new ArrayList<ThirdAccountModel>();
                    for (int i = 0; i < jsonArrayAcounts.length(); i++) {
                        // optJSONObject returns null for an element that is not an object, and
                        // that null is passed to parser as it is.
                        JSONObject jsonAccount = jsonArrayAcounts.optJSONObject(i);
                        ThirdAccountModel thirdAccount = new ThirdAccountModel();
                        thirdAccount.parser(jsonAccount);
                        // For example, three entries get pos 0, 1 and 2, with entry 0 marked first
                        // and entry 2 marked last; a single entry is both.
                        thirdAccount.setPos(i);
                        thirdAccount.setFirst(i == 0);
                        thirdAccount.setLast(i == (jsonArrayAcounts.length() - 1));
                        thirdAccounts.add(thirdAccount);
                    }
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/thirdAccount/show?";
    }
}
