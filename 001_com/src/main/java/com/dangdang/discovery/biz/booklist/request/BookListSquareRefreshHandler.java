/*
 * Fetches one page of comments for a book list, ten per page, and parses the reply with Gson. Call
 * setPage before issuing the request: request sends the stored page number, and hanler uses it to
 * decide whether to mark the first comment. After a successful reply, getComments and getPageInfo
 * expose the parsed results. Both stay null until a reply supplies them.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.discovery.biz.booklist.model.PageInfo;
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
public final class BookListSquareRefreshHandler extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookId;
    private PageInfo pageInfo;
    
   /**
    * Stays 0 until setPage is called. Only page 1 triggers the first-comment marking in hanler.
    */
   private int page;
   private List<BookListComment> comments;
   
    public BookListSquareRefreshHandler(Context mContext,String bookId) {
        super(mContext);
        this.bookId = bookId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26401, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("a", "book-list-comment-list");
        params.put("c", "faxian");
        params.put("book_id", bookId);
        params.put("page_size", "10");
        params.put("page", Integer.toString(page));
    }

    @Override
    public final void hanler(JSONObject jo) {
        if (PatchProxy.proxy(new Object[] { jo }, this, changeQuickRedirect, false, 26402, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jo);

        // checkResponse comes from ApiRequest. When it reports failure, nothing is parsed and
        // earlier results are left as they were.
        if (!checkResponse()) {
            return;
        }

        JSONObject deJson = jo.optJSONObject("data");
        JSONArray jsonArray = deJson.optJSONArray("result");
        Gson gson = new Gson();
        // comments is reassigned only when the array has entries, so an empty page keeps the list
        // from the previous reply.
        if (jsonArray != null && jsonArray.length() > 0) {
            Type type = new BookListSquareLoadCallback(this).getType();
            comments = (List<BookListComment>) NBSGsonInstrumentation.fromJson(gson, NBSJSONArrayInstrumentation.toString(jsonArray), type);
        }
        JSONObject pageObj = deJson.optJSONObject("pageInfo");

        if (!JSONObject.NULL.equals(pageObj)) {
            pageInfo = NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(pageObj), PageInfo.class);
            // On the first page, the overall total is copied onto the first comment and that
            // comment is flagged. For example, a pageInfo total of 37 ends up in
            // comments.get(0).totalNum, with isFirst set to true.
            if(page == 1){
                if(comments != null && !comments.isEmpty()){
                    comments.get(0).totalNum = pageInfo.total;
                    comments.get(0).isFirst = true;
                }
            }
        }
    }

    public int getPage() {
        return page;
    }

    public List<BookListComment> getComments() {
        return comments;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

}
