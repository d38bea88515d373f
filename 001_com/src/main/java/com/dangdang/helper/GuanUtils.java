/*
 * Converts floor data into GuanInfo items and turns GuanInfo back into the models other screens
 * take, and builds a tracking path for an item. fromBangShops wraps each shop and passes its
 * product list to fromProducts, so a shop's products become its child items. fromBookBang links
 * each book item to its floor GuanInfo through parentInfo, and buildFloorPath later walks that
 * link to add tab and sub-tab segments. launchSearch logs the click and routes to the search page
 * with a Bundle built from the floor. Every method is static and first lets a Robust PatchProxy
 * patch take over the call and return the patch's result.
 */
package com.dangdang.helper;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.buy2.model.EntryView.FlashNewsEntry;
import com.dangdang.buy2.model.EntryView.IndexSearchView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.model.ModelIndexDesktop.DesktopItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.BookBangData;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class GuanUtils
{
	/**
	 * Robust patch hook that the PatchProxy call at the top of each method consults; when a patch
	 * handles the call, its result replaces the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/** The hook under the name the banner floor's inline conversion passes. */
	public static ChangeQuickRedirect patchRedirect;
	public static void launchSearch(Context context, GuanInfo guanInfo,
			IndexSearchView searchView) {
		if (PatchProxy.proxy(new Object[]{context,guanInfo,searchView}, null, changeQuickRedirect, true, 28914, new Class[]{Context.class,GuanInfo.class,IndexSearchView.class}, Void.TYPE).isSupported) {
			return;
		}
		// With no floor data nothing is logged and no page is opened.
		if (guanInfo == null) {
			// 没有跳转信息
			return;
		}
		// Stays "" when the floor has no identification, so the log detail and withFloor then both
		// get an empty string.
		String floor = "";
		if (!CommonUtils.isEmptyString(guanInfo.floorIdentification)) {
			floor = "floor=" + guanInfo.floorIdentification;
		}
		DebugLog.logEventDetailed(context, 1201, 4002, "", "", 0, floor);
		
		ModelIndexDesktop desktop = new ModelIndexDesktop();
		desktop.model_name = guanInfo.modelName;
		List<GuanInfo> items = guanInfo.items;
		if (items != null && items.size() > 0) {
			// Each child becomes one desktop item in list order; the child's categoryId, not its
			// linkUrl, is what the item carries as its link.
			for (GuanInfo item : items) {
				DesktopItem desktopItem = new DesktopItem();
				desktopItem.img_url = item.imgUrl;
				desktopItem.link_url = item.categoryId;
				desktopItem.show_word = item.showWord;
				desktop.deskList.add(desktopItem);
			}
		}
		
		// Copies the caller's search view field by field, so the caller's object is never changed;
		// with a null searchView the copy keeps its defaults.
		IndexSearchView temp = new IndexSearchView();
		if (null != searchView) {
			temp.link_url = searchView.link_url;
			temp.key_word = searchView.key_word;
			temp.show_word = searchView.show_word;
			temp.search_cid = searchView.search_cid;
			temp.model_name = searchView.model_name;
		}
		// The floor's own showWord wins unless it is empty or "-1": it becomes the keyword, link
		// and model come from the floor, and show word and category id are cleared. With showWord
		// "-1", the caller's keyword is kept.
		if(!CommonUtils.isEmptyString(guanInfo.showWord)&& !"-1".equals(guanInfo.showWord)){
			temp.key_word = guanInfo.showWord;
			temp.link_url = guanInfo.linkUrl;
			temp.model_name = guanInfo.modelName;
			temp.show_word="";
			temp.search_cid="";
		}

		Bundle bundle = new Bundle();
		bundle.putBoolean("isFromGuan", true);
		bundle.putSerializable("deskItem", desktop);
		bundle.putSerializable("searchData", temp);
		UrlDispatcher.getInstance().route(context, "index_search://").withExtras(bundle).withFloor(floor).launch();
	}
	
	/**
	 * Returns whichever of the three strings has the lowest numeric value; an empty value or
	 * value2 is skipped, and standardVal is kept on a tie. Example: ("12.5", "9.9", "") gives
	 * "9.9", and ("10", "10", "8") gives "8".
	 */
	public static String pickMinPrice(String standardVal, String value,
			String value2) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{standardVal,value,value2}, null, changeQuickRedirect, true, 28915, new Class[]{String.class,String.class,String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String minPrice = standardVal;
		if (!CommonUtils.isEmptyString(value) && NumberParser.toDouble(value) < NumberParser.toDouble(minPrice)) {
			minPrice = value;
		}
		if (!CommonUtils.isEmptyString(value2) && NumberParser.toDouble(value2) < NumberParser.toDouble(minPrice)) {
			minPrice = value2;
		}
		return minPrice;
	}
	
	/**
	 * Maps each product, in list order, to a GuanInfo tagged with the floor id. itemList must not
	 * be null, because the for-each loop dereferences it.
	 */
	public static List<GuanInfo> fromProducts(List<BaseProductInfo> itemList,
			String floorIdentification) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemList,floorIdentification}, null, changeQuickRedirect, true, 28917, new Class[]{List.class,String.class}, List.class);
		if (result.isSupported) {
			return (List<GuanInfo>) result.result;
		}
		List<GuanInfo> items = new ArrayList<GuanInfo>();
		int position = 0;
		for (BaseProductInfo data : itemList) {
			GuanInfo item = new GuanInfo();
			item.floorIdentification = floorIdentification;
			item.productId = data.id;
			item.productName = data.name;
			item.imgUrl = data.image_url;
			item.productPrice = data.price;
			item.originalPrice = data.original_price;
			item.showWord = data.label_promotion;
			item.shopId = String.valueOf(data.shop_id);
			item.tags = data.productTags;

			// Zero-based index within this list; buildFloorPath writes it as position + 1.
			item.position = position;
			items.add(item);
			
			position++;
		}
		return items;
	}
	
	/**
	 * One GuanInfo per shop of the shop list, in list order: logo, name, link and tags, with the
	 * shop's products (fromProducts) as its items. A null list gives an empty result.
	 */
	public static List<GuanInfo> fromBangShops(List<ShopMallData> shopList,
			String floorIdentification) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{shopList,floorIdentification}, null, changeQuickRedirect, true, 28918, new Class[]{List.class,String.class}, List.class);
		if (result.isSupported) {
			return (List<GuanInfo>) result.result;
		}
		List<GuanInfo> items = new ArrayList<GuanInfo>();
		if (shopList == null) {
			return items;
		}
		int position = 0;
		for (ShopMallData shop : shopList) {
			GuanInfo item = new GuanInfo();
			item.floorIdentification = floorIdentification;
			item.shopId = String.valueOf(shop.shopId);
			item.productName = shop.shopName;
			item.imgUrl = shop.shopLogo;
			item.linkUrl = shop.linkUrl;
			item.tags = shop.productTags;
			// A shop without a product list gets no child items set.
			if (shop.mProductInfos != null) {
				item.items = fromProducts(shop.mProductInfos, floorIdentification);
			}
			item.position = position;
			items.add(item);
			position++;
		}
		return items;
	}

	/**
	 * The notice floor's items (text, link, promo type and "y"/"Y" red flag, as the floor parse
	 * stores them) as flash-news entries. A null list gives an empty result.
	 */
	public static List<FlashNewsEntry> toFlashNewsEntries(List<GuanInfo> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 28921, new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List<FlashNewsEntry>) result.result;
		}
		List<FlashNewsEntry> entries = new ArrayList<FlashNewsEntry>();
		if (list == null) {
			return entries;
		}
		for (GuanInfo item : list) {
			FlashNewsEntry entry = new FlashNewsEntry();
			entry.linkUrl = item.linkUrl;
			entry.text_description = item.productName;
			entry.promoTypeText = item.productType;
			// Only an exact "y" or "Y" makes the text red; null or any other text, such as "yes",
			// leaves it plain.
			entry.textIsRed = "y".equals(item.isRed) || "Y".equals(item.isRed);
			entry.floor_identification = item.floorIdentification;
			entries.add(entry);
		}
		return entries;
	}

	/**
	 * Copies each book's fields into a GuanInfo that carries the floor's component id and floor
	 * id. itemList and, for a non-empty list, guan must not be null.
	 */
	public static List<GuanInfo> fromBookBang(List<BookBangData> itemList,
			GuanInfo guan) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemList,guan}, null, changeQuickRedirect, true, 28919, new Class[]{List.class,GuanInfo.class}, List.class);
		if (result.isSupported) {
			return (List<GuanInfo>) result.result;
		}
		List<GuanInfo> items = new ArrayList<GuanInfo>();
		int position = 0;
		for (BookBangData data : itemList) {
			GuanInfo item = new GuanInfo();
			item.componentId = guan.componentId;
			item.floorIdentification = guan.floorIdentification;
			item.productId = data.product_id;
			item.productName = data.product_name;
			item.imgUrl = data.img_url;
			item.authorName = data.author;
			item.publisher = data.publisher;
			item.publishDate = data.publish_date;
			item.productPrice = data.dangdang_price;
			item.originalPrice = data.original_price;
			item.promotionPrice = data.promotion_price;
			item.exclusivePrice = data.exclusive_price;
			item.eBookPrice = data.ebook_price;
			item.commentNum = data.review_total;
			item.score = data.score;
			item.rank = data.rank;
			item.tags = data.product_tags;

			// The back link to the floor lets buildFloorPath find the tab selected on that floor.
			item.parentInfo = guan;
			item.position = position;
			items.add(item);
			
			position++;
		}
		return items;
	}
	
	/**
	 * Builds "floor=<id>-<position+1>", then adds "#tab=" and "#subTab=" segments while each
	 * selected index is in range. Example: floor "F1", position 0, parent position 2 whose
	 * items[2] is named "Novel" and is not level 1 gives "floor=F1-1#tab=Novel-3". A null item
	 * gives "", and a null floor id appends the text "null".
	 */
	public static String buildFloorPath(GuanInfo item) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 28923, new Class[]{GuanInfo.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (item == null) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append("floor=").append(item.floorIdentification);
		sb.append("-").append(item.position + 1);
		
		GuanInfo subInfo = item;
		GuanInfo guanInfo = subInfo.parentInfo;
		// The parent's position is the index of its selected tab in its items; a missing parent or
		// list, or an index out of range, ends the path after the floor segment.
		if (guanInfo == null
				|| null == guanInfo.items 
				|| guanInfo.position < 0
				|| guanInfo.position >= guanInfo.items.size()) {
			return sb.toString();
		}
		GuanInfo rootTab = guanInfo.items.get(guanInfo.position);
		if (null == rootTab) {
			return sb.toString();
		}
		sb.append("#tab=").append(rootTab.categoryName);
		sb.append("-").append(guanInfo.position + 1);
		
		// Only a level-1 root tab gets a sub-tab segment, with rootTab.position as the index into
		// rootTab.items. Example: position 0 with items[0] named "Kids" appends "#subTab=Kids-1".
		if (rootTab.level == 1) {
			if (rootTab.items == null
					|| rootTab.position < 0
					|| rootTab.position >= rootTab.items.size()) {
				return sb.toString();
			}
			GuanInfo sondTab = rootTab.items.get(rootTab.position);
			if (null == sondTab) {
				return sb.toString();
			}
			sb.append("#subTab=").append(sondTab.categoryName);
			sb.append("-").append(rootTab.position + 1);
		}
		
		return sb.toString();
	}
	
	/**
	 * Makes a footer entry of view type "dd_item_guan_footer" that points to linkUrl; a null item
	 * gives this bare footer.
	 */
	public static GuanInfo createFooter(GuanInfo item, String linkUrl) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item,linkUrl}, null, changeQuickRedirect, true, 28924, new Class[]{GuanInfo.class,String.class}, GuanInfo.class);
		if (result.isSupported) {
			return (GuanInfo) result.result;
		}
		GuanInfo footer = new GuanInfo();
		footer.floorLinkUrl = linkUrl;
		footer.itemViewType = "dd_item_guan_footer";
		// Fixed position 2, so buildFloorPath writes the footer as "floor=<id>-3".
		footer.position = 2;
		if (null == item) {
			return footer;
		}
		footer.subInfo = item;
		// Sharing the item's parent lets buildFloorPath resolve the same tab and sub-tab for the
		// footer as for the item.
		footer.parentInfo = item.parentInfo;
		footer.floorIdentification = item.floorIdentification;
		footer.componentId = item.componentId;
		footer.modelName = item.modelName;
		footer.categoryType = item.categoryType;
		footer.categoryId = item.categoryId;
		footer.categoryName = item.categoryName;
		footer.categoryTab = item.categoryTab;
		footer.timeRegion = item.timeRegion;
		footer.productPrice = item.productPrice;
		footer.showSubTab = item.showSubTab;
		footer.isChildren = item.isChildren;
		footer.productNums = item.productNums;
		return footer;
	}
}
