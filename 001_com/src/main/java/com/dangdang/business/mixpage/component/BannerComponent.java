/*
 * Reads a banner image URL, a link and a height-to-width ratio from the nested "data" object of an
 * entry, after the base class sets the component type. Without a "data" object all three fields
 * stay unset.
 */
package com.dangdang.business.mixpage.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BannerComponent extends BaseComponent {

    private String bannerUrl;
    private String bannerLink;
    private double bannerRatio;

    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );

    }

    public static ChangeQuickRedirect changeRedirect2;

    @Override
    public final void parseJson(JSONObject data
    ) {
        // A Robust patch for this method replaces the whole body, including the base-class parse.
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect2, false, 1254, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.parseJson(data
        );


        JSONObject jsonObject = data.optJSONObject("data");
        if (jsonObject != null) {
            bannerUrl = jsonObject.optString("banner");
            String bannerWidth = jsonObject.optString("banner_width");
            String bannerHeight = jsonObject.optString("banner_height");
            bannerLink = jsonObject.optString("banner_link");
            double width = 0;
            double height = 0;
            // Both sizes are parsed in one try block, so a failure in either one zeroes the width.
            // "750" and "300" give 0.4, while "750" and "abc" give 0. If the width itself fails,
            // the height is never parsed and stays 0.
            try {
                width = Double.parseDouble(bannerWidth);
                height = Double.parseDouble(bannerHeight);
            } catch (NumberFormatException e) {
                width = 0;
            }
            // A missing, unreadable or non-positive width gives a ratio of 0.
            bannerRatio = width > 0 ? height / width : 0;
        }
    }

    public final String getBannerUrl() {
        return bannerUrl;
    }

    public final String getBannerLink() {
        return bannerLink;
    }

    public final double getBannerRatio() {
        return bannerRatio;
    }
}
