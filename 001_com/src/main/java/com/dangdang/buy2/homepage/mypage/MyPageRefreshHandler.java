/*
 * Requests one page of a customer's mixed activity feed and turns each entry into a floor object
 * chosen by its floorType string. request sends custId, page and pageSize with the
 * userpage-get-moments action. hanler reads pageInfo, then walks contentList and dispatches on six
 * floorType strings to FloorCard, FloorInteraction, FloorScore, FloorAction, FloorImageText or
 * FloorVideo. Entries with any other type are dropped, so items can be shorter than contentList.
 * On the last page, the last-item flag goes on the last element added to items rather than on the
 * last array entry. getItems and getPageInfo stay null until a response with those parts is
 * parsed.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorAction;
import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorCard;
import com.dangdang.buy2.homepage.floor.FloorImageText;
import com.dangdang.buy2.homepage.floor.FloorInteraction;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.buy2.homepage.floor.FloorScore;
import com.dangdang.buy2.homepage.floor.FloorTag;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyPageRefreshHandler extends ApiRequest
{
  /**
   * Patch hook checked at the top of request and hanler; a supported patch makes the method return
   * at once.
   */
  public static ChangeQuickRedirect patchRedirect;
  private String custId;
  private List<FloorBase> items;
  private FloorOption pageInfo;
  private int page;
  /**
   * Sent as strings, so page 2 with pageSize 10 sends "2" and "10".
   */
  private int pageSize;

  public MyPageRefreshHandler(Context context, int page, int pageSize, String custId)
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
    if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 12279, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    // The action and controller values choose the moments feed; custId chooses whose feed it is.
    params.put("a", "userpage-get-moments");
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
    if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 12280, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    // The base handler runs before this class parses its fields.
    super.hanler(json);
    JSONObject data = json.optJSONObject("data");
    if (data != null)
    {
      JSONObject pageJson = data.optJSONObject("pageInfo");
      // lastPage is read straight from the JSON, so it is false whenever pageInfo is missing, even
      // if an earlier parse stored a pageInfo that said last page.
      boolean lastPage = (pageJson != null) && pageJson.optBoolean("isLastPage");
      if (pageJson != null)
      {
        // Replaces any earlier page info; an absent pageInfo keeps the old object, or null.
        this.pageInfo = new FloorOption();
        this.pageInfo.setPageIndex(pageJson.optString("pageIndex"));
        this.pageInfo.setPageSize(pageJson.optString("pageSize"));
        this.pageInfo.setLastPage(pageJson.optBoolean("isLastPage"));
      }
      JSONArray contentList = data.optJSONArray("contentList");
      if ((contentList != null) && (contentList.length() > 0))
      {
        int count = contentList.length();
        // Rebuilt only for a non-empty contentList, so an empty response leaves the previous list.
        this.items = new ArrayList();
        int i = 0;
        while (i < count)
        {
          JSONObject itemJson = contentList.optJSONObject(i);
          // A missing floorType reads as "", which matches no branch, so that entry is skipped.
          String str = itemJson.optString("floorType", "");
          if (str.equals("mypage_good_recommend"))
          {
            // Book card with want-read state and a book grade.
            FloorCard floorCard = new FloorCard();
            floorCard.floorType = itemJson.optString("floorType", "");
            floorCard.floorTitle = itemJson.optString("floorTitle", "");
            floorCard.floorContentId = itemJson.optString("floorContentId", "");
            floorCard.setReleaseTime(itemJson.optString("releaseTime", ""));
            floorCard.setBookCoverPage(itemJson.optString("bookCoverPage", ""));
            floorCard.setBookName(itemJson.optString("bookName", ""));
            // The source key is spelled bookAuther and must match the response field as written.
            floorCard.setBookAuthor(itemJson.optString("bookAuther", ""));
            floorCard.setWantRead(itemJson.optBoolean("isWantRead", false));
            floorCard.setBookProductId(itemJson.optString("bookProductId", ""));
            floorCard.setWantReadDes(itemJson.optString("wantReadDes", ""));
            floorCard.setPraiseNum(itemJson.optString("praiseNum", ""));
            floorCard.setPraise(itemJson.optBoolean("isPraise", false));
            floorCard.setCommentNum(itemJson.optString("commentNum", ""));
            floorCard.setContentJumpUrl(itemJson.optString("contentJumpUrl", ""));
            floorCard.setCommentJumpUrl(itemJson.optString("commentJumpUrl", ""));
            floorCard.setIsSelf(itemJson.optString("isSelf", ""));
            floorCard.setAddDate(itemJson.optString("addDate", ""));
            // A missing bookGrade gives NaN through optDouble, and the cast keeps it NaN.
            floorCard.setBookGrade((float)itemJson.optDouble("bookGrade"));
            this.items.add(floorCard);
          }
          else if (str.equals("mypage_new_book_list"))
          {
            // Same field mapping as BookListSquareRefreshHandler, including the nested book array.
            FloorInteraction floorInteraction = new FloorInteraction();
            floorInteraction.floorType = itemJson.optString("floorType", "");
            floorInteraction.floorTitle = itemJson.optString("floorTitle", "");
            floorInteraction.floorContentId = itemJson.optString("floorContentId", "");
            floorInteraction.setReleaseTime(itemJson.optString("releaseTime", ""));
            floorInteraction.setPraiseNum(itemJson.optString("praiseNum", ""));
            floorInteraction.setPraise(itemJson.optBoolean("isPraise", false));
            floorInteraction.setCommentNum(itemJson.optString("commentNum", ""));
            floorInteraction.setContentJumpUrl(itemJson.optString("contentJumpUrl", ""));
            floorInteraction.setCommentJumpUrl(itemJson.optString("commentJumpUrl", ""));
            floorInteraction.setBookListContent(itemJson.optString("bookListContent", ""));
            floorInteraction.setBookListNum(itemJson.optString("bookListNum", ""));
            floorInteraction.setBookListTitle(itemJson.optString("bookListTitle", ""));
            floorInteraction.setIsSelf(itemJson.optString("isSelf", ""));
            // The inner bookList holds the books; when it is empty or absent, setBookList is not
            // called.
            JSONArray bookArray = itemJson.optJSONArray("bookList");
            if ((bookArray != null) && (bookArray.length() > 0))
            {
              List<FloorTag> books = new ArrayList();
              int m = 0;
              while (m < bookArray.length())
              {
                JSONObject bookJson = bookArray.optJSONObject(m);
                FloorTag book = new FloorTag();
                book.setBookCoverPage(bookJson.optString("bookCoverPage", ""));
                book.setBookProductId(bookJson.optString("bookProductId", ""));
                book.setBookName(bookJson.optString("bookName", ""));
                books.add(book);
                m += 1;
              }
              floorInteraction.setBookList(books);
            }
            this.items.add(floorInteraction);
          }
          else if (str.equals("mypage_recommend"))
          {
            // Same field mapping as BookListSquareLoadCallback, but with no marking inside the
            // branch; the shared check at the end of the loop handles that.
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
            floorScore.setBookAuthor(itemJson.optString("bookAuther", ""));
            floorScore.setBookProductId(itemJson.optString("bookProductId", ""));
            floorScore.setBookMainProductId(itemJson.optString("bookMainProductId", ""));
            floorScore.setCommentType(itemJson.optString("commentType", ""));
            floorScore.setRecommendDes(itemJson.optString("recommendDes", ""));
            floorScore.setRecommendGrade((float)itemJson.optDouble("recommendGrade"));
            floorScore.setIsSelf(itemJson.optString("isSelf", ""));
            this.items.add(floorScore);
          }
          else if (str.equals("mypage_want_read"))
          {
            // Want-read entry; the only field it adds to the shared book fields is
            // wantReadJumpUrl.
            FloorAction floorAction = new FloorAction();
            floorAction.floorType = itemJson.optString("floorType", "");
            floorAction.floorTitle = itemJson.optString("floorTitle", "");
            floorAction.floorContentId = itemJson.optString("floorContentId", "");
            floorAction.setReleaseTime(itemJson.optString("releaseTime", ""));
            floorAction.setBookCoverPage(itemJson.optString("bookCoverPage", ""));
            floorAction.setBookName(itemJson.optString("bookName", ""));
            floorAction.setBookAuthor(itemJson.optString("bookAuther", ""));
            floorAction.setWantRead(itemJson.optBoolean("isWantRead", false));
            floorAction.setBookProductId(itemJson.optString("bookProductId", ""));
            floorAction.setIsSelf(itemJson.optString("isSelf", ""));
            floorAction.setWantReadJumpUrl(itemJson.optString("wantReadJumpUrl", ""));
            this.items.add(floorAction);
          }
          else if (str.equals("mypage_image_text"))
          {
            // fromJson returns the instance, so construction and parsing happen in one expression.
            FloorImageText floorImageText = new FloorImageText().fromJson(itemJson);
            this.items.add(floorImageText);
          }
          else if (str.equals("mypage_video"))
          {
            // computeLayout is given the request's context right after parsing, before the floor
            // is added to items.
            FloorVideo floorVideo = new FloorVideo().fromJson(itemJson);
            floorVideo.computeLayout(this.mContext);
            this.items.add(floorVideo);
          }
          // the last item of the last page is flagged
          int lastIndex = count - 1;
          // The isEmpty check stops get(-1) when every entry so far has had an unknown type.
          if ((i == lastIndex) && (lastPage) && (!this.items.isEmpty()))
            this.items.get(this.items.size() - 1).selected = true;
          i += 1;
        }
      }
    }
  }
}
