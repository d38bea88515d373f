/*
 * Loads the floors of one tab from the mix_data gateway and stores them in a TabModule kept by the
 * HomeDataManager. request sends the page, source, address, optional personalization and
 * recommendation ids, and the manager's page tags. hanler records the cold version id from conf.
 * It then turns each ret element into an IndexItem and, through parseGroup, into a FloorModule
 * whose items IndexHelper builds for that component type. getTabModule shares the manager's
 * tabModules map, keyed by floorKey.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.main.IndexHelper;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.TabModule;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Province text is read once in the constructor. It is sent URL-encoded in request but stored
     * raw in the floor info and item strings.
     */
    private String address;
    private String coldVersionId;
    private boolean custRelevant = false;
    private String floorKey;
    private HomeDataManager indexPage;
    private String pageId;
    private String recopId;
    private String sourcePage;

    public final String getColdVersionId() {
        return this.coldVersionId;
    }

    public final void setSourcePage(String str) {
        this.sourcePage = str;
    }

    /**
     * When true, request adds cust_relevent=1. When false, the parameter is left out rather than
     * sent as 0.
     */
    public final void setCustRelevant(boolean z) {
        this.custRelevant = z;
    }

    public final void setRecopId(String str) {
        this.recopId = str;
    }

    public MixDataRequest(Context context, String str, String pageId, HomeDataManager homeDataManager) {
        super(context);
        this.pageId = pageId;
        this.floorKey = str;
        this.indexPage = homeDataManager;
        this.address = ProvinceStore.getProvinceOrDefault(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, (Object) this, patchRedirect, false, 16574, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("action", "mix_data");
            map.put("page_id", this.pageId);
            map.put("sourcePage", this.sourcePage);
            if (this.custRelevant) {
                map.put("cust_relevent", "1");
            }
            // An empty address or recopId is left out of the parameters.
            if (!TextUtils.isEmpty(this.address)) {
                map.put("address", URLEncoder.encode(this.address));
            }
            if (!TextUtils.isEmpty(this.recopId)) {
                map.put("recopid", this.recopId);
            }
            // Page tags go in last and replace any earlier parameter with the same key.
            if (!(this.indexPage == null || this.indexPage.pageTags == null)) {
                map.putAll(this.indexPage.pageTags);
            }
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16575, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            JSONObject optJSONObject = jSONObject.optJSONObject("conf");
            if (!isNullJson(optJSONObject)) {
                this.coldVersionId = optJSONObject.optString("cold_version_id");
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("ret");
            if (!isNullJson(optJSONArray)) {
                TabModule tabModule = getTabModule();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                    if (!isNullJson(optJSONObject2)) {
                        String optString = optJSONObject2.optString("component_identification");
                        IndexItem indexItem = new IndexItem();
                        indexItem.linkUrl = optString;
                        indexItem.subTitle = this.pageId;
                        // Reassigned for each valid element, so after the loop tabModule.floor is
                        // the IndexItem of the last non-null ret entry.
                        tabModule.floor = indexItem;
                        JSONObject optJSONObject3 = optJSONObject2.optJSONObject("content");
                        if (!isNullJson(optJSONObject3)) {
                            FloorModule floorModule = parseGroup(indexItem, optJSONObject3);
                            if (floorModule != null) {
                                // Keys join the component identifier with the array index, so
                                // banner at index 2 becomes "banner2". A repeated identifier at
                                // another index gets its own entry, while a matching key already
                                // in a reused TabModule is replaced.
                                tabModule.modules.put(optString + i, floorModule);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With a non-empty floorKey, the module is looked up in indexPage.tabModules, and on a miss it
     * is created and stored there. Repeated responses for the same key therefore fill the same
     * TabModule. With an empty floorKey, a fresh module that is not stored is returned each time.
     * indexPage must be non-null whenever floorKey is non-empty.
     */
    private TabModule getTabModule() {
        TabModule tabModule = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16577, new Class[0], TabModule.class);
        if (proxy.isSupported) {
            return (TabModule) proxy.result;
        }
        if (!TextUtils.isEmpty(this.floorKey)) {
            tabModule = this.indexPage.tabModules.get(this.floorKey);
        }
        if (tabModule == null) {
            tabModule = new TabModule();
            if (!TextUtils.isEmpty(this.floorKey)) {
                this.indexPage.tabModules.put(this.floorKey, tabModule);
            }
        }
        return tabModule;
    }

    /**
     * Builds the FloorModule for one component. conf becomes the section's FloorInfo. Each value
     * object becomes a FloorItem of the class IndexHelper picks for the component identifier, and
     * that item then fills itself through parseJson. Null elements and identifiers for which
     * createFloorItem returns null are skipped.
     */
    private FloorModule parseGroup(IndexItem indexItem, JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{indexItem, jSONObject}, this, patchRedirect, false, 16576, new Class[]{IndexItem.class, JSONObject.class}, FloorModule.class);
        if (proxy.isSupported) {
            return (FloorModule) proxy.result;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("value");
        FloorInfo parse = FloorInfo.parse(jSONObject.optJSONObject("conf"));
        parse.address = this.address;
        // The section tag uses position 0. Floor identification F1 and address A give
        // "floor=F1-0#address=A".
        parse.extraUrl = "floor=" + parse.floorIdentification + "-0#address=" + this.address;
        FloorModule floorModule = new FloorModule();
        floorModule.floor = indexItem;
        floorModule.section = parse;
        floorModule.items = new ArrayList();
        String str = indexItem.linkUrl;
        if (!JSONObject.NULL.equals(optJSONArray) && optJSONArray.length() > 0) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (!isNullJson(optJSONObject)) {
                    FloorItem floorItem = IndexHelper.createFloorItem(str);
                    if (floorItem != null) {
                        floorItem.moreLinkUrl = parse.floorIdentification;
                        floorItem.extraUrl = this.address;
                        // Items are numbered from 1, so they differ from the section's 0. The
                        // imageUrl suffix is added only when createFloorItem already set an image,
                        // because parseJson runs afterwards. Floor F1, address A, index 0 and no
                        // image give "address=A#floor=F1-1".
                        floorItem.type = "floor=" + parse.floorIdentification + "-" + (i + 1);
                        if (!TextUtils.isEmpty(floorItem.imageUrl)) {
                            floorItem.type += "-" + floorItem.imageUrl;
                        }
                        floorItem.type = "address=" + this.address + "#" + floorItem.type;
                        floorItem.parseJson(optJSONObject);
                        floorModule.items.add(floorItem);
                    }
                }
            }
        }
        return floorModule;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mixservice/gateway/mix_data?";
    }
}
