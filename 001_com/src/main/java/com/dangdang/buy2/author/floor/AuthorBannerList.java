/*
 * Floor that parses a bannerList array into AuthorBanner items, after the base floor fields have
 * been parsed.
 */
package com.dangdang.buy2.author.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorBannerList extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    private List<AuthorBanner> banners;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 7969, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jSONObject);
        JSONArray optJSONArray = jSONObject.optJSONArray("bannerList");
        // A missing or empty array leaves banners as it was, which is null on a new instance, so
        // getBanners can return null rather than an empty list.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            // A fresh list is made on each parse, so parsing again replaces the banners rather
            // than appending to them.
            this.banners = new ArrayList();
            for (int i = 0; i < optJSONArray.length(); i++) {
                AuthorBanner authorBanner = new AuthorBanner();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed straight to AuthorBanner.parseJson.
                authorBanner.parseJson(optJSONArray.optJSONObject(i));
                this.banners.add(authorBanner);
            }
        }
    }

    public final List<AuthorBanner> getBanners() {
        return this.banners;
    }
}
