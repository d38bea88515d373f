/*
 * Holds an author's image, name, description and jump link, read from author_-prefixed JSON keys,
 * plus the navigation view the model is bound to. getDependencies names the one view type it
 * needs. setViews takes that view from the first list entry and stores it in header.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class AuthorInfo extends BaseModel implements ModelDependent, ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String image;
    public String name;
    public String jumpUrl;
    public String desc;

    public LegendNavigationService header;

    @Override
    public final Class[] getDependencies() {
        return new Class[]{LegendNavigationService.class};
    }

    @Override
    public final void setViews(List<LegendView> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect, false, 17273, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 matches the only class returned by getDependencies. An empty list throws
        // IndexOutOfBoundsException, and a view of another type throws ClassCastException.
        header = (LegendNavigationService) views.get(0);
    }

    @Override
    public void parser(Object o) {
        JSONObject object = (JSONObject) o;
        // Only null is rejected. An object that lacks the keys still overwrites all four fields
        // with empty strings.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17272, new Class[]{JSONObject.class}, Void.TYPE).isSupported || object == null) {
            return;
        }
        image = object.optString("author_image");
        name = object.optString("author_name");
        desc = object.optString("author_des");
        jumpUrl = object.optString("author_jump_url");
    }
}
