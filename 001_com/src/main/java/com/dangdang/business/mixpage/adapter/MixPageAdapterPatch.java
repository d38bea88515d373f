package com.dangdang.business.mixpage.adapter;

import com.dangdang.business.mixpage.component.BackgroundComponent;
import com.dangdang.business.mixpage.component.BannerComponent;
import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.component.BooksUnitComponent;
import com.dangdang.business.mixpage.component.PromoCodeComponent;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * Holds the static redirect field for patching, and builds the page component that a
 * "component_data" entry names.
 */
public final class MixPageAdapterPatch {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Parses one entry into the component of its component_enname; names without a component
     * give null.
     */
    public static BaseComponent parseItemInfo(JSONObject item) {
        if (item == null) {
            return null;
        }
        BaseComponent component;
        switch (item.optString("component_enname")) {
            case "readinglist_banner":
                component = new BannerComponent();
                break;
            case "readinglist_promocode":
                component = new PromoCodeComponent();
                break;
            case "app_configurable_topic_page_books_unit":
                component = new BooksUnitComponent();
                break;
            case "readinglist_comment":
                component = new BackgroundComponent();
                break;
            default:
                return null;
        }
        component.parseJson(item);
        return component;
    }
}
