/*
 * Turns feed and book-ranking data into GuanInfo list items, builds the footer item for a floor,
 * formats a floor's on-screen location as a tracking string, and opens the search page from a
 * floor. Footer and book-ranking items keep a link to their parent, and describeLocation walks
 * those links: from the floor, to its parent's selected tab, to that tab's selected sub-tab. At
 * each level the position field is the selected index. Every method first calls the hot-patch
 * proxy and, when a patch reports the method as supported, returns the patch's result instead of
 * running its own body.
 */
package com.dangdang.helper;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.BookBangData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class GuanInfoHelper {
    /**
     * Shared hot-patch hook, passed with a per-method numeric id to each PatchProxy.proxy call in
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The hook under the name the top-search floor's inline conversion passes. */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Builds the footer row for a floor: view type "dd_item_guan_footer", with the given id stored
     * as its link. Floor, category, tab and price fields are copied from the sub-tab so the footer
     * is tracked like the items above it.
     */
    public static GuanInfo createFooter(GuanInfo subTab, String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subTab, id}, null, changeQuickRedirect, true, 33665, new Class[]{GuanInfo.class, String.class}, GuanInfo.class);
        if (proxyResult.isSupported) {
            return (GuanInfo) proxyResult.result;
        }
        GuanInfo footer = new GuanInfo();
        footer.floorLinkUrl = id;
        footer.itemViewType = "dd_item_guan_footer";
        // Fixed at 2 whatever the sub-tab holds, so describeLocation reports a footer as "-3".
        footer.position = 2;
        // With a null sub-tab the footer carries only its link id, view type and position, and has
        // no parentInfo.
        if (subTab != null) {
            footer.subInfo = subTab;
            footer.parentInfo = subTab.parentInfo;
            footer.floorIdentification = subTab.floorIdentification;
            footer.componentId = subTab.componentId;
            footer.modelName = subTab.modelName;
            footer.categoryType = subTab.categoryType;
            footer.categoryId = subTab.categoryId;
            footer.categoryName = subTab.categoryName;
            footer.categoryTab = subTab.categoryTab;
            footer.timeRegion = subTab.timeRegion;
            footer.productPrice = subTab.productPrice;
            footer.showSubTab = subTab.showSubTab;
            footer.isChildren = subTab.isChildren;
            footer.productNums = subTab.productNums;
        }
        return footer;
    }

    /**
     * Builds "floor=<id>-<n>", adding "#tab=…" and "#subTab=…" only when each level resolves.
     * Every number is position + 1. Example: floor "A" at position 0, whose parent has position 1
     * and item "B" of level 1 with position 0 and item "C", gives "floor=A-1#tab=B-2#subTab=C-1".
     * A null floor gives "".
     */
    public static String describeLocation(GuanInfo floor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{floor}, null, changeQuickRedirect, true, 33664, new Class[]{GuanInfo.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (floor == null) {
            return "";
        }
        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("floor=").append(floor.floorIdentification).append("-").append(floor.position + 1);
        GuanInfo tabs = floor.parentInfo;
        // Range-checks position against items before get(), so a stale or -1 selection just drops
        // the tab part instead of throwing.
        if (tabs != null && tabs.items != null && tabs.position >= 0 && tabs.position < tabs.items.size()) {
            GuanInfo tab = tabs.items.get(tabs.position);
            if (tab != null) {
                paramBuilder.append("#tab=").append(tab.categoryName).append("-").append(tabs.position + 1);
                // The sub-tab level is appended only for tabs whose level is 1. Other tabs stop
                // after "#tab=".
                if (tab.level == 1 && tab.items != null && tab.position >= 0 && tab.position < tab.items.size()) {
                    GuanInfo subTab = tab.items.get(tab.position);
                    if (subTab != null) {
                        paramBuilder.append("#subTab=").append(subTab.categoryName).append("-").append(tab.position + 1);
                    }
                }
            }
        }
        return paramBuilder.toString();
    }

    /**
     * Maps each ranking entry to a list item that inherits componentId and floorIdentification
     * from parent and points back to it through parentInfo.
     */
    public static List<GuanInfo> convertBookBangs(List<BookBangData> bookBangDatas, GuanInfo parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bookBangDatas, parent}, null, changeQuickRedirect, true, 33660, new Class[]{List.class, GuanInfo.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<GuanInfo> temps = new ArrayList();
        int position = 0;
        // Both arguments must be non-null: the loop iterates bookBangDatas and dereferences parent
        // on every pass. An empty list yields an empty result.
        for (BookBangData bang : bookBangDatas) {
            GuanInfo temp = new GuanInfo();
            temp.componentId = parent.componentId;
            temp.floorIdentification = parent.floorIdentification;
            temp.productId = bang.product_id;
            temp.productName = bang.product_name;
            temp.imgUrl = bang.img_url;
            temp.authorName = bang.author;
            temp.publisher = bang.publisher;
            temp.publishDate = bang.publish_date;
            temp.productPrice = bang.dangdang_price;
            temp.originalPrice = bang.original_price;
            temp.promotionPrice = bang.promotion_price;
            temp.exclusivePrice = bang.exclusive_price;
            temp.eBookPrice = bang.ebook_price;
            temp.commentNum = bang.review_total;
            temp.score = bang.score;
            temp.rank = bang.rank;
            temp.tags = bang.product_tags;
            temp.parentInfo = parent;
            // Positions are 0-based in input order; describeLocation later shows them as 1-based.
            temp.position = position;
            temps.add(temp);
            position++;
        }
        return temps;
    }

    /**
     * Unlike convertBookBangs, items get only the floor id string, with no parentInfo or
     * componentId. describeLocation therefore stops at "floor=" for them.
     */
    public static List<GuanInfo> convertProducts(List<BaseProductInfo> productInfos, String floor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productInfos, floor}, null, changeQuickRedirect, true, 33658, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<GuanInfo> temps = new ArrayList();
        int position = 0;
        for (BaseProductInfo productInfo : productInfos) {
            GuanInfo temp = new GuanInfo();
            temp.floorIdentification = floor;
            temp.productId = productInfo.id;
            temp.productName = productInfo.name;
            temp.imgUrl = productInfo.image_url;
            temp.productPrice = productInfo.price;
            temp.originalPrice = productInfo.original_price;
            temp.showWord = productInfo.label_promotion;
            // shop_id is turned into its string form, because GuanInfo stores the shop id as text.
            temp.shopId = String.valueOf(productInfo.shop_id);
            temp.tags = productInfo.productTags;
            temp.position = position;
            temps.add(temp);
            position++;
        }
        return temps;
    }

    /**
     * Returns whichever of the three strings parses lowest, unchanged rather than reformatted.
     * Example: ("59.00", "", "45.5") skips the empty price2, and 45.5 < 59.00 gives "45.5".
     */
    public static String minPrice(String price1, String price2, String price3) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price1, price2, price3}, null, changeQuickRedirect, true, 33656, new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // price1 is the baseline and is not checked for emptiness. Only price2 and price3 are
        // skipped when empty, and they replace the result only when strictly lower, so ties keep
        // the earlier argument.
        String result = price1;
        if (!StringUtils.isEmpty(price2) && NumberParser.parseDouble(price2) < NumberParser.parseDouble(result)) {
            result = price2;
        }
        return (!StringUtils.isEmpty(price3) && NumberParser.parseDouble(price3) < NumberParser.parseDouble(result)) ? price3 : result;
    }

    public static void openSearchFromGuan(Context context, GuanInfo guan, EntryView.IndexSearchView searchDiff) {
        // A null guan returns before the click is logged or anything is dispatched.
        if (PatchProxy.proxy(new Object[]{context, guan, searchDiff}, null, changeQuickRedirect, true, 33655, new Class[]{Context.class, GuanInfo.class, EntryView.IndexSearchView.class}, Void.TYPE).isSupported || guan == null) {
            return;
        }
        // The same "floor=…" string is used for the click log and, below, as the dispatch's
        // tracking parameter.
        String param = StringUtils.isEmpty(guan.floorIdentification) ? "" : "floor=" + guan.floorIdentification;
        AppLogger.logEvent(context, 1201, 4002, "", "", 0, param);
        ModelIndexDesktop model = new ModelIndexDesktop();
        model.model_name = guan.modelName;
        List<GuanInfo> links = guan.items;
        // Each child link becomes a desktop entry for the search page. Its categoryId is carried
        // as the entry's link_url.
        if (links != null && links.size() > 0) {
            for (GuanInfo link : links) {
                ModelIndexDesktop.DesktopItem item = new ModelIndexDesktop.DesktopItem();
                item.img_url = link.imgUrl;
                item.link_url = link.categoryId;
                item.show_word = link.showWord;
                model.deskList.add(item);
            }
        }
        EntryView.IndexSearchView data = new EntryView.IndexSearchView();
        // Search data starts as a copy of searchDiff's fields, or stays empty when searchDiff is
        // null.
        if (searchDiff != null) {
            data.link_url = searchDiff.link_url;
            data.key_word = searchDiff.key_word;
            data.show_word = searchDiff.show_word;
            data.search_cid = searchDiff.search_cid;
            data.model_name = searchDiff.model_name;
        }
        // A usable showWord on the floor, meaning neither empty nor "-1", overrides searchDiff. It
        // supplies the keyword, link and model name, and clears show_word and search_cid so none
        // of searchDiff's values are mixed in.
        if (!(StringUtils.isEmpty(guan.showWord) || "-1".equals(guan.showWord))) {
            data.key_word = guan.showWord;
            data.link_url = guan.linkUrl;
            data.model_name = guan.modelName;
            data.show_word = "";
            data.search_cid = "";
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGuan", true);
        bundle.putSerializable("deskItem", model);
        bundle.putSerializable("searchData", data);
        // The bundle tells the search page that the call came from a floor ("isFromGuan") and
        // carries the desktop model and search data.
        UrlDispatcher.getInstance().resolveAction(context, "index_search://").setExtras(bundle).setTrackParam(param).start();
    }
}
