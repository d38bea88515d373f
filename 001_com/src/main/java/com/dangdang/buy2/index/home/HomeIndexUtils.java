/*
 * Static helpers used across the home page. Daily flags store the start of the current day in
 * milliseconds and later compare that value for equality, so they read as set only until the next
 * local midnight. getTabType maps a tab category string to a type from -1 to 3, and that type
 * picks both the name from getSanHeYiName and the rule by which a "more" row is built.
 * openIndexSearch turns a floor header and its category pictures into a bundle for the index
 * search route, and getPageAnchor derives a page anchor from a link's scheme and page_id.
 */
package com.dangdang.buy2.index.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.buy2.index.model.item.PicLinkItem;
import com.dangdang.buy2.index.model.item.CategoryPicItem;
import com.dangdang.buy2.index.model.item.ProductTagsItem;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for the home page: once-per-day flags kept in CommonPrefs, the init answer's pop flags (KvStore), tab category codes,
 * the search entry and "more" entry nodes for floors.
 */
public final class HomeIndexUtils {
    /**
     * Every method except the module overload of openIndexSearch first passes its call to
     * PatchProxy with this redirect; when the result is marked supported, that result is returned
     * and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void saveFloatIndexDate(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13546, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Saves midnight of today rather than the current time, so isFloatIndexDateToday matches
        // for any save made earlier the same day.
        CommonPrefs.getInstance(context).put("float_index_recommend", Long.valueOf(getTodayMillis()));
    }

    public static boolean isFloatIndexDateToday(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13547, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Exact equality: a value saved yesterday, or any value not produced by getTodayMillis,
        // gives false.
        return getTodayMillis() == CommonPrefs.getInstance(context).getLong("float_index_recommend");
    }

    public static int getHomePopPosition(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13548, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Read from the process-wide KvStore rather than the CommonPrefs used by the daily flags.
        return KvStore.getInstance().getInt("home_recommend_pop_position");
    }

    public static boolean isHomeRecommendPop(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13549, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return KvStore.getInstance().getBoolean("home_recommend_pop");
    }

    public static boolean isHomeSocialMessagePop(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13550, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return KvStore.getInstance().getBoolean("home_social_message_pop");
    }

    public static void saveHomePriceOffDate(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13551, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same day-start stamp as saveFloatIndexDate but under its own key, so the two flags lapse
        // independently.
        CommonPrefs.getInstance(context).put("home_price_off_date", Long.valueOf(getTodayMillis()));
    }

    public static boolean isHomePriceOffToday(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13552, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return getTodayMillis() == CommonPrefs.getInstance(context).getLong("home_price_off_date");
    }

    public static void saveHomeUpgradeVersionName(Context context) {
        // A null context returns without writing; otherwise the current version name replaces any
        // earlier one.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13553, new Class[]{Context.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        CommonPrefs.getInstance(context).put("home_upgrade_version_name", CommonUtils.getVersionName(context));
    }

    // Millis of today's midnight
    private static long getTodayMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13556, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        Calendar instance = Calendar.getInstance();
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them
        // in the default time zone turns 15:42:10.500 into 00:00:00.000 of the same day, which
        // every caller on that day gets back.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public static int getTabType(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 13559, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Null or empty returns -1 before the switch, which would throw on null.
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        // Matching is exact and case-sensitive: "bestsell" gives 0, "BestSell" gives -1.
        switch (str) {
            case "newhotsell":
            case "bestsell":
            case "NewFiveStars":
            case "NewSoaring":
            case "tongshu":
            case "tongshu_new":
            case "tongshu_age":
            case "tongshu_price":
                return 0;
            case "category":
                return 1;
            case "cainixihuan":
                return 2;
            case "comment":
                return 3;
            default:
                return -1;
        }
    }

    public static List<GuanInfo> toGuanInfoList(List<com.dangdang.buy2.index.model.FloorItem> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 13560, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Only product-tag, picture-link and image items are converted, in list order; any other
        // item is dropped, so [ProductTagsItem, TabItem, ImageItem] gives two GuanInfo. The list
        // itself must not be null.
        ArrayList arrayList = new ArrayList();
        for (com.dangdang.buy2.index.model.FloorItem floorItem : list) {
            if (floorItem instanceof ProductTagsItem) {
                ProductTagsItem productTagsItem = (ProductTagsItem) floorItem;
                // Product items carry sale and e-book prices, tags and the atmosphere image as
                // label; the other two kinds fill only image, link and section title.
                GuanInfo guanInfo = new GuanInfo();
                guanInfo.imgUrl = productTagsItem.imgUrl;
                guanInfo.productId = productTagsItem.productId;
                guanInfo.productName = productTagsItem.productName;
                guanInfo.productPrice = productTagsItem.salePrice;
                guanInfo.eBookPrice = productTagsItem.ebookPrice;
                guanInfo.linkUrl = productTagsItem.linkUrl;
                guanInfo.tags = productTagsItem.productTags;
                guanInfo.imgLabel = productTagsItem.atmosphereImage;
                guanInfo.floorIdentification = productTagsItem.sectionTitle;
                arrayList.add(guanInfo);
            } else if (floorItem instanceof PicLinkItem) {
                PicLinkItem picLinkItem = (PicLinkItem) floorItem;
                GuanInfo guanInfo2 = new GuanInfo();
                guanInfo2.imgUrl = picLinkItem.picUrl;
                guanInfo2.linkUrl = picLinkItem.linkUrl;
                guanInfo2.floorIdentification = picLinkItem.sectionTitle;
                arrayList.add(guanInfo2);
            } else if (floorItem instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) floorItem;
                GuanInfo guanInfo3 = new GuanInfo();
                guanInfo3.imgUrl = imageItem.imgUrl;
                guanInfo3.linkUrl = imageItem.linkUrl;
                guanInfo3.floorIdentification = imageItem.sectionTitle;
                arrayList.add(guanInfo3);
            }
        }
        return arrayList;
    }

    /** The same search entry for a module-shaped floor (MixPageActivity, CategoryClickListener): its section is the header. */
    public static void openIndexSearch(Context context, FloorModule floorModule, EntryView.IndexSearchView indexSearchView) {
        // A null module ends before anything is logged or routed; a module with a null section
        // reaches the other overload and stops at its header check.
        if (floorModule == null) {
            return;
        }
        FloorSection floorSection = new FloorSection();
        floorSection.header = floorModule.section;
        floorSection.items = floorModule.items;
        openIndexSearch(context, floorSection, indexSearchView);
    }

    public static void openIndexSearch(Context context, FloorSection floorSection, EntryView.IndexSearchView indexSearchView) {
        if (PatchProxy.proxy(new Object[]{context, floorSection, indexSearchView}, null, changeQuickRedirect, true, 13561, new Class[]{Context.class, FloorSection.class, EntryView.IndexSearchView.class}, Void.TYPE).isSupported || floorSection == null || floorSection.header == null) {
            return;
        }
        FloorInfo floorInfo = floorSection.header;
        // The same track string goes to the event log and to the route, e.g. floor=F3 for
        // identification F3, or empty when there is none.
        String str = CommonUtils.isEmptyString(floorInfo.floorIdentification) ? "" : "floor=" + floorInfo.floorIdentification;
        DebugLog.logEventDetailed(context, 2003, 4002, "", "", 0, str);
        ModelIndexDesktop modelIndexDesktop = new ModelIndexDesktop();
        modelIndexDesktop.model_name = floorInfo.floorIdentification;
        List<com.dangdang.buy2.index.model.FloorItem> list = floorSection.items;
        if (list != null && list.size() > 0) {
            // Only category picture items become desk entries (picture, category path, title);
            // others are skipped, and a null or empty list adds none.
            for (com.dangdang.buy2.index.model.FloorItem floorItem : list) {
                if (floorItem instanceof CategoryPicItem) {
                    ModelIndexDesktop.DesktopItem desktopItem = new ModelIndexDesktop.DesktopItem();
                    CategoryPicItem categoryPicItem = (CategoryPicItem) floorItem;
                    desktopItem.img_url = categoryPicItem.pic;
                    desktopItem.link_url = categoryPicItem.catePath;
                    desktopItem.show_word = floorItem.title;
                    modelIndexDesktop.deskList.add(desktopItem);
                }
            }
        }
        // A new view is filled from the given one, so the keyword override below never changes the
        // caller's object; a null argument leaves all fields at their defaults.
        EntryView.IndexSearchView indexSearchView2 = new EntryView.IndexSearchView();
        if (indexSearchView != null) {
            indexSearchView2.link_url = indexSearchView.link_url;
            indexSearchView2.key_word = indexSearchView.key_word;
            indexSearchView2.show_word = indexSearchView.show_word;
            indexSearchView2.search_cid = indexSearchView.search_cid;
            indexSearchView2.model_name = indexSearchView.model_name;
        }
        // A valid floor keyword wins: keyword and link come from the floor, show word and cid are
        // cleared, and only model_name stays from the given view. Given key_word x and floor
        // keyword y, the search opens with y and the floor's keyUrl.
        if (CommonUtils.isValidValue(floorInfo.keyword)) {
            indexSearchView2.key_word = floorInfo.keyword;
            indexSearchView2.link_url = floorInfo.keyUrl;
            indexSearchView2.show_word = "";
            indexSearchView2.search_cid = "";
        }
        Bundle buildSearchBundle = UrlUtils.buildSearchBundle(indexSearchView2.key_word, indexSearchView2.link_url);
        // A null result from buildSearchBundle is replaced by an empty bundle so the extras below
        // can still be attached.
        if (buildSearchBundle == null) {
            buildSearchBundle = new Bundle();
        }
        buildSearchBundle.putBoolean("isFromGuan", true);
        buildSearchBundle.putSerializable("deskItem", modelIndexDesktop);
        buildSearchBundle.putSerializable("searchData", indexSearchView2);
        UrlDispatcher.getInstance().route(context, "index_search://").withBundle(buildSearchBundle).withTrackParams(str).start();
    }

    public static String getSanHeYiName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 13562, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Goes through getTabType, so "tongshu_age" gives type 0 and san_he_yi_bang, while an
        // unknown or empty code gives an empty string.
        switch (getTabType(str)) {
            case 0:
                return "san_he_yi_bang";
            case 1:
                return "san_he_yi_category";
            case 2:
                return "san_he_yi_recommend";
            case 3:
                return "san_he_yi_comment";
            default:
                return "";
        }
    }

    /**
     * Builds the "more" row for a tab of a mix page event. Returns null when the event, its tab or
     * the tab's row is missing, or when the tab type's own requirement fails: type 0 needs a valid
     * title on the event (copied onto the tab as its label), type 1 an in-range selected index with
     * a valid category URL, type 2 a valid cainixihuanLink. Types 3 and -1 always give null.
     */
    public static IndexItem createMoreEntryFromPage(IndexSettings settings) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{settings}, null, changeQuickRedirect, true, 13564, new Class[]{IndexSettings.class}, IndexItem.class);
        if (proxy.isSupported) {
            return (IndexItem) proxy.result;
        }
        if (settings == null || settings.info == null || settings.info.subItem == null) {
            return null;
        }
        TabInfo tabInfo = settings.info;
        // For any type other than 0 the event title is ignored and the tab goes on unchanged; for
        // type 0 a valid title replaces whatever label the tab had.
        if (getTabType(tabInfo.tabCate) == 0) {
            if (!CommonUtils.isValidValue(settings.title)) {
                return null;
            }
            // Writes onto the shared TabInfo, so the label stays on it after this returns.
            tabInfo.tabLabel = settings.title;
        }
        return createMoreEntryFromFloor(tabInfo);
    }

    /**
     * Same rules as createMoreEntryFromPage, except that type 0 requires the label already set on
     * the tab. The row ("san_he_yi_more") carries the tab, which ItemViewBinder reads for its link,
     * under the tab's own row.
     */
    public static IndexItem createMoreEntryFromFloor(TabInfo tabInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabInfo}, null, changeQuickRedirect, true, 13565, new Class[]{TabInfo.class}, IndexItem.class);
        if (proxy.isSupported) {
            return (IndexItem) proxy.result;
        }
        if (tabInfo == null || tabInfo.subItem == null) {
            return null;
        }
        int tabType = getTabType(tabInfo.tabCate);
        if (tabType == 0) {
            if (!CommonUtils.isValidValue(tabInfo.tabLabel)) {
                return null;
            }
        } else if (tabType == 1) {
            List<ProductItem4> list = tabInfo.items;
            // With three items, sortIndex 0 to 2 passes, while 3 or -1 returns null.
            if (tabInfo.sortIndex < 0 || tabInfo.sortIndex >= ListUtils.size(list)) {
                return null;
            }
            String buildCategoryUrl = buildCategoryUrl(list.get(tabInfo.sortIndex));
            if (!CommonUtils.isValidValue(buildCategoryUrl)) {
                return null;
            }
            // The category URL is kept on the tab, so it changes for everything holding this
            // TabInfo.
            tabInfo.tabIcon = buildCategoryUrl;
        } else if (tabType != 2 || !CommonUtils.isValidValue(tabInfo.cainixihuanLink)) {
            return null;
        }
        IndexItem more = new IndexItem();
        // Image and subtitle come from the tab's own row, which also becomes the parent; title and
        // link hold the same marker string and moreUrl is "1".
        more.imageUrl = tabInfo.subItem.imageUrl;
        more.subTitle = tabInfo.subItem.subTitle;
        more.linkUrl = "san_he_yi_more";
        more.title = "san_he_yi_more";
        more.moreUrl = "1";
        more.item = tabInfo;
        more.parent = tabInfo.subItem;
        return more;
    }

    private static String buildCategoryUrl(ProductItem4 bangProduct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bangProduct}, null, changeQuickRedirect, true, 13566, new Class[]{ProductItem4.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (bangProduct != null) {
            return "category://category_name=" + bangProduct.categoryName + "&cid=" + bangProduct.cid;
        }
        // A null product gives an empty string.
        return "";
    }

    public static String getPageAnchor(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 13567, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty URL gives an empty anchor.
        if (!TextUtils.isEmpty(url)) {
            String pageId = "";
            Map<String, String> parseParams = UrlUtils.parseParams(url);
            // Without a page_id parameter the id stays empty, so a mixpage link gives just
            // #mixid=.
            if (parseParams != null && parseParams.containsKey("page_id")) {
                pageId = parseParams.get("page_id");
            }
            if (url.startsWith("mixpage://")) {
                return "#mixid=".concat(String.valueOf(pageId));
            }
            if (url.startsWith("guan://")) {
                return "#guanid=".concat(String.valueOf(pageId));
            }
            if (url.startsWith("cms://")) {
                return "#cmsid=".concat(String.valueOf(pageId));
            }
        }
        return "";
    }
}
