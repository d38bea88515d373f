/*
 * Requests one page of comment floors for the discovery feed and turns the JSON reply into page
 * info and a list of floor models. request adds the fixed "a" and "c" keys, an optional first
 * comment id and the caller's extra parameters. hanler then reads data.pageInfo, data.combineEnter
 * and data.commentList in that order, and the getters expose the results afterwards. Page info has
 * to be parsed before combineEnter because its page index decides whether the summary floor starts
 * the list.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookCommentActionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetCommentListOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Map<String, String> paramMap;
    private String mContentID;
    private RichDiscoveryPageModel mRichDiscoveryPageModel; //分页信息
    private RichBookCommentActionFloorModel richBookCommentActionFloorModel; // 有几本书评的数量.
    private List<RichBaseFloorModel> richBaseFloorModels;//全部实体类型

    public RichGetCommentListOperate(Context context, Map<String, String> paramMap, String contentID) {
        super(context);
        this.paramMap = paramMap;
        mContentID = contentID;
    }

    @Override
    public void request(Map<String, String> param) {
        // When a Robust patch claims this method, proxy reports it as supported and the patched
        // code runs instead of the body below.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32722, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs first, so any key it writes with the same name as the keys below is
        // overwritten by them.
        super.request(param);
        param.put("a", "comment_list");
        param.put("c", "faxian");
        if (!TextUtils.isEmpty(mContentID)) {
            param.put("first_commentid", mContentID);
        }
        if (paramMap != null) {
            // putAll runs last, so an entry in paramMap replaces a built-in value with the same
            // key; for example, an "a" entry would replace "comment_list".
            param.putAll(paramMap);
        }
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32723, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject martDatas = data.optJSONObject("data");
        // With no data object the method returns and every field keeps its previous value, so the
        // getters can still return null.
        if (StringUtils.isEmpty(martDatas)) {
            return;
        }

        //1.解析分页数据
        JSONObject pageInfo = martDatas.optJSONObject("pageInfo");
        if (!StringUtils.isEmpty(pageInfo)) {
            mRichDiscoveryPageModel = new RichDiscoveryPageModel();
            mRichDiscoveryPageModel.prase(pageInfo);
        }
        //2.解析书评有几条模块
        JSONObject combineEnter = martDatas.optJSONObject("combineEnter");
        if (!StringUtils.isEmpty(combineEnter)) {
            richBookCommentActionFloorModel = new RichBookCommentActionFloorModel();
            richBookCommentActionFloorModel.parser(combineEnter);
            //如果是第一页
            if (mRichDiscoveryPageModel != null && mRichDiscoveryPageModel.pageIndex.equals("1")) {
                richBaseFloorModels = new ArrayList<>();
                richBaseFloorModels.add(richBookCommentActionFloorModel);
            }
        }
        //3.解析全部数据
        JSONArray jsonArray = martDatas.optJSONArray("commentList");
        // An absent or empty commentList leaves the list as it is, which on page 1 can be the
        // summary floor alone.
        if (StringUtils.isEmpty(jsonArray)) {
            return;
        }
        int length = jsonArray.length();
        RichBaseFloorModel richBaseFloorModel = null;
        // The list is created here only when it is not already set, so new items are appended to
        // whatever list exists.
        if (richBaseFloorModels == null) {
            richBaseFloorModels = new ArrayList<>();
        }
        for (int i = 0; i < length; i++) {
            richBaseFloorModel = RichModelFactory.create(jsonArray.optJSONObject(i), mContext);
            // Entries for which the factory returns null are dropped, so the list can be shorter
            // than the array.
            if (richBaseFloorModel != null) {
                richBaseFloorModels.add(richBaseFloorModel);
            }
        }
    }


    public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    public List<RichBaseFloorModel> getRichBaseFloorModels() {
        return richBaseFloorModels;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/book-comment-list?";
    }

    @Override
    public String getMockUrl() {
        return "/faxian/comment_list";
    }
}
