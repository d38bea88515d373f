/*
 * Sends the seckill_product_list query for one session page and parses the reply into
 * SecondKillProductInfo items, one for each module the page shows. Callers set the session, paging
 * and optional flags through the setters before request builds the parameter map. hanler then
 * reads data.productsInfo, keeps only entries whose showtype is 0 to 8, and hands each type to its
 * own helper, which fills nested lists, shops, books or grouped items. The products, the first
 * plain product id and the page counters are read back through the getters after parsing.
 */
package com.dangdang.buy2.secondkill.api;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秒杀商品列表 Request
 */
@NBSInstrumented
public class SecondKillProductListRequest extends ApiRequest {
    private String activityId;
    private String pageCount;
    private String pageIndex;
    private String page;
    private String pageSize;
    private String isStart;
    /**
     * Appended to by hanler and returned as is by getProducts; nothing clears it between calls.
     */
    private List<SecondKillProductInfo> products = new ArrayList<>();
    /**
     * Set only while empty, from the first entry with showtype 1 and a non-empty id; later replies
     * leave it unchanged once set.
     */
    private String firstProductId;
    private String recommendFlag;
    private String headProductId;
    /**
     * Sent as start_time; stays 0 when setStartTime is not called.
     */
    private long startTime;

	public static ChangeQuickRedirect changeQuickRedirect;

	public SecondKillProductListRequest(Context c) {
        super(c);

    }


    /**
     * 开始请求所需要用到的数据
     */
    public final void setRequestParams(String activityId,String page,String pageSize,String isStart) {
        // request copies these four values into activity_id, page, page_size and is_start without
        // checks, so call this first.
        this.activityId = activityId;
        this.page=page;
        this.pageSize = pageSize;
        this.isStart = isStart;

    }

    /**
     * "1" asks for the home page's recommended product configuration.
     */
    public final void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    /**
     * The product to be listed first; empty for none.
     */
    public final void setHeadProductId(String headProductId) {
        this.headProductId = headProductId;
    }

    /**
     * Start of the session, in seconds.
     */
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

	@Override
    public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19028, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
        // The brand, category, subject and image-size flags are fixed; only the values from the
        // setters vary.
        params.put("action", "seckill_product_list");//固定参数
        params.put("activity_id", this.activityId);
        params.put("is_brand", "1");
        params.put("is_category", "1");
        params.put("page", this.page);
        params.put("page_size", this.pageSize);
        params.put("img_size", "h");
        params.put("is_start", this.isStart);
        params.put("is_subject", "1");
        // recommend_flag and head_product_id are left out entirely when empty, rather than sent
        // blank.
        if (!CommonUtils.isEmptyString(this.recommendFlag)) {
            params.put("recommend_flag", this.recommendFlag);
        }
        if (!CommonUtils.isEmptyString(this.headProductId)) {
            params.put("head_product_id", this.headProductId);
        }
        // Always sent, as the decimal text of the seconds value; an unset startTime goes out as
        // "0".
        params.put("start_time", String.valueOf(this.startTime));
    }

    @Override
    public String getMockUrl() {
        return "/miaosha/newmiaosha";
    }


    /**
     * 返回得到的第一个商品的id
     */
    public final String getFirstProductId() {
        return firstProductId;
    }

    /**
     * 解析数据
     */
    @Override
    public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19029, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
        super.hanler(json);
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if (!JSONObject.NULL.equals(dataJson)) {
            // optString gives empty strings when the counters are absent; both are kept as text.
            pageCount = dataJson.optString("pageCount");
            pageIndex = dataJson.optString("pageIndex");
            JSONArray productsJson = dataJson.optJSONArray("productsInfo");
            // With no product array, parsing stops here, but the page counters above are already
            // set.
            if (JSONObject.NULL.equals(productsJson)) {
                return;
            }
            int length = productsJson.length();
            for (int i = 0; i < length; i++) {
                JSONObject json_ = productsJson.optJSONObject(i);
                SecondKillProductInfo spi = new SecondKillProductInfo();
                spi.product_id = json_.optString("product_id");
                spi.product_name = json_.optString("product_name");
                spi.img_url = json_.optString("img_url");
                spi.sale_price = json_.optString("directPrice");
                spi.original_price = json_.optString("origin_price");
                spi.minBuyN = json_.optInt("minBuyN");
                spi.maxBuyN = json_.optInt("maxBuyN");
                spi.mainProductId = json_.optString("mainProductId");
                spi.shopId = json_.optString("shopId");
                spi.product_icon = json_.optString("product_icon");
                spi.lowerPriceTag = json_.optString("lower_price_tag", "");
                spi.productOutLink = json_.optString("product_out_link");
                spi.productLink = json_.optString("product_link");
                spi.isEbook = json_.optBoolean("is_ebook");
                String showType = json_.optString("showtype", "");
                // A showtype outside the single digits 0 to 8, or a missing one, drops the entry
                // before any nested parsing; "9" or "" is skipped this way.
                if(CommonUtils.isEmptyString(showType) || !(showType.equals("0") || showType.equals("1") || showType.equals("2") || showType.equals("3") || showType.equals("4") || showType.equals("5") || showType.equals("6") || showType.equals("7") || showType.equals("8"))){
                    continue;
                }
                JSONArray tagArray = json_.optJSONArray("product_tags");
                // Only the first tag counts; see parseProductTag.
                parseProductTag(spi, tagArray);
                spi.showType = showType;
                spi.logo = json_.optString("logo");
                spi.startColor = json_.optString("startColor");
                spi.endColor = json_.optString("endColor");
                spi.shop_ids = json_.optString("shop_ids", "");

                // Floor types 2, 3 and 4 need a non-empty shops or list array; when parseFloorList
                // returns false, the whole entry is skipped.
                if ((spi.showType.equals("2") || spi.showType.equals("3") || spi.showType.equals("4")) && !parseFloorList(spi.showType, json_, spi)) {
                    continue;
                }
				// Type 4 entries reach here with an empty list created by parseFloorList, which
				// dealFloorAll then fills.
				if (spi.showType.equals("4")) {
					dealFloorAll(json_,spi);
				}
				// Book modules get their books here, even if the switch check below later drops
				// them.
				if (spi.showType.equals("5")) {
					parseBookList(json_,spi);
				}

				if (StringUtils.nullToEmpty(spi.showType).equals("6")) {
					groupTheEndProducts(json_, spi);
				}

				// Type 7 overwrites the img_url and productLink read earlier with the imgUrl and
				// linkUrl values.
				if (StringUtils.nullToEmpty(spi.showType).equals("7")) {
					dealTheEndGalleryA(json_,spi);
				}

				if (StringUtils.nullToEmpty(spi.showType).equals("8")) {
					dealTfag(json_, spi);
				}

				//得到第一个商品的id
				if (CommonUtils.isEmptyString(firstProductId) && spi.showType.equals("1")) {
					// Only type 1 entries qualify, and an empty id leaves the search open for the
					// next one.
					if (!CommonUtils.isEmptyString(spi.product_id)) {
						firstProductId = spi.product_id;
					}
				}

                /*---isProductDownSeckill开关关闭时，不显示showType为5的模块*/
                if (!AppSwitches.isProductDownSeckill() && spi.showType.equals("5")) {
                    // This skip comes after parsing, so type 5 entries are read but not added when
                    // the switch is off.
                    continue;
                }




                // Each entry that gets this far is appended in server order, after any earlier
                // results.
                products.add(spi);
            }

        }

    }

	/**
	 * Reads title, subTitle and the list array for type 6, then splits the items into rows of
	 * three. For 7 items a new row starts at i = 0, 3 and 6; the first two rows are added when the
	 * next row starts and the last one after the loop, giving rows of 3, 3 and 1.
	 */
	private void groupTheEndProducts(JSONObject json, SecondKillProductInfo spi) {
		if (PatchProxy.proxy(new Object[]{json, spi}, this, changeQuickRedirect, false, 19031, new Class[]{JSONObject.class, SecondKillProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		spi.title = json.optString("title");
		spi.subTitle = json.optString("subTitle");

		Gson gson = new Gson();
		// optString returns the array's JSON text for Gson to read, or an empty string when the
		// key is absent.
		String json2 = json.optString("list");
		if (json2 != null) {
			// The TypeToken subclass keeps the List element type that erasure would lose, so Gson
			// builds SecondTheEndProductItem objects.
			Type type = new TheEndGroupTypeToken().getType();
			spi.theEndList = (List<SecondKillProductInfo.SecondTheEndProductItem>) NBSGsonInstrumentation.fromJson(gson, json2, type);
			if (!ListUtils.isEmpty(spi.theEndList)) {
				spi.theEndGrouping = new ArrayList<List<SecondKillProductInfo.SecondTheEndProductItem>>();
				List<SecondKillProductInfo.SecondTheEndProductItem> theEndProductItems = null;
				// 每 3 个一组
				for (int i = 0; i < spi.theEndList.size(); i++) {
					if (i % 3 == 0) {
						// At i = 0 no row exists yet, so nothing is added before the first row is
						// created.
						if (!ListUtils.isEmpty(theEndProductItems)) {
							spi.theEndGrouping.add(theEndProductItems);
						}
						theEndProductItems = new ArrayList<>();
					}
					theEndProductItems.add(spi.theEndList.get(i));
				}
				// The last row, full or partial, is added here because the loop only adds a row
				// when the next one starts.
				spi.theEndGrouping.add(theEndProductItems);
			}
		}
	}

	/**
	 * Subclassed so that getType can report the full generic List type to Gson.
	 */
	public final class TheEndGroupTypeToken extends TypeToken<List<SecondKillProductInfo.SecondTheEndProductItem>> {
	}

	/**
	 * Fills bookList for type 5 from the list array, but only when the array has exactly four
	 * entries; otherwise bookList is left untouched, possibly null. Entries that are not objects
	 * are skipped, so fewer than four books can result.
	 */
	private void parseBookList(JSONObject json_, SecondKillProductInfo spi) {
		if (PatchProxy.proxy(new Object[]{json_, spi}, this, changeQuickRedirect, false, 19034, new Class[]{JSONObject.class, SecondKillProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONArray array = json_.optJSONArray("list");
		if (array == null || array.length() != 4) {
			//数据有问题
			return;
		}
		// An existing list is reused, so books are appended to whatever it already holds.
		if (spi.bookList == null) {
			spi.bookList = new ArrayList<>();
		}
		int len = array.length();
		for (int k = 0; k < len; k++) {
			JSONObject json = array.optJSONObject(k);
			if (json != null) {
				SecondKillProductInfo.SecondKillNewFloorInfo floorInfo = new SecondKillProductInfo.SecondKillNewFloorInfo();
				floorInfo.productId = json.optString("product_id");
				floorInfo.img_url = json.optString("img_url");
				floorInfo.directPrice = json.optString("directPrice");
				floorInfo.original_price = json.optString("origin_price");
				floorInfo.applink = json.optString("product_link");
				spi.bookList.add(floorInfo);
			}
		}
	}


	/**
	 * Gallery entries give their image and link under the imgUrl and linkUrl keys, not the product
	 * key names.
	 */
	private void dealTheEndGalleryA(JSONObject json, SecondKillProductInfo spi) {
		if (PatchProxy.proxy(new Object[]{json, spi}, this, changeQuickRedirect, false, 19033, new Class[]{JSONObject.class, SecondKillProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		spi.img_url = json.optString("imgUrl");
		spi.productLink = json.optString("linkUrl");
	}

	/**
	 * Type 8 reads the header fields and a flat item list, without the rows of three built for
	 * type 6.
	 */
	private void dealTfag(JSONObject json, SecondKillProductInfo spi) {
		if (PatchProxy.proxy(new Object[]{json, spi}, this, changeQuickRedirect, false, 19032, new Class[]{JSONObject.class, SecondKillProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		spi.title = json.optString("title");
		spi.subTitle = json.optString("subTitle");
		spi.linkUrl = json.optString("linkUrl");

		Gson gson = new Gson();
		String json2 = json.optString("list");
		if (json2 != null) {
			Type type = new TheEndListTypeToken().getType();
			spi.theEndList = (List<SecondKillProductInfo.SecondTheEndProductItem>) NBSGsonInstrumentation.fromJson(gson, json2, type);
		}
	}

	/**
	 * Captures the same generic type as TheEndGroupTypeToken, used here for the flat list.
	 */
	public final class TheEndListTypeToken extends TypeToken<List<SecondKillProductInfo.SecondTheEndProductItem>> {
	}
	/**
	 * Appends one floor item per element of list to spi.list for type 4, reading snake_case keys,
	 * unlike parseFloorList.
	 */
	private void dealFloorAll(JSONObject json_, SecondKillProductInfo spi) {
		if (PatchProxy.proxy(new Object[]{json_, spi}, this, changeQuickRedirect, false, 19035, new Class[]{JSONObject.class, SecondKillProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONArray array = null;
		try {
			// getJSONArray throws when list is missing or not an array; the catch leaves array
			// null, and the method returns below.
			array = json_.getJSONArray("list");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// An empty array adds nothing and leaves spi.list as it was.
		if (array == null || array.length() <= 0) {
			return;
		}
		if (spi.list == null) {
			spi.list = new ArrayList<>();
		}
		int len = array.length();
		for (int k = 0; k < len; k++) {
			SecondKillProductInfo.SecondKillNewFloorInfo floorInfo = new SecondKillProductInfo.SecondKillNewFloorInfo();
			JSONObject json = array.optJSONObject(k);
			floorInfo.productId = json.optString("product_id");
			floorInfo.shopId = json.optInt("shopId");
			floorInfo.directPrice = json.optString("directPrice");
			floorInfo.original_price = json.optString("sale_price");
			floorInfo.original_price = json.optString("original_price");
			floorInfo.img_url = json.optString("img_url");
			floorInfo.productName = json.optString("product_name");
			floorInfo.title = json.optString("title");
			floorInfo.applink = json.optString("applink");
			spi.list.add(floorInfo);
		}
	}




    /**
     * 解析商品标签
     */
    private void parseProductTag(SecondKillProductInfo skp, JSONArray tagArray) {
		if (PatchProxy.proxy(new Object[]{skp,tagArray}, this, changeQuickRedirect, false, 19030, new Class[]{SecondKillProductInfo.class, JSONArray.class}, Void.TYPE).isSupported) {
			return;
		}
        // Only the name of the first tag becomes promoFlag; other tags are ignored, and a missing
        // or empty array leaves promoFlag unchanged.
        if (tagArray != null && tagArray.length() > 0) {
            JSONObject json = tagArray.optJSONObject(0);
            if(json!=null) {
                skp.promoFlag = json.optString("name");
            }
        }
    }

    /**
     * 解析楼层推荐商品,入参showType,showType=2时解析店铺列表,否则解析商品列表
     */
    private boolean parseFloorList(String showType, JSONObject json, SecondKillProductInfo spi) {
		// A patch may supply the boolean result in place of the code below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{showType, json, spi}, this, changeQuickRedirect, false, 19036, new Class[]{String.class, JSONObject.class, SecondKillProductInfo.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Returns true only when the shops array (type 2) or the list array (types 3 and 4) exists
		// and has at least one entry. A missing key throws, is caught and yields false, so hanler
		// skips the entry.
		try {
			JSONArray array;
			if (showType.equals("2")) {
				array = json.getJSONArray("shops");
			} else {
				array = json.getJSONArray("list");
			}
			if (array != null && array.length() > 0) {
				if (showType.equals("2")) {
					// Only the target list for this type is created; an existing list is kept and
					// appended to.
					if (spi.shops == null) {
						spi.shops = new ArrayList<>();
					}
				} else {
					if (spi.list == null) {
						spi.list = new ArrayList<>();
					}
				}
				int len = array.length();
				for (int k = 0; k < len; k++) {
					SecondKillProductInfo.SecondKillNewFloorInfo floorInfo = new SecondKillProductInfo.SecondKillNewFloorInfo();
					JSONObject itemJson = array.optJSONObject(k);
					// Items here use the camelCase keys productId and productName.
					floorInfo.productId = itemJson.optString("productId");
					floorInfo.activityId = itemJson.optString("activityId");
					floorInfo.shopId = itemJson.optInt("shopId");
					floorInfo.directPrice = itemJson.optString("directPrice");
					floorInfo.original_price = itemJson.optString("original_price");
					floorInfo.shop_logo_url = itemJson.optString("shop_logo_url");
					floorInfo.img_url = itemJson.optString("img_url");
					floorInfo.productName = itemJson.optString("productName");
					floorInfo.shop_id = itemJson.optString("shop_id");
					floorInfo.brand_img = itemJson.optString("brand_img");
					floorInfo.title = itemJson.optString("title");
					floorInfo.applink = itemJson.optString("applink");
					// Type 4 parses each item but stores none here; its list stays empty until
					// dealFloorAll fills it.
					if (showType.equals("2")) {
						spi.shops.add(floorInfo);
					} else if (showType.equals("3")) {
						spi.list.add(floorInfo);
					}
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

    /**
     * 返回得到的product
     */
    public final List<SecondKillProductInfo> getProducts() {
        // Returns the live list, not a copy, so changes by a caller show up here.
        return products;
    }
    public final String getPageCount() {
        // An empty string if the reply had no pageCount, and null before any reply is parsed.
        return pageCount;
    }

    public final String getPageIndex() {
        return pageIndex;
    }



}
