/*
 * Builds the query for a product-list or search API call and turns the JSON reply into lists,
 * flags and shop, category, coupon and share data that the list screen reads through getters and
 * public fields. The constructor stores the action, page, category, sort order, extra filter map,
 * keyword and publisher, and creates most result lists empty. request(params) fills the parameter
 * map and passes it to ApiRequest.request. The reply then arrives in hanler(json), which calls
 * super.hanler and then a fixed run of parse methods, one per reply key. Most lists are created
 * once and only appended to, so parsing a second reply on the same instance adds to the earlier
 * results. Order inside hanler matters: adStyle and isBook are set before products are parsed, and
 * recommend-word rows are inserted into products only after products is filled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.DirectCategory;
import com.dangdang.buy2.model.SearchResultShopInfo;
import com.dangdang.buy2.model.SearchResultShopInfoProduct;
import com.dangdang.buy2.model.WordHighLightKeys;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.productlist.model.SearchTipInfo;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.buy2.productlist.model.ShopBanner;
import com.dangdang.buy2.productlist.model.VisualCategory;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.AppConfig;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CarouseImageInfo;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.CategorySearchYouLike;
import com.dangdang.model.ChildFestivalPromo;
import com.dangdang.model.DDShopInfo;
import com.dangdang.model.HotBrand;
import com.dangdang.model.ProductTag;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.Shop;
import com.dangdang.model.ShopInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表页接口请求
 */
public final class ProductListRequest2 extends ApiRequest {

    /**
     * Each method that begins with PatchProxy.proxy passes this field. When the returned result
     * reports isSupported, the method returns at once (or returns the proxied value) and its own
     * body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Read from "is_pub" in each reply and sent back as the is_pub parameter on the next request
     * when it is not empty.
     */
    public String isPub;
    /**
     * 分享链接
     */
    public String shareUrl;
    /**
     * 小程序分享链接
     */
    public String minaShareUrl;
    /**
     * 小程序AppId
     */
    public String minaAppId;
    /**
     * 分享图
     */
    public String shareImgUrl;
    /**
     * 接口直接返回
     */
    public List<ShopBanner> shopBanners;
    /**
     * 物料跟踪id
     */
    public String passback;
    /**
     * 站内账户红包信息
     */
    public CouponModel couponInfo;
    /**
     * 是否橱窗展示
     */
    public boolean isWindowShowcase;
    /**
     * Filled from the "value" array of the reply's "cms_keywords" object, each entry tagged with
     * this request's categoryId as model_cid.
     */
    private List<HotBrand> cmsKeywords;
    /**
     * Filled from the "value" array of the "advertisement" object in the same way as cmsKeywords.
     */
    private List<HotBrand> advertisements;
    /**
     * 标记filter的类型
     */
    public static String categoryType = "category";
    public static String keywordType = "keyword";
    public static String filterType = "filter";
    public static String recommendType = "recommend";

    /**
     * Filled from the "parrent_cat" array; each entry keeps ID, Name, Count, CatID and CatPath.
     */
    private List<CategoryInfo> parentCategories;    // 父分类列表
    /**
     * Entries from the "value" array of the "hot_brands" object. This list is separate from
     * hotBrands, which holds the "brands" array and is what getHotBrands and getBrandNames return.
     */
    private List<HotBrand> hotBrandList;
    private List<HotBrand> hotBrands;
    /**
     * Carousel entries from the "banner" array, each with image, link and ad show/click URLs.
     */
    public List<CarouseImageInfo> carouselImages;
    private CategoryInfo currentCategory;
    private List<CategoryInfo> categories;
    private List<CategoryInfo> searchRelateCategories;
    private List<String> searchRelateKeywords;
    /**
     * Mixed list in reply order: normal products, ad products, RecommendBlock items and
     * recommend-word rows with model_type 4, which are inserted after the other items are in
     * place.
     */
    private List<BaseProductInfo> products;
    private List<BaseProductInfo> cmsProducts;
    /**
     * Sort type strings from the "sort_type" array, in reply order.
     */
    private List<String> sortTypes;
    public SearchTipInfo correctionPrompt;
    /**
     * Stays null until hanler runs, then holds whatever ScreenObject.decode returns for the
     * "screening" string.
     */
    private List<ScreenObject> screenObjects;

    /*** 查询结果集总个数 */
    public int resultSetAllCount;

    /**
     * Comma-joined log of query conditions; appendFilterFrom puts a comma before each piece and
     * request drops the leading one before sending.
     */
    public StringBuilder filterFrom;
    /*** 已选过的分类列表id */
    public String hasUsedRecommend;

    /**
     * Sent as the action parameter; it also decides whether refer_page is sent and whether
     * parseCategories prepends the "all" entry.
     */
    private String action = "";
    /**
     * Sent as cid when not empty, and copied as model_cid or key into hot brand, CMS keyword,
     * advertisement and "all" category entries.
     */
    private String categoryId = "";
    private String sortType = "";
    private Shop shop;
    private ShopInfo shopInfo;
    public DDShopInfo ddShopInfo;
    /**
     * Items from "guess_fav"; created here, so it is empty rather than null when the reply has no
     * such array.
     */
    public List<CategorySearchYouLike> guessFavList = new ArrayList<CategorySearchYouLike>();
    private List<DirectCategory> directCategories;
    // 相邻宝贝
    public List<CategorySearchYouLike> neighborGoods = new ArrayList<CategorySearchYouLike>();

    /* ********* 相关商品 start ***************** */
    /**
     * 推荐商品集合
     */
    public List<BaseProductInfo> recommendedProducts = new ArrayList<BaseProductInfo>();
    /**
     * 我的最爱商品集合
     */
    public List<BaseProductInfo> favoriteProducts = new ArrayList<BaseProductInfo>();
    /**
     * 茶几请求id
     */
    public String heartRequestId = "";
    /* ********* 相关商品 end ***************** */

    /*** 当前页 */
    private int page;
    /*** 总页数 */
    public int pageCount;

    /**
     * Created here and only its fields are overwritten by parsePromotions, so callers never see
     * null even when the reply has no "promotions".
     */
    public ChildFestivalPromo promo = new ChildFestivalPromo();
    /**
     * The last response this request parsed.
     */
    public JSONObject responseInfo;

    /**
     * Set from the reply's boolean "is_filter"; a missing key gives false.
     */
    private boolean isFilter = true;
    private String webTemplate = "";

    /**
     * 是否要显示筛选区
     */
    public boolean showQuickFilter = false;

    /**
     * 瀑布流展示
     */
    public int waterfall = 0;

    /**
     * 是否是电子书
     */
    public boolean isBook = false;
    /**
     * 这里需要是否loadad
     */
    public int loadAd = 0;
    /**
     * Extra request parameters supplied by the caller; request copies them last, after every other
     * key.
     */
    private Map<String, String> filterParams;
    /**
     * ArrayList<int[]> eg[0][1]表示highlight中间的红字。 若是单字【0,1】，而双字则看情况而定。
     */
    public ArrayList<int[]> highlightArray = new ArrayList<int[]>();
    private String keyword = "";
    private String publisher = "";
    /**
     * Set from "ad_style" before products are parsed and copied into every ad product.
     */
    private int adStyle;

    /**
     * True only when the reply's "add_cart_enabled" is 1.
     */
    public boolean addCartEnabled = false;

    /***
     * 是否显示店铺信息
     */
    public boolean showShop = false;
    /***
     * 类目下的搜索店铺结果
     */
    public ArrayList<SearchResultShopInfo> shopInfos = new ArrayList<>();
    /**
     * 是否支持店铺抽屉
     */
    public boolean supportShopTmp = false;
    /**
     * 引用页
     */
    public String referPage = "";
    /**
     * 结果少时是否展现默认商品
     */
    public int lessResultEnabled = 0;
    /**
     * 无结果时是否展现默认商品
     */
    public int noResultEnabled = 0;
    /**
     * Item行参数
     */
    public String rowNum = "";

    /**
     * Stores the query inputs and creates the result lists, so the parse methods can append
     * without null checks. keyword and publisher are kept raw here and URL-encoded only when
     * request builds the parameters.
     */
    public ProductListRequest2(Context context, String action, int page, String categoryId,
                               String sortType, Map<String, String> extraParams, String keyword, String publisher) {
        super(context);

        this.action = action;
        this.page = page;
        this.categoryId = categoryId;
        this.sortType = sortType;
        this.filterParams = extraParams;
        this.keyword = keyword;
        this.publisher = publisher;
        hotBrandList = new ArrayList<HotBrand>();
        cmsKeywords = new ArrayList<HotBrand>();
        advertisements = new ArrayList<HotBrand>();
        categories = new ArrayList<CategoryInfo>();
        currentCategory = new CategoryInfo();
        parentCategories = new ArrayList<CategoryInfo>();
        products = new ArrayList<BaseProductInfo>();
        cmsProducts = new ArrayList<BaseProductInfo>();
        sortTypes = new ArrayList<String>();
        searchRelateKeywords = new ArrayList<String>();
        searchRelateCategories = new ArrayList<CategoryInfo>();
        hotBrands = new ArrayList<HotBrand>();
        carouselImages = new ArrayList<CarouseImageInfo>();
        // Starts empty, so no filter_from is sent until appendFilterFrom has been called.
        filterFrom = new StringBuilder();
    }

    /**
     * 查询条件的反馈
     */
    public final void appendFilterFrom(String s) {
        // When PatchProxy reports the call as supported, nothing is appended.
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 32532, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every piece gets a comma in front: appending "a" then "b" gives ",a,b", which request
        // later sends as "a,b".
        filterFrom.append(",").append(s);
    }

    public final Shop getShop() {
        return shop;
    }

    public final ShopInfo getShopInfo() {
        return shopInfo;
    }

    public final List<HotBrand> getHotBrands() {
        return hotBrands;
    }

    public final List<CategoryInfo> getSearchRelateCategories() {
        return searchRelateCategories;
    }

    public final List<String> getSearchRelateKeywords() {
        return searchRelateKeywords;
    }

    public final int getTotalCount() {
        // When the proxied call is supported, its result is unboxed from Integer; otherwise the
        // count comes from the base class's getTotalNum.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32533, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return super.getTotalNum("page", "total");
    }

    /**
     * Names of the brands parsed from the "brands" array.
     */
    public final List<String> getBrandNames() {
        // Builds a new list on each call, one hot_word per hotBrands entry in the same order;
        // hot_word holds the "Name" field set by parseBrands. Before any reply is parsed the list
        // is empty.
        List<String> names = new ArrayList<String>();
        for (HotBrand brand : hotBrands) {
            names.add(brand.hot_word);
        }
        return names;
    }

    public final List<CategoryInfo> getCategories() {
        return categories;
    }

    public final CategoryInfo getCurrentCategory() {
        return currentCategory;
    }

    public final List<CategoryInfo> getParentCategories() {
        return parentCategories;
    }

    public final List<BaseProductInfo> getProducts() {
        return products;
    }

    public final List<String> getSortTypes() {
        return sortTypes;
    }

    public final List<ScreenObject> getScreenObjects() {
        return screenObjects;
    }

    public final String getWebTemplate() {
        return webTemplate;
    }

    @Override
    public final void request(Map<String, String> params) {
        // Once PatchProxy takes over the call, no parameters are added and nothing is sent.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32534, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        params.put("action", action);
        params.put("img_size", "h");
        // loadAd is sent as text, so the default 0 becomes "0".
        params.put("loadad", loadAd + "");
        // TextUtils.isEmpty treats null and "" alike, so cid is left out for either.
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("cid", categoryId);
        }
        params.put("page", page + "");
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sort_type", sortType);
        }
        // Page size is fixed at 10 regardless of the page requested.
        params.put("page_size", "10");
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword is URL-encoded as UTF-8 before it goes into the map, so a space becomes
            // "+" and a Chinese character becomes percent-encoded bytes. URLEncoder.encode
            // declares UnsupportedEncodingException, a subclass of IOException, which is why this
            // catch compiles; on that exception the key is still sent with an empty value.
            String encode = "";
            try {
                encode = URLEncoder.encode(keyword, "UTF-8");
            } catch (IOException e) {

            }

            params.put("keyword", encode);
        }

        if (!TextUtils.isEmpty(publisher)) {
            // Encoded the same way as the keyword; on an encoding exception publisher is sent as
            // an empty string.
            String encode = "";
            try {
                encode = URLEncoder.encode(publisher, "UTF-8");
            } catch (IOException e) {

            }

            params.put("publisher", encode);
        }

        if(showShop){
            params.put("show_shop", "1");
        }
        // refer_page is sent only when the action is exactly "list_category" and referPage is not
        // empty.
        if(!TextUtils.isEmpty(referPage)&&"list_category".equals(action)){
            params.put("refer_page", referPage);
        }
        // Always sent, so the server receives "0" on a fresh instance.
        params.put("result_set_all_count", String.valueOf(resultSetAllCount));
        if (!TextUtils.isEmpty(filterFrom)) {
            // Strips only the first comma added by appendFilterFrom: ",a,b" becomes "a,b". A value
            // set without a leading comma is sent unchanged.
            if (filterFrom.toString().startsWith(",")) {
                params.put("filter_from", filterFrom.substring(1));
            } else {
                params.put("filter_from", filterFrom.toString());
            }
        }
        params.put("has_used_recommend", hasUsedRecommend);
        if (!TextUtils.isEmpty(passback)) {
            params.put("passback", passback);
        }
        if (!CommonUtils.isEmptyString(isPub)) {
            params.put("is_pub", isPub);
        }
        // Copied last, so any key in filterParams replaces a value set above; for example a "page"
        // entry here would override the page field.
        params.putAll(filterParams);
        // The finished map goes to ApiRequest, which sends the call; the reply comes back through
        // hanler.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32535, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class sees the reply first; the raw object is then kept in responseInfo for
        // callers that need keys not parsed here.
        super.hanler(json);
        responseInfo = json;

        // 判断是否是电子书
        adStyle = json.optInt("ad_style");
        // Boolean.parseBoolean gives true only for "true" in any case, so a missing "isbook" key
        // (optString gives "") sets isBook to false.
        String strIsBook = json.optString("isbook");
        if (!JSONObject.NULL.equals(strIsBook)) {
            isBook = Boolean.parseBoolean(strIsBook);
        }

        // adStyle and isBook must already be set here, because parseProducts copies them into each
        // ad product.
        parsePage(json.optJSONObject("page"));
        // Fills hotBrands, which getHotBrands and getBrandNames read.
        parseBrands(json.optJSONArray("brands"));
        parseBanner(json.optJSONArray("banner"));
        parseSeachRelateCategories(json.optJSONArray("search_relate_categories"));
        parseRelateKeywords(json.optJSONArray("search_relate_keywords"));
        parseHotBrands(json.optJSONObject("hot_brands"));
        parseCmsKeywords(json.optJSONObject("cms_keywords"));
        parseAdvertisement(json.optJSONObject("advertisement"));
        parseCategories(json.optJSONArray("categories"));
        parseCurrentCategory(json.optJSONObject("current_cat"));
        parseParrentCategory(json.optJSONArray("parrent_cat"));
        // Must run before parseRecommendWords below, which inserts rows into products by their
        // position.
        parseProducts(json.optJSONArray("products"));
        parseCmsProducts(json.optJSONArray("cms_products"));
        parseSortType(json.optJSONArray("sort_type"));
        parseCorrectPrompt(json.optJSONObject("correction_prompt"));
        parsePromotions(json.optJSONObject("promotions"));
        parseGuessFav(json.optJSONArray("guess_fav"));
        parseNeighborGoods(json.optJSONArray("neighbor_goods"));
        parseCoupon(json.optJSONObject("coupon_info"));
        // Replaces screenObjects on every reply; a missing "screening" key is passed as "".
        screenObjects = ScreenObject.decode(json.optString("screening", ""));
        isFilter = json.optBoolean("is_filter");
        webTemplate = json.optString("webtemplate");
        // Only the string "1" turns the quick filter on; a missing key defaults to "0" and so to
        // off.
        showQuickFilter = "1".equals(json.optString("show_quickfilter", "0"));
        // A missing "showcase" defaults to "window", so window display is on unless the server
        // sends some other value.
        isWindowShowcase = "window".equals(json.optString("showcase", "window"));
        waterfall = json.optInt("waterfall");
        lessResultEnabled = json.optInt("less_result_enabled");
        noResultEnabled = json.optInt("none_result_enabled");
        heartRequestId = json.optString("heart_request_id");
        // Only the number 1 turns these flags on; a missing key reads as 0 and so as false.
        supportShopTmp = json.optInt("support_shop_tmp")==1;
        addCartEnabled = json.optInt("add_cart_enabled") == 1;
        rowNum = json.optString("row_num");
        parseShop(json.optJSONObject("shop"));
        // The keys "ShopInfo" and "DDShopInfo" are matched case-sensitively, unlike the lower-case
        // keys used elsewhere in this reply.
        parseShopInfo(json.optJSONObject("ShopInfo"));
        parseDDShopInfo(json.optJSONObject("DDShopInfo"));
        parseDirectCategories(json.optJSONArray("direct_category_path"));
        parseShopInfos(json.optJSONArray("shopinfos"));
        // Runs after parseProducts so that each poster's pos can be matched against the finished
        // products list.
        parseRecommendWords(json.optJSONArray("posters"));
        parseShopBanners(json.optJSONArray("shop_banner"));
        shareUrl = json.optString("share_url");
        minaShareUrl = json.optString("mina_share_url");
        minaAppId = json.optString("mina_app_id");
        shareImgUrl = json.optString("share_img_url", "");
        // VisualCategory.parseCategories reads from the whole reply object, not from a single key.
        promotionTags = VisualCategory.parseCategories(json);
        // The reply key is "show_passback", while request sends the value back under "passback".
        passback = json.optString("show_passback");
        isPub = json.optString("is_pub");
    }

    public List<VisualCategory> promotionTags;

    /**
     * A null, JSONObject.NULL or empty array leaves shopBanners as it was, which is null before
     * the first such array. A non-empty array replaces the list rather than adding to it.
     */
    private void parseShopBanners(JSONArray json){
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32538, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if(json==null||JSONObject.NULL.equals(json)||json.length()<=0){
            return;
        }
        shopBanners = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.optJSONObject(i);
            // JSONObject.NULL.equals also returns true for a Java null, so entries that
            // optJSONObject cannot read as objects are skipped.
            if(JSONObject.NULL.equals(jsonObject)){
                continue;
            }
            ShopBanner shopBanner = new ShopBanner();
            shopBanner.name = jsonObject.optString("banner_type");
            shopBanner.imageUrl = jsonObject.optString("img_link");
            shopBanner.tag = jsonObject.optString("img_url");
            // is_dd_shop defaults to "0" when the entry has no such key.
            shopBanner.shopName = jsonObject.optString("is_dd_shop","0");
            shopBanner.linkUrl = jsonObject.optString("shop_logo");
            shopBanner.logoUrl = jsonObject.optString("shop_name");
            shopBanner.subtitle = jsonObject.optString("shop_url");
            shopBanner.description = jsonObject.optString("wl_desc");
            JSONArray promo = jsonObject.optJSONArray("promo_info");
            // A missing "promo_info" makes optJSONArray return null, which JSONObject.NULL.equals
            // matches; in that case and for an empty array promoInfoList is left unset.
            if(JSONObject.NULL.equals(promo)||promo.length()<=0){
            }else{
                shopBanner.promoInfoList = new ArrayList<>();
                for (int j = 0; j < promo.length(); j++) {
                    JSONObject job = promo.optJSONObject(j);
                    ShopBanner.PromoInfoBean promoInfoBean = new ShopBanner.PromoInfoBean();
                    promoInfoBean.iconUrl = job.optString("promo_link");
                    promoInfoBean.title = job.optString("promo_word");
                    shopBanner.promoInfoList.add(promoInfoBean);
                }
            }
            // Each readable entry is added once, in array order.
            shopBanners.add(shopBanner);
        }
    }

    /**
     * Turns each entry of "posters" into one row of up to eight recommend words, model_type 4, and
     * inserts it into products. The target place is pos + i, read as 1-based, where i counts
     * posters already handled, because each earlier insert shifts later items down by one.
     * Example: with 10 products, poster 0 with pos 3 goes to index 2 (third place), and poster 1
     * with pos 6 gives 7 and goes to index 6. A place exactly one past the end is appended;
     * anything further is dropped.
     */
    private void parseRecommendWords(JSONArray json) {

        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32539, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a Java null is checked here; each poster entry is used as read.
        if (json == null) {
            return;
        }

        BaseProductInfo suggestedWords = null;
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.optJSONObject(i);
            int pos = jsonObject.optInt("pos");
            suggestedWords = new BaseProductInfo();
            suggestedWords.recommendWords = new ArrayList<BaseProductInfo.RecommendWord>();
            JSONArray data = jsonObject.optJSONArray("data");
            // At most the first eight entries of "data" are read, so a poster with 12 words keeps
            // eight.
            for (int j = 0, len = Math.min(8, data.length()); j < len; j++) {
                JSONObject jo = data.optJSONObject(j);
                if (jo == null) {
                    continue;
                }
                BaseProductInfo.RecommendWord recommendWord = new BaseProductInfo.RecommendWord();
                recommendWord.pos_type = jo.optString("pos_type"); //brand 品牌
                recommendWord.brand_id = jo.optString("brand_id");
                recommendWord.brand_name = jo.optString("brand_name");
                recommendWord.main_attrib_id = jo.optString("main_attrib_id");
                recommendWord.sub_attrib_id = jo.optString("sub_attrib_id");
                recommendWord.attrib_name = jo.optString("attrib_name");
                // optString never returns null, so the comparison is safe to call; "brand" rows
                // show brand_name and every other pos_type shows attrib_name.
                if (recommendWord.pos_type.equals("brand")) {
                    recommendWord.show_name = recommendWord.brand_name;
                } else {
                    recommendWord.show_name = recommendWord.attrib_name;
                }
                suggestedWords.recommendWords.add(recommendWord);
            }
            suggestedWords.model_type = 4;
            // A poster whose words were all null objects is not inserted at all.
            if (suggestedWords.recommendWords.size() > 0) {
                int index = pos + i;
                if (index <= products.size()) {
                    products.add(index - 1, suggestedWords);
                } else if (index == products.size() + 1) {
                    products.add(suggestedWords);
                }
            }
        }
    }


    private void parseProductTags(BaseProductInfo product, JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{product, jo}, this, patchRedirect, false, 32549, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A product without "product_tags" keeps its productTags unchanged; with the key present
        // the tags are rebuilt in array order with name and numeric type.
        JSONArray tagJson = jo.optJSONArray("product_tags");
        if (tagJson != null && !JSONObject.NULL.equals(tagJson)) {
            product.productTags = new ArrayList<>();
            for (int j = 0; j < tagJson.length(); j++) {
                JSONObject obj = tagJson.optJSONObject(j);
                ProductTag ptag = new ProductTag();
                ptag.name = obj.optString("name");
                ptag.type = obj.optInt("type");
                product.productTags.add(ptag);
            }
        }
    }

    /**
     * Writes the result into the shared highlightArray field rather than returning it;
     * parseNormalProduct copies the reference right after each call. Each entry's "keys" array
     * yields a pair, for example [{"keys":[2,4]},{"keys":[5]}] gives [[2,4],[-1,-1]].
     */
    private void parseHighlightKeys(JSONArray keys) {
        if (PatchProxy.proxy(new Object[]{keys}, this, patchRedirect, false, 32551, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing array (optJSONArray gives null, which JSONObject.NULL.equals matches) or an
        // empty one sets the field to null, so that product gets no highlights.
        if (JSONObject.NULL.equals(keys) || keys.length() == 0) {
            highlightArray = null;
            return;
        }
        ArrayList<int[]> eg = new ArrayList<int[]>();
        for (int i = 0, keysLen = keys.length(); i < keysLen; i++) {
            // [0,1]有可能为空，有可能为单值，也有可能为双值
            JSONObject obj = keys.optJSONObject(i);
            JSONArray strKeys = obj.optJSONArray("keys");
            int j = strKeys.length();
            // Fewer than two key values leaves the {-1,-1} default; only the first two are read,
            // and an unreadable one becomes -1.
            int[] m = {-1, -1};
            if (j >= 2) {
                m = new int[]{strKeys.optInt(0, -1), strKeys.optInt(1, -1)};
            }
            eg.add(m);
        }
        // A new list is built on each call, so products parsed earlier keep their own lists.
        highlightArray = eg;
    }

    private void parseBrands(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32561, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each "brands" entry maps ID to model_cid and Name to hot_word; no entries are added for
        // a missing, null or empty array.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0; i < json.length(); i++) {
                HotBrand banner = new HotBrand();
                JSONObject obj = json.optJSONObject(i);
                banner.model_cid = obj.optString("ID");
                banner.hot_word = obj.optString("Name");
                hotBrands.add(banner);
            }
        }
    }

    private void parseBanner(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32560, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entries are appended to carouselImages in array order; nothing is cleared first.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0; i < json.length(); i++) {
                CarouseImageInfo banner = new CarouseImageInfo();
                JSONObject obj = json.optJSONObject(i);
                banner.img = obj.optString("img");
                banner.link = obj.optString("link");
                banner.adShowUrl = obj.optString("ad_show_url");
                banner.adClickUrl = obj.optString("ad_click_url");
                carouselImages.add(banner);
            }
        }
    }

    private void parseSeachRelateCategories(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32543, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only ID and Name are kept for search-related categories.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {
                JSONObject obj = json.optJSONObject(i);
                CategoryInfo category = new CategoryInfo();
                category.key = obj.optString("ID");
                category.name = obj.optString("Name");
                searchRelateCategories.add(category);
            }
        }
    }

    private void parseRelateKeywords(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32559, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            // At most six related keywords are kept. An entry that getString cannot read is logged
            // and added as null, so the list still keeps its position.
            for (int i = 0, len = Math.min(6, json.length()); i < len; i++) {
                String keyword = null;
                try {
                    keyword = json.getString(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                searchRelateKeywords.add(keyword);
            }
        }
    }

    private void parseHotBrands(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32557, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entries sit in the "value" array inside the object; a missing value array is matched
        // by JSONObject.NULL.equals and skipped.
        if (json != null && !JSONObject.NULL.equals(json)) {
            JSONArray value = json.optJSONArray("value");
            if (!JSONObject.NULL.equals(value) && value.length() != 0) {
                for (int i = 0; i < value.length(); i++) {
                    HotBrand banner = new HotBrand();
                    JSONObject obj = value.optJSONObject(i);
                    banner.img_url = obj.optString("img_url");
                    banner.link_url = obj.optString("link_url");
                    banner.hot_word = obj.optString("hot_word");
                    banner.link_type = obj.optString("link_type");
                    banner.area_num = obj.optString("area_num");
                    banner.line_num = obj.optString("line_num");
                    // Every entry is tagged with the categoryId this request was built with, not
                    // an ID from the reply.
                    banner.model_cid = categoryId;
                    hotBrandList.add(banner);
                }
            }
        }
    }

    private void parseCmsKeywords(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32558, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same shape as hot_brands: the entries sit in the object's "value" array and each one
        // gets this request's categoryId.
        if (json != null && !JSONObject.NULL.equals(json)) {
            JSONArray value = json.optJSONArray("value");
            if (!JSONObject.NULL.equals(value) && value.length() != 0) {
                for (int i = 0; i < value.length(); i++) {
                    HotBrand newCmsKey = new HotBrand();
                    JSONObject obj = value.optJSONObject(i);
                    newCmsKey.img_url = obj.optString("img_url");
                    newCmsKey.link_url = obj.optString("link_url");
                    newCmsKey.hot_word = obj.optString("hot_word");
                    newCmsKey.link_type = obj.optString("link_type");
                    newCmsKey.area_num = obj.optString("area_num");
                    newCmsKey.line_num = obj.optString("line_num");
                    newCmsKey.model_cid = categoryId;
                    cmsKeywords.add(newCmsKey);
                }
            }
        }
    }

    private void parseAdvertisement(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32541, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same shape again, appended to advertisements with this request's categoryId as
        // model_cid.
        if (json != null && !JSONObject.NULL.equals(json)) {
            JSONArray value = json.optJSONArray("value");
            if (!JSONObject.NULL.equals(value) && value.length() != 0) {
                for (int i = 0; i < value.length(); i++) {
                    HotBrand newAdvertisement = new HotBrand();
                    JSONObject obj = value.optJSONObject(i);
                    newAdvertisement.img_url = obj.optString("img_url");
                    newAdvertisement.link_url = obj.optString("link_url");
                    newAdvertisement.hot_word = obj.optString("hot_word");
                    newAdvertisement.link_type = obj.optString("link_type");
                    newAdvertisement.area_num = obj.optString("area_num");
                    newAdvertisement.line_num = obj.optString("line_num");
                    newAdvertisement.model_cid = categoryId;
                    advertisements.add(newAdvertisement);
                }
            }
        }
    }

    private void parseCategories(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32542, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            // 二级分类页在最前面加上“全部”
            if ("list_category_2st".equals(action)) {
                CategoryInfo allCategory = new CategoryInfo();
                allCategory.name = mContext.getResources().getString(R.string.str_all);
                allCategory.key = categoryId;
                categories.add(allCategory);
            }
            for (int i = 0, len = json.length(); i < len; i++) {
                JSONObject obj = json.optJSONObject(i);

                CategoryInfo category = new CategoryInfo();
                category.key = obj.optString("ID");
                category.name = obj.optString("Name");
                category.count = obj.optString("Count");
                category.catid = obj.optString("CatID");
                category.catPath = obj.optString("CatPath");

                categories.add(category);
            }
        }
    }

    private void parseCurrentCategory(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32544, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fields are written into the object created in the constructor, so the reference returned
        // by getCurrentCategory stays the same; a missing "current_cat" leaves the old values.
        if (json != null && !JSONObject.NULL.equals(json)) {
            currentCategory.key = json.optString("ID");
            currentCategory.name = json.optString("Name");
            currentCategory.count = json.optString("Count");
            currentCategory.catid = json.optString("CatID");
            currentCategory.catPath = json.optString("CatPath");
        }
    }

    private void parseParrentCategory(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32545, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Parent categories are appended in reply order with the same five fields as categories.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {
                JSONObject obj = json.optJSONObject(i);

                CategoryInfo parrentCategory = new CategoryInfo();
                parrentCategory.key = obj.optString("ID");
                parrentCategory.name = obj.optString("Name");
                parrentCategory.count = obj.optString("Count");
                parrentCategory.catid = obj.optString("CatID");
                parrentCategory.catPath = obj.optString("CatPath");
                parentCategories.add(parrentCategory);
            }
        }
    }

    /**
     * 解析正常商品和广告对应的item
     *
     * @param json 接口数据
     */
    private void parseProducts(JSONArray json) {
        // Splits the "products" array into three kinds. An entry with a non-empty ad_id becomes an
        // AdvProduct. Otherwise doc_type 3 becomes a RecommendBlock and anything else goes to
        // parseNormalProduct. Example: {"doc_type":"3","media_style":"1"} gives a RecommendBlock
        // with model_type 9, while media_style "0" keeps whatever model_type fillFromJson set.
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32546, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {
                JSONObject obj = json.optJSONObject(i);

                // An empty ad_id string counts the same as a missing one, so such entries are
                // treated as normal items.
                if (TextUtils.isEmpty(obj.optString("ad_id"))) {
                    // 普通商品相关字段
                    String jsonDocType = obj.optString("doc_type");
                    if (!CommonUtils.isEmptyString(jsonDocType) &&
                            NumberParser.toInt(jsonDocType) == 3) {
                        if (TextUtils.equals(obj.optString("media_style"), "0")) {
                            products.add(new RecommendBlock().fillFromJson(obj));
                        } else {
                            RecommendBlock temp = new RecommendBlock().fillFromJson(obj);
                            temp.model_type = 9;
                            products.add(temp);
                        }
                    } else {
                        parseNormalProduct(obj);
                    }
                } else {
                    // 包含了广告相关商品信息
                    BaseProductInfo.AdvProduct product = new BaseProductInfo.AdvProduct();
                    // Ad products take the reply-wide ad_style and isbook values that hanler read
                    // before this call.
                    product.ad_style = adStyle;
                    product.isbook = isBook;

                    product.callback_url = obj.optString("callback_url");
                    product.ad_id = obj.optString("ad_id");
                    product.id = obj.optString("product_id");
                    product.name = obj.optString("name");
                    product.setPrice(obj.optString("price"));
                    product.image_url = obj.optString("image_url");
                    product.label_recommend = obj.optBoolean("label_recommend");
                    product.is_wished = obj.optInt("is_wished") == 1;
                    product.show_dangdangsale = obj.optInt("show_dangdangsale") == 1;
                    product.authorname = obj.optString("authorname");
                    product.shop_info = obj.optString("shop_info");
                    String strCommentCount = obj.optString("comments_count");
                    // comments_count is parsed with Integer.parseInt, so a non-numeric value
                    // throws NumberFormatException out of the parse; an empty value leaves
                    // total_review_count unchanged.
                    if (!TextUtils.isEmpty(strCommentCount)) {
                        product.total_review_count = Integer.parseInt(strCommentCount);
                    }
                    JSONObject jStar = obj.optJSONObject("stars");
                    // Without a "stars" object the score is left as it was; with one, full_star is
                    // parsed as a float, for example "4.5" gives 4.5.
                    String jStarFull = jStar == null ? "" : jStar.optString("full_star");
                    if (!TextUtils.isEmpty(jStarFull)) {
                        product.score = Float.parseFloat(jStarFull);
                    }
                    product.commentRate = obj.optString("high_common_rate");
                    product.add_cart_btn_show = obj.optInt("add_cart_button_enabled") == 1;
                    product.add_cart_false_content = obj.optString("add_cart_tips");
                    product.is_catalog_product = obj.optString("is_catalog_product");
                    product.stock_desc = obj.optString("stock_desc");

                    parseProductTags(product, obj);

                    product.atmosphere_image_big = obj.optString("atmosphere_image_180x180");
                    product.atmosphere_image_small = obj.optString("atmosphere_image_56x56");
                    product.user_behavior = obj.optString("user_behavior");

                    product.shop_name = obj.optString("shop_name");
                    product.shopLinkUrl = obj.optString("shop_link_url");
                    product.spuListStr = obj.optString("spu_list_text");
                    product.spuListUrl = obj.optString("spu_list_url");

                    product.model_type = 0; // default
                    // 解析处理广告位数据
                    product.parseJson(obj);

                    // Runs after parseJson so that an empty user_behavior is always stored as "0".
                    if (TextUtils.isEmpty(product.user_behavior)) {
                        product.user_behavior = "0";
                    }
                    products.add(product);
                }
            }
        }
    }

    /**
     * 解析CMS专区返回的数据
     *
     * @param json 接口数据
     */
    private void parseCmsProducts(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32552, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // CMS items are plain BaseProductInfo objects appended to cmsProducts; they never get ad
        // fields, highlights or a model_type here.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {
                JSONObject obj = json.optJSONObject(i);
                BaseProductInfo product = new BaseProductInfo();
                product.id = obj.optString("id");
                product.name = obj.optString("name");
                product.image_url = obj.optString("image_url");
                product.setPrice(obj.optString("price"));
                // score and total_review_count are set only when the reply has a non-empty value,
                // so a missing field keeps the object's default.
                if (!TextUtils.isEmpty(obj.optString("score"))) {
                    product.score = obj.optDouble("score");
                }
                if (!TextUtils.isEmpty(obj.optString("total_review_count"))) {
                    product.total_review_count = obj.optInt("total_review_count");
                }
                product.shop_id = obj.optInt("shop_id");
                product.show_dangdangsale = obj.optInt("show_dangdangsale") == 1;
                product.label_manual = obj.optString("label_manual");
                product.label_promotion = obj.optString("label_promotion");
                product.label_type = obj.optString("label_type");
                product.label_type_id = obj.optString("label_type_id");
                product.is_yb_product = obj.optBoolean("is_yb_product");
                product.show_ebook_flag = obj.optInt("show_ebook_flag") == 1;

                product.authorname = obj.optString("authorname");
                product.commentRate = obj.optString("high_common_rate");
                product.orig_ebook_paytype = obj.optString("orig_ebook_paytype");
                product.orig_ebook_paytype_id = obj.optString("orig_ebook_paytype_id");
                product.is_advance_deposit = obj.optString("is_advance_deposit");

                AppConfig.isAvailable();

                boolean showEBookFlag = true;

                // showEBookFlag is always true here, so each flag depends only on the field being
                // exactly "1"; missing fields default to "0".
                product.has_ebook = showEBookFlag && ("1".equals(obj.optString("has_ebook", "0")));
                product.is_ebook = showEBookFlag && ("1".equals(obj.optString("is_ebook", "0")));
                BaseProductInfo.EBook book = new BaseProductInfo.EBook();
                // eBook data is attached only when the product has or is an e-book; otherwise the
                // EBook built above is discarded.
                if (product.has_ebook || product.is_ebook) {
                    book.ebook_product_id = obj.optString("ebook_product_id");
                    book.setEbook_price(obj.optString("ebook_price"));
                    book.setEbook_dd_price(obj.optString("ebook_dd_price"));
                    book.ebook_discount = obj.optString("ebook_discount");
                    product.eBook = book;
                }
                cmsProducts.add(product);
            }
        }
    }

    private void parseSortType(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32553, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sort types keep reply order; a null array entry is read by optString as text rather than
        // skipped.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {
                String type = json.optString(i);
                sortTypes.add(type);
            }
        }
    }

    private void parseCorrectPrompt(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32537, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a "correction_prompt" object, correctionPrompt keeps its earlier value, which is
        // null on a fresh instance.
        if (null == json) return;
        correctionPrompt = new SearchTipInfo();
        correctionPrompt.text = json.optString("message");
        JSONArray colourPostionArray = json.optJSONArray("colourPosition");
        // With a message but no colourPosition array, highlights stays null.
        if (JSONObject.NULL.equals(colourPostionArray)) return;
        correctionPrompt.highlights = new ArrayList<>();
        for (int i = 0, length = colourPostionArray.length(); i < length; i++) {
            JSONObject colourPostionObject = colourPostionArray.optJSONObject(i);
            // Entries that are not readable objects are skipped. Each remaining entry becomes one
            // range, for example {"start":2,"lenth":3} covers characters 2 to 4 of the message.
            if (JSONObject.NULL.equals(colourPostionObject)) continue;
            SearchTipInfo.HighlightRange range = new SearchTipInfo.HighlightRange();
            range.start = colourPostionObject.optInt("start");
            range.length = colourPostionObject.optInt("lenth");
            correctionPrompt.highlights.add(range);
        }

    }

    private void parsePage(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32540, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // pageCount changes only when "pagecount" is all digits: "12" gives 12, while "-1", "12a"
        // or a missing key leave the previous value.
        if (json != null) {
            String pagecount = json.optString("pagecount");

            if (!TextUtils.isEmpty(pagecount) && TextUtils.isDigitsOnly(pagecount)) {
                pageCount = Integer.parseInt(pagecount);
            }
        }
    }

    private void parsePromotions(JSONObject promotions) {
        // 亲子属性
        if (PatchProxy.proxy(new Object[]{promotions}, this, patchRedirect, false, 32556, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the fields of the existing promo object are overwritten, so a reply without
        // "promotions" keeps the previous values.
        if (promotions != null && !JSONObject.NULL.equals(promotions)) {
            promo.promo_word = promotions.optString("promo_word");
            promo.link_url = promotions.optString("link_url");
            promo.promo_id = promotions.optString("promo_id");
            promo.promo_word_highlight = promotions.optString("promo_word_highlight");
        }
    }

    // 处理猜你喜欢
    private void parseGuessFav(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32554, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null entries are skipped; product_id and ad_id are read as long and become 0 when
        // missing or unreadable.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {
                CategorySearchYouLike guessFavObj = new CategorySearchYouLike();
                JSONObject jGuessFav = json.optJSONObject(i);
                if (jGuessFav == null) {
                    continue;
                }
                guessFavObj.name = jGuessFav.optString("name");
                guessFavObj.image_url = jGuessFav.optString("image_url");
                guessFavObj.price = jGuessFav.optString("price");
                guessFavObj.product_id = jGuessFav.optLong("product_id");
                guessFavObj.callback_url = jGuessFav.optString("callback_url");
                guessFavObj.ad_id = jGuessFav.optLong("ad_id");
                guessFavObj.show_dangdangsale = jGuessFav.optInt("show_dangdangsale");
                guessFavObj.is_phone_price = jGuessFav.optInt("is_phone_price");
                guessFavObj.promo_flag = jGuessFav.optString("promo_flag");
                guessFavList.add(guessFavObj);
            }
        }
    }

    // 相邻宝贝
    private void parseNeighborGoods(JSONArray json) {

        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32555, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same field mapping as guess_fav, appended to neighborGoods.
        if (json != null && !JSONObject.NULL.equals(json) && json.length() != 0) {
            for (int i = 0, len = json.length(); i < len; i++) {

                CategorySearchYouLike neighborGoodsObj = new CategorySearchYouLike();
                JSONObject jNeighborGoods = json.optJSONObject(i);
                if (jNeighborGoods == null) {
                    continue;
                }
                neighborGoodsObj.name = jNeighborGoods.optString("name");
                neighborGoodsObj.image_url = jNeighborGoods.optString("image_url");
                neighborGoodsObj.price = jNeighborGoods.optString("price");
                neighborGoodsObj.product_id = jNeighborGoods.optLong("product_id");
                neighborGoodsObj.callback_url = jNeighborGoods.optString("callback_url");
                neighborGoodsObj.ad_id = jNeighborGoods.optLong("ad_id");
                neighborGoodsObj.show_dangdangsale = jNeighborGoods.optInt("show_dangdangsale");
                neighborGoodsObj.is_phone_price = jNeighborGoods.optInt("is_phone_price");
                neighborGoodsObj.promo_flag = jNeighborGoods.optString("promo_flag");
                neighborGoods.add(neighborGoodsObj);
            }
        }
    }

    // 解析搜索结果页中的店铺
    private void parseShopInfos(JSONArray json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32564, new Class[]{JSONArray.class}, Void.TYPE).isSupported){
            return;
        }
        // A null or empty array adds nothing and leaves shopInfos as it was.
        if (json == null || json.length() <= 0)
            return;
        // Each readable shop object is added to shopInfos even when it has no products.
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.optJSONObject(i);
            if (jsonObject != null) {
                SearchResultShopInfo shopInfo = new SearchResultShopInfo();
                shopInfo.shop_id = jsonObject.optString("shop_id");
                shopInfo.url = jsonObject.optString("url");
                shopInfo.shop_name = jsonObject.optString("shop_name");
                shopInfo.shop_logo = jsonObject.optString("shop_logo");
                shopInfo.main_category = jsonObject.optString("main_category");
                shopInfo.shop_rating = jsonObject.optString("shop_rating");
                shopInfo.description_rating = jsonObject.optString("description_rating");
                shopInfo.service_rating = jsonObject.optString("service_rating");
                shopInfo.delivery_rating = jsonObject.optString("delivery_rating");
                shopInfo.score = jsonObject.optString("score");
                shopInfo.cnt = jsonObject.optString("cnt");
                shopInfo.show_num = jsonObject.optString("show_num");
                JSONArray products = jsonObject.optJSONArray("products");
                // A missing "products" array is matched by JSONObject.NULL.equals, so the shop is
                // added without products.
                if (JSONObject.NULL.equals(products) || products.length() <= 0) {

                } else {
                    for (int j = 0; j < products.length(); j++) {
                        JSONObject product = products.optJSONObject(j);
                        SearchResultShopInfoProduct post = new SearchResultShopInfoProduct();
                        post.id = product.optString("id");
                        post.stock = product.optInt("stock");
                        post.total_review_count = product.optString("total_review_count");
                        post.score = product.optInt("score");
                        post.name = product.optString("name");
                        post.subname = product.optString("subname");
                        post.authorname = product.optString("authorname");
                        post.promotype = product.optString("promotype");
                        post.promotion_filt = product.optString("promotion_filt");
                        post.shop_id = product.optString("shop_id");
                        post.price = product.optString("price");
                        post.dd_sale_price = product.optString("dd_sale_price");
                        post.exclusive_price = product.optString("exclusive_price");
                        post.real_dd_sale_price = product.optString("real_dd_sale_price");
                        post.promo_sale_price = product.optString("promo_sale_price");
                        post.activity_price = product.optString("activity_price");
                        post.readable = product.optBoolean("readable");
                        post.book_id = product.optInt("book_id");
                        post.is_ebook = product.optBoolean("is_ebook");
                        post.is_has_ebook = product.optBoolean("is_has_ebook");
                        post.ebook_product_id = product.optString("ebook_product_id");
                        post.ebook_price = product.optString("ebook_price");
                        post.ebook_dd_price = product.optString("ebook_dd_price");
                        post.cat_paths = product.optString("cat_paths");
                        post.high_common_rate = product.optString("high_common_rate");
                        post.is_publication = product.optString("is_publication");
                        post.publisher = product.optString("publisher");
                        post.publish_date = product.optString("publish_date");
                        post.market_price = product.optInt("market_price");
                        post.original_price = product.optString("original_price");
                        post.is_overseas = product.optString("is_overseas");
                        post.activity_type = product.optInt("activity_type");
                        post.image_url = product.optString("image_url");
                        post.product_url = product.optString("product_url");
                        post.pre_sale = product.optString("pre_sale");
                        post.presale_start_date = product.optString("presale_start_date");
                        post.presale_end_date = product.optString("presale_end_date");
                        post.presale_rank_num = product.optString("presale_rank_num");
                        post.add_cart_button_enabled = product.optInt("add_cart_button_enabled");
                        post.add_cart_tips = product.optString("add_cart_tips");
                        post.label_type = product.optString("label_type");
                        post.label_type_id = product.optString("label_type_id");
                        post.is_yb_product = product.optBoolean("is_yb_product");
                        JSONObject star = product.optJSONObject("stars");
                        // Star data is optional; without a "stars" object full_star and
                        // has_half_star keep their defaults.
                        if (star != null) {
                            post.full_star = star.optInt("full_star");
                            post.has_half_star = star.optBoolean("has_half_star");
                        }
                        JSONArray keys = product.optJSONArray("word_highlight_keys");
                        if (!JSONObject.NULL.equals(keys) && keys.length() > 0) {
                            for (int k = 0; k < keys.length(); k++) {
                                JSONObject key = keys.optJSONObject(k);
                                if (key != null) {
                                    WordHighLightKeys wordHighLightKeys = new WordHighLightKeys();
                                    wordHighLightKeys.word = key.optString("word");
                                    // Only the first element of the entry's "keys" array is read,
                                    // and its "0" and "1" fields fill positions 0 and 1:
                                    // [{"0":3,"1":5}] gives {3,5}.
                                    JSONArray keysKeysAndIndex = key.optJSONArray("keys");
                                    if (!JSONObject.NULL.equals(keysKeysAndIndex) && keysKeysAndIndex.length() > 0) {
                                        JSONObject index = keysKeysAndIndex.optJSONObject(0);
                                        if (index != null) {
                                            wordHighLightKeys.keys[0] = index.optInt("0");
                                        }
                                        if (keysKeysAndIndex.optJSONObject(0) != null) {
                                            wordHighLightKeys.keys[1] = index.optInt("1");
                                        }
                                    }
                                    post.word_highlight_keys.add(wordHighLightKeys);
                                }
                            }
                        }
                        // A product is added only when SearchResultShopInfo already holds a
                        // products list.
                        if(shopInfo.products!=null){
                            shopInfo.products.add(post);
                        }
                    }
                }
                shopInfos.add(shopInfo);
            }
        }

    }

    /**
     * 解析普通商品对应的item
     *
     * @param product 想对应的商品
     */
    private void parseNormalProduct(JSONObject product) {
        // Builds one BaseProductInfo from a normal product entry and appends it to products. Order
        // matters: parseJson runs in the middle, and the fields set after it (comment count,
        // stars, e-book, highlights, model_type, tags) take effect over any value set earlier.
        // Example: "score":"4.0" with "stars":{"full_star":4.5} ends with score 4.5.
        if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 32547, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo productInfo = new BaseProductInfo();
        productInfo.id = product.optString("id");

        productInfo.name = product.optString("name");
        productInfo.image_url = product.optString("image_url");
        productInfo.setPrice(product.optString("price"));
        productInfo.setOriginal_price(product.optString("original_price"));

        // 增加供货价
        productInfo.setExclusive_price(product.optString("exclusive_price"));

        productInfo.discount_icon_title = product.optString("discount_icon_title");

        // Only a non-empty score string is read, so a missing score keeps the default.
        if (!TextUtils.isEmpty(product.optString("score"))) {
            productInfo.score = product.optDouble("score");
        }
        if (!TextUtils.isEmpty(product.optString("total_review_count"))) {
            productInfo.total_review_count = product.optInt("total_review_count");
        }
        if (!TextUtils.isEmpty(product.optString("is_wished"))) {
            productInfo.is_wished = product.optInt("is_wished") == 1;
        }

        productInfo.shop_id = product.optInt("shop_id");
        productInfo.shop_info = product.optString("shop_info");

        productInfo.show_dangdangsale = product.optInt("show_dangdangsale") == 1;

        productInfo.label_manual = product.optString("label_manual");
        productInfo.label_promotion = product.optString("label_promotion");
        productInfo.label_type = product.optString("label_type");
        productInfo.label_type_id = product.optString("label_type_id");

        productInfo.is_yb_product = product.optBoolean("is_yb_product");

        productInfo.show_ebook_flag = product.optInt("show_ebook_flag") == 1;

        productInfo.authorname = product.optString("authorname");
        productInfo.commentRate = product.optString("high_common_rate");
        productInfo.is_wished = product.optInt("is_wished") == 1;

        JSONArray colorsArray = product.optJSONArray("colors");
        // colors stays null when the reply has no colors or an empty array.
        productInfo.colors = parseColors(colorsArray);

        String strCommentCount = product.optString("comments_count");

        productInfo.parseJson(product);

        // A non-empty comments_count replaces the earlier total_review_count; a non-numeric value
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(strCommentCount)) {
            productInfo.total_review_count = Integer.parseInt(strCommentCount);
        }

        JSONObject jStar = product.optJSONObject("stars");
        // When a stars object exists its full_star replaces the score set above, and a missing
        // full_star gives 0.
        if (jStar != null && !JSONObject.NULL.equals(jStar)) {
            productInfo.score = jStar.optDouble("full_star", 0);
        }

        AppConfig.isAvailable();
        // 解析是否是电子书
        boolean showEBookFlag = true;
        // showEBookFlag is always true, so each flag is true only when the field is exactly "1".
        productInfo.has_ebook = showEBookFlag && ("1".equals(product.optString("has_ebook", "0")));
        productInfo.is_ebook = showEBookFlag && ("1".equals(product.optString("is_ebook", "0")));

        BaseProductInfo.EBook book = new BaseProductInfo.EBook();
        if (productInfo.has_ebook || productInfo.is_ebook) {
            book.ebook_product_id = product.optString("ebook_product_id");
            book.setEbook_price(product.optString("ebook_price"));
            book.setEbook_dd_price(product.optString("ebook_dd_price"));
            book.ebook_discount = product.optString("ebook_discount");
            productInfo.eBook = book;
        }

        productInfo.orig_ebook_paytype = product.optString("orig_ebook_paytype");
        productInfo.orig_ebook_paytype_id = product.optString("orig_ebook_paytype_id");
        productInfo.is_advance_deposit = product.optString("is_advance_deposit");
        productInfo.is_publication = product.optString("is_publication");
        productInfo.is_overseas = product.optString("is_overseas");
        productInfo.activity_type = product.optString("activity_type");

        // Fills the shared highlightArray field and then copies its reference, so each product
        // gets the list built for its own entry, or null when it has none.
        parseHighlightKeys(product.optJSONArray("word_highlight_keys"));
        productInfo.highlightArray = highlightArray;
        productInfo.add_cart_btn_show = product.optInt("add_cart_button_enabled") == 1;
        productInfo.add_cart_false_content = product.optString("add_cart_tips");
        productInfo.is_catalog_product = product.optString("is_catalog_product");
        productInfo.isAuction = product.optString("isAuction");
        productInfo.auctionID = product.optString("auctionID");
        productInfo.auctionUrl = product.optString("auctionUrl");

        productInfo.atmosphere_image_big = product.optString("atmosphere_image_180x180");
        productInfo.atmosphere_image_small = product.optString("atmosphere_image_56x56");
        productInfo.shop_name = product.optString("shop_name");
        productInfo.shopLinkUrl = product.optString("shop_link_url");
        productInfo.spuListStr = product.optString("spu_list_text");
        productInfo.spuListUrl = product.optString("spu_list_url");
        // Every normal product starts at model_type 0; parseMediaUnite below replaces it for media
        // entries.
        productInfo.model_type = 0;
        parseProductTags(productInfo, product);

        productInfo.user_behavior = product.optString("user_behavior");
        if (TextUtils.isEmpty(productInfo.user_behavior)) {
            productInfo.user_behavior = "0";
        }
        productInfo.stock_desc = product.optString("stock_desc");
        String docType = product.optString("doc_type");
        // doc_type "1" and "2" are media items whose display fields are reloaded by
        // parseMediaUnite.
        if ((TextUtils.equals(docType, "1") || TextUtils.equals(docType, "2"))) {
            parseMediaUnite(productInfo, product, docType);
        }
        // Appended last, once every field is set, so products keeps the reply order apart from
        // later poster inserts.
        products.add(productInfo);
    }

    // 解析颜色列表，无数据时返回null
    @SuppressWarnings("unchecked")
    private ArrayList<String> parseColors(JSONArray colorsArray) {
        // When the proxied call is supported, its result is cast back to a string list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colorsArray}, this, patchRedirect, false, 32550, new Class[]{JSONArray.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        }
        ArrayList<String> colors = null;
        // Returns null for a missing or empty array, and drops empty strings: ["red","","blue"]
        // gives [red, blue].
        if (!JSONObject.NULL.equals(colorsArray) && colorsArray.length() != 0) {
            colors = new ArrayList<String>();
            for (int j = 0, lenj = colorsArray.length(); j < lenj; j++) {
                String color = colorsArray.optString(j, "");
                if (!TextUtils.isEmpty(color)) {
                    colors.add(color);
                }
            }
        }
        return colors;
    }

    private void parseMediaUnite(BaseProductInfo productInfo, JSONObject jObject, String modelType) {
        if (PatchProxy.proxy(new Object[]{productInfo, jObject, modelType}, this, patchRedirect, false, 32548, new Class[]{BaseProductInfo.class, JSONObject.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // model_type comes from doc_type, so "1" gives 1 and "2" gives 2; media_style "1" with
        // type 2 changes it to 8.
        productInfo.model_type = NumberParser.toInt(modelType, 1);
        if (TextUtils.equals(jObject.optString("media_style"), "1") && productInfo.model_type == 2) {
            productInfo.model_type = 8;
        }
        // Replaces image_url and authorname set earlier in parseNormalProduct with the media icon
        // and author name.
        productInfo.image_url = jObject.optString("media_icon"); //备用图标
        //问答的
        productInfo.mainTitle = jObject.optString("media_nm"); //问题
        productInfo.subtitle = jObject.optString("media_abs"); //回答的内容
        productInfo.authorname = jObject.optString("auth_nm");  //回答者的名称
        productInfo.authIcon = jObject.optString("auth_icon");  //回答者的头像
        productInfo.num = jObject.optInt("like_cnt"); //点赞数量
        productInfo.linkUrl = jObject.optString("link_url");  //链接
        // hasPraise is true only for the string "1".
        productInfo.hasPraise = "1".equals(jObject.optString("has_praise"));
    }

    public final List<DirectCategory> getDirectCategories() {
        // Null until a reply with a non-empty "direct_category_path" is parsed.
        return directCategories;
    }

    // 直达分类
    private void parseDirectCategories(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32566, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json == null || JSONObject.NULL.equals(json) || json.length() == 0) return;
        // Replaced rather than appended, so each reply with entries sets a fresh list.
        directCategories = new ArrayList<DirectCategory>();
        for (int i = 0, size = json.length(); i < size; i++) {
            JSONObject jobject = json.optJSONObject(i);
            DirectCategory directCategory = new DirectCategory();
            directCategory.cid = jobject.optString("cid");
            directCategory.path = jobject.optString("path");
            directCategory.name = jobject.optString("name");
            directCategory.id = jobject.optString("id");
            directCategories.add(directCategory);
        }
    }

    private void parseShop(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32562, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        // A new Shop is created only when the reply has a "shop" object; otherwise the previous
        // value, null at first, stays.
        if (json != null && !JSONObject.NULL.equals(json)) {
            shop = new Shop();
            shop.shop_id = json.optString("shop_id");
            shop.shop_name = json.optString("shop_name");
            shop.promotion = json.optString("promotion");
            shop.img_url = json.optString("img_url");
        }
    }

    private void parseShopInfo(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32563, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        // Same rule as parseShop: shopInfo changes only when the reply has a "ShopInfo" object.
        if (json != null && !JSONObject.NULL.equals(json)) {
            shopInfo = new ShopInfo();
            shopInfo.type = json.optString("type");
            shopInfo.promotion = json.optString("promotion");
            shopInfo.shop_url = json.optString("shop_url");
            shopInfo.app_url = json.optString("app_url");
            shopInfo.h5_url = json.optString("h5_url");
        }
    }

    private void parseDDShopInfo(JSONObject json_ddshopInfo) {
        if(PatchProxy.proxy(new Object[]{json_ddshopInfo}, this, patchRedirect, false, 32565, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        // ddShopInfo is rebuilt only when "DDShopInfo" is present and keeps its last value
        // otherwise.
        if(json_ddshopInfo!=null&&!JSONObject.NULL.equals(json_ddshopInfo)){
            ddShopInfo = new DDShopInfo();
            ddShopInfo.dd_shop_id = json_ddshopInfo.optString("dd_shop_id");
            ddShopInfo.dd_shop_name = json_ddshopInfo.optString("dd_shop_name");
            ddShopInfo.promotion = json_ddshopInfo.optString("promotion");
            ddShopInfo.dd_shop_logo_url = json_ddshopInfo.optString("dd_shop_logo_url");
            ddShopInfo.dd_shop_effective_date = json_ddshopInfo.optString("dd_shop_effective_date");
            ddShopInfo.desc = json_ddshopInfo.optString("desc");
        }
    }

    private void parseCoupon(JSONObject jsonCoupon) {
        if (PatchProxy.proxy(new Object[]{jsonCoupon}, this, patchRedirect, false, 32536, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing coupon object leaves couponInfo from the previous reply, or null on a fresh
        // instance; every field is read as a string.
        if (null == jsonCoupon) return;
        couponInfo = new CouponModel();
        couponInfo.applyNumber = jsonCoupon.optString("apply_number");
        couponInfo.applyName = jsonCoupon.optString("apply_name");
        couponInfo.applyMoney = jsonCoupon.optString("apply_money");
        couponInfo.applyRestrict = jsonCoupon.optString("apply_restrict");
        couponInfo.applyMemo = jsonCoupon.optString("apply_memo");
        couponInfo.applyValidate = jsonCoupon.optString("apply_validate");
        couponInfo.applyValidateToTime = jsonCoupon.optString("apply_validate_totime");
        couponInfo.isBinded = jsonCoupon.optString("is_binded");
    }
}
