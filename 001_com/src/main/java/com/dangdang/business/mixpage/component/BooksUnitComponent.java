/*
 * Parses a book unit from the nested "data" object: a banner URL and ratio, then the "content"
 * array. That array is split into one main-push book and a list of the rest, each parsed by
 * MixPageBookItem. The base class sets the type first through super.parseJson.
 */
package com.dangdang.business.mixpage.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BooksUnitComponent extends BaseComponent {

    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );

    }

    public static ChangeQuickRedirect changeRedirect3;

    @Override
    public final void parseJson(JSONObject data
    ) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect3, false, 1255, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.parseJson(data
        );


        JSONObject jsonObject = data.optJSONObject("data");
        if (jsonObject != null) {
            bannerUrl = jsonObject.optString("books_unit_banner_url");
            double bannerWidth = jsonObject.optDouble("books_unit_banner_width", 0);
            double bannerHeight = jsonObject.optDouble("books_unit_banner_height", 0);
            // optDouble defaults both sizes to 0, so a missing width gives a ratio of 0; width
            // 1080 and height 360 give about 0.333.
            bannerRatio = bannerWidth > 0 ? bannerHeight / bannerWidth : 0;


            JSONArray booksArray = jsonObject.optJSONArray("content");
            if (booksArray != null) {
                // items is created only when "content" exists, so it stays null without that array
                // and is an empty list when the array is empty.
                items = new ArrayList<>();
                for (int i = 0; i < booksArray.length(); i++) {
                    JSONObject jsonItem = booksArray.optJSONObject(i);
                    // Each entry with is_main_push "1" replaces mainPush, so with several such
                    // entries the last one wins; those entries are never added to items.
                    if (jsonItem.optString("is_main_push").equals("1")) {
                        mainPush = new MixPageBookItem();
                        mainPush.parseJson(jsonItem);
                    } else {
                        MixPageBookItem bookItem = new MixPageBookItem();
                        bookItem.parseJson(jsonItem);
                        items.add(bookItem);
                    }
                }
            }

        }
    }

    private String bannerUrl;
    private double bannerRatio;

    private List<MixPageBookItem> items;
    private MixPageBookItem mainPush;


    public final String getBannerUrl() {
        return bannerUrl;
    }

    public final double getBannerRatio() {
        return bannerRatio;
    }

    public final List<MixPageBookItem> getItems() {
        return items;
    }

    public final MixPageBookItem getMainPush() {
        return mainPush;
    }
}
