/*
 * Fetches autocomplete tips for address entry from the autoMessage gateway path, sending the
 * customer id. The response handler fills two lists: receiverTips with name and mobile pairs from
 * data.receivers, and mobileTips with bare mobile values from data.mobiles. Both lists are only
 * appended to, so handling several responses on one instance accumulates their results.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import com.dangdang.core.util.DataHelper;
import com.dangdang.model.AddressTipModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressTipRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AddressTipModel> mobileTips = new ArrayList();
    public List<AddressTipModel> receiverTips = new ArrayList();

    public AddressTipRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 7172, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, and then custId from DataHelper.getCostomId is added to
        // the same map.
        super.request(map);
        map.put("custId", DataHelper.getCostomId(this.mContext));
    }

    @Override
    public final void hanler(JSONObject response) {
        JSONArray receivers;
        int i = 0;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7173, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // Nothing is parsed unless checkResponse(), from the base class, passes after super.hanler
        // has processed the response.
        if (checkResponse()) {
            JSONObject data = response.optJSONObject("data");
            if (data != null && (receivers = data.optJSONArray("receivers")) != null && receivers.length() > 0) {
                for (int j = 0; j < receivers.length(); j++) {
                    // Entries that are not JSON objects yield null and are skipped. Missing name
                    // or mobile fields become empty strings through optString. Example:
                    // [{"name":"A"}, 5] adds one tip with name A and an empty mobile.
                    JSONObject receiver = receivers.optJSONObject(j);
                    if (receiver != null) {
                        AddressTipModel addressTipModel = new AddressTipModel();
                        addressTipModel.name = receiver.optString("name");
                        addressTipModel.mobile = receiver.optString("mobile");
                        this.receiverTips.add(addressTipModel);
                    }
                }
            }
            if (data != null) {
                JSONArray mobiles = data.optJSONArray("mobiles");
                if (mobiles != null && mobiles.length() > 0) {
                    while (true) {
                        int i3 = i;
                        if (i3 >= mobiles.length()) {
                            break;
                        }
                        AddressTipModel addressTipModel2 = new AddressTipModel();
                        // Each element is converted to a string, so a numeric entry such as 5
                        // becomes "5". The name is left unset on these tips.
                        addressTipModel2.mobile = mobiles.optString(i3);
                        this.mobileTips.add(addressTipModel2);
                        i = i3 + 1;
                    }
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/address/autoMessage?";
    }
}
