/*
 * Pages through the book-list square feed. setRequestParams fixes the page, type and page size,
 * setLastArticleId optionally adds a cursor, and request sends them with isNew fixed at 1. hanler
 * replaces feed with the data.result entries, each parsed by BookListTheme.getBookListThreme and
 * wrapped in a SquareModel, and reads total from pageInfo.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SquareFeedRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private List<SquareModel> feed = new ArrayList<SquareModel>();
  
  private String lastArticleId;
  
  /**
   * Defaults to 1 while pageSize defaults to 0, so without setRequestParams the request sends page
   * "1", pageSize "0" and a null type.
   */
  private int page = 1;
  
  private int pageSize;
  
  private int total;
  
  private String type;
  
  public SquareFeedRequest(Context context) {
    super(context);
  }
  
  public final List<SquareModel> getFeed() {
    return this.feed;
  }
  
  public final int getTotal() {
    return this.total;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26446, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-square-feed");
    // The int fields are sent as text, e.g. page 3 goes out as "3".
    params.put("page", String.valueOf(this.page));
    params.put("pageSize", String.valueOf(this.pageSize));
    params.put("type", this.type);
    params.put("isNew", "1");
    // The cursor is omitted when null or empty; setRequestParams does not clear it, so once set it
    // goes with every later request.
    if (!TextUtils.isEmpty(this.lastArticleId))
      params.put("lastArticleId", this.lastArticleId); 
  }
  
  public final void setLastArticleId(String lastArticleId) {
    this.lastArticleId = lastArticleId;
  }
  
  public final void setRequestParams(int page, String type, int pageSize) {
    this.page = page;
    this.type = type;
    this.pageSize = pageSize;
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26447, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (JSONObject.NULL.equals(data))
      return; 
    JSONArray array = data.optJSONArray("result");
    if (JSONObject.NULL.equals(array))
      return; 
    int count = array.length();
    // Cleared only after data and result are found, so a reply without them keeps the previous
    // page in feed.
    this.feed.clear();
    for (int i = 0; i < count; i++) {
      BookListTheme bookListTheme = BookListTheme.getBookListThreme(array.optJSONObject(i));
      SquareModel squareModel = new SquareModel();
      squareModel.theme = bookListTheme;
      this.feed.add(squareModel);
    } 
    JSONObject pageInfo = data.optJSONObject("pageInfo");
    if (!JSONObject.NULL.equals(pageInfo))
      this.total = Integer.parseInt(pageInfo.optString("total")); 
  }
}
