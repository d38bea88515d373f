/*
 * Fetches the tabs for a user's page, with their counts, and stores them as PageRequest entries
 * that keep tabNum exactly as received. request sends the visited user's id and a type that tells
 * whether the viewer is that user. hanler then fills the tab list that getTabs returns; the list
 * stays null until a response with a non-empty tabList is parsed.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.PageRequest;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListSquareUnwishCallback extends ApiRequest
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Null until a non-empty tabList is parsed; a later empty response keeps the earlier list.
   */
  private List<PageRequest> tabs;
  private String visitoredId;

  public BookListSquareUnwishCallback(Context context, String visitoredId)
  {
    super(context);
    this.visitoredId = visitoredId;
  }

  public final List<PageRequest> getTabs() {
    return tabs;
  }
  
  public final void request(Map<String, String> params)
  {
    if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 12275, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    params.put("a", "get-user-count-info");
    params.put("c", "social");
    params.put("visitoredId", this.visitoredId);
    // type is "1" when visitoredId equals the id AppPreferences returns for this context, and "2"
    // otherwise; for example, a viewer whose id is 100 visiting user 100 sends "1".
    params.put("type", AppPreferences.getCustomId(this.mContext).equals(this.visitoredId) ? "1" : "2");
    super.request(params);
  }

  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 12276, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    // The base handler runs before the tab list is built.
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (data != null)
    {
      JSONArray tabList = data.optJSONArray("tabList");
      if ((tabList != null) && (tabList.length() > 0))
      {
        this.tabs = new ArrayList();
        int i = 0;
        while (i < tabList.length())
        {
          JSONObject tabJson = tabList.optJSONObject(i);
          PageRequest tab = new PageRequest();
          tab.setTabId(tabJson.optString("tabId"));
          tab.setTabName(tabJson.optString("tabName"));
          // tabNum is stored raw here, whereas BookListSquareWishCallback wraps it in parentheses.
          tab.setTabNum(tabJson.optString("tabNum"));
          this.tabs.add(tab);
          i += 1;
        }
      }
    }
  }
}
