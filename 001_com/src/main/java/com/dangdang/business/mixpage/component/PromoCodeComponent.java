/*
 * Reads a promo code entry after the base class sets the type: apply id, picture, memo, code,
 * limit and face value, all from the first object of the "data" array. Every value is kept as a
 * string, including the numeric-looking limit and face value.
 */
package com.dangdang.business.mixpage.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromoCodeComponent extends BaseComponent {


    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );
    }

    public static ChangeQuickRedirect changeRedirect7;

    @Override
    public final void parseJson(JSONObject data
    ) {
        // A Robust patch for this method replaces the whole parse, including the base type.
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect7, false, 1263, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.parseJson(data
        );


        // Only element 0 is read and later elements are ignored. A missing or empty array leaves
        // every field as it was, which is null on a new instance.
        JSONArray jsonArray = data.optJSONArray("data");
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            applyId = jsonObject.optString("apply_id");
            pic = jsonObject.optString("pic");
            memo = jsonObject.optString("memo");
            promoCode = jsonObject.optString("promo_code");
            limitNum = jsonObject.optString("limit_num");
            faceValue = jsonObject.optString("face_value");
        }
    }

    private String pic;
    private String memo;
    private String promoCode;
    private String limitNum;
    private String faceValue;
    private String applyId;

    public final String getPic() {
        return pic;
    }

    public final String getMemo() {
        return memo;
    }

    public final String getPromoCode() {
        return promoCode;
    }


    public final String getLimitNum() {
        return limitNum;
    }

    public final String getFaceValue() {
        return faceValue;
    }

}
