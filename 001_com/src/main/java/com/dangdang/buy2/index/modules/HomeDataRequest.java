/*
 * Loads a page's home layout from the home_data gateway and turns it into groups of component
 * placeholders. request sends the action, page id, source page and any page tags held by the
 * HomeDataManager. hanler walks ret[0].content: it parses conf into a ShareItem and each value
 * element into a FloorGroup, whose items come from parseComponents. Each group is also stored in
 * the manager's groups map under its array index, so the request and the manager share that state.
 * getHomeFloors and getConfig return null until a response with content has been handled.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.GroupListModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.IndexModule;
import com.dangdang.buy2.index.model.ShareItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private ShareItem config;
    private IndexModule homeFloors;
    private String pageId;
    private String recoId;
    private String sourcePage;
    private HomeDataManager indexPage;

    public final IndexModule getHomeFloors() {
        return this.homeFloors;
    }

    public final ShareItem getConfig() {
        return this.config;
    }

    /**
     * Must be called before request for sourcePage to carry a value. Otherwise request puts null.
     */
    public final void setSourcePage(String str) {
        this.sourcePage = str;
    }

    /**
     * recoId is copied into extraTitle of every item in a group that contains app_reco_3rp, so it
     * must be set before the response is handled.
     */
    public final void setRecoId(String str) {
        this.recoId = str;
    }

    public HomeDataRequest(Context context, String str, HomeDataManager homeDataManager) {
        super(context);
        this.pageId = str;
        this.indexPage = homeDataManager;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, (Object) this, patchRedirect, false, 16578, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("action", "home_data");
            map.put("page_id", this.pageId);
            map.put("sourcePage", this.sourcePage);
            // Page tags are added last, so a tag whose key matches action, page_id or sourcePage
            // replaces that value.
            if (!(this.indexPage == null || this.indexPage.pageTags == null)) {
                map.putAll(this.indexPage.pageTags);
            }
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        List list;
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16579, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            JSONArray optJSONArray = jSONObject.optJSONArray("ret");
            if (!isNullJson(optJSONArray)) {
                // Only the first element of ret is read, and further elements are ignored.
                JSONObject optJSONObject = optJSONArray.optJSONObject(0);
                if (!isNullJson(optJSONObject)) {
                    JSONObject optJSONObject2 = optJSONObject.optJSONObject("content");
                    if (!isNullJson(optJSONObject2)) {
                        JSONObject optJSONObject3 = optJSONObject2.optJSONObject("conf");
                        if (!isNullJson(optJSONObject3)) {
                            this.config = new ShareItem();
                            this.config.parseJson(optJSONObject3);
                        }
                        // The module is created even when value is missing. In that case its
                        // groups list is null.
                        GroupListModule groupListModule = new GroupListModule();
                        JSONArray optJSONArray2 = optJSONObject2.optJSONArray("value");
                        // A supported patch redirect supplies the whole group list. Otherwise the
                        // list is built from value below.
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{optJSONArray2}, this, patchRedirect, false, 16580, new Class[]{JSONArray.class}, List.class);
                        if (proxy.isSupported) {
                            list = (List) proxy.result;
                        } else if (isNullJson(optJSONArray2)) {
                            list = null;
                        } else {
                            list = new ArrayList();
                            int length = optJSONArray2.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject optJSONObject4 = optJSONArray2.optJSONObject(i);
                                if (!isNullJson(optJSONObject4)) {
                                    FloorGroup floorGroup = new FloorGroup();
                                    String optString = optJSONObject4.optString("cold_version_id");
                                    String optString2 = optJSONObject4.optString("page_id");
                                    // The group key is the element's index in value, not a running
                                    // count. With elements a, null, c the keys are "0" and "2",
                                    // and the list holds two groups.
                                    String valueOf = String.valueOf(i);
                                    // FloorGroup fields hold other data here: title is the group
                                    // type, imageUrl the cold version id and linkUrl the index
                                    // key.
                                    floorGroup.title = optJSONObject4.optString("type");
                                    floorGroup.imageUrl = optString;
                                    floorGroup.linkUrl = valueOf;
                                    floorGroup.items = parseComponents(optJSONObject4.optJSONArray("component_identification"), floorGroup.title, optString, optString2, valueOf);
                                    list.add(floorGroup);
                                    // An existing groups entry with the same index key is
                                    // replaced. indexPage must not be null here.
                                    this.indexPage.groups.put(valueOf, floorGroup);
                                }
                            }
                        }
                        groupListModule.groups = list;
                        this.homeFloors = groupListModule;
                    }
                }
            }
        }
    }

    /**
     * Builds one IndexItem per component identifier and copies the group's data into every item.
     * moreUrl holds the group type, imageUrl the cold version id, title the group index and
     * subTitle the group page id. linkUrl holds the identifier and type the position. If any
     * identifier is one of the five listed types, every item is marked loading. If app_reco_3rp is
     * present, every item also gets recoId in extraTitle. For banner followed by app_reco_3rp,
     * both items end with loading true and extraTitle set to recoId. A missing array gives null.
     */
    private List<IndexItem> parseComponents(JSONArray jSONArray, String groupType, String coldVersionId, String groupPageId, String groupIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONArray, groupType, coldVersionId, groupPageId, groupIndex}, this, patchRedirect, false, 16581, new Class[]{JSONArray.class, String.class, String.class, String.class, String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (isNullJson(jSONArray)) {
            return null;
        }
        List<IndexItem> arrayList = new ArrayList<>();
        boolean markLoading = false;
        boolean fillRecoId = false;
        for (int i = 0; i < jSONArray.length(); i++) {
            IndexItem indexItem = new IndexItem();
            indexItem.moreUrl = groupType;
            indexItem.imageUrl = coldVersionId;
            indexItem.title = groupIndex;
            indexItem.subTitle = groupPageId;
            indexItem.linkUrl = jSONArray.optString(i);
            indexItem.type = i;
            arrayList.add(indexItem);
            if ("app_newarrival".equals(indexItem.linkUrl) || "app_square_r3c3".equals(indexItem.linkUrl) || "app_reco_3rp".equals(indexItem.linkUrl) || "categoty_list_common".equals(indexItem.linkUrl) || "guan_reco_second_kill".equals(indexItem.linkUrl)) {
                markLoading = true;
            }
            if ("app_reco_3rp".equals(indexItem.linkUrl)) {
                fillRecoId = true;
            }
        }
        // The flags are applied after the loop, so a trigger anywhere in the array also affects
        // the items before it.
        if (markLoading) {
            for (IndexItem indexItem2 : arrayList) {
                indexItem2.loading = true;
            }
        }
        if (fillRecoId) {
            for (IndexItem indexItem3 : arrayList) {
                indexItem3.extraTitle = this.recoId;
            }
        }
        return arrayList;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mixservice/gateway/home_data?";
    }
}
