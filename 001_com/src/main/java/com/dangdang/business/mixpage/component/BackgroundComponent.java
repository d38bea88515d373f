/*
 * Reads a background color, an image URL and a height-to-width ratio from the nested "data" object
 * of a component entry. The base class sets the component type first. parser casts its argument to
 * JSONObject and forwards it to parseJson. The Robust patch check at the top of parseJson can
 * short-circuit the whole parse.
 */
package com.dangdang.business.mixpage.component;

import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BackgroundComponent extends BaseComponent {

    private String backgroundColor;
    private String imageUrl;
    private double bannerRatio;

    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );
    }

    public static ChangeQuickRedirect changeRedirect5;

    @Override
    public final void parseJson(JSONObject data
    ) {
        // When a Robust patch is installed for this method, the patched code runs instead, and
        // neither the base type nor any field below changes.
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect5, false, 1259, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.parseJson(data
        );


        JSONObject jsonObject = data.optJSONObject("data");
        if (jsonObject != null) {
            backgroundColor = jsonObject.optString("background_color");
            imageUrl = jsonObject.optString("img_url");

            String bannerWidth = jsonObject.optString("banner_width");
            String bannerHeight = jsonObject.optString("banner_height");
            double height = NumberParser.toDouble(bannerHeight, 0.0);
            double width = NumberParser.toDouble(bannerWidth, 0.0);

            // The ratio is written only for a positive width: width 750 and height 375 give 0.5.
            // Otherwise bannerRatio keeps its previous value, which is 0 on a new instance.
            if (width > 0) {
                bannerRatio = height / width;
            }

        }
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final double getBannerRatio() {
        return bannerRatio;
    }

}
