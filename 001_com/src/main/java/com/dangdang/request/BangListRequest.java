/*
 * Fetches one page of a ranking list and turns the response into a title, an update time, a list
 * of tabs and a list of products. request sends the type, the page, a fixed page size of 20 and an
 * image size letter from DensityUtils. hanler reads the response into the fields that the getters
 * return. Products from each response are appended to the one list created in the constructor, so
 * two responses handled on one instance yield the products of both pages.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BangSecItemEntity;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.DensityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class BangListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    private String uptime;
    private int page;
    private Gson gson;
    public ArrayList<BangSecItemEntity> tabs;
    private ArrayList<BaseProductInfo> products;
    public String bangTitle;

    /**
     * DensityUtils is initialised with the context before any request reads getDensityLetter. The
     * type and page are sent as given.
     */
    public BangListRequest(Context context, String type, int page) {
        super(context);
        this.type = "";
        this.uptime = "";
        this.gson = new Gson();
        this.bangTitle = "";
        this.type = type;
        this.page = page;
        this.products = new ArrayList();
        DensityUtils.initDensity(context);
    }

    /**
     * Requests the first page.
     */
    public BangListRequest(Context context, String type) {
        this(context, type, 1);
    }

    /**
     * Returns the same list that hanler appends to, so the caller sees later additions.
     */
    public final ArrayList<BaseProductInfo> getProducts() {
        return this.products;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 37368, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "list_bang_new");
        map.put("img_size", DensityUtils.getDensityLetter());
        map.put("page_size", "20");
        // The page number is sent as decimal text; for example, page 2 becomes "2".
        map.put("page", this.page + "");
        map.put("type", this.type);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 37369, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        this.uptime = jsonObject.optString("uptime");
        this.bangTitle = jsonObject.optString("bang_title");
        String tabsJson = jsonObject.optString("tab_data");
        Type type = (new TypeToken<ArrayList<BangSecItemEntity>>() {
        }).getType();
        Gson gson = this.gson;
        // this.gson is always the Gson made in the constructor, so the instrumented fromJson path
        // is the one taken. When tab_data is missing, optString gives an empty string and Gson
        // returns null for it, so tabs can be null.
        this.tabs = (ArrayList<BangSecItemEntity>) (!(gson instanceof Gson) ? gson.fromJson(tabsJson, type) : NBSGsonInstrumentation.fromJson(gson, tabsJson, type));
        JSONArray array = jsonObject.optJSONArray("list");
        // JSONObject.NULL.equals is true for both null and JSONObject.NULL, so a missing or empty
        // list leaves products unchanged.
        if (!JSONObject.NULL.equals(array) && array.length() != 0) {
            int size = array.length();

            for(int i = 0; i < size; ++i) {
                JSONObject object = array.optJSONObject(i);
                BaseProductInfo product = new BaseProductInfo();
                // Each field uses optString, so a missing key becomes an empty string instead of
                // an exception.
                product.id = object.optString("product_id");
                product.name = object.optString("product_name");
                product.setPrice(object.optString("sale_price"));
                product.image_url = object.optString("img_url");
                product.setOriginal_price(object.optString("original_price"));
                product.review_count = object.optString("total_review_count");
                this.products.add(product);
            }

        }
    }

    /**
     * The list's total product count, from the response's pageinfo.total (-1 before a response).
     */
    public final int getTotalCount() {
        return getTotalNum("pageinfo", "total");
    }

    public final String getUptime() {
        return this.uptime;
    }

}
