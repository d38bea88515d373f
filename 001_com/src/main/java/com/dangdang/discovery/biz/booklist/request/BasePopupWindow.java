/*
 * Builds the recommendation request for a single book list and turns the reply into a
 * DetailRecommend. The caller supplies the list id at construction. request fills the shared
 * parameter map with the endpoint keys and that id, and hanler later reads the reply's result
 * array into recommend. recommend stays null until a reply with at least one result entry arrives.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.DetailRecommend;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BasePopupWindow extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookListId;
    public DetailRecommend recommend;

    public BasePopupWindow(Context context, String bookListId) {
        super(context);
        this.bookListId = bookListId;
    }

    @Override
    public final void request(Map<String, String> map) {
        // When PatchProxy.proxy reports isSupported, none of the parameters below are added to the
        // map.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 26406, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("c", "faxian");
            map.put("a", "booklist-recommend");
            map.put("img_size", "h");
            map.put("bookListId", this.bookListId);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26407, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // optJSONArray gives null when result is absent or is not an array.
            // JSONObject.NULL.equals is true for a plain null as well as for the NULL sentinel, so
            // the next check covers both. An empty array also leaves recommend untouched.
            JSONArray resultArray = json.optJSONArray("result");
            if (!JSONObject.NULL.equals(resultArray) && resultArray.length() > 0) {
                this.recommend = new DetailRecommend();
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject item = resultArray.optJSONObject(i);
                    BookListTheme bookListTheme = new BookListTheme();
                    bookListTheme.book_id = item.optString("book_id");
                    bookListTheme.cust_id = item.optString("cust_id");
                    bookListTheme.book_title = item.optString("book_title");
                    bookListTheme.book_attach_url = item.optString("book_attach_url");
                    bookListTheme.creation_count = item.optString("creation_count");
                    this.recommend.recommendList.add(bookListTheme);
                }
            }
        }
    }
}
