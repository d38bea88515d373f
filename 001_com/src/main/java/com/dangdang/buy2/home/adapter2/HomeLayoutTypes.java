/*
 * Holds one static table from page-module keys to the integer layout codes that
 * HomeAdapter2.createViewHolder switches on. The table is filled once when the class is
 * initialised and stays shared, protected and mutable for subclasses. Codes may repeat: both
 * blank-line keys map to 1, while most keys get their own code that the adapter may still route to
 * a shared holder.
 */
package com.dangdang.buy2.home.adapter2;

import androidx.collection.ArrayMap;

public abstract class HomeLayoutTypes {
    /**
     * ArrayMap replaces the code when a key is put again, so each key must stay unique; codes 19,
     * 58 and 64 have no adapter case and render as placeholders.
     */
    protected final static ArrayMap<String, Integer> layoutTypes = new ArrayMap<>();
    static {
        //分割空行
        layoutTypes.put("AppBlankLine", 1);
        //分割线
        layoutTypes.put("AppCutline", 23);

        //滚动广告2
        layoutTypes.put("app_slide2", 3);
        //滚动广告b
        layoutTypes.put("app_slideb", 4);
        //滚动广告c
        layoutTypes.put("app_slidec", 24);
        layoutTypes.put("app_squareicon_r5c4", 5);

        layoutTypes.put("app_recicon_r5c4", 6);
        //无子标题标题
        layoutTypes.put("AppTitleNosubtl", 2);
        // Code 15 builds HomeImgTextTitleVH, while "AppTitleNosubtl" (2) builds HomeTitleVH.
        layoutTypes.put("AppTitle", 15);
        //单图
        layoutTypes.put("app_banner2", 8);
        // Code 7 shares its holder with "AppRecommendSecondkill" (40).
        layoutTypes.put("AppSecondkill", 7);

        //二分点
        layoutTypes.put("app_recobookmall_r2", 9);
        //三分点
        layoutTypes.put("app_recobookmall_r3", 10);
        //四分点
        layoutTypes.put("app_recobookmall_r4", 11);
        layoutTypes.put("app_recobookmall_y1r2", 13);
        //一大两小三图
        layoutTypes.put("app_recobookmall_1b2s3", 12);
        layoutTypes.put("AppRecobookmallR1t2", 14);

        layoutTypes.put("AppLeftRight", 20);
        // Code 25 is routed to HomeGroupSecLoopVH, a different holder from the one code 20 uses.
        layoutTypes.put("AppLeftRight2", 25);
        /** 品牌logo */
        layoutTypes.put("app_brand_logo", 16);
        /** 今日品牌 */
        layoutTypes.put("app_today_brand", 17);
        /** 品牌墙 */
        layoutTypes.put("app_brand_wall", 18);
        /** 猜你喜欢 */
        layoutTypes.put("AppGuessLike", 21);
        // Code 19 has no case in HomeAdapter2, so this key renders as a placeholder.
        layoutTypes.put("AppTab", 19);
        layoutTypes.put("app_brand_logo_product", 26);
        layoutTypes.put("app_newicon_horn", 27);
        layoutTypes.put("AppSmallHorn", 28);
        layoutTypes.put("app_promotion", 29);
        layoutTypes.put("AppTuan", 30);
        layoutTypes.put("AppBrandSeckill", 31);
        /**  在线升级提醒*/
        layoutTypes.put("AppUpdateComponent", 32);
        layoutTypes.put("AppCommunitySmallHorn", 33);
        layoutTypes.put("AppRecoTab", 34);
        layoutTypes.put("AppIndexBookList", 39);
        layoutTypes.put("AppRecommendSecondkill", 40);
        layoutTypes.put("AppRecommendTuan", 44);
        layoutTypes.put("AppRecommendBrandSeckill", 45);
        // Code 62 shares the tabs holder with "AppRecoTab" (34).
        layoutTypes.put("home-recommend", 62);

        layoutTypes.put("home-promotion-one", 59);

        /** 视频 */
        layoutTypes.put("home-video-image", 60);

        /** 四图位 */
        layoutTypes.put("home-four-pits", 61);

        layoutTypes.put("home-slide-show", 49);

        layoutTypes.put("home-icon-horn", 50);

        layoutTypes.put("home-navigation-words", 57);
        layoutTypes.put("home-navigation-pic", 51);
        layoutTypes.put("home-two-pits", 52);
        layoutTypes.put("home-one-pits", 53);

        /** 顶部Banner */
        layoutTypes.put("home-top-banner", 58);

        /** 分割空行 */
        layoutTypes.put("home-blank-line", 1);

        layoutTypes.put("home-small-horn", 63);

        /** 隐形导航*/
        layoutTypes.put("home-stealth-navigation", 64);
        // Codes 65 and 66 reuse the holders of "app_banner2" (8) and "app_promotion" (29).
        layoutTypes.put("home-banner", 65);
        layoutTypes.put("home-promotion-two", 66);


        /** 标题区*/
        layoutTypes.put("home-title-line", 54);

        layoutTypes.put("home-big-column", 55);

        layoutTypes.put("home-small-column", 56);

        layoutTypes.put("home-carousel-goods", 67);
        layoutTypes.put("home-gradient-line", 68);

        layoutTypes.put("home-seckill", 70);
        layoutTypes.put("home-tuan", 71);
        layoutTypes.put("home-four-bang", 73);
    }
}
