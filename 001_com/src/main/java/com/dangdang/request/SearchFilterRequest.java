package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.PriceInt;
import com.dangdang.model.SearchTeachArea;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the filter request for a product listing and parses the response into filter groups.
 * Results collect in filterMap, keyed "categories", "att", "brandid", "priceint", "checkbox",
 * "checkboxitem" and "shop_type". They also go into the categories, categoryPath,
 * categoryPathFilters and priceIntList lists, and into the optional teach area.
 */
public final class SearchFilterRequest extends ApiRequest {
    /**
     * Robust patch hook. Each method first offers its call to PatchProxy and runs its own body
     * only when no patch reports the call as handled.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String template;
    public List<CategoryInfo> categories;
    public List<CategoryInfo> categoryPath;
    private Context appContext;
    private Map<String, List<NewFilterInfo>> filterMap;
    private List<NewFilterInfo> categoryPathFilters;
    private String categoryId = "";
    private String action = "";
    private String keyword = "";
    private boolean isPromotion = false;
    private boolean isSinglePromo = false;
    private boolean isCustomAction = false;
    private boolean isCoupon = false;
    private String applyId;
    private String needField;
    private String promoId = "";
    public List<PriceInt> priceIntList = new ArrayList();
    private boolean isGiantMall = false;
    private HashMap<String, String> extraParams;
    private SearchTeachArea teachArea;
    private String elocationId;
    private String passback;
    private String isPub;

    public SearchFilterRequest(Context context) {
        super(context);
        // Holds the application context rather than the one passed in, so this request does not
        // keep an Activity alive. It is used only to look up checkbox labels.
        this.appContext = context.getApplicationContext();
        this.filterMap = new HashMap();
        this.categoryPathFilters = new ArrayList();
        this.categories = new ArrayList();
        this.categoryPath = new ArrayList();
    }

    public final void setPassback(String passback) {
        this.passback = passback;
    }

    public final void setElocationId(String elocationId) {
        this.elocationId = elocationId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * promoId goes out as single_promo_id or collection_promo_id depending on setSinglePromo, so
     * both setters must be called before request.
     */
    public final void setPromotion(boolean promotion, String promoId) {
        this.isPromotion = promotion;
        this.promoId = promoId;
    }

    public final void setSinglePromo(boolean singlePromo) {
        this.isSinglePromo = singlePromo;
    }

    /**
     * Takes effect only when promotion, coupon and giant mall are all off, because request checks
     * those first.
     */
    public final void enableCustomAction() {
        this.isCustomAction = true;
    }

    public final Map<String, List<NewFilterInfo>> getFilters() {
        return this.filterMap;
    }

    public final List<NewFilterInfo> getCategoryPathFilters() {
        return this.categoryPathFilters;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setCoupon(boolean coupon) {
        this.isCoupon = coupon;
    }

    public final void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public final void setNeedField(String needField) {
        this.needField = needField;
    }

    public final void setGiantMall(boolean giantMall) {
        this.isGiantMall = giantMall;
    }

    public final void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * hanler also overwrites this with the response's webtemplate, so the next request sends back
     * what the server returned.
     */
    public final void setTemplate(String template) {
        this.template = template;
    }

    public final void setIsPub(String isPub) {
        this.isPub = isPub;
    }

    public final String getTemplate() {
        return this.template;
    }

    /**
     * Exactly one branch sets "action". Promotion wins over coupon, coupon over giant mall, giant
     * mall over custom action, and the last branch sends this.action as set. The keyword is sent
     * URL-encoded, and in the last branch only for "list_search_filter".
     */
    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32571, new Class[]{Map.class}, Void.TYPE).isSupported) {
            if (this.isPromotion) {
                params.put("action", "get_promotions_filter");
                if (this.isSinglePromo) {
                    params.put("single_promo_id", this.promoId);
                } else {
                    params.put("collection_promo_id", this.promoId);
                }

                // Unless setCategoryId was called, cid is sent as the initial empty string.
                params.put("cid", this.categoryId);
            } else if (this.isCoupon) {
                params.put("action", "get_coupon_products_filter");
                params.put("cid", this.categoryId);
                params.put("apply_id", this.applyId);
                if (!TextUtils.isEmpty(this.needField)) {
                    params.put("need_field", this.needField);
                }

                if (!TextUtils.isEmpty(this.keyword)) {
                    params.put("keyword", URLEncoder.encode(this.keyword));
                }
            } else if (this.isGiantMall) {
                params.put("action", "get_giant_mall_products_filter");
                params.put("cid", this.categoryId);
                if (!TextUtils.isEmpty(this.keyword)) {
                    params.put("keyword", URLEncoder.encode(this.keyword));
                }
            } else if (this.isCustomAction) {
                params.put("action", this.action);
                params.put("cid", this.categoryId);
                if (!TextUtils.isEmpty(this.keyword)) {
                    params.put("keyword", URLEncoder.encode(this.keyword));
                }
            } else {
                params.put("action", this.action);
                params.put("cid", this.categoryId);
                if ("list_search_filter".equals(this.action) && !TextUtils.isEmpty(this.keyword)) {
                    params.put("keyword", URLEncoder.encode(this.keyword));
                }
            }

            // The optional parameters below are added only when non-empty.
            if (!TextUtils.isEmpty(this.template)) {
                params.put("template", this.template);
            }

            if (!CommonUtils.isEmptyString(this.isPub)) {
                params.put("is_pub", this.isPub);
            }

            // extraParams go in after action, cid, keyword, template and is_pub, so any of those
            // keys in extraParams replaces the value set above. elocation_id and passback are put
            // afterwards and take precedence over extraParams.
            if (this.extraParams != null && !this.extraParams.isEmpty()) {
                params.putAll(this.extraParams);
            }

            if (!CommonUtils.isEmptyString(this.elocationId)) {
                params.put("elocation_id", this.elocationId);
            }

            if (!CommonUtils.isEmptyString(this.passback)) {
                params.put("passback", this.passback);
            }

            super.request(params);
        }
    }

    /**
     * Parses every filter group from one response. "categories", "category_path" and "priceint"
     * are each read twice, into different structures. Absent or empty arrays leave earlier results
     * untouched. The list fields are appended to, so handling a second response on the same
     * instance adds to what the first produced.
     */
    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32572, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            this.parseFilterList(json.optJSONArray("categories"), "categories", false);
            this.parseFilterCategories(json.optJSONArray("categories"));
            this.parseFilterCategorypaths(json.optJSONArray("category_path"));
            this.parseFilterBradJson(json.optJSONArray("brands"));
            this.parsePriceInts(json.optJSONArray("priceint"));
            this.parseFilterList(json.optJSONArray("att"), "att", true);
            this.parsePriceIntFilters(json.optJSONArray("priceint"));
            this.parseCheckboxFilters(json.optJSONArray("checkbox"));
            this.parseCheckboxItems(json.optJSONArray("checkboxitem"));
            this.parseShopTypes(json.optJSONArray("shop_type"));
            this.parseCategoryPathFilters(json.optJSONArray("category_path"));
            // optString yields "" when webtemplate is missing, which stops template from being
            // sent next time.
            this.template = json.optString("webtemplate");
            this.parseElocationJson(json.optJSONObject("elocations"));
        }
    }

    /**
     * Appends one entry per category_path element to categoryPathFilters; this list is never
     * cleared. JSONObject.NULL.equals is also true for a plain null, so a missing array is
     * skipped.
     */
    private void parseCategoryPathFilters(JSONArray jsonArray) {
        if (!PatchProxy.proxy(new Object[]{jsonArray}, this, patchRedirect, false, 32574, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(jsonArray)) {
                if (jsonArray.length() != 0) {
                    int itemCount = jsonArray.length();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        newFilterInfo.id = obj.optString("ID");
                        newFilterInfo.catid = obj.optString("CatID");
                        newFilterInfo.catPath = obj.optString("CatPath");
                        newFilterInfo.name = obj.optString("Name");
                        newFilterInfo.count = obj.optString("Count");
                        this.categoryPathFilters.add(newFilterInfo);
                    }

                }
            }
        }
    }

    /**
     * Builds the list stored under key and replaces any earlier list for that key. With isAtt,
     * each entry also takes its "Values" children. idList and nameList receive IDs and names in
     * the same order, so index i of one matches index i of the other. attrs holds the same pairs
     * as separate entries.
     */
    private void parseFilterList(JSONArray jsonArray, String key, boolean isAtt) {
        if (!PatchProxy.proxy(new Object[]{jsonArray, key, isAtt ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 32577, new Class[]{JSONArray.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(jsonArray)) {
                if (jsonArray.length() != 0) {
                    int itemCount = jsonArray.length();
                    List<NewFilterInfo> filters = new ArrayList();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        newFilterInfo.id = obj.optString("ID");
                        newFilterInfo.catid = obj.optString("CatID");
                        newFilterInfo.catPath = obj.optString("CatPath");
                        newFilterInfo.name = obj.optString("Name");
                        newFilterInfo.count = obj.optString("Count");
                        if (isAtt) {
                            JSONArray attrsJ = obj.optJSONArray("Values");
                            if (!JSONObject.NULL.equals(attrsJ) && attrsJ.length() > 0) {
                                List<NewFilterInfo> attrs = new ArrayList();

                                for (int j = 0; j < attrsJ.length(); ++j) {
                                    JSONObject attrObj = attrsJ.optJSONObject(j);
                                    newFilterInfo.idList.add(attrObj.optString("ID"));
                                    newFilterInfo.nameList.add(attrObj.optString("Name"));
                                    NewFilterInfo attr = new NewFilterInfo();
                                    attr.id = attrObj.optString("ID");
                                    attr.name = attrObj.optString("Name");
                                    attrs.add(attr);
                                }

                                newFilterInfo.attrs = attrs;
                            }
                        }

                        filters.add(newFilterInfo);
                    }

                    this.filterMap.put(key, filters);
                }
            }
        }
    }

    /**
     * Reads the same fields as the "categories" filter list, but as CategoryInfo with ID stored in
     * key, appended to categories.
     */
    private void parseFilterCategories(JSONArray categoriesJ) {
        if (!PatchProxy.proxy(new Object[]{categoriesJ}, this, patchRedirect, false, 32575, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(categoriesJ)) {
                if (categoriesJ.length() != 0) {
                    int itemCount = categoriesJ.length();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = categoriesJ.optJSONObject(i);
                        CategoryInfo cateInfo = new CategoryInfo();
                        cateInfo.key = obj.optString("ID");
                        cateInfo.name = obj.optString("Name");
                        cateInfo.count = obj.optString("Count");
                        cateInfo.catid = obj.optString("CatID");
                        cateInfo.catPath = obj.optString("CatPath");
                        this.categories.add(cateInfo);
                    }

                }
            }
        }
    }

    /**
     * Mirrors parseFilterCategories for category_path, appending to categoryPath.
     */
    private void parseFilterCategorypaths(JSONArray categorypathJ) {
        if (!PatchProxy.proxy(new Object[]{categorypathJ}, this, patchRedirect, false, 32576, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(categorypathJ)) {
                if (categorypathJ.length() != 0) {
                    int itemCount = categorypathJ.length();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = categorypathJ.optJSONObject(i);
                        CategoryInfo cateInfo = new CategoryInfo();
                        cateInfo.key = obj.optString("ID");
                        cateInfo.name = obj.optString("Name");
                        cateInfo.count = obj.optString("Count");
                        cateInfo.catid = obj.optString("CatID");
                        cateInfo.catPath = obj.optString("CatPath");
                        this.categoryPath.add(cateInfo);
                    }

                }
            }
        }
    }

    /**
     * Brands carry only ID and Name and are stored under "brandid", not under the JSON key
     * "brands".
     */
    private void parseFilterBradJson(JSONArray brand) {
        if (!PatchProxy.proxy(new Object[]{brand}, this, patchRedirect, false, 32578, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(brand)) {
                if (brand.length() != 0) {
                    int itemCount = brand.length();
                    List<NewFilterInfo> brands = new ArrayList();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = brand.optJSONObject(i);
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        newFilterInfo.id = obj.optString("ID");
                        newFilterInfo.name = obj.optString("Name");
                        brands.add(newFilterInfo);
                    }

                    this.filterMap.put("brandid", brands);
                }
            }
        }
    }

    /**
     * Rebuilds priceIntList. The list is cleared only when the new array has entries, so an empty
     * or missing "priceint" keeps the previous ranges.
     */
    private void parsePriceInts(JSONArray priceIntJ) {
        if (!PatchProxy.proxy(new Object[]{priceIntJ}, this, patchRedirect, false, 32579, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(priceIntJ)) {
                if (priceIntJ.length() != 0) {
                    int itemCount = priceIntJ.length();
                    this.priceIntList.clear();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = priceIntJ.optJSONObject(i);
                        PriceInt priceInt = new PriceInt();
                        priceInt.count = obj.optString("Count");
                        // Thousands separators are stripped before parsing, so Min "1,000" becomes
                        // "1000". A value that is still not a plain integer makes Integer.valueOf
                        // throw NumberFormatException.
                        priceInt.min = obj.optString("Min").replace(",", "");
                        priceInt.max = obj.optString("Max").replace(",", "");
                        int minPrice;
                        int maxPrice;
                        // When either bound is empty, textSet is not assigned.
                        if (!TextUtils.isEmpty(priceInt.min) && !TextUtils.isEmpty(priceInt.max)) {
                            minPrice = Integer.valueOf(priceInt.min).intValue();
                            maxPrice = Integer.valueOf(priceInt.max).intValue();
                            // A max of 0 with a positive min marks an open-ended top range. Min
                            // "500", Max "0" gives "500" followed by the suffix, while Min "50",
                            // Max "100" gives "50-100".
                            if (maxPrice == 0 && minPrice > maxPrice) {
                                priceInt.textSet = priceInt.min + "以上";
                            } else {
                                priceInt.textSet = priceInt.min + "-" + priceInt.max;
                            }
                        }

                        this.priceIntList.add(priceInt);
                    }

                }
            }
        }
    }

    /**
     * Lists each range by its Min only, then adds the "~" marker, so n ranges give n + 1 entries.
     * Min values 0, 50 and 100 give "0", "50", "100", "~".
     */
    private void parsePriceIntFilters(JSONArray priceIntJ) {
        if (!PatchProxy.proxy(new Object[]{priceIntJ}, this, patchRedirect, false, 32580, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(priceIntJ)) {
                if (priceIntJ.length() != 0) {
                    int itemCount = priceIntJ.length();
                    List<NewFilterInfo> priceInts = new ArrayList();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = priceIntJ.optJSONObject(i);
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        newFilterInfo.name = obj.optString("Min");
                        priceInts.add(newFilterInfo);
                    }

                    // trailing open-ended range marker
                    NewFilterInfo rangeEnd = new NewFilterInfo();
                    rangeEnd.name = "~";
                    priceInts.add(rangeEnd);
                    this.filterMap.put("priceint", priceInts);
                }
            }
        }
    }

    /**
     * Checkbox ids arrive as bare strings, and known ids get a label from resources. An unknown id
     * is still added, with its name left unset.
     */
    private void parseCheckboxFilters(JSONArray checkboxJsonArray) {
        if (!PatchProxy.proxy(new Object[]{checkboxJsonArray}, this, patchRedirect, false, 32582, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(checkboxJsonArray)) {
                if (checkboxJsonArray.length() != 0) {
                    int itemCount = checkboxJsonArray.length();
                    List<NewFilterInfo> checkboxValues = new ArrayList();

                    for (int i = 0; i < itemCount; ++i) {
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        newFilterInfo.id = checkboxJsonArray.optString(i);
                        if (newFilterInfo.id.equals("is_promo")) {
                            newFilterInfo.name = this.appContext.getString(R.string.only_promote_goods);
                        } else if (newFilterInfo.id.equals("is_bestsell")) {
                            newFilterInfo.name = this.appContext.getString(R.string.only_hot_goods);
                        } else if (newFilterInfo.id.equals("is_new")) {
                            newFilterInfo.name = this.appContext.getString(R.string.only_latest_goods);
                        } else if (newFilterInfo.id.equals("is_stock")) {
                            newFilterInfo.name = this.appContext.getString(R.string.only_have_goods);
                        } else if (newFilterInfo.id.equals("is_outlets")) {
                            newFilterInfo.name = this.appContext.getString(R.string.only_outlets);
                        } else if (newFilterInfo.id.equals("is_presale")) {
                            newFilterInfo.name = this.appContext.getString(R.string.pre_sell);
                        } else if (newFilterInfo.id.equals("is_dangdangsale")) {
                            newFilterInfo.name = this.appContext.getString(R.string.str_selfsell);
                        }

                        checkboxValues.add(newFilterInfo);
                    }

                    this.filterMap.put("checkbox", checkboxValues);
                }
            }
        }
    }

    /**
     * Unlike "checkbox", the "checkboxitem" elements are objects carrying their own lowercase id
     * and name.
     */
    private void parseCheckboxItems(JSONArray checkboxitemJsonArray) {
        if (!PatchProxy.proxy(new Object[]{checkboxitemJsonArray}, this, patchRedirect, false, 32583, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(checkboxitemJsonArray)) {
                if (checkboxitemJsonArray.length() != 0) {
                    int itemCount = checkboxitemJsonArray.length();
                    List<NewFilterInfo> checkboxitemArray = new ArrayList();

                    for (int i = 0; i < itemCount; ++i) {
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        JSONObject ckItem = checkboxitemJsonArray.optJSONObject(i);
                        newFilterInfo.id = ckItem.optString("id");
                        newFilterInfo.name = ckItem.optString("name");
                        checkboxitemArray.add(newFilterInfo);
                    }

                    this.filterMap.put("checkboxitem", checkboxitemArray);
                }
            }
        }
    }

    /**
     * Shop type ids "0", "1" and "2" get fixed labels. Any other id is added without a name.
     */
    private void parseShopTypes(JSONArray shopTypeJsonArray) {
        if (!PatchProxy.proxy(new Object[]{shopTypeJsonArray}, this, patchRedirect, false, 32584, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!JSONObject.NULL.equals(shopTypeJsonArray)) {
                if (shopTypeJsonArray.length() != 0) {
                    int itemCount = shopTypeJsonArray.length();
                    List<NewFilterInfo> shopTypes = new ArrayList();

                    for (int i = 0; i < itemCount; ++i) {
                        NewFilterInfo newFilterInfo = new NewFilterInfo();
                        newFilterInfo.id = shopTypeJsonArray.optString(i);
                        if (newFilterInfo.id.equals("0")) {
                            newFilterInfo.name = "全部";
                        } else if (newFilterInfo.id.equals("1")) {
                            newFilterInfo.name = "示例自营";
                        } else if (newFilterInfo.id.equals("2")) {
                            newFilterInfo.name = "商家销售";
                        }

                        shopTypes.add(newFilterInfo);
                    }

                    this.filterMap.put("shop_type", shopTypes);
                }
            }
        }
    }

    public final SearchTeachArea getTeachArea() {
        return this.teachArea;
    }

    /**
     * When CommonUtils.isNullJson reports the object as null, teachArea is reset to null, so
     * getTeachArea reflects only the latest response.
     */
    private void parseElocationJson(JSONObject elocationJ) {
        if (!PatchProxy.proxy(new Object[]{elocationJ}, this, patchRedirect, false, 32573, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            if (CommonUtils.isNullJson(elocationJ)) {
                this.teachArea = null;
            } else {
                this.teachArea = new SearchTeachArea();
                this.teachArea.parser(elocationJ);
            }
        }
    }
}
