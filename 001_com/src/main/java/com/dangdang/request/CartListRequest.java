/*
 * Turns the cart-list API response into one CartInfoEntity that describes the whole cart screen.
 * request() adds the action, image size, address and location parameters; hanler() then reads the
 * JSON: page head and tail, totals and flags, shops with their products and collection groups, SPU
 * groups and invalid products. Shop and product entities are flattened into a single cartProducts
 * list, in which the type field marks what each row is. Every product passes through parseProduct,
 * which also fills the shared gift list, the time-buy list, the product id string and the item
 * counter as side effects. Every method first offers its arguments to PatchProxy and returns that
 * result instead when it reports the call as supported. getCartInfo() returns null until hanler()
 * has parsed a non-null response.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CartAttribute;
import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.PageHead;
import com.dangdang.model.PageTail;
import com.dangdang.model.PaperEbookInfoEntity;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartListRequest extends ApiRequest {
	/**
	 * Handed to every PatchProxy.proxy call below together with a per-method integer; each method
	 * runs its own body only when the returned result is not supported.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Flat row list that hanler builds and later publishes as cartInfo.cartList. Shop rows,
	 * promotion rows, products, collection groups, marker rows and invalid-product rows all sit in
	 * it in display order.
	 */
	private List<CartProductEntity> cartProducts = new ArrayList();
	/**
	 * Filled by parseProduct with valid products whose isOutlets or isDeserve flag is set, then
	 * sorted at the end of hanler.
	 */
	private List<CartProductEntity> timeBuyProducts = new ArrayList();
	/**
	 * Filled by parseProduct with valid products for which noGiftSelected returns true, that is,
	 * their type "3" single promotion has no selected gift.
	 */
	private ArrayList<CartProductEntity> giftProducts = new ArrayList();
	private String address;
	/**
	 * Comma-joined ids of the first eight products that parseProduct sees, in parse order. Like
	 * productItemCount it is never reset, so a second hanler call on the same instance keeps
	 * appending.
	 */
	private StringBuilder productIdBuilder = new StringBuilder();
	/**
	 * Sent as img_size. It can be replaced through setImgSize, which has to be called before
	 * request() builds the parameters.
	 */
	private String imgSize = "l";
	/**
	 * Copied from the response in hanler before any products are parsed, because parseProduct
	 * stamps it onto every product as vipType.
	 */
	private String userVipType;
	/**
	 * Counts every product parsed, including SPU and invalid ones. It also decides when
	 * productIdBuilder stops taking ids.
	 */
	private int productItemCount = 0;
	/**
	 * Stays null unless the response has a print_book_donate object.
	 */
	public PaperEbookInfoEntity paperEbookInfo;
	/**
	 * Replaced with a new entity on each non-null response; it stays null before then.
	 */
	private CartInfoEntity cartInfo;
	/**
	 * A single comparator instance that sorts shops, shop items, collection items, invalid
	 * products and time-buy products alike.
	 */
	private Comparator<Object> productComparator = new CartDateComparator(this);

	/**
	 * The address string is kept raw and only URL-encoded when request() runs. Device token and
	 * session id are read once here and sent as the udid and root-token headers.
	 */
	public CartListRequest(Context paramContext, String paramString) {
		super(paramContext);
		this.address = paramString;
		Map localMap = new HashMap();
		localMap.put("udid", CommonUtils.getDeviceToken(paramContext));
		localMap.put("root-token", CommonUtils.getSessionId(paramContext));
		addHeaders(localMap);
	}

	/**
	 * Fills paramMap in place: the superclass request adds its own parameters first, then this
	 * method adds or overwrites the cart-specific keys.
	 */
	public void request(Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[]{paramMap}, this, patchRedirect, false, 32048, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}

		super.request(paramMap);
		paramMap.put("action", "cart_list_products_v3");
		paramMap.put("img_size", this.imgSize);
		// A null or empty address leaves out the address key entirely, rather than sending it
		// empty.
		if (!TextUtils.isEmpty(this.address))
			paramMap.put("address", URLEncoder.encode(this.address));
		LocationPrefs.addLocationParams(this.mContext, paramMap);
	}

	/**
	 * Parses the response into a new cartInfo in a fixed order. Page and price data come first.
	 * userVipType must be set before shop_vos is parsed, because every product copies it. Then the
	 * shops are parsed, sorted and flattened, followed by SPU groups and invalid products. Last,
	 * the accumulated lists and counters are attached to cartInfo.
	 */
	public void hanler(JSONObject paramJSONObject) {
		if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, patchRedirect, false, 32049, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		// The superclass runs first, even when the response is null. On a null response the method
		// returns before cartInfo is created, so getCartInfo keeps its previous value.
		super.hanler(paramJSONObject);
		if (paramJSONObject == null) {
			return;
		}

		this.cartInfo = new CartInfoEntity();
		// This block and the page head/tail block below are bodies of separate patchable steps.
		// When PatchProxy handles a step, the step is skipped outright and its fields stay unset.
		if (!PatchProxy.proxy(new Object[]{paramJSONObject}, this, patchRedirect, false, 32050, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			JSONObject localJSONObject = paramJSONObject.optJSONObject("print_book_donate");
			if (localJSONObject != null) {
				this.paperEbookInfo = new PaperEbookInfoEntity();
				this.paperEbookInfo.description = localJSONObject.optString("description", "");
				this.paperEbookInfo.uri = localJSONObject.optString("uri", "");
			}
		}
		if (!PatchProxy.proxy(new Object[]{paramJSONObject}, this, patchRedirect, false, 32061, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			JSONObject localJSONObject1 = paramJSONObject.optJSONObject("page_head");
			JSONObject localJSONObject2 = paramJSONObject.optJSONObject("page_tail");
			// Both page_head and page_tail must be usable objects; if either is missing, neither
			// pageHead nor pageTail is set.
			if ((localJSONObject1 != null) && (!JSONObject.NULL.equals(localJSONObject1)) && (localJSONObject2 != null) && (!JSONObject.NULL.equals(localJSONObject2))) {
				CartInfoEntity localCartInfoEntity1 = this.cartInfo;
				PatchProxyResult localHeadResult = PatchProxy.proxy(new Object[]{localJSONObject1}, this, patchRedirect, false, 32062, new Class[]{JSONObject.class}, PageHead.class);
				PageHead localPageHead;
				if (localHeadResult.isSupported) {
					localPageHead = (PageHead) localHeadResult.result;
				} else {
					localPageHead = new PageHead();
					localPageHead.img_url = localJSONObject1.optString("img_url");
					localPageHead.shoppingcart_edit_color = localJSONObject1.optString("shoppingcart_edit_color");
					localPageHead.titlebarText = localJSONObject1.optString("head_text", "");
				}
				localCartInfoEntity1.pageHead = localPageHead;
				CartInfoEntity localCartInfoEntity2 = this.cartInfo;
				PatchProxyResult localTailResult = PatchProxy.proxy(new Object[]{localJSONObject2}, this, patchRedirect, false, 32063, new Class[]{JSONObject.class}, PageTail.class);
				PageTail localPageTail2;
				if (localTailResult.isSupported) {
					localPageTail2 = (PageTail) localTailResult.result;
				} else {
					localPageTail2 = new PageTail();
					localPageTail2.img_url = localJSONObject2.optString("img_url");
					localPageTail2.total = localJSONObject2.optString("total");
					localPageTail2.on_sale_text = localJSONObject2.optString("on_sale_text");
					localPageTail2.on_sale_color = localJSONObject2.optString("on_sale_color");
					localPageTail2.flag_url = localJSONObject2.optString("flag_url");
					localPageTail2.account_text = localJSONObject2.optString("account_text");
					localPageTail2.account_color = localJSONObject2.optString("account_color");
					localPageTail2.price_color = localJSONObject2.optString("price_color");
					localPageTail2.button_color = localJSONObject2.optString("button_color");
					localPageTail2.button_text = localJSONObject2.optString("button_text");
					localPageTail2.buttontext_color = localJSONObject2.optString("buttontext_color");
				}
				localCartInfoEntity2.pageTail = localPageTail2;
			}
		}
		// current_time defaults to the device clock in seconds, not milliseconds. For example,
		// 1700000000123 ms becomes 1700000000.
		this.cartInfo.currentTime = paramJSONObject.optLong("current_time", System.currentTimeMillis() / 1000L);
		this.cartInfo.passTime = paramJSONObject.optLong("time_pass", 0L);
		// The key name is read exactly as the server spells it; a missing value gives the string
		// "0".
		this.cartInfo.shippingTip = paramJSONObject.optString("shiping_freight", "0");
		this.cartInfo.productTotal = paramJSONObject.optInt("product_total", 0);
		this.cartInfo.userVipType = paramJSONObject.optString("user_viptype");
		CartInfoEntity localCartInfoEntity3 = this.cartInfo;
		// total is kept as a string taken from price.total. It falls back to "0" when the price
		// object is missing or JSON null.
		PatchProxyResult localTotalResult = PatchProxy.proxy(new Object[]{paramJSONObject}, this, patchRedirect, false, 32064, new Class[]{JSONObject.class}, String.class);
		String str;
		if (localTotalResult.isSupported) {
			str = (String) localTotalResult.result;
		} else {
			JSONObject localJSONObject2 = paramJSONObject.optJSONObject("price");
			if ((localJSONObject2 != null) && (!JSONObject.NULL.equals(localJSONObject2)))
				str = localJSONObject2.optString("total", "0");
			else
				str = "0";
		}
		localCartInfoEntity3.total = str;
		CartInfoEntity localCartInfoEntity4 = this.cartInfo;
		// Starts at 0.0, so a missing price object or total_favor key leaves totalFavor at zero.
		PatchProxyResult localFavorResult = PatchProxy.proxy(new Object[]{paramJSONObject}, this, patchRedirect, false, 32065, new Class[]{JSONObject.class}, Double.TYPE);
		double d = 0.0D;
		if (localFavorResult.isSupported) {
			d = ((Double) localFavorResult.result).doubleValue();
		} else {
			JSONObject localJSONObject1 = paramJSONObject.optJSONObject("price");
			if ((localJSONObject1 != null) && (!JSONObject.NULL.equals(localJSONObject1)))
				d = localJSONObject1.optDouble("total_favor", 0.0D);
		}
		localCartInfoEntity4.totalFavor = d;
		// Only the exact string "1" counts as true; "true", 1.0 or a missing key all give false.
		// The same holds for the other "1".equals flags in this class.
		this.cartInfo.showHeadTail = "1".equals(paramJSONObject.optString("show_head_tail"));
		this.cartInfo.pIds = paramJSONObject.optString("m_pids");
		// optDouble without a default gives NaN when the key is missing or not numeric, so both
		// free-shipping amounts can be NaN.
		this.cartInfo.freeShippingMoney = paramJSONObject.optDouble("free_shipping_money");
		this.cartInfo.freeShippingLackMoney = paramJSONObject.optDouble("free_shipping_lack_money");
		this.cartInfo.showCartFightEntrance = "1".equals(paramJSONObject.optString("is_show_cart_fight_entrance"));
		this.cartInfo.showShopFightEntrance = "1".equals(paramJSONObject.optString("is_show_shop_fight_entrance"));
		this.cartInfo.shopShippingFreight = paramJSONObject.optString("shop_shiping_freight");
		this.cartInfo.reducePriceTips = paramJSONObject.optString("reduce_price_tips");
		this.cartInfo.reducePriceNum = paramJSONObject.optInt("reduce_price_product_num", 0);
		// Must stay ahead of the shop parsing below, since parseProduct reads this field for every
		// product.
		this.userVipType = this.cartInfo.userVipType;
		JSONArray localJSONArray1 = paramJSONObject.optJSONArray("shop_vos");
		// localObject becomes the list of shop entities. It is null when shop_vos is missing or
		// empty, and in that case cartProducts is left untouched.
		PatchProxyResult localShopResult = PatchProxy.proxy(new Object[]{localJSONArray1}, this, patchRedirect, false, 32051, new Class[]{JSONArray.class}, List.class);
		List localObject;
		if (localShopResult.isSupported) {
			localObject = (List) localShopResult.result;
		} else if ((localJSONArray1 != null) && (localJSONArray1.length() != 0)) {
			localObject = new ArrayList();
			int i = localJSONArray1.length();
			for (int j = 0; j < i; j++) {
				JSONObject localJSONObject3 = localJSONArray1.optJSONObject(j);
				if ((localJSONObject3 == null) || (JSONObject.NULL.equals(localJSONObject3))) {
					continue;
				}
				// Each shop is a type 1 entity that holds its rows in shopList. It is added only
				// if it ends up with at least one product or collection group.
				CartProductEntity localCartProductEntity1 = new CartProductEntity();
				String showType = localJSONObject3.optString("show_type");
				localCartProductEntity1.type = 1;
				localCartProductEntity1.isChecked = localJSONObject3.optBoolean("is_all_check");
				localCartProductEntity1.shopTotalMoney = localJSONObject3.optString("shop_total_money");
				// For this show_type no shop promotion or shop_basics are read. The shop name is
				// filled later from the first collection's promotion name, so it stays empty if
				// there are no collections.
				if ("SELF_MERCHANT_OR_EYES_ENO".equals(showType)) {
					localCartProductEntity1.shopId = "";
					localCartProductEntity1.shopName = "";
					localCartProductEntity1.shopType = 1;
				} else {
					JSONArray localJSONArray5 = localJSONObject3.optJSONArray("shop_promotions");
					if ((localJSONArray5 != null) && (localJSONArray5.length() > 0)) {
						// Only the first shop promotion is used; any further entries in
						// shop_promotions are ignored.
						JSONObject localJSONObject4 = localJSONArray5.optJSONObject(0);
						if ((localJSONObject4 != null) && (!JSONObject.NULL.equals(localJSONObject4))) {
							Promotion localPromotion = new Promotion();
							localPromotion.promotionId = localJSONObject4.optString("promotion_id");
							localPromotion.promotionType = localJSONObject4.optString("promotion_type");
							localPromotion.promotionTitle = localJSONObject4.optString("promotion_title");
							localPromotion.promotionDesc = localJSONObject4.optString("promotion_rule");
							localPromotion.promotionTips = localJSONObject4.optString("promotion_tips");
							// promotionDesc above and promotionRule here both come from
							// promotion_rule.
							localPromotion.promotionRule = localJSONObject4.optString("promotion_rule");
							localCartProductEntity1.collectPromotion = localPromotion;
						}
					}
					JSONArray localJSONArray6 = localJSONObject3.optJSONArray("shop_basics");
					if ((localJSONArray6 != null) && (localJSONArray6.length() > 0)) {
						// Only the first shop_basics entry supplies the id, name and url.
						JSONObject localJSONObject5 = localJSONArray6.optJSONObject(0);
						localCartProductEntity1.shopId = localJSONObject5.optString("shop_id");
						localCartProductEntity1.shopName = localJSONObject5.optString("shop_name");
						localCartProductEntity1.shopUrl = localJSONObject5.optString("shop_url");
					}
					// show_type maps to shopType: "SELF" gives 0, "OVERSEAS" gives 2, "EBOOK"
					// gives 3, and any other value gives -1. The merchant case above gives 1.
					if ("SELF".equals(showType))
						localCartProductEntity1.shopType = 0;
					else if ("OVERSEAS".equals(showType))
						localCartProductEntity1.shopType = 2;
					else if ("EBOOK".equals(showType))
						localCartProductEntity1.shopType = 3;
					else
						localCartProductEntity1.shopType = -1;
				}

				ArrayList localArrayList = new ArrayList();
				JSONArray localJSONArray7 = localJSONObject3.optJSONArray("products");
				if ((localJSONArray7 != null) && (localJSONArray7.length() > 0)) {
					int k = localJSONArray7.length();
					for (int m = 0; m < k; m++) {
						// parseProduct returns null for JSON null entries, which are skipped. Each
						// kept product inherits the shop's shopType, whatever the product JSON
						// says.
						CartProductEntity localCartProductEntity5 = parseProduct(localJSONArray7.optJSONObject(m));
						if (localCartProductEntity5 != null) {
							localCartProductEntity5.shopType = localCartProductEntity1.shopType;
							localArrayList.add(localCartProductEntity5);
						}
					}
				}

				// Collection groups come back as type 2 entities, each holding its own products in
				// promotionList. They are appended after the plain products and sorted together
				// with them below.
				List<CartProductEntity> localList = parseCollections(localJSONObject3.optJSONArray("collections"), localCartProductEntity1.shopType);
				if ((localList != null) && (localList.size() > 0)) {
					if ("SELF_MERCHANT_OR_EYES_ENO".equals(showType)) {
						CartProductEntity localCartProductEntity6 = localList.get(0);
						localCartProductEntity1.shopName = localCartProductEntity6.collectPromotionName;
						localCartProductEntity1.collectPromotionId = localCartProductEntity6.collectPromotionId;
						localCartProductEntity1.collectPromotionType = localCartProductEntity6.collectPromotionType;
					}
					localArrayList.addAll(localList);
				}
				// Coupons are stored on the shop entity. They are null when coupon_vo_list is
				// missing or empty.
				localCartProductEntity1.couponList = parseCoupons(localJSONObject3.optJSONArray("coupon_vo_list"));
				if (!localArrayList.isEmpty()) {
					Collections.sort(localArrayList, this.productComparator);
					localCartProductEntity1.shopList = localArrayList;
					// After sorting, the shop takes the addCartDate of its first row. That value
					// is what orders the shops in the sort further down.
					localCartProductEntity1.addCartDate = ((CartProductEntity) localArrayList.get(0)).addCartDate;
					localObject.add(localCartProductEntity1);
				}
			}
		} else {
			localObject = null;
		}

		// Flattening walks each sorted shop and adds, in order: the shop row; a type 2
		// shop-promotion row if present; each item with its optional type 4 promotion entry; for
		// collection groups, their members each with an entry; and finally a type 5 marker row.
		if ((localObject != null) && (localObject.size() > 0)) {
			Collections.sort(localObject, this.productComparator);
			// cleared only when there is at least one shop, so invalid products parsed below are
			// appended after the shop rows.
			this.cartProducts.clear();
			Iterator<CartProductEntity> localIterator1 = ((List<CartProductEntity>) localObject).iterator();
			while (localIterator1.hasNext()) {
				CartProductEntity localCartProductEntity2 = localIterator1.next();
				this.cartProducts.add(localCartProductEntity2);
				Promotion localPromotion = localCartProductEntity2.collectPromotion;
				// Shops with shopType 1 never get this row; for other shops it carries the title
				// and tips of the first shop promotion.
				if ((localPromotion != null) && (localCartProductEntity2.shopType != 1)) {
					CartProductEntity localCartProductEntity7 = new CartProductEntity();
					localCartProductEntity7.type = 2;
					localCartProductEntity7.collectPromotionTitle = localPromotion.promotionTitle;
					localCartProductEntity7.promotionTips = localPromotion.promotionTips;
					localCartProductEntity7.isShopPromotion = true;
					this.cartProducts.add(localCartProductEntity7);
				}
				List<CartProductEntity> localList2 = localCartProductEntity2.shopList;
				if ((localList2 != null) && (localList2.size() > 0)) {
					Iterator<CartProductEntity> localIterator2 = localList2.iterator();
					// Position counts the rows inside a shop from 0. For example, with items P, Q,
					// collection C, R, the positions are P=0, Q=1, C=2, R=0.
					int position = 0;
					while (localIterator2.hasNext()) {
						CartProductEntity localCartProductEntity8 = localIterator2.next();
						localCartProductEntity8.position = position;
						position++;
						this.cartProducts.add(localCartProductEntity8);
						// Adds a type 4 entry right after the product when one of its single
						// promotions has type "3", "28", "30" or "229"; otherwise nothing is
						// added.
						CartProductEntity localCartProductEntity9 = createPromotionEntry(localCartProductEntity8);
						if (localCartProductEntity9 != null)
							this.cartProducts.add(localCartProductEntity9);
						// Only collection groups (type 2) have their members expanded here. Each
						// member is numbered from 0 within its group.
						if (2 == localCartProductEntity8.type) {
							List<CartProductEntity> localList3 = localCartProductEntity8.promotionList;
							if ((localList3 != null) && (localList3.size() > 0)) {
								int promotionPosition = 0;
								for (CartProductEntity localCartProductEntity10 : localList3) {
									localCartProductEntity10.position = promotionPosition;
									// Members get the group's promotion id and type again at this
									// point, including the gift and footer rows that
									// parseCollections added without them.
									localCartProductEntity10.collectPromotionId = localCartProductEntity8.collectPromotionId;
									localCartProductEntity10.collectPromotionType = localCartProductEntity8.collectPromotionType;
									this.cartProducts.add(localCartProductEntity10);
									CartProductEntity localCartProductEntity11 = createPromotionEntry(localCartProductEntity10);
									if (localCartProductEntity11 != null)
										this.cartProducts.add(localCartProductEntity11);
									promotionPosition++;
								}
								// numbering of the following shop items starts over after a collection group
								position = 0;
							}
						}
					}
				}
				// A type 5 marker is added after every shop, including the last one.
				CartProductEntity localCartProductEntity12 = new CartProductEntity();
				localCartProductEntity12.type = 5;
				this.cartProducts.add(localCartProductEntity12);
			}
		}

		JSONArray localJSONArray2 = paramJSONObject.optJSONArray("spu_products");
		// SPU groups are parsed after the shops, so their products also count toward productIds
		// and productItemCount and can join the gift and time-buy lists. They are kept in their
		// own list, not in cartProducts.
		List<CartProductEntity> localList1 = parseSpuProducts(localJSONArray2);
		JSONArray localJSONArray3 = paramJSONObject.optJSONArray("invalid_products");
		List<CartProductEntity> localList4 = parseInvalidProducts(localJSONArray3);
		// The invalid-product block already starts with a type 3 row and ends with its own type 5
		// marker.
		if ((localList4 != null) && (localList4.size() > 0))
			this.cartProducts.addAll(localList4);
		// Removes one trailing type 5 row, so the list never ends with a marker. For example,
		// [shop, item, 5] becomes [shop, item].
		if (!this.cartProducts.isEmpty()) {
			CartProductEntity localLastEntity = this.cartProducts.get(-1 + this.cartProducts.size());
			if (5 == localLastEntity.type)
				this.cartProducts.remove(localLastEntity);
		}
		// Sorted only at this point, after every parseProduct call has added its entries.
		Collections.sort(this.timeBuyProducts, this.productComparator);
		this.cartInfo.cartList = this.cartProducts;
		this.cartInfo.timeBuyList = this.timeBuyProducts;
		this.cartInfo.moreGiftList = this.giftProducts;
		this.cartInfo.spuProductList = localList1;
		// Holds at most eight ids, while productItemCount below can be larger. For example, 10
		// products give eight ids and a count of 10.
		this.cartInfo.productIds = this.productIdBuilder.toString();
		this.cartInfo.productItemCount = this.productItemCount;
	}

	/**
	 * Builds one type 2 entity per collection entry. The promotion fields are copied onto it, and
	 * its sorted products go in promotionList, followed by an optional type 4 gift row and always
	 * a type 6 row. It returns null for a null or empty array, and a possibly empty list
	 * otherwise.
	 */
	private List<CartProductEntity> parseCollections(JSONArray paramJSONArray, int paramInt) {
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray, Integer.valueOf(paramInt)}, this, patchRedirect, false, 32052, new Class[]{JSONArray.class, Integer.TYPE}, List.class);
		if (localResult.isSupported)
			return (List) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		List<CartProductEntity> localObject = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			JSONObject localJSONObject1 = paramJSONArray.optJSONObject(j);
			if ((localJSONObject1 == null) || (JSONObject.NULL.equals(localJSONObject1)))
				continue;
			CartProductEntity localCartProductEntity1 = new CartProductEntity();
			localCartProductEntity1.type = 2;
			localCartProductEntity1.shopType = paramInt;
			JSONObject localJSONObject2 = localJSONObject1.optJSONObject("collection_promotion");
			// The Promotion object, with its gifts, is kept only for the gift row below; the group
			// entity itself copies the flat fields straight from the JSON.
			PatchProxyResult localPromotionResult = PatchProxy.proxy(new Object[]{localJSONObject2}, this, patchRedirect, false, 32058, new Class[]{JSONObject.class}, Promotion.class);
			Promotion localPromotion;
			if (localPromotionResult.isSupported) {
				localPromotion = (Promotion) localPromotionResult.result;
			} else if ((localJSONObject2 != null) && (!JSONObject.NULL.equals(localJSONObject2))) {
				localPromotion = new Promotion();
				localPromotion.promotionId = localJSONObject2.optString("promotion_id");
				localPromotion.promotionType = localJSONObject2.optString("promotion_type");
				localPromotion.promotionName = localJSONObject2.optString("promotion_name");
				localPromotion.giftList = parseGifts(localJSONObject2.optJSONArray("gifts"), localPromotion.promotionType, localPromotion.promotionId);
				localPromotion.meetBuyTotalNum = localJSONObject2.optString("meet_buy_total_num");
				localPromotion.favorPrice = localJSONObject2.optString("favor_price");
				// The key is read as the server spells it.
				localPromotion.buyAgain = localJSONObject2.optString("bug_again");
				localPromotion.nextFavorePrice = localJSONObject2.optString("next_favore_price");
				localPromotion.maxLimitBuy = localJSONObject2.optString("max_limit_buy");
				localPromotion.collectionPrice = localJSONObject2.optString("collection_price");
				localPromotion.promotionDesc = localJSONObject2.optString("promotion_desc");
				localPromotion.promotionKey = localJSONObject2.optString("promotion_key");
			} else {
				localPromotion = null;
			}
			if ((localJSONObject2 != null) && (!JSONObject.NULL.equals(localJSONObject2))) {
				localCartProductEntity1.collectPromotionId = localJSONObject2.optString("promotion_id");
				localCartProductEntity1.collectPromotionName = localJSONObject2.optString("promotion_name");
				localCartProductEntity1.collectPromotionTitle = localJSONObject2.optString("promotion_title");
				localCartProductEntity1.collectPromotionRule = localJSONObject2.optString("promotion_rule");
				localCartProductEntity1.collectPromotionType = localJSONObject2.optString("promotion_type");
				localCartProductEntity1.collectPromotionDesc = localJSONObject2.optString("promotion_desc");
				localCartProductEntity1.collectionPrice = localJSONObject2.optString("collection_price");
				localCartProductEntity1.collectPromotionGiftSign = localJSONObject2.optString("promotion_gift_sign");
				localCartProductEntity1.promotionTips = localJSONObject2.optString("promotion_tips");
			}
			JSONArray localJSONArray = localJSONObject1.optJSONArray("products");
			List localList = new ArrayList();
			if ((localJSONArray != null) && (localJSONArray.length() > 0)) {
				int k = localJSONArray.length();
				for (int m = 0; m < k; m++) {
					CartProductEntity localCartProductEntity3 = parseProduct(localJSONArray.optJSONObject(m));
					if (localCartProductEntity3 != null) {
						// Products inherit the group's promotion id and type and the caller's
						// shopType, overriding what parseProduct set.
						localCartProductEntity3.collectPromotionId = localCartProductEntity1.collectPromotionId;
						localCartProductEntity3.collectPromotionType = localCartProductEntity1.collectPromotionType;
						localCartProductEntity3.shopType = paramInt;
						localList.add(localCartProductEntity3);
					}
				}
			}
			// Groups whose products are all null or absent are dropped, even if they carry a
			// promotion.
			if (!localList.isEmpty()) {
				Collections.sort(localList, this.productComparator);
				// A gift row is added only when promotion_gift_sign is "1" and the parsed
				// promotion has at least one gift. It goes after the sorted products, so sorting
				// never moves it.
				if (("1".equals(localCartProductEntity1.collectPromotionGiftSign)) && (localPromotion != null)) {
					List localList1 = localPromotion.giftList;
					if ((localList1 != null) && (localList1.size() > 0)) {
						CartProductEntity localCartProductEntity2 = new CartProductEntity();
						localCartProductEntity2.type = 4;
						localCartProductEntity2.collectPromotionGiftSign = "1";
						localCartProductEntity2.collectPromotionType = localPromotion.promotionType;
						localCartProductEntity2.collectPromotionDesc = localPromotion.promotionDesc;
						localCartProductEntity2.collectPromotion = localPromotion;
						localList.add(localCartProductEntity2);
					}
				}
				// Every kept group ends with this type 6 row, which carries the group's title,
				// price and rule.
				CartProductEntity localCartProductEntity4 = new CartProductEntity();
				localCartProductEntity4.type = 6;
				localCartProductEntity4.collectPromotionTitle = localCartProductEntity1.collectPromotionTitle;
				localCartProductEntity4.collectionPrice = localCartProductEntity1.collectionPrice;
				localCartProductEntity4.collectPromotionRule = localCartProductEntity1.collectPromotionRule;
				localList.add(localCartProductEntity4);
				// The group's addCartDate comes from its first product after sorting; the caller
				// then uses it to sort the group among the shop's plain products.
				localCartProductEntity1.addCartDate = ((CartProductEntity) localList.get(0)).addCartDate;
				localCartProductEntity1.promotionList = localList;
				localObject.add(localCartProductEntity1);
			}
		}
		return localObject;
	}

	/**
	 * Groups invalid products by shop and returns a block that begins with a type 3 row, then each
	 * shop row followed by its products, and ends with a type 5 row. It returns null for a null or
	 * empty array, and an empty list if no entry parses.
	 */
	private List<CartProductEntity> parseInvalidProducts(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32053, new Class[]{JSONArray.class}, List.class);
		if (localResult.isSupported)
			return (List) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		List<CartProductEntity> localArrayList1 = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			CartProductEntity localCartProductEntity1 = parseProduct(paramJSONArray.optJSONObject(j));
			if (localCartProductEntity1 != null) {
				// Forced to true even when parseProduct found stock and the product not offline;
				// parseProduct has already run its gift and time-buy checks by then.
				localCartProductEntity1.isInvalid = true;
				localArrayList1.add(localCartProductEntity1);
			}
		}
		Collections.sort(localArrayList1, this.productComparator);
		// Shop ids are collected in first-seen order after sorting, so the shop order follows the
		// comparator. For example, sorted products A(5), B(0), C(5) give the shop order [5, 0].
		List<String> localArrayList2 = new ArrayList();
		for (CartProductEntity localCartProductEntity2 : localArrayList1) {
			if (!localArrayList2.contains(localCartProductEntity2.shopId))
				localArrayList2.add(localCartProductEntity2.shopId);
		}
		List<CartProductEntity> localShops = new ArrayList();
		for (String str : localArrayList2) {
			CartProductEntity localCartProductEntity3 = new CartProductEntity();
			List<CartProductEntity> localArrayList3 = new ArrayList();
			int k = 0;
			// This is a nested scan over all products for each shop. In the example above, shop 5
			// receives A at position 0 and C at position 1, and shop 0 receives B at position 0.
			for (CartProductEntity localCartProductEntity4 : localArrayList1) {
				if (str.equals(localCartProductEntity4.shopId)) {
					localCartProductEntity4.position = k;
					localArrayList3.add(localCartProductEntity4);
					k += 1;
				}
			}
			if (!localArrayList3.isEmpty()) {
				localCartProductEntity3.type = 1;
				localCartProductEntity3.isInvalid = true;
				localCartProductEntity3.shopId = localArrayList3.get(0).shopId;
				localCartProductEntity3.shopName = localArrayList3.get(0).shopName;
				localCartProductEntity3.shopList = localArrayList3;
				// Only the shop id "0" maps to shopType 0; every other id, including an empty one,
				// maps to -1.
				if ("0".equals(localCartProductEntity3.shopId))
					localCartProductEntity3.shopType = 0;
				else
					localCartProductEntity3.shopType = -1;
				localShops.add(localCartProductEntity3);
			}
		}
		List<CartProductEntity> localObject = new ArrayList();
		if (!localShops.isEmpty()) {
			CartProductEntity localCartProductEntity5 = new CartProductEntity();
			localCartProductEntity5.type = 3;
			localObject.add(localCartProductEntity5);
			int m = 0;
			for (CartProductEntity localCartProductEntity6 : localShops) {
				// Shop rows are numbered 0, 1, … across the block, independently of the product
				// positions inside each shop.
				localCartProductEntity6.position = m;
				localObject.add(localCartProductEntity6);
				localObject.addAll(localCartProductEntity6.shopList);
				m += 1;
			}
			CartProductEntity localCartProductEntity7 = new CartProductEntity();
			localCartProductEntity7.type = 5;
			localObject.add(localCartProductEntity7);
		}
		return localObject;
	}

	/**
	 * Builds one product from JSON and returns null for a missing or JSON null object. On each
	 * call it also updates the shared gift list, time-buy list, id builder and counter, so calling
	 * it twice for the same JSON counts that product twice.
	 */
	private CartProductEntity parseProduct(JSONObject paramJSONObject)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONObject}, this, patchRedirect, false, 32054, new Class[]{JSONObject.class}, CartProductEntity.class);
		if (localResult.isSupported)
			return (CartProductEntity) localResult.result;
		if ((paramJSONObject == null) || (JSONObject.NULL.equals(paramJSONObject)))
			return null;
		CartProductEntity localCartProductEntity = new CartProductEntity();
		localCartProductEntity.cartProductItemId = paramJSONObject.optString("cart_product_item_id");
		localCartProductEntity.productId = paramJSONObject.optString("product_id");
		// The edit copies start equal to the parsed values. editingAttribute shares the same list
		// object as attribute rather than holding a copy.
		localCartProductEntity.editProductId = localCartProductEntity.productId;
		localCartProductEntity.mainProductId = paramJSONObject.optString("main_product_id");
		localCartProductEntity.productName = paramJSONObject.optString("product_name");
		localCartProductEntity.productImage = paramJSONObject.optString("product_image");
		localCartProductEntity.productCount = paramJSONObject.optInt("product_count", 0);
		localCartProductEntity.editingCount = localCartProductEntity.productCount;
		localCartProductEntity.imgLabel = paramJSONObject.optString("atmosphere_image_56x56");
		JSONObject localJSONObject = paramJSONObject.optJSONObject("price");
		// Without a price object, every price field stays at its default in CartProductEntity.
		if ((localJSONObject != null) && (!JSONObject.NULL.equals(localJSONObject)))
		{
			localCartProductEntity.originalPrice = localJSONObject.optString("original_price", "0");
			localCartProductEntity.dangdangPrice = localJSONObject.optString("dangdang_price", "0");
			localCartProductEntity.promotionPrice = localJSONObject.optString("promotion_price", "0");
			localCartProductEntity.mobileExclusivePrice = localJSONObject.optString("mobile_exclusive_price", "0");
			localCartProductEntity.vipPrice = localJSONObject.optString("vip_price", "0");
		}
		localCartProductEntity.shopId = paramJSONObject.optString("shop_id");
		localCartProductEntity.shopName = paramJSONObject.optString("shop_name");
		localCartProductEntity.stock = paramJSONObject.optInt("stock", 0);
		localCartProductEntity.isChecked = "1".equals(paramJSONObject.optString("is_checked"));
		localCartProductEntity.allowCheck = "1".equals(paramJSONObject.optString("allow_check"));
		localCartProductEntity.isPreSale = "1".equals(paramJSONObject.optString("is_presale"));
		localCartProductEntity.isEbook = "1".equals(paramJSONObject.optString("is_ebook"));
		localCartProductEntity.isOffline = "1".equals(paramJSONObject.optString("is_offline"));
		localCartProductEntity.addCartDate = paramJSONObject.optString("add_cart_date");
		localCartProductEntity.message = paramJSONObject.optString("message");
		localCartProductEntity.attribute = parseAttributes(paramJSONObject.optJSONArray("catalog"));
		localCartProductEntity.editingAttribute = localCartProductEntity.attribute;
		localCartProductEntity.haveMobilePrice = "1".equals(paramJSONObject.optString("have_mobile_price"));
		localCartProductEntity.singlePromotions = parseSinglePromotions(paramJSONObject.optJSONArray("single_promotions"));
		// This is computed from the parsed single promotions but only used further down, for
		// products that are not invalid.
		boolean bool = noGiftSelected(localCartProductEntity.singlePromotions);
		localCartProductEntity.batch_id = paramJSONObject.optString("batch_id");
		localCartProductEntity.low_price = paramJSONObject.optString("low_price", "");
		localCartProductEntity.prime_price = paramJSONObject.optString("prime_price");
		localCartProductEntity.spuLimitBuyNum = paramJSONObject.optInt("spu_limit_buy_num");
		localCartProductEntity.priceReminder = paramJSONObject.optString("price_reminder");
		localCartProductEntity.productShowTag = paramJSONObject.optString("show_tag");
		localCartProductEntity.secKillTime = paramJSONObject.optString("seckill_time", "0");
		localCartProductEntity.isWirelessStarting = "1".equals(paramJSONObject.optString("activity_type", "0"));
		localCartProductEntity.isOverseas = "1".equals(paramJSONObject.optString("is_overseas", "0"));
		localCartProductEntity.isOutlets = "1".equals(paramJSONObject.optString("is_outlets", "0"));
		localCartProductEntity.isDeserve = "1".equals(paramJSONObject.optString("is_deserve", "0"));
		// A product is invalid when its stock is zero or less, including a missing stock key, or
		// when it is offline.
		localCartProductEntity.isInvalid = ((localCartProductEntity.stock <= 0) || (localCartProductEntity.isOffline));
		// A missing max_limit_buy gives -1.
		localCartProductEntity.maxLimitBuy = paramJSONObject.optInt("max_limit_buy", -1);
		localCartProductEntity.vipType = this.userVipType;
		localCartProductEntity.virtualList = parseSubProducts(paramJSONObject.optJSONArray("sub_product"));
		// Invalid products never enter the gift or time-buy lists.
		if (!localCartProductEntity.isInvalid)
		{
			if (bool)
				this.giftProducts.add(localCartProductEntity);
			if ((localCartProductEntity.isOutlets) || (localCartProductEntity.isDeserve))
				this.timeBuyProducts.add(localCartProductEntity);
		}
		// The counter is checked before it is incremented, so calls 0 to 7 contribute ids: "p1",
		// then ",p2", up to the eighth. Later calls only raise the count.
		if (this.productItemCount < 8)
		{
			if (this.productItemCount != 0)
				this.productIdBuilder.append(",");
			this.productIdBuilder.append(localCartProductEntity.productId);
		}
		this.productItemCount += 1;
		return localCartProductEntity;
	}

	/**
	 * Returns null for a missing or empty array. Entries that are missing or JSON null are
	 * skipped.
	 */
	private List<BaseProductInfo> parseSubProducts(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32055, new Class[]{JSONArray.class}, List.class);
		if (localResult.isSupported)
			return (List) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		List<BaseProductInfo> localProducts = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			JSONObject localJSONObject = paramJSONArray.optJSONObject(j);
			if ((localJSONObject != null) && (!JSONObject.NULL.equals(localJSONObject))) {
				BaseProductInfo localBaseProductInfo = new BaseProductInfo();
				localBaseProductInfo.id = localJSONObject.optString("product_id");
				localBaseProductInfo.name = localJSONObject.optString("product_name");
				localBaseProductInfo.price = localJSONObject.optString("sale_price");
				localBaseProductInfo.product_count = localJSONObject.optInt("item_count");
				localBaseProductInfo.image_url = localJSONObject.optString("product_image");
				localProducts.add(localBaseProductInfo);
			}
		}
		return localProducts;
	}

	/**
	 * Returns null for a missing or empty catalog. Each name/value pair becomes one CartAttribute,
	 * in array order.
	 */
	private ArrayList<CartAttribute> parseAttributes(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32056, new Class[]{JSONArray.class}, ArrayList.class);
		if (localResult.isSupported)
			return (ArrayList) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		ArrayList<CartAttribute> localArrayList = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			JSONObject localJSONObject = paramJSONArray.optJSONObject(j);
			if ((localJSONObject != null) && (!JSONObject.NULL.equals(localJSONObject))) {
				CartAttribute localCartAttribute = new CartAttribute();
				localCartAttribute.attributeName = localJSONObject.optString("attribute_name");
				localCartAttribute.attributeValue = localJSONObject.optString("attribute_value");
				localArrayList.add(localCartAttribute);
			}
		}
		return localArrayList;
	}

	/**
	 * Never returns null unless patched: a missing or empty array gives an empty list. The callers
	 * rely on this; noGiftSelected and createPromotionEntry only handle empty lists and null.
	 */
	private ArrayList<Promotion> parseSinglePromotions(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32057, new Class[]{JSONArray.class}, ArrayList.class);
		if (localResult.isSupported)
			return (ArrayList) localResult.result;
		ArrayList<Promotion> localArrayList = new ArrayList();
		if ((paramJSONArray != null) && (paramJSONArray.length() > 0)) {
			int i = paramJSONArray.length();
			for (int j = 0; j < i; j++) {
				JSONObject localJSONObject = paramJSONArray.optJSONObject(j);
				if ((localJSONObject == null) || (JSONObject.NULL.equals(localJSONObject)))
					continue;
				Promotion localPromotion = new Promotion();
				localPromotion.promotionId = localJSONObject.optString("promotion_id");
				localPromotion.promotionType = localJSONObject.optString("promotion_type");
				localPromotion.promotionName = localJSONObject.optString("promotion_name");
				localPromotion.maxLimitBuy = localJSONObject.optString("max_limit_buy");
				localPromotion.promotionDesc = localJSONObject.optString("promotion_desc");
				// This is always false for single promotions, regardless of the product's own
				// have_mobile_price flag.
				localPromotion.haveMobilePrice = false;
				localPromotion.giftList = parseGifts(localJSONObject.optJSONArray("gifts"), localPromotion.promotionType, localPromotion.promotionId);
				localPromotion.meetBuyTotalNum = localJSONObject.optString("meet_buy_total_num");
				localPromotion.favorPrice = localJSONObject.optString("favor_price");
				localPromotion.buyAgain = localJSONObject.optString("bug_again");
				localPromotion.nextFavorePrice = localJSONObject.optString("next_favore_price");
				localPromotion.promotionRule = localJSONObject.optString("promotion_rule");
				localArrayList.add(localPromotion);
			}
		}
		return localArrayList;
	}

	/**
	 * Each gift gets the owning promotion's type and id. Unlike the other parsers, an empty array
	 * gives an empty list; only a missing array gives null.
	 */
	private ArrayList<GiftEntity> parseGifts(JSONArray paramJSONArray, String paramString1, String paramString2)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray, paramString1, paramString2}, this, patchRedirect, false, 32059, new Class[]{JSONArray.class, String.class, String.class}, ArrayList.class);
		if (localResult.isSupported)
			return (ArrayList) localResult.result;
		if (paramJSONArray == null)
			return null;
		ArrayList<GiftEntity> localArrayList = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			JSONObject localJSONObject2 = paramJSONArray.optJSONObject(j);
			if ((localJSONObject2 == null) || (JSONObject.NULL.equals(localJSONObject2)))
				continue;
			GiftEntity localGiftEntity = new GiftEntity();
			localGiftEntity.promotion_type = paramString1;
			localGiftEntity.promotion_id = paramString2;
			localGiftEntity.cartGiftItemId = localJSONObject2.optString("cart_gift_item_id");
			localGiftEntity.giftId = localJSONObject2.optString("gift_id");
			localGiftEntity.giftName = localJSONObject2.optString("gift_name");
			localGiftEntity.giftImage = localJSONObject2.optString("gift_image");
			JSONObject localJSONObject3 = localJSONObject2.optJSONObject("price");
			if ((localJSONObject3 != null) && (!JSONObject.NULL.equals(localJSONObject3)))
			{
				localGiftEntity.originalPrice = localJSONObject3.optString("original_price");
				localGiftEntity.dangdangPrice = localJSONObject3.optString("dangdang_price");
			}
			localGiftEntity.isSpu = "1".equals(localJSONObject2.optString("spu"));
			localGiftEntity.isEBook = "1".equals(localJSONObject2.optString("is_ebook"));
			localGiftEntity.isSelected = "1".equals(localJSONObject2.optString("is_selected"));
			localGiftEntity.allowSelect = "1".equals(localJSONObject2.optString("allow_select"));
			localGiftEntity.stock = localJSONObject2.optInt("stock", 0);
			JSONArray localJSONArray = localJSONObject2.optJSONArray("sale_attributes");
			if ((localJSONArray != null) && (localJSONArray.length() > 0)) {
				int k = localJSONArray.length();
				// Only the first two sale attributes are read. One attribute fills color only; two
				// or more fill color from the first and size from the second.
				ColorSizeEntity.CSProduct localCSProduct = new ColorSizeEntity.CSProduct();
				localCSProduct.itemid = localGiftEntity.giftId;
				if (k == 1)
				{
					localCSProduct.color = localJSONArray.optJSONObject(0).optString("self_attribute_value");
					localCSProduct.colorName = localJSONArray.optJSONObject(0).optString("attribute_name");
				}
				else if (k > 1)
				{
					localCSProduct.color = localJSONArray.optJSONObject(0).optString("self_attribute_value");
					localCSProduct.colorName = localJSONArray.optJSONObject(0).optString("attribute_name");
					localCSProduct.size = localJSONArray.optJSONObject(1).optString("self_attribute_value");
					localCSProduct.sizeName = localJSONArray.optJSONObject(1).optString("attribute_name");
				}
				localGiftEntity.product = localCSProduct;
			}
			localArrayList.add(localGiftEntity);
		}
		return localArrayList;
	}

	/**
	 * Decides using only the first non-null promotion whose type is "3". It returns true when none
	 * of that promotion's gifts is selected, including when the gift list is empty. It returns
	 * false when there is no such promotion or the input list is empty.
	 */
	private boolean noGiftSelected(List<Promotion> paramList)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramList}, this, patchRedirect, false, 32060, new Class[]{List.class}, Boolean.TYPE);
		if (localResult.isSupported)
			return ((Boolean) localResult.result).booleanValue();
		if ((paramList == null) || (paramList.isEmpty()))
			return false;
		for (Promotion localPromotion : paramList) {
			if ((localPromotion != null) && ("3".equals(localPromotion.promotionType))) {
				List<GiftEntity> localList = localPromotion.giftList;
				for (GiftEntity localGiftEntity : localList) {
					if (localGiftEntity.isSelected)
						return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Each element of spu_products is itself an array of products. It becomes one entity whose
	 * shopList holds the parsed products and whose spuLimitBuyNum comes from the first of them.
	 * Inner arrays that are empty or hold no parseable products are skipped.
	 */
	private List<CartProductEntity> parseSpuProducts(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32066, new Class[]{JSONArray.class}, List.class);
		if (localResult.isSupported)
			return (List) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		List<CartProductEntity> localArrayList = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			JSONArray localJSONArray = paramJSONArray.optJSONArray(j);
			if ((localJSONArray == null) || (localJSONArray.length() == 0))
				continue;
			CartProductEntity localCartProductEntity = new CartProductEntity();
			List<CartProductEntity> localObject = new ArrayList();
			int k = localJSONArray.length();
			for (int m = 0; m < k; m++) {
				CartProductEntity localCartProductEntity2 = parseProduct(localJSONArray.optJSONObject(m));
				if (localCartProductEntity2 != null)
					localObject.add(localCartProductEntity2);
			}
			if (!localObject.isEmpty())
			{
				localCartProductEntity.spuLimitBuyNum = localObject.get(0).spuLimitBuyNum;
				localCartProductEntity.shopList = localObject;
				localArrayList.add(localCartProductEntity);
			}
		}
		return localArrayList;
	}

	/**
	 * Entries without a coupon_model object are skipped. The coupon's product list comes from the
	 * outer entry, not from coupon_model.
	 */
	private List<MyCoupon> parseCoupons(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32067, new Class[]{JSONArray.class}, List.class);
		if (localResult.isSupported)
			return (List) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		int i = paramJSONArray.length();
		List<MyCoupon> localObject = new ArrayList();
		for (int j = 0; j < i; j++) {
			JSONObject localJSONObject1 = paramJSONArray.optJSONObject(j);
			if ((localJSONObject1 == null) || (JSONObject.NULL.equals(localJSONObject1)))
				continue;
			JSONObject localJSONObject2 = localJSONObject1.optJSONObject("coupon_model");
			if ((localJSONObject2 == null) || (JSONObject.NULL.equals(localJSONObject2)))
				continue;
			MyCoupon localMyCoupon = new MyCoupon();
			localMyCoupon.activitySerialNum = localJSONObject2.optString("activity_serial_num");
			localMyCoupon.apply_id = localJSONObject2.optString("coupon_apply_id");
			localMyCoupon.name = localJSONObject2.optString("coupon_limit_amount_str");
			localMyCoupon.remark = localJSONObject2.optString("coupon_desc");
			localMyCoupon.couponAppUrl = localJSONObject2.optString("coupon_app_url");
			localMyCoupon.valid_date = localJSONObject2.optString("coupon_expiry_date");
			localMyCoupon.face_value = localJSONObject2.optString("coupon_value");
			// optInt without a default gives 0 when the key is missing.
			localMyCoupon.activityUserRecNum = localJSONObject2.optInt("activity_everyone_rec_num");
			localMyCoupon.corresponding_good_massage = localJSONObject1.optString("corresponding_good_massage");
			localMyCoupon.productList = parseCouponProducts(localJSONObject1.optJSONArray("coupon_product_list"));
			localObject.add(localMyCoupon);
		}
		return localObject;
	}

	/**
	 * Returns null for a missing or empty array; item_count defaults to 0 and is_checked to false.
	 */
	private List<MyCoupon.ProductInfo> parseCouponProducts(JSONArray paramJSONArray)
	{
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramJSONArray}, this, patchRedirect, false, 32068, new Class[]{JSONArray.class}, List.class);
		if (localResult.isSupported)
			return (List) localResult.result;
		if ((paramJSONArray == null) || (paramJSONArray.length() == 0))
			return null;
		List<MyCoupon.ProductInfo> localObject = new ArrayList();
		int i = paramJSONArray.length();
		for (int j = 0; j < i; j++) {
			JSONObject localJSONObject = paramJSONArray.optJSONObject(j);
			if ((localJSONObject == null) || (JSONObject.NULL.equals(localJSONObject)))
				continue;
			MyCoupon.ProductInfo localProductInfo = new MyCoupon.ProductInfo();
			localProductInfo.item_id = localJSONObject.optString("item_id");
			localProductInfo.product_id = localJSONObject.optString("product_id");
			localProductInfo.product_name = localJSONObject.optString("product_name");
			localProductInfo.product_image = localJSONObject.optString("product_image");
			localProductInfo.price = localJSONObject.optString("price");
			localProductInfo.item_count = localJSONObject.optInt("item_count", 0);
			localProductInfo.is_checked = localJSONObject.optBoolean("is_checked", false);
			localObject.add(localProductInfo);
		}
		return localObject;
	}

	/**
	 * Returns a type 4 row that shares the product's singlePromotions list and copies its ids and
	 * count. It returns null when there are no single promotions or none of them has one of the
	 * four listed types. For example, types ["5", "28"] give an entry, and ["5"] gives null.
	 */
	private CartProductEntity createPromotionEntry(CartProductEntity paramCartProductEntity) {
		PatchProxyResult localResult = PatchProxy.proxy(new Object[]{paramCartProductEntity}, this, patchRedirect, false, 32069, new Class[]{CartProductEntity.class}, CartProductEntity.class);
		if (localResult.isSupported) {
			return (CartProductEntity) localResult.result;
		}
		ArrayList<Promotion> localArrayList = paramCartProductEntity.singlePromotions;
		if ((localArrayList == null) || (localArrayList.isEmpty())) {
			return null;
		}
		Iterator<Promotion> localIterator = localArrayList.iterator();
		boolean bool = false;
		while (localIterator.hasNext()) {
			String str = localIterator.next().promotionType;
			if ("3".equals(str) || "28".equals(str) || "30".equals(str) || "229".equals(str)) {
				bool = true;
				break;
			}
		}
		if (bool) {
			CartProductEntity localCartProductEntity = new CartProductEntity();
			localCartProductEntity.collectPromotionId = paramCartProductEntity.collectPromotionId;
			localCartProductEntity.cartProductItemId = paramCartProductEntity.cartProductItemId;
			localCartProductEntity.productCount = paramCartProductEntity.productCount;
			localCartProductEntity.productId = paramCartProductEntity.productId;
			localCartProductEntity.type = 4;
			localCartProductEntity.singlePromotions = localArrayList;
			return localCartProductEntity;
		}
		return null;
	}

	/**
	 * Only takes effect if called before request() runs.
	 */
	public final void setImgSize(String paramString) {
		this.imgSize = paramString;
	}

	/**
	 * Returns null until hanler has processed a non-null response; after that it returns the
	 * entity from the latest such response.
	 */
	public final CartInfoEntity getCartInfo() {
		return this.cartInfo;
	}
}
