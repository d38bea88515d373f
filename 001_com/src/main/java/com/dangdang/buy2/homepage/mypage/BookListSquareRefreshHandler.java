/*
 * Requests one page of a customer's book lists and turns each entry into a FloorInteraction that
 * carries its own list of books. request puts custId, page and pageSize into the query map and
 * passes it on to ApiRequest. hanler parses pageInfo first, then walks the outer bookList array,
 * and for each entry walks a nested bookList array of books. Results are read back through
 * getPageInfo and getItems, which stay null until a response holding those parts is parsed.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorInteraction;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.buy2.homepage.floor.FloorTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListSquareRefreshHandler extends ApiRequest
{
  /**
   * Patch hook for the PatchProxy.proxy calls; a call reported as supported skips the method body.
   */
  public static ChangeQuickRedirect patchRedirect;
  private String custId;
  private List<FloorBase> items;
  private FloorOption pageInfo;
  private int page;
  /**
   * Sent as strings built with "" + value, so a pageSize of 20 is sent as "20".
   */
  private int pageSize;

  public BookListSquareRefreshHandler(Context context, int page, int pageSize, String custId)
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
    if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 12269, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    // Unlike the other paged requests here, this one uses the faxian controller with the bookLists
    // action.
    params.put("a", "userpage-get-bookLists");
    params.put("c", "faxian");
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
    if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 12270, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    // The base handler runs before the fields of this class are set.
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (data != null)
    {
      JSONObject pageJson = data.optJSONObject("pageInfo");
      if (pageJson != null)
      {
        // Set only when the response has pageInfo; otherwise the previous object, or null, is
        // kept, and no entry can then be marked as last.
        this.pageInfo = new FloorOption();
        this.pageInfo.setPageIndex(pageJson.optString("pageIndex"));
        this.pageInfo.setPageSize(pageJson.optString("pageSize"));
        this.pageInfo.setLastPage(pageJson.optBoolean("isLastPage"));
      }
      JSONArray bookLists = data.optJSONArray("bookList");
      if ((bookLists != null) && (bookLists.length() > 0))
      {
        // Replaced only for a non-empty array, so a second parse with an empty list leaves the
        // first list in place.
        this.items = new ArrayList();
        int count = bookLists.length();
        int i = 0;
        while (i < count)
        {
          JSONObject itemJson = bookLists.optJSONObject(i);
          FloorInteraction floor = new FloorInteraction();
          floor.floorType = itemJson.optString("floorType", "");
          floor.floorTitle = itemJson.optString("floorTitle", "");
          floor.floorContentId = itemJson.optString("floorContentId", "");
          floor.setReleaseTime(itemJson.optString("releaseTime", ""));
          floor.setPraiseNum(itemJson.optString("praiseNum", ""));
          floor.setPraise(itemJson.optBoolean("isPraise", false));
          floor.setCommentNum(itemJson.optString("commentNum", ""));
          floor.setContentJumpUrl(itemJson.optString("contentJumpUrl", ""));
          floor.setCommentJumpUrl(itemJson.optString("commentJumpUrl", ""));
          floor.setBookListContent(itemJson.optString("bookListContent", ""));
          floor.setBookListNum(itemJson.optString("bookListNum", ""));
          floor.setBookListTitle(itemJson.optString("bookListTitle", ""));
          floor.setIsSelf(itemJson.optString("isSelf", ""));
          // The nested array reuses the key bookList but holds books; each book becomes a FloorTag
          // with cover, product id and name.
          JSONArray bookArray = itemJson.optJSONArray("bookList");
          if ((bookArray != null) && (bookArray.length() > 0))
          {
            List<FloorTag> books = new ArrayList();
            int j = 0;
            while (j < bookArray.length())
            {
              JSONObject bookJson = bookArray.optJSONObject(j);
              FloorTag book = new FloorTag();
              book.setBookCoverPage(bookJson.optString("bookCoverPage", ""));
              book.setBookProductId(bookJson.optString("bookProductId", ""));
              book.setBookName(bookJson.optString("bookName", ""));
              books.add(book);
              j += 1;
            }
            // setBookList is called only when the nested array has entries, so a list without
            // books keeps whatever FloorInteraction holds by default.
            floor.setBookList(books);
          }
          // the last item of the last page is flagged
          if ((i == count - 1) && (this.pageInfo != null) && (this.pageInfo.isLastPage()))
            floor.selected = true;
          this.items.add(floor);
          i += 1;
        }
      }
    }
  }
}
