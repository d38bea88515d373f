/*
 * Fetches the detail of one book list by its id and parses it into a BookListTheme plus its
 * product list. request adds the detail endpoint keys. hanler drills from data to result, forwards
 * any task block to TaskEventDispatcher, then uses Gson for bookinfo and products. Callers read
 * the results through getTheme and getProducts once handling is done.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class BookListSquareWishCallback extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookId;
    
    private BookListTheme theme;
    private List<BookListProduct> products;
    
    public BookListSquareWishCallback(Context mContext,String bookId) {
        super(mContext);
        this.bookId = bookId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26403, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "book-detail");
        params.put("book_id", bookId);
        params.put("img_size", "h");
    }

    @Override
    public final void hanler(JSONObject jo) {
        if (PatchProxy.proxy(new Object[] { jo }, this, changeQuickRedirect, false, 26404, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jo);
        JSONObject dataJson = jo.optJSONObject("data");
        // A missing data or result object ends handling early. In that case theme and products
        // keep whatever an earlier reply set, and the task block is not dispatched.
        if(JSONObject.NULL.equals(dataJson)){
            return;
        }
        
        JSONObject result = dataJson.optJSONObject("result");
        if(JSONObject.NULL.equals(result)){
            return;
        }
        
        // The task block is looked up on the top-level reply, not inside data, and the whole reply
        // object is what the dispatcher receives.
        JSONObject taskJo = jo.optJSONObject("task");
        if (!JSONObject.NULL.equals(taskJo)) {
            TaskEventDispatcher.getInstance().handleJson(jo);
        }
        Gson gson = new Gson();

        theme = NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(result.optJSONObject("bookinfo")),
                BookListTheme.class);
        // TextUtils.isEmpty covers both null and "", so either case becomes "0" and the counts
        // always hold text.
        if (TextUtils.isEmpty(theme.wish_num)) {
            theme.wish_num = "0";
        }
        if (TextUtils.isEmpty(theme.comment_num)) {
            theme.comment_num = "0";
        }
        
        JSONArray resultArray = result.optJSONArray("products");
        // With no products the method returns before parsing, leaving products null or as an
        // earlier reply set it. theme is already filled by this point.
        if (resultArray == null || resultArray.length() == 0) {
            return;
        }
        Type type = new BookListSquareUnwishCallback(this).getType();
        products = (List<BookListProduct>) NBSGsonInstrumentation.fromJson(gson, NBSJSONArrayInstrumentation.toString(resultArray), type);
    }

    public BookListTheme getTheme() {
        return theme;
    }

    public List<BookListProduct> getProducts() {
        return products;
    }
}
