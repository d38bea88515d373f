/*
 * Fetches comment and wish counts for several book lists. setBookListIds supplies the id string,
 * and request posts it as booklist_ids. hanler turns each entry of the top-level data array into a
 * BookListTheme and adds it to bookListThemes, which getBookListThemes returns.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListNumRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private String bookListIds;
  
  /**
   * hanler never clears this list, so reusing the instance appends new results after earlier ones.
   */
  private List<BookListTheme> bookListThemes = new ArrayList<BookListTheme>();
  
  public BookListNumRequest(Context context) {
    super(context);
    setRequestPost(true);
  }
  
  public final List<BookListTheme> getBookListThemes() {
    return this.bookListThemes;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26426, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-num-s");
    params.put("booklist_ids", this.bookListIds);
  }
  
  public final void setBookListIds(String bookListIds) {
    this.bookListIds = bookListIds;
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26427, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    JSONArray array = json.optJSONArray("data");
    // JSONObject.NULL.equals is also true for plain null, so a missing or non-array data value
    // ends parsing with the list untouched.
    if (JSONObject.NULL.equals(array))
      return; 
    int count = array.length();
    for (int i = 0; i < count; i++) {
      JSONObject item = array.optJSONObject(i);
      BookListTheme bookListTheme = new BookListTheme();
      bookListTheme.book_id = item.optString("book_id");
      // Counts arrive as numbers but are stored as strings, with 0 for a missing key; e.g.
      // {"comment":12} gives comment_num "12" and wish_num "0".
      bookListTheme.comment_num = String.valueOf(item.optInt("comment", 0));
      bookListTheme.wish_num = String.valueOf(item.optInt("wish", 0));
      bookListTheme.is_wish = item.optInt("is_wish");
      this.bookListThemes.add(bookListTheme);
    } 
  }
}
