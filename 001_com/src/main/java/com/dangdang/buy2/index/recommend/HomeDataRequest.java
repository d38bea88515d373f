/*
 * Fetches the home_data description of one page and turns it into a CategoryFloor of tabs, where
 * each tab holds a list of component nodes. request sends the page id, the source page and any
 * titles kept in the shared IndexDataManager. hanler walks ret[0].content: it reads the title and
 * share settings from conf and builds the tabs from content.value. While building, each tab is
 * registered in the manager's itemsByKey under its position string. setSourcePage must be called
 * before request, and setFloorTag before hanler, for their values to be used. Results are read
 * through getHomeData, getTitle and getShareInfo.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.CategoryFloor;
import com.dangdang.buy2.index.model.FloorBase;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeDataRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until a reply carries ret[0].content, so callers must expect null after an empty
     * or failed reply.
     */
    private FloorBase homeData;
    private IndexDataManager pageParams;
    private String pageId;
    /**
     * Only set when conf.share_info is present. Otherwise it keeps its previous value, which is
     * null on a fresh request.
     */
    private ShareContent shareInfo;
    private String sourcePage;
    private String title;
    /**
     * Copied into every node's link when a tab contains an app_reco_3rp component. It is read
     * while the reply is parsed, so it must be set before hanler runs.
     */
    private String floorTag;

    public HomeDataRequest(Context context, String pageId, IndexDataManager pageParams) {
        super(context);
        this.pageId = pageId;
        this.pageParams = pageParams;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect,
                false, 13607, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("action", "home_data");
            params.put("page_id", this.pageId);
            // sourcePage is put even when it was never set, so the map may hold a null value for
            // this key.
            params.put("sourcePage", this.sourcePage);
            // Titles from the shared manager are merged last and overwrite any key of the same
            // name set above.
            if (!(this.pageParams == null || this.pageParams.titlesByKey == null)) {
                params.putAll(this.pageParams.titlesByKey);
            }
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 13608, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            // Only the first element of ret is read, and any later elements are ignored.
            JSONArray ret = response.optJSONArray("ret");
            if (!isNullJSONArray(ret)) {
                JSONObject retChild = ret.optJSONObject(0);
                if (!isNullJSONObject(retChild)) {
                    JSONObject con = retChild.optJSONObject("content");
                    if (!isNullJSONObject(con)) {
                        JSONObject conf = con.optJSONObject("conf");
                        if (!isNullJSONObject(conf)) {
                            // The title and share info depend on conf, but the tab list below is
                            // built whenever content exists, even without conf.
                            this.title = conf.optString("title");
                            JSONObject si = conf.optJSONObject("share_info");
                            if (!isNullJSONObject(si)) {
                                this.shareInfo = new ShareContent();
                                this.shareInfo.sourceName = si.optString("share_url");
                                this.shareInfo.imageUrl = si.optString("share_icon");
                                this.shareInfo.title = si.optString("share_title");
                                this.shareInfo.text = si.optString("share_description");
                                this.shareInfo.wxMiniPath = si.optString("mina_share_url");
                                this.shareInfo.wxMiniUserName = si.optString("mina_app_id");
                            }
                        }
                        // A CategoryFloor is produced even when value is missing, in which case
                        // its tabs are null.
                        CategoryFloor output = new CategoryFloor();
                        output.tabs = buildFloorTabs(con.optJSONArray("value"));
                        this.homeData = output;
                    }
                }
            }
        }
    }

    /**
     * Returns null for a missing or null array, otherwise one FloorTab per non-null object in
     * array order. Each tab is also stored in pageParams.itemsByKey. pageParams must therefore be
     * non-null here, even though request tolerates a null manager.
     */
    private List<FloorTab> buildFloorTabs(JSONArray tabs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tabs}, this, patchRedirect, false, 13609, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else if (isNullJSONArray(tabs)) {
            return null;
        } else {
            List<FloorTab> floorGroup = new ArrayList();
            int n = tabs.length();
            for (int i = 0; i < n; i++) {
                JSONObject tab = tabs.optJSONObject(i);
                if (!isNullJSONObject(tab)) {
                    FloorTab floorTab = new FloorTab();
                    String cold = tab.optString("cold_version_id");
                    String identifier = tab.optString("page_id");
                    // The key is the array position, not a server id. The tab at index 2 gets
                    // tabName "2" and is stored under "2", replacing whatever was stored there
                    // before. A skipped null object still uses up its index, so the keys can have
                    // gaps.
                    String requestKey = String.valueOf(i);
                    floorTab.tabId = tab.optString("type");
                    floorTab.tabLink = cold;
                    floorTab.tabName = requestKey;
                    // Passes the tab's type, cold version id, page id and key down, so every child
                    // node carries them.
                    floorTab.children = buildComponents(tab.optJSONArray("component_identification"), floorTab.tabId, cold, identifier, requestKey);
                    floorGroup.add(floorTab);
                    this.pageParams.itemsByKey.put(requestKey, floorTab);
                }
            }
            return floorGroup;
        }
    }

    /**
     * Builds one FloorNode per entry of the identifier array, copies the tab-level values into
     * each node and stores the entry's position as level. Two flags are gathered in one pass and
     * then applied to the whole list, so a single matching component changes every sibling.
     */
    private List<FloorNode> buildComponents(JSONArray components, String creativeId, String coldVersionId, String pageId, String requestKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{components, creativeId, coldVersionId, pageId, requestKey}, this, patchRedirect, false, 13610, new Class[]{JSONArray.class, String.class, String.class, String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else if (isNullJSONArray(components)) {
            return null;
        } else {
            List<FloorNode> children = new ArrayList();
            int size = components.length();
            boolean enableNextPage = false;
            boolean enableSlideQueue = false;
            // Unlike the tab loop, entries here are not filtered, so a node is created for every
            // index of the array.
            for (int i = 0; i < size; i++) {
                FloorNode node = new FloorNode();
                node.label = creativeId;
                node.desc = coldVersionId;
                node.name = requestKey;
                node.imageUrl = pageId;
                node.code = components.optString(i);
                node.level = i;
                children.add(node);
                // For example, components [app_banner1, app_newarrival] yield two nodes, and both
                // get enabled set to true.
                if ("app_newarrival".equals(node.code) || "app_square_r3c3".equals(node.code) || "app_reco_3rp".equals(node.code) || "categoty_list_common".equals(node.code)) {
                    enableNextPage = true;
                }
                if ("app_reco_3rp".equals(node.code)) {
                    enableSlideQueue = true;
                }
            }
            if (enableNextPage) {
                for (FloorNode floorNode : children) {
                    floorNode.enabled = true;
                }
            }
            // This is applied after the loop, so nodes created before the app_reco_3rp entry are
            // included too. When floorTag is null, every node's link becomes null.
            if (enableSlideQueue) {
                for (FloorNode floorNode : children) {
                    floorNode.link = floorTag;
                }
            }
            return children;
        }
    }

    public final FloorBase getHomeData() {
        return this.homeData;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ShareContent getShareInfo() {
        return this.shareInfo;
    }

    public final void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public final void setFloorTag(String floorTag) {
        this.floorTag = floorTag;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mixservice/gateway/home_data?";
    }
}
