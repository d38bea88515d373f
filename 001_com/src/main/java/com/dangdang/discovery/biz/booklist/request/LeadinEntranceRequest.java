/*
 * Fetches the entry tags for adding a book list. Each entry of the top-level data array becomes a
 * LeadinEntranceModel filled by its own parse method and is appended to the list passed to the
 * constructor.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.LeadinEntranceModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LeadinEntranceRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Owned by the caller; this request only appends to it, and it is never cleared here.
   */
  public List<LeadinEntranceModel> entranceModels;
  
  public LeadinEntranceRequest(Context context, List<LeadinEntranceModel> entranceModels) {
    super(context);
    this.entranceModels = entranceModels;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26438, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-add-entry-tag");
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26439, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    // The parent's hanler is not called; a null reply or an empty data array adds nothing.
    if (!CommonUtils.isNullJson(json)) {
      JSONArray array = json.optJSONArray("data");
      if (!CommonUtils.isEmptyJsonArray(array))
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.optJSONObject(i);
          LeadinEntranceModel leadinEntranceModel = new LeadinEntranceModel();
          leadinEntranceModel.parse(item);
          // When the list is null, each model is parsed and then discarded.
          if (this.entranceModels != null)
            this.entranceModels.add(leadinEntranceModel); 
        }  
    } 
  }
}
