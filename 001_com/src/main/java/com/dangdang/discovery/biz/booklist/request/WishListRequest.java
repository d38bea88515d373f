/*
 * Pages through a user's wished book lists, with the same request and reply shape as the
 * created-list request. The page, page size and an optional uid are sent. Each reply replaces
 * wishes with the data.result entries wrapped in SquareModel, and total comes from pageInfo. Every
 * parsed theme is also marked as wished.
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

public final class WishListRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private String page;
  
  private String pageSize;
  
  private int total;
  
  private String uid;
  
  /**
   * Holds only the most recent page, since hanler clears it before adding.
   */
  private List<SquareModel> wishes = new ArrayList<SquareModel>();
  
  public WishListRequest(Context context) {
    super(context);
  }
  
  public final int getTotal() {
    return this.total;
  }
  
  public final List<SquareModel> getWishes() {
    return this.wishes;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26440, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-wish-list");
    params.put("page", this.page);
    params.put("page_size", this.pageSize);
    // uid is sent only when it is non-empty; setPageParams leaves any earlier uid in place, so it
    // is still sent.
    if (!TextUtils.isEmpty(this.uid))
      params.put("uid", this.uid); 
  }
  
  public final void setPageParams(String page, String pageSize) {
    this.page = page;
    this.pageSize = pageSize;
  }
  
  public final void setPageParamsWithUid(String page, String pageSize, String uid) {
    this.page = page;
    this.pageSize = pageSize;
    this.uid = uid;
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26441, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (JSONObject.NULL.equals(data))
      return; 
    JSONArray array = data.optJSONArray("result");
    if (JSONObject.NULL.equals(array))
      return; 
    int count = array.length();
    // Cleared only after data.result is found, so a reply without it keeps the last page visible
    // through getWishes.
    this.wishes.clear();
    for (int i = 0; i < count; i++) {
      // getBookListThreme builds each theme from one result object, and its parsed wish flag is
      // overwritten just below.
      BookListTheme bookListTheme = BookListTheme.getBookListThreme(array.optJSONObject(i));
      // every entry of this list is wished by the user
      bookListTheme.is_wish = 1;
      SquareModel squareModel = new SquareModel();
      squareModel.theme = bookListTheme;
      this.wishes.add(squareModel);
    } 
    JSONObject pageInfo = data.optJSONObject("pageInfo");
    if (!JSONObject.NULL.equals(pageInfo))
      this.total = Integer.parseInt(pageInfo.optString("total")); 
  }
}
