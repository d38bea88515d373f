/*
 * Loads the data for creating a reading plan for the given book ids and writes it straight into
 * three lists that the caller passes in and keeps: cover images, tags and products. The handler
 * reads the response's data object and fills covers, then tags, then products. Each list is
 * cleared and refilled only when its JSON array is non-empty, so an empty or missing array leaves
 * the caller's earlier contents in place. Nothing is returned; the caller reads its own lists
 * after the handler runs.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.readplan.model.ReadPlanCoverModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetReadPlanDataOperate extends ApiRequest {
    private String mBookIds;
    /**
     * These three lists belong to the caller and are changed in place, so the caller sees the
     * parsed result without a getter. Each must be non-null whenever its matching array has
     * entries, because clear() runs before the null checks below.
     */
    private List<ReadPlanCoverModel> mCoverUrlsList;
    private List<ReadPlanLableModel> mReadPlanLableModelList;
    private List<ProductBook> mProductBooks;
    public GetReadPlanDataOperate(Context context,String bookIds,List<ProductBook> productBooks,List<ReadPlanCoverModel> coverUrlList,List<ReadPlanLableModel> list) {
        super(context);
        mCoverUrlsList = coverUrlList;
        mReadPlanLableModelList = list;
        mBookIds = bookIds;
        mProductBooks = productBooks;
    }
    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("bookIds",mBookIds);
    }

    @Override
    public void hanler(JSONObject jsonObj) {
        super.hanler(jsonObj);
        if(CommonUtils.isNullJson(jsonObj)){
            return;
        }
        // Stops when there is no data object, leaving all three caller lists untouched.
        JSONObject jsonObject = jsonObj.optJSONObject("data");
        if(CommonUtils.isNullJson(jsonObject)){
            return;
        }
        parseCover(jsonObject);
        parseTags(jsonObject);
        parseProduct(jsonObject);
    }

    private void parseProduct(JSONObject data){
        JSONArray productBookList = data.optJSONArray("products");
        if(!CommonUtils.isEmptyJsonArray(productBookList)){
            // Clearing first replaces the earlier product list instead of appending to it. Each
            // product maps author, productId, productImage, productName, publish, shopId and
            // categoryPath onto ProductBook fields.
            mProductBooks.clear();
            for(int i=0;i<productBookList.length();i++){
                ProductBook productBook = new ProductBook();
                JSONObject jsonObject = productBookList.optJSONObject(i);
                productBook.authorName = jsonObject.optString("author");
                productBook.product_id = jsonObject.optString("productId");
                productBook.imgUrl = jsonObject.optString("productImage");
                productBook.product_name = jsonObject.optString("productName");
                productBook.publisher = jsonObject.optString("publish");
                productBook.shopId = jsonObject.optString("shopId");
                productBook.categoryPath = jsonObject.optString("categoryPath");
                if(mProductBooks != null){
                    mProductBooks.add(productBook);
                }
            }
        }
    }
    private void parseTags(JSONObject data){
        JSONArray tagsList = data.optJSONArray("tagList");
        if(!CommonUtils.isEmptyJsonArray(tagsList)){
            mReadPlanLableModelList.clear();
            for(int i =0;i<tagsList.length();i++){
                ReadPlanLableModel readPlanLableModel = new ReadPlanLableModel();
                JSONObject jsonObject = tagsList.optJSONObject(i);
                readPlanLableModel.setLableId(jsonObject.optString("tagId"));
                readPlanLableModel.setLableString(jsonObject.optString("tagName"));
                if(mReadPlanLableModelList != null){
                    mReadPlanLableModelList.add(readPlanLableModel);
                }
            }
        }
    }
    private void parseCover(JSONObject data){
        JSONArray coverList = data.optJSONArray("coverImages");
        if(!CommonUtils.isEmptyJsonArray(coverList)){
            mCoverUrlsList.clear();
            for(int i =0;i<coverList.length();i++){
                ReadPlanCoverModel coverModel = new ReadPlanCoverModel();
                // The first cover starts selected: with three images the flags are true, false,
                // false. Every entry is marked non-native, and its URL is taken as a plain string
                // from the array.
                coverModel.setSelected(i==0);
                coverModel.setCoverUrl(coverList.optString(i));
                coverModel.setNative(false);
                if(mCoverUrlsList != null){
                    mCoverUrlsList.add(coverModel);
                }
            }
        }
    }


    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/r-plan/plan/toCreatePlan?";
    }

    @Override
    public String getMockUrl() {
        return "/get/readplaninit";
    }
}
