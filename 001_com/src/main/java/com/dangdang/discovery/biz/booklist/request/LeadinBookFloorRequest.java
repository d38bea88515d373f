/*
 * Loads a page of products and appends them as display rows to a floorModels list supplied by the
 * caller. Each time the creation date changes a date row with view type 1 is added, and each
 * product gets a row with view type 2. lastDate is kept across pages, so one date that spans two
 * pages gets only one header.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LeadinBookFloorRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public List<LeadinBookFloorModel> floorModels;
  
  /**
   * Persists between replies, so a page that starts on the same date as the last row already added
   * adds no second header.
   */
  public String lastDate;
  
  public String page;
  
  public String pageSize;
  
  public String type;

  /** Sent as "query" when set. */
  public String query;
  
  public LeadinBookFloorRequest(Context context, List<LeadinBookFloorModel> floorModels, String page, String pageSize) {
    super(context);
    this.floorModels = floorModels;
    this.page = page;
    this.pageSize = pageSize;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26436, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "product-list-of-book-list");
    params.put("type", this.type);
    params.put("page", this.page);
    // This action takes pageSize in camel case, unlike the page_size used by other requests here.
    params.put("pageSize", this.pageSize);
    // query is sent whenever it is non-null, including when it is an empty string.
    if (this.query != null)
      params.put("query", this.query);
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26437, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    // The parent's hanler is not called here; a null reply or an empty data array adds no rows.
    if (!CommonUtils.isNullJson(json)) {
      JSONArray array = json.optJSONArray("data");
      if (!CommonUtils.isEmptyJsonArray(array))
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.optJSONObject(i);
          String date = item.optString("creatDate");
          // a date row is inserted whenever the creation date changes
          if (TextUtils.isEmpty(this.lastDate) || !this.lastDate.equals(date)) {
            // For item dates A, A, B the rows become header A, product, product, header B,
            // product.
            LeadinBookFloorModel leadinBookFloorModel = (new LeadinBookFloorModel()).setViewType(1).setDate(date);
            this.lastDate = date;
            // With a null floorModels the rows are built but dropped, and lastDate still advances.
            if (this.floorModels != null)
              this.floorModels.add(leadinBookFloorModel); 
          } 
          ProductBook productBook = new ProductBook();
          // ProductBook.parse reads the whole item object, so all product fields come from the
          // same entry as its date.
          productBook.parse(item);
          LeadinBookFloorModel leadinBookFloorModel = (new LeadinBookFloorModel()).setViewType(2).setProductBook(productBook);
          if (this.floorModels != null)
            this.floorModels.add(leadinBookFloorModel); 
        }  
    } 
  }
}
