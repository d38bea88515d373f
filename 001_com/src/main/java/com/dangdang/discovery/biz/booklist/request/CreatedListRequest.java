/*
 * Pages through the book lists a user has created. One of the two setters fixes the page, page
 * size and an optional uid, and request sends them. hanler parses each data.result entry with
 * BookListTheme.getBookListThreme and wraps it in a SquareModel. Each parsed reply replaces
 * squares, so getSquares holds only the latest page, while getTotal holds the count from pageInfo.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CreatedListRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private String page;
  
  private String pageSize;
  
  /**
   * Holds only the most recent page, because hanler clears it before adding.
   */
  private List<SquareModel> squares = new ArrayList<SquareModel>();
  
  private int total;
  
  private String uid;
  
  public CreatedListRequest(Context context) {
    super(context);
  }
  
  public final int getTotal() {
    return this.total;
  }
  
  public final List<SquareModel> getSquares() {
    return this.squares;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26442, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-create-list");
    params.put("page", this.page);
    params.put("page_size", this.pageSize);
    // uid is sent only when it is non-empty; setPageParams does not reset it, so a uid set earlier
    // is still sent.
    if (!TextUtils.isEmpty(this.uid))
      params.put("uid", this.uid); 
  }
  
  public final void setPageParams(String page, String pageSize) {
    this.page = page;
    this.pageSize = pageSize;
  }
  
  /**
   * Use this form to ask for a given user's lists; setPageParams alone sends no uid unless one was
   * set earlier.
   */
  public final void setPageParamsWithUid(String page, String pageSize, String uid) {
    this.page = page;
    this.pageSize = pageSize;
    this.uid = uid;
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26443, new Class[] { JSONObject.class }, void.class).isSupported)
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
    // page.
    this.squares.clear();
    for (int i = 0; i < count; i++) {
      BookListTheme bookListTheme = BookListTheme.getBookListThreme(array.optJSONObject(i));
      SquareModel squareModel = new SquareModel();
      squareModel.theme = bookListTheme;
      this.squares.add(squareModel);
    } 
    JSONObject pageInfo = data.optJSONObject("pageInfo");
    if (!JSONObject.NULL.equals(pageInfo))
      this.total = Integer.parseInt(pageInfo.optString("total")); 
  }
}
