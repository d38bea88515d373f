/*
 * List row that carries a list of customers. Each NewCustomer is parsed from a JSON object into
 * string fields for name, photo, assist amount and time, flag and withdrawal title.
 */
package com.dangdang.buy2.redorder.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RedOrderNewCustItem extends RedOrderItem
{
    /**
     * Starts empty rather than null, so the row can be iterated before any customer is added.
     */
    public List<NewCustomer> customers = new ArrayList<>();

    public static final class NewCustomer implements ResponseParser
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String userName;
        public String photoUrl;
        public String assistAmount;
        public String assistTime;
        public String userFlag;
        public String withdrawalTitle;

        @Override
        public final void parser(Object json)
        {
            // Casts to JSONObject before delegating. Another type throws ClassCastException, while
            // null reaches parseJson and is ignored there.
            parseJson((JSONObject) json);
        }

        public final void parseJson(JSONObject json)
        {
            if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22243, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            {
                return;
            }
            if (json == null) {
                return;
            }
            // Missing keys become empty strings through optString, and each parse overwrites the
            // previous values.
            userName = json.optString("userName");
            photoUrl = json.optString("photoUrl");
            assistAmount = json.optString("assistAmount");
            assistTime = json.optString("assistTime");
            userFlag = json.optString("userFlag");
            withdrawalTitle = json.optString("withdrawalTitle");
        }
    }
}
