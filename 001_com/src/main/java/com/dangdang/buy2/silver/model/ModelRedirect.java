/*
 * Factory that chooses the floor model subclass, and with it the loader, from a layout key, then
 * stamps the entry's shared floor fields onto the new model.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.silver.view.FloorContext;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class ModelRedirect {
    public static ChangeQuickRedirect redirect;

    /**
     * Builds the floor model for one pageStruct entry by its layout key (enName). The floor loads
     * its own content later, by its loader, with enName and page_id.
     */
    public static BaseModel getInstance(FloorContext context, JSONObject item) {
        // A missing enName gives an empty string, which falls to the default branch, so the switch
        // never sees null.
        String key = item.optString("enName");
        BaseModel model;
        switch (key) {
            case "app_mysilverbells_checkin_L":
                model = new SignInModel(context);
                break;
            case "app_mysilverbells_tasks_L":
                model = new SilverTaskListModel(context);
                break;
            case "app_mysilverbells_coupon_L":
                model = new CouponModel(context);
                break;
            case "app_mysilverbells_discount_L":
                model = new ProductListModel2(context);
                break;
            case "app_mysilverbells_ebook_L":
                model = new ProductListModel(context);
                break;
            case "app_mysilverbells_recommend_L":
                model = new EmptyModel(context);
                break;
            // All four custom keys share ActivityModel, and the exact key is still kept in
            // layoutKey.
            case "app_mysilverbells_custom_1_L":
            case "app_mysilverbells_custom_2_L":
            case "app_mysilverbells_custom_3_L":
            case "app_mysilverbells_custom_4_L":
                model = new ActivityModel(context);
                break;
            default:
                // Unknown keys get a PlaceholderModel, which has no loader, so loadData does
                // nothing for it.
                model = new PlaceholderModel(context);
                break;
        }
        // These fields are set after the constructor has run, so createPresenter, which the
        // constructor calls, cannot see them.
        model.layoutKey = key;
        // Field names and keys differ: useLink takes page_id and bgStyle takes floorName.
        model.useLink = item.optString("page_id");
        model.bgStyle = item.optString("floorName");
        model.titleStyle = item.optString("titleStyle");
        model.sourceTag = item.optString("sourceTag");
        return model;
    }
}
