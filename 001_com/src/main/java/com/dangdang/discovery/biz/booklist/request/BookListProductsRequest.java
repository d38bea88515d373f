/*
 * Pages through the book lists that contain one product. setPageAndProductId sets the page, page
 * size and product id, and request sends them together with a fixed image size value. hanler turns
 * data.result into BookListTheme objects and reads the overall total from data.pageInfo. Callers
 * then read the results through getThemes and getTotal.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListProductsRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private String page;
  
  private String pageSize;
  
  private String productId;
  
  /**
   * Stays 0 until a reply that carries a pageInfo object has been parsed.
   */
  private int total;
  
  /**
   * Never cleared, so each parsed page is appended after the pages already loaded.
   */
  private List<BookListTheme> themes = new ArrayList<BookListTheme>();
  
  public BookListProductsRequest(Context context) {
    super(context);
  }
  
  public final int getTotal() {
    return this.total;
  }
  
  public final List<BookListTheme> getThemes() {
    return this.themes;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26444, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-products");
    // All three values come from setPageAndProductId; if it was not called they are put as null.
    params.put("product_id", this.productId);
    params.put("page", this.page);
    params.put("page_size", this.pageSize);
    params.put("iamge_size", "h");
  }
  
  public final void setPageAndProductId(String page, String pageSize, String productId) {
    this.page = page;
    this.pageSize = pageSize;
    this.productId = productId;
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26445, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    // A missing data object or result array returns early, leaving themes and total as they were.
    if (JSONObject.NULL.equals(data))
      return; 
    JSONArray array = data.optJSONArray("result");
    if (JSONObject.NULL.equals(array))
      return; 
    int count = array.length();
    for (int i = 0; i < count; i++) {
      JSONObject item = array.optJSONObject(i);
      BookListTheme bookListTheme = new BookListTheme();
      bookListTheme.book_id = item.optString("book_id");
      bookListTheme.cust_id = item.optString("cust_id");
      bookListTheme.nickname = item.optString("nickname");
      bookListTheme.book_title = item.optString("book_title");
      bookListTheme.book_content = item.optString("book_content");
      // The server's product_count value is stored in creation_count.
      bookListTheme.creation_count = item.optString("product_count");
      bookListTheme.book_attach_url = item.optString("book_attach_url");
      bookListTheme.creation_date = item.optString("creation_date");
      // selfbooklist is kept as an int flag in current_user, and optInt gives 0 when the key is
      // absent.
      bookListTheme.current_user = item.optInt("selfbooklist");
      this.themes.add(bookListTheme);
    } 
    JSONObject pageInfo = data.optJSONObject("pageInfo");
    // total arrives as text and is parsed, e.g. "37" becomes 37; it is left unchanged when
    // pageInfo is missing.
    if (!JSONObject.NULL.equals(pageInfo))
      this.total = Integer.parseInt(pageInfo.optString("total")); 
  }
}
