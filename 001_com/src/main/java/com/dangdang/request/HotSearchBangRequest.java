/*
 * Requests one page of the hot-search ranking for a category, ten entries at a time, and parses
 * the response into share fields and a list of HotSearchBangModel. Share fields are set only when
 * a share object is present. Each data entry adds one model, holding its products as BookModels
 * followed by a trailing show-more marker. hanler appends to hotSearchList without clearing it, so
 * handling twice on one instance adds to the earlier entries.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.HotSearchBangModel;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Desc: 热搜榜请求类
 */

public final class HotSearchBangRequest extends ApiRequest {
    private String page;
    private String catPath;

    private String thumbImg;
    private String minaAppId;
    private String minaShareUrl;
    private String shareUrl;
    /**
     * Filled in response order; getHotSearchList returns this same list, not a copy.
     */
    private ArrayList<HotSearchBangModel> hotSearchList;
    private String desc;

    public HotSearchBangRequest(Context context, String page, String catPath) {
        super(context);
        this.hotSearchList = new ArrayList<>();
        this.page = page;
        this.catPath = catPath;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("a", "hot-search-bang");
        params.put("c", "guan-bang");
        params.put("page", page);
        // Page size is fixed at 10, while page and catpath come from the constructor as strings.
        params.put("pageSize", "10");
        params.put("catpath", catPath);
        params.put("imageSize", "h");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        // A null or JSON-null response leaves every field as it was.
        if (JSONObject.NULL.equals(o)) return;

        // 解析分享数据
        JSONObject shareData = o.optJSONObject("share");
        if (!isNullJSONObject(shareData)) {
            thumbImg = shareData.optString("thumb_img");
            minaAppId = shareData.optString("mina_app_id");
            minaShareUrl = shareData.optString("mina_share_url");
            desc = shareData.optString("desc");
            shareUrl = shareData.optString("url");
        }

        // 解析数据列表
        JSONArray dataArray = o.optJSONArray("data");
        if (!isNullJSONArray(dataArray)) {
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.optJSONObject(i);
                // The model is added even when the entry is null or JSON null, so the list keeps
                // one element per array slot, some with empty fields.
                HotSearchBangModel hotSearchItem = new HotSearchBangModel();
                if (!isNullJSONObject(item)) {
                    hotSearchItem.word = item.optString("word");
                    hotSearchItem.pv = item.optString("pv");
                    hotSearchItem.linkUrl = item.optString("link_url");
                    // 解析书籍列表
                    JSONArray booksArray = item.optJSONArray("products");
                    // A missing products array adds no books and no marker; a present one, even
                    // empty, ends with the marker.
                    if (!isNullJSONArray(booksArray)) {
                        for (int j = 0; j < booksArray.length(); j++) {
                            JSONObject book = booksArray.optJSONObject(j);
                            if (!isNullJSONObject(book)) {
                                HotSearchBangModel.BookModel bookModel  = new HotSearchBangModel.BookModel();
                                bookModel.imgUrl = book.optString("img_url");
                                bookModel.productUrl = book.optString("product_url");
                                hotSearchItem.books.add(bookModel);
                            }
                        }
                        // The extra BookModel with isShowMore set closes the row, e.g. three books
                        // give four entries.
                        HotSearchBangModel.BookModel bookModel = new HotSearchBangModel.BookModel();
                        bookModel.isShowMore = true;
                        hotSearchItem.books.add(bookModel);
                    }
                }
                hotSearchList.add(hotSearchItem);
            }
        }
    }

    public final ArrayList<HotSearchBangModel> getHotSearchList() {
        return hotSearchList;
    }

    public final String getMinaAppId() {
        return minaAppId;
    }

    public final String getMinaShareUrl() {
        return minaShareUrl;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getThumbImg() {
        return thumbImg;
    }

    @Override
    public final String getMockUrl() {
        return "/bang/hotSearch";
    }
}
