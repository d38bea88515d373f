/*
 * Requests the user's common category tabs for a given type and decodes the reply with Gson into a
 * BaseResponse of TopSearchTabModel. parseResponse then copies two views out of the model: the
 * tabs grouped by category, and the main tab list. Callers read these through the getters once a
 * reply has been parsed. Before that, both getters return empty collections created in the
 * constructor and field initialiser.
 */
package com.dangdang.discovery.biz.home.loader;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.discovery.biz.home.model2.TopSearchTabModel;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class TopSearchTabLoader extends BasicOperate<TopSearchTabModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty map in the constructor and is replaced by the model's transform() result
     * on every parse.
     */
    private ArrayMap<String, List<TopSearchTabInfo>> tabsByCategory;
    /**
     * Starts empty and is replaced by the model's main tab list on every parse, so it may become
     * null if the reply has none.
     */
    private List<TopSearchTabInfo> mainTabs = new ArrayList<TopSearchTabInfo>();
    private int type = 0;

    public TopSearchTabLoader(Context context, int type) {
        super(context);
        tabsByCategory = new ArrayMap<String, List<TopSearchTabInfo>>();
        this.type = type;
    }
 
    @Override
    public final void request(Map<String, String> vals) {
        if (PatchProxy.proxy(new Object[]{vals}, this, changeQuickRedirect, false, 26818, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(vals);
        // Always asks for page 1 with a page size of 1000 and tab path "01"; only the type varies
        // between loaders.
        vals.put("a", "user-common-category");
        vals.put("type", type + "");
        vals.put("page", 1 + "");
        vals.put("pageSize", 1000 + "");
        vals.put("tabPath","01");
    }

    @Override
    public final BaseResponse<TopSearchTabModel> parseResponse(String response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26819, new Class[]{String.class},
                BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse<TopSearchTabModel>) result.result;
        }
        Gson gson = new Gson();
        Type type = new TopSearchTabTypeToken(this).getType();
        BaseResponse<TopSearchTabModel> res = (BaseResponse<TopSearchTabModel>) NBSGsonInstrumentation.fromJson(gson, response, type);
        // Both fields are overwritten together from the same response, so they always describe the
        // same reply.
        tabsByCategory = res.getData().transform();
        mainTabs = res.getData().mMainTabs;
        return res;
    }

    @Override
    public final String getAction() {
        return "faxian";
    }

    public final ArrayMap<String, List<TopSearchTabInfo>> getTabsByCategory() {
        return tabsByCategory;
    }

    public final List<TopSearchTabInfo> getMainTabs() {
        return mainTabs;
    }
}
