/*
 * Loads the available book-list types. request names the book-list-types action and adds no other
 * parameters. hanler adds one BookType, holding an id and a name, to the public bookTypes list for
 * each entry in data.result.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.model.BookType;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookTypeListRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Public and filled in place; a second reply is appended without clearing the first.
   */
  public List<BookType> bookTypes = new ArrayList<BookType>();
  
  public BookTypeListRequest(Context context) {
    super(context);
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26434, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-types");
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26435, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    // Both the data object and its result array may be missing; either case leaves bookTypes
    // unchanged.
    if (JSONObject.NULL.equals(data))
      return; 
    JSONArray array = data.optJSONArray("result");
    if (JSONObject.NULL.equals(array))
      return; 
    int count = array.length();
    for (int i = 0; i < count; i++) {
      JSONObject item = array.optJSONObject(i);
      BookType bookType = new BookType();
      // Missing id or name keys become empty strings through optString, so a type is still added
      // for every entry.
      bookType.id = item.optString("id");
      bookType.name = item.optString("name");
      this.bookTypes.add(bookType);
    } 
  }
}
