/*
 * Keeps a single static table from module name to numeric id, filled once when the class is loaded
 * and shared by every subclass. HomeComponentFactory reads it to turn the module names it receives
 * into ids. Those ids are the numbers its createComponent and createDataModel switches branch on.
 */
package com.dangdang.buy2.home.factory;

import androidx.collection.ArrayMap;

/**
 * 模块类型注册器<br>
 * 〈模块类型注册器〉
 *
 */
public abstract class HomeTypeRegistry {

    /**
     * Lookups match exact, case-sensitive keys. Each name gets a distinct id from 1 to 33, and 22
     * is not assigned to any name.
     */
    protected static final ArrayMap<String, Integer> typeIds = new ArrayMap<>();

    static {
        // Id 1 gets special handling in createComponent, which returns it as a non-empty but
        // hidden floor.
        typeIds.put("AppBlankLine", 1);
        typeIds.put("AppCutline", 23);
        typeIds.put("app_slide2", 3);
        typeIds.put("app_slideb", 4);
        typeIds.put("app_slidec", 24);
        typeIds.put("app_squareicon_r5c4", 5);
        typeIds.put("app_recicon_r5c4", 6);
        typeIds.put("AppTitleNosubtl", 2);
        typeIds.put("AppTitle", 15);
        typeIds.put("app_banner2", 8);
        typeIds.put("AppSecondkill", 7);
        typeIds.put("app_recobookmall_r2", 9);
        typeIds.put("app_recobookmall_r3", 10);
        typeIds.put("app_recobookmall_r4", 11);
        typeIds.put("app_recobookmall_y1r2", 13);
        typeIds.put("app_recobookmall_1b2s3", 12);
        typeIds.put("AppRecobookmallR1t2", 14);
        typeIds.put("AppLeftRight", 20);
        typeIds.put("AppLeftRight2", 25);
        typeIds.put("app_brand_logo", 16);
        typeIds.put("app_today_brand", 17);
        typeIds.put("app_brand_wall", 18);
        typeIds.put("AppGuessLike", 21);
        typeIds.put("AppTab", 19);
        typeIds.put("app_brand_logo_product", 26);
        typeIds.put("app_newicon_horn", 27);
        typeIds.put("AppSmallHorn", 28);
        typeIds.put("app_promotion", 29);
        typeIds.put("AppTuan", 30);
        typeIds.put("AppBrandSeckill", 31);
        typeIds.put("AppUpdateComponent", 32);
        typeIds.put("AppCommunitySmallHorn", 33);
    }

}
