/*
 * Requests one page of a customer's comment entries and turns the response into FloorScore floors.
 * The caller builds the object with page, pageSize and custId, and request adds those to the query
 * map before handing it to ApiRequest. When the response arrives, hanler reads the pageInfo object
 * and then the commendList array. getPageInfo and getItems return whatever the last parse stored,
 * so each stays null until a response carrying that part has been handled. The page info is parsed
 * before the list because the last-item flag reads it.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.buy2.homepage.floor.FloorScore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListSquareLoadCallback extends ApiRequest
{
  /**
   * Patch hook passed to each PatchProxy.proxy call below; when a call reports isSupported, the
   * rest of that method is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;
  private String custId;
  private List<FloorBase> items;
  private FloorOption pageInfo;
  /**
   * page and pageSize are fixed at construction and sent as decimal strings, so page 3 is sent as
   * "3"; asking for another page needs a new object.
   */
  private int page;
  private int pageSize;

  public BookListSquareLoadCallback(Context context, int page, int pageSize, String custId)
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
    if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 12271, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    // The a and c values select the server action, and custId limits the result to one customer.
    params.put("a", "userpage-get-commends");
    params.put("c", "comment");
    params.put("custId", this.custId);
    params.put("page", "" + this.page);
    params.put("pageSize", "" + this.pageSize);
    super.request(params);
  }

  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 12272, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    // The base class sees the response first; the fields of this class are filled only afterwards.
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (data != null)
    {
      JSONObject pageJson = data.optJSONObject("pageInfo");
      if (pageJson != null)
      {
        // A fresh FloorOption replaces any earlier one; a response without pageInfo keeps the
        // previous value, which is null on the first parse.
        this.pageInfo = new FloorOption();
        this.pageInfo.setPageIndex(pageJson.optString("pageIndex"));
        this.pageInfo.setPageSize(pageJson.optString("pageSize"));
        this.pageInfo.setLastPage(pageJson.optBoolean("isLastPage"));
      }
      JSONArray commendList = data.optJSONArray("commendList");
      if ((commendList != null) && (commendList.length() > 0))
      {
        int count = commendList.length();
        // items is rebuilt only when the array has entries, so an empty or absent commendList
        // leaves the earlier list, or null, in place.
        this.items = new ArrayList();
        int i = 0;
        while (i < count)
        {
          JSONObject itemJson = commendList.optJSONObject(i);
          FloorScore floorScore = new FloorScore();
          floorScore.floorType = itemJson.optString("floorType", "");
          floorScore.floorTitle = itemJson.optString("floorTitle", "");
          floorScore.floorContentId = itemJson.optString("floorContentId", "");
          floorScore.setReleaseTime(itemJson.optString("releaseTime", ""));
          floorScore.setPraiseNum(itemJson.optString("praiseNum", ""));
          floorScore.setPraise(itemJson.optBoolean("isPraise", false));
          floorScore.setCommentNum(itemJson.optString("commentNum", ""));
          floorScore.setContentJumpUrl(itemJson.optString("contentJumpUrl", ""));
          floorScore.setCommentJumpUrl(itemJson.optString("commentJumpUrl", ""));
          floorScore.setLongCommentTitle(itemJson.optString("longCommentTitle", ""));
          floorScore.setBookCoverPage(itemJson.optString("bookCoverPage", ""));
          floorScore.setBookName(itemJson.optString("bookName", ""));
          // The source key is spelled bookAuther and has to match the response field exactly as
          // written.
          floorScore.setBookAuthor(itemJson.optString("bookAuther", ""));
          floorScore.setBookProductId(itemJson.optString("bookProductId", ""));
          floorScore.setBookMainProductId(itemJson.optString("bookMainProductId", ""));
          floorScore.setCommentType(itemJson.optString("commentType", ""));
          floorScore.setRecommendDes(itemJson.optString("recommendDes", ""));
          // optDouble without a fallback gives NaN for a missing key, and the float cast keeps it
          // NaN.
          floorScore.setRecommendGrade((float)itemJson.optDouble("recommendGrade"));
          floorScore.setIsSelf(itemJson.optString("isSelf", ""));
          // the last item of the last page is flagged
          if ((i == count - 1) && (this.pageInfo != null) && (this.pageInfo.isLastPage()))
            floorScore.markSelected();
          // Example: with 5 entries and isLastPage true, only the entry at index 4 is marked; on
          // pages that are not last, no entry is marked.
          this.items.add(floorScore);
          i += 1;
        }
      }
    }
  }

  public final List<FloorBase> getItems() {
    return items;
  }
}
