/*
 * Parses a JSON body into a floor title, a more-link and a list of article groups, each group
 * being a list of DangDuModel. For each group object it reads articleList and builds one model per
 * object entry, with string fields, an isHot flag, certification info and an isLast marker. Groups
 * without a usable articleList are dropped, so group indices may differ from the JSON. It returns
 * this for chaining.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDangduFloor extends MagicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String floorTitle;
    public String moreUrl;
    public List<List<DangDuModel>> articleGroupList;

    /**
     * Absent keys give default values instead of throwing exceptions, but body itself must not be
     * null.
     */
    public ProductDangduFloor parser(JSONObject body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 19098,
                new Class[]{JSONObject.class}, ProductDangduFloor.class);
        if (result.isSupported) {
            return (ProductDangduFloor) result.result;
        }
        floorTitle = body.optString("floorTitle");
        moreUrl = body.optString("moreUrl");
        JSONArray articleGroupListArr = body.optJSONArray("articleGroupList");
        // When StringUtils.isEmpty rejects the array, articleGroupList is left untouched, so on a
        // new object it stays null rather than becoming an empty list.
        if (!StringUtils.isEmpty(articleGroupListArr)) {
            // Each call replaces any earlier group list with a fresh one.
            articleGroupList = new ArrayList<List<DangDuModel>>();
            for (int articleGroupListCount = 0; articleGroupListCount < articleGroupListArr.length(); articleGroupListCount++) {
                JSONObject articleGroupListObj = articleGroupListArr.optJSONObject(articleGroupListCount);
                // Entries that are not objects, for which optJSONObject returns null, are skipped
                // and leave no placeholder.
                if (StringUtils.isEmpty(articleGroupListObj)) {
                    continue;
                }
                JSONArray articleListArr = articleGroupListObj.optJSONArray("articleList");
                if (!StringUtils.isEmpty(articleListArr)) {
                    List<DangDuModel> list = new ArrayList<DangDuModel>();
                    for (int articleListArrCount = 0; articleListArrCount < articleListArr.length(); articleListArrCount++) {
                        JSONObject articleListObj = articleListArr.optJSONObject(articleListArrCount);
                        if (StringUtils.isEmpty(articleListObj)) {
                            continue;
                        }
                        DangDuModel model = new DangDuModel();
                        model.articleId = articleListObj.optString("articleId");
                        model.articleTitle = articleListObj.optString("articleTitle");
                        model.articleAuthor = articleListObj.optString("articleAuthor");
                        model.articleImageUrl = articleListObj.optString("articleImageUrl");
                        model.articleJumpUrl = articleListObj.optString("articleJumpUrl");
                        model.articleType = articleListObj.optString("articleType");
                        model.pointInfo = articleListObj.optString("pointInfo");
                        model.bookListNum = articleListObj.optString("bookListNum");
                        model.isHot = articleListObj.optBoolean("isHot");
                        model.praiseNum = articleListObj.optString("praiseNum");
                        model.readNum = articleListObj.optString("readNum");
                        // Certification fields are read from the same article object, not from a
                        // nested one.
                        model.certifiedModel = new CertifiedInfoModel();
                        model.certifiedModel.parser(articleListObj);
                        // isLast is 1 only for the model built from the final array index, for
                        // example index 2 of 3; if that entry was skipped as a non-object, no
                        // model in the group carries 1.
                        if (articleListArrCount == articleListArr.length() - 1) {
                            model.isLast = 1;
                        } else {
                            model.isLast = 0;
                        }
                        list.add(model);
                        if (articleListArrCount == 0) {
                            list.size();
                        }
                    }
                    // The group is added even if every entry in it was skipped, which leaves an
                    // empty inner list.
                    articleGroupList.add(list);
                }
            }
        }
        return this;
    }

}
