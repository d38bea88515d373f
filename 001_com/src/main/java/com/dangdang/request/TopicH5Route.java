/*
 * Requests a CMS topic page and parses the response in one of two ways, depending on the
 * useLayoutParser flag. Callers set action, page id and optional page number with setRequestParams
 * before the request is sent. With the flag set, hanler replaces layout using IndexFloorParser and
 * the page id. Otherwise parseThemeJson sends each component group to one of three parsers, and
 * all three build up one ThemeInfo. getTheme and getLayout expose the results.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.model.Btn;
import com.dangdang.model.CMSWebInfo;
import com.dangdang.model.ProductSimpleInfo;
import com.dangdang.model.ThemeInfo;
import com.dangdang.utils.IndexFloorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopicH5Route extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private ThemeInfo theme;
    /**
     * All three request values default to "", so if setRequestParams is never called, request
     * still sends action and pageid as empty strings.
     */
    private String pageAction = "";
    private String pageId = "";
    private String pageNo = ""; //第几页
    /**
     * This flag decides whether hanler fills layout or theme. One response updates only one of
     * them, and the other keeps its previous value.
     */
    private boolean useLayoutParser = false;
    private LayoutInfo layout;

    public TopicH5Route(Context context) {
        super(context);
        // layout starts out non-null, so getLayout returns an empty LayoutInfo before any response
        // in layout mode.
        this.layout = new LayoutInfo();
    }

    public final void setUseLayoutParser(boolean useLayoutParser) {
        this.useLayoutParser = useLayoutParser;
    }

    /**
     * This must be called before request. pageid is also passed to the layout parser when the
     * response is handled.
     */
    public final void setRequestParams(String action, String pageid, String pageNo) {
        this.pageAction = action;
        this.pageId = pageid;
        this.pageNo = pageNo;
    }

    public final ThemeInfo getTheme() {
        return this.theme;
    }

    public final LayoutInfo getLayout() {
        return this.layout;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32594, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", this.pageAction);
            params.put("pageid", this.pageId);
            // page_no is left out when pageNo is null or empty, while action and pageid are always
            // sent.
            if (!TextUtils.isEmpty(this.pageNo)) {
                params.put("page_no", this.pageNo);
            }

            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32595, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            // pageId here is the value from setRequestParams, so changing it between request and
            // response changes what the layout parser receives.
            if (this.useLayoutParser) {
                this.layout = IndexFloorParser.getInstance().parseLayoutInfo(json, this.pageId);
            } else {
                this.parseThemeJson(json);
            }

        }
    }

    /**
     * theme is reset first, so a response with no component 3, 9, 64 or 11 leaves it null. Groups
     * are read in array order and other component ids are ignored. The first of components 3, 9,
     * 64 and 11 creates theme, and the later ones add to the same object.
     */
    private void parseThemeJson(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32596, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.theme = null;
            if (!JSONObject.NULL.equals(json)) {
                JSONArray jsonArray = json.optJSONArray("ret");
                if (!JSONObject.NULL.equals(jsonArray)) {
                    int groupCount = jsonArray.length();
                    if (groupCount > 0) {

                        for (int i = 0; i < groupCount; ++i) {
                            JSONObject group = jsonArray.optJSONObject(i);
                            if (!JSONObject.NULL.equals(group)) {
                                int groupId = group.optInt("component_id");
                                switch (groupId) {
                                    case 3:
                                    case 64:
                                        this.parseIndexGroup(group);
                                        break;
                                    case 9:
                                        this.parseButton(group);
                                        break;
                                    case 11:
                                        this.parseProductComponent(group);
                                        break;
                                }

                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * theme is created here if no earlier component in the same array created it. When several
     * items are present, the last non-null one supplies btn_word and page_id.
     */
    private void parseButton(JSONObject group) {
        if (!PatchProxy.proxy(new Object[]{group}, this, patchRedirect, false, 32598, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            if (this.theme == null) {
                this.theme = new ThemeInfo();
            }
            // btn is the object ThemeInfo already holds, and it is filled in place. status comes
            // from the group, while btn_word and page_id come from the items.
            Btn btn = this.theme.btn;
            btn.status = group.optString("status");
            JSONObject contentObj = group.optJSONObject("content");
            JSONArray itemArray = contentObj.optJSONArray("value");
            if (!JSONObject.NULL.equals(itemArray)) {
                int itemCount = itemArray.length();
                if (itemCount > 0) {

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject item = itemArray.optJSONObject(i);
                        if (!JSONObject.NULL.equals(item)) {
                            btn.btn_word = item.optString("btn_word");
                            btn.page_id = item.optString("page_id");
                        }
                    }

                }
            }
        }
    }

    private void parseIndexGroup(JSONObject group) {
        if (!PatchProxy.proxy(new Object[]{group}, this, patchRedirect, false, 32597, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            if (this.theme == null) {
                this.theme = new ThemeInfo();
            }
            // Components 3, 64 and 11 all write component_id, so the last of them in array order
            // sets the final value. Component 9 does not set it.
            this.theme.component_id = group.optString("component_id");
            CMSWebInfo webInfo = this.theme.webInfo;
            webInfo.page_name = group.optString("page_name");
            // optString returns "" for a missing key, so status is never null and the equals call
            // below cannot throw.
            String status = group.optString("status");
            JSONObject contentObj = group.optJSONObject("content");
            JSONObject value = contentObj.optJSONObject("value");
            // When status is not exactly "1" or value is not an object, component_id and page_name
            // are still set, but html and baseUrl are left unchanged.
            if (!JSONObject.NULL.equals(value) && status.equals("1")) {
                String html = value.optString("html");
                // HTML from every accepted group is appended in array order. For example, two
                // status-"1" groups with html "<a>" and "<b>" add "<a><b>" to whatever
                // webInfo.html already held.
                webInfo.html = webInfo.html + html;
                // Each accepted group overwrites baseUrl, so the last one wins. A missing domain
                // gives "".
                webInfo.baseUrl = value.optString("domain", "");
            }

        }
    }

    private void parseProductComponent(JSONObject group) {
        if (!PatchProxy.proxy(new Object[]{group}, this, patchRedirect, false, 32599, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            if (this.theme == null) {
                this.theme = new ThemeInfo();
            }
            this.theme.component_id = group.optString("component_id");
            // page_name and page_count are overwritten by each component 11 group, so the last
            // such group in the array sets them.
            this.theme.page_name = group.optString("page_name");
            this.theme.page_count = group.optString("page_count");
            JSONObject content = group.optJSONObject("content");
            if (!JSONObject.NULL.equals(content)) {
                JSONObject conf = content.optJSONObject("conf");
                if (!JSONObject.NULL.equals(conf)) {
                    // is_show_stock is updated only when a conf object is present. Otherwise it
                    // keeps any earlier value.
                    this.theme.is_show_stock = conf.optString("is_show_stock");
                }

                JSONArray valueArray = content.optJSONArray("value");
                if (!JSONObject.NULL.equals(valueArray)) {
                    int itemCount = valueArray.length();
                    if (itemCount > 0) {

                        // Each non-null entry becomes a ProductSimpleInfo appended to
                        // theme.product_list. Null entries are skipped, and several component 11
                        // groups add to the same list.
                        for (int i = 0; i < itemCount; ++i) {
                            JSONObject value = valueArray.optJSONObject(i);
                            if (!JSONObject.NULL.equals(value)) {
                                ProductSimpleInfo product = new ProductSimpleInfo();
                                product.id = value.optString("product_id");
                                product.price = value.optString("ddprice");
                                product.name = value.optString("name");
                                product.stock = value.optString("stock");
                                product.discont = value.optString("discount");
                                product.show_price_name = value.optString("show_price_name");
                                product.review_count = value.optString("total_review_count");
                                product.is_ebook = value.optBoolean("is_ebook");
                                product.is_overseas = value.optString("is_overseas");
                                product.shop_id = value.optString("show_dangdangsale");
                                JSONObject starsJ = value.optJSONObject("stars");
                                if (!JSONObject.NULL.equals(starsJ)) {
                                    // full_star is read as an int and stored as text. For example,
                                    // 4 becomes "4", and a missing key becomes "0" because optInt
                                    // defaults to 0.
                                    product.stars = String.valueOf(starsJ.optInt("full_star"));
                                    product.halfStar = starsJ.optBoolean("has_half_star");
                                }

                                product.image_url = value.optString("img_url");
                                String isWuxianShoufa = value.optString("activity_type");
                                // Only an activity_type of exactly "1" sets the flag. Any other
                                // value leaves the field as the new ProductSimpleInfo set it.
                                if (!TextUtils.isEmpty(isWuxianShoufa) && isWuxianShoufa.equals("1")) {
                                    product.isWuxianshoufaShow = true;
                                }

                                this.theme.product_list.add(product);
                            }
                        }

                    }

                }
            }
        }
    }
}
