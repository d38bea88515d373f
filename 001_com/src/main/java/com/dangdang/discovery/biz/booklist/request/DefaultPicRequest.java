/*
 * Fetches the default pictures offered for a book list. request only names the action. hanler adds
 * one TypeImage, taking image_id and link_url, to the public typeImages list for each entry of the
 * top-level data array.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.TypeImage;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DefaultPicRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Public and appended to on every parsed reply; it is never cleared here.
   */
  public List<TypeImage> typeImages = new ArrayList<TypeImage>();
  
  public DefaultPicRequest(Context context) {
    super(context);
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26432, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-default-pic");
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26433, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    JSONArray array = json.optJSONArray("data");
    // A missing, non-array or empty data array returns with typeImages unchanged.
    if (JSONObject.NULL.equals(array) || array.length() == 0)
      return; 
    for (int i = 0; i < array.length(); i++) {
      JSONObject item = array.optJSONObject(i);
      TypeImage typeImage = new TypeImage();
      typeImage.imageId = item.optString("image_id");
      // The server's link_url value is stored as imageUrl.
      typeImage.imageUrl = item.optString("link_url");
      this.typeImages.add(typeImage);
    } 
  }
}
