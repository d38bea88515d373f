/*
 * Builds and parses the pintuan activity-feed call. Callers set the sort type, page, product ids
 * and isreco flag, then request writes them together with fixed values into the parameter map
 * before handing it to ApiRequest2. hanler turns a successful JSON response into a
 * ProductListResponse stored in the public feed field. feed stays null until a response passes
 * checkResponse.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.ProductListResponse;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * 产品流请求.
 *
 */
@NBSInstrumented
public final class ActivityFeedRequest extends ApiRequest2 {
    /**
     * 产品数据
     */
    public ProductListResponse feed = null;
    /**
     * 排序sortType值
     */
    private String sortType = "";
    /**
     * 页数
     */
    private String page;
    /**
     * 楼层是否为推荐楼层
     */
    private String isreco;
    /**
     * 楼层产品id
     */
    private String pids;

    /**
     * 构造器.
     *
     * @param context 环境
     */
    public ActivityFeedRequest(Context context) {
        super(context);
    }

    /**
     * 设置排序sortType值.
     *
     * @param sortType sortType值
     */
    public final void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * 设置页数.
     *
     * @param page 页数
     */
    public final void setPage(String page) {
        this.page = page;
    }

    /**
     * 设置楼层产品id.
     *
     * @param pids 楼层产品id
     */
    public final void setPids(String pids) {
        this.pids = pids;
    }

    /**
     * 设置是否为推荐楼层.
     *
     * @param isreco 是否为推荐楼层
     */
    public final void setIsreco(String isreco) {
        this.isreco = isreco;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21004, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "pintuan");
        params.put("a", "activity-feed");
        // nullToEmpty ensures sortType, page and pids are always sent, with an empty value when
        // they were never set.
        params.put("sortType", StringUtils.nullToEmpty(sortType));
        params.put("page", StringUtils.nullToEmpty(page));
        params.put("pids", StringUtils.nullToEmpty(pids));
        params.put("img_size", "h");

        // person_on reflects the login state: 1 when LoginHelper reports a logged-in user,
        // otherwise 0.
        if (!LoginHelper.isLogin(mContext)) {
            params.put("person_on", "0");
        } else {
            params.put("person_on", "1");
        }

        // Unlike the other values, isreco is sent only when it is non-empty.
        if (!com.dangdang.utils.StringUtils.isEmpty(isreco)) {
            params.put("isreco", isreco);
        }
        // The base request is called only after every key is added, so it receives the complete
        // map.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21005, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first, and checkResponse then decides whether the result is usable;
        // on failure, feed keeps whatever value it had before.
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        Gson gson = new Gson();
        // The response goes back to text and Gson parses it into DataWrapper<ProductListResponse>;
        // its data part becomes feed.
        String json = result instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(result) : result.toString();
        // The TypeToken subclass supplies the full generic type DataWrapper<ProductListResponse>,
        // which a plain class literal could not express.
        Type type = new ActivityFeedTypeToken(this).getType();
        feed = ((DataWrapper<ProductListResponse>) NBSGsonInstrumentation.fromJson(gson, json, type)).getData();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
