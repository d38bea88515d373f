/*
 * Requests one page of the hot-browse ranking for a category path and decodes the reply with Gson
 * into a BaseResponse of TopSearchProductEntity. The category path and page are fixed when the
 * loader is built, and the page size is always 10. parseResponse also turns the entity into a
 * TopSearchModel of TopSearchProductItemInfo, which getSearchModel returns to callers.
 */
package com.dangdang.discovery.biz.home.loader;

import android.content.Context;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.discovery.biz.home.model2.TopSearchProductEntity;
import com.dangdang.discovery.biz.home.model2.TopSearchProductItemInfo;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class TopSearchProductLoader extends BasicOperate<TopSearchProductEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String categoriesPath = "";
    /**
     * The page given to the constructor; the default of 1 is always replaced by it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Null until parseResponse has run once.
     */
    private TopSearchModel<TopSearchProductItemInfo> searchModel;

    public TopSearchProductLoader(Context context, String categories_path, int page) {
        super(context);
        this.categoriesPath = categories_path;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> vals) {
        if (PatchProxy.proxy(new Object[]{vals}, this, changeQuickRedirect, false, 26816, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // Unlike the other loaders here, the parameters are written before the base call, so a
        // base parameter with the same name would replace them.
        vals.put("a", "hot-browse-bang");
        vals.put("categoriesPath", categoriesPath);
        vals.put("page", page + "");
        vals.put("pageSize", pageSize + "");
        vals.put("imageSize", "b");
        super.request(vals);

    }

    @Override
    public final BaseResponse<TopSearchProductEntity> parseResponse(String response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26817, new Class[]{String.class},
                BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse<TopSearchProductEntity>) result.result;
        }
        Gson gson = new Gson();
        // The token subclass gives Gson the full generic type
        // BaseResponse<TopSearchProductEntity>.
        Type type = new TopSearchProductTypeToken(this).getType();
        BaseResponse<TopSearchProductEntity> res = (BaseResponse<TopSearchProductEntity>) NBSGsonInstrumentation.fromJson(gson, response, type);
        // The converted model is cached on the loader, and the raw response is returned unchanged.
        searchModel = res.getData().transform();
        return res;
    }

    @Override
    public final String getAction() {
        return "faxian";
    }

    public final TopSearchModel<TopSearchProductItemInfo> getSearchModel() {
        return searchModel;
    }

    public final int getPageSize() {
        return pageSize;
    }
}
