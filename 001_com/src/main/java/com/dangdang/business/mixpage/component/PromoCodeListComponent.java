/*
 * Builds a list of PromoCodeComponent objects, one for each element of the "data" array, after the
 * base class sets this component's own type.
 */
package com.dangdang.business.mixpage.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromoCodeListComponent extends BaseComponent {

    private List<PromoCodeComponent> promoCodes;

    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );
    }

    public static ChangeQuickRedirect changeRedirect6;

    @Override
    public final void parseJson(JSONObject data
    ) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect6, false, 1262, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.parseJson(data
        );


        JSONArray jsonArray = data.optJSONArray("data");
        // promoCodes is created only for a non-empty array, so otherwise it stays null on a new
        // instance.
        if (jsonArray != null && jsonArray.length() > 0) {
            promoCodes = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                PromoCodeComponent item = new PromoCodeComponent();
                // Each element is parsed as a full entry: PromoCodeComponent reads the element's
                // own component_enname and the first object of the element's own "data" array.
                item.parseJson(jsonArray.optJSONObject(i));
                promoCodes.add(item);
            }
        }
    }

    public final List<PromoCodeComponent> getPromoCodes() {
        return promoCodes;
    }
}
