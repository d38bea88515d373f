/*
 * Requests one page of a customer's articles and turns each entry into a FloorImageText. request
 * adds custId, page and pageSize to the query map and passes it to ApiRequest. hanler reads
 * pageInfo before walking contentList, because the last-item flag depends on it. Reading each
 * entry's fields is left to FloorImageText.fromJson rather than done here. getItems and
 * getPageInfo return null until a response with those parts is parsed.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorImageText;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListTypeRefreshHandler extends ApiRequest
{
  public static ChangeQuickRedirect patchRedirect;
  private String custId;
  private List<FloorBase> items;
  private FloorOption pageInfo;
  private int page;
  /**
   * Fixed per instance and sent as strings, so page 1 with pageSize 10 sends "1" and "10".
   */
  private int pageSize;

  public BookListTypeRefreshHandler(Context context, int page, int pageSize, String custId)
  {
    super(context);
    this.custId = custId;
    this.page = page;
    this.pageSize = pageSize;
  }

  public final FloorOption getPageInfo() {
    return pageInfo;
  }
  
  public final void request(Map<String, String> params)
  {
    if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 12277, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    // The comment controller's userpage-get-articles action serves this list.
    params.put("a", "userpage-get-articles");
    params.put("c", "comment");
    params.put("custId", this.custId);
    params.put("page", "" + this.page);
    params.put("pageSize", "" + this.pageSize);
    super.request(params);
  }

  public final List<FloorBase> getItems() {
    return items;
  }
  
  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 12278, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    // The base class handles the response before parsing begins here.
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (data != null)
    {
      JSONObject pageJson = data.optJSONObject("pageInfo");
      if (pageJson != null)
      {
        // Kept from the previous parse, or null, when a response has no pageInfo.
        this.pageInfo = new FloorOption();
        this.pageInfo.setPageIndex(pageJson.optString("pageIndex"));
        this.pageInfo.setPageSize(pageJson.optString("pageSize"));
        this.pageInfo.setLastPage(pageJson.optBoolean("isLastPage"));
      }
      JSONArray contentList = data.optJSONArray("contentList");
      if ((contentList != null) && (contentList.length() > 0))
      {
        // Only a non-empty contentList replaces the list; an empty one leaves it as it was.
        this.items = new ArrayList();
        int count = contentList.length();
        int i = 0;
        while (i < count)
        {
          JSONObject itemJson = contentList.optJSONObject(i);
          FloorImageText floorImageText = new FloorImageText();
          // The keys read from each article entry are defined by FloorImageText.fromJson, not by
          // this class.
          floorImageText.fromJson(itemJson);
          // the last item of the last page is flagged
          if ((i == count - 1) && (this.pageInfo != null) && (this.pageInfo.isLastPage()))
            floorImageText.selected = true;
          this.items.add(floorImageText);
          i += 1;
        }
      }
    }
  }
}
