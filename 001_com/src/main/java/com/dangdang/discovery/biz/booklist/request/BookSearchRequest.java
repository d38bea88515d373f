/*
 * Runs a book-list search for a keyword and page and turns the reply into a BookSearchModel made
 * of typed floors. request sends the encoded keyword and the page index. hanler reads showText and
 * pageInfo from the top level of the reply, then converts each entry of lists into a floor
 * according to its type field. Book-list and product-advice entries are parsed field by field,
 * text entries keep only a title, and unknown types are dropped. The same searchModel instance is
 * filled on every reply and returned by getSearchModel.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.BookSearchColorRange;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookAdvice;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookList;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorText;
import com.dangdang.discovery.biz.booklist.model.BookSearchModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookSearchRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> suggestions = new ArrayList();
    private String keyword;
    /**
     * The initial 1 is replaced by the constructor argument, so the page requested is always the
     * one passed in.
     */
    private int pageIndex = 1;
    /**
     * Created once per request object. hanler adds to its lists and total without clearing them,
     * so a second reply on the same instance is appended to the first.
     */
    private BookSearchModel searchModel = new BookSearchModel();

    public BookSearchRequest(Context context, String keyword, int pageIndex) {
        super(context);
        this.keyword = keyword;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 26414, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("c", "faxian");
            map.put("a", "book-list-search");
            // URLEncoder.encode turns spaces into + and percent-encodes non-ASCII characters as
            // bytes in the platform default charset before the keyword enters the map.
            map.put("keyword", URLEncoder.encode(this.keyword));
            map.put("page_index", String.valueOf(this.pageIndex));
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26415, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            if (!JSONObject.NULL.equals(json)) {
                this.searchModel.showText = json.optString("showText");
                // pageInfo sits at the top level of the reply, not under a data object. Its four
                // fields use optInt, so missing or non-numeric values become 0.
                JSONObject pageObj = json.optJSONObject("pageInfo");
                if (!JSONObject.NULL.equals(pageObj)) {
                    this.searchModel.pageInfo.page_count = pageObj.optInt("page_count");
                    this.searchModel.pageInfo.page_index = pageObj.optInt("page_index");
                    this.searchModel.pageInfo.page_size = pageObj.optInt("page_size");
                    this.searchModel.pageInfo.total = pageObj.optInt("total");
                }
                // lists is also read from the top level. A missing key yields null, which the NULL
                // check treats as absent, and then no floors are added.
                JSONArray lists = json.optJSONArray("lists");
                if (!JSONObject.NULL.equals(lists)) {
                    int length = lists.length();
                    for (int i = 0; i < length; i++) {
                        // optJSONObject gives null for an entry that is not an object, and such an
                        // entry ends up with no floor.
                        JSONObject item = lists.optJSONObject(i);
                        BookSearchFloor floor;
                        // If PatchProxy.proxy reports isSupported for this entry, its result
                        // becomes the floor as-is and none of the type handling below runs.
                        PatchProxyResult floorResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26416,
                                new Class[]{JSONObject.class}, BookSearchFloor.class);
                        if (floorResult.isSupported) {
                            floor = (BookSearchFloor) floorResult.result;
                        } else {
                            // floor starts as null, so a null item or an unrecognised type leaves
                            // nothing to add.
                            floor = null;
                            if (!JSONObject.NULL.equals(item)) {
                                // 1: book list, 2: product advice, 3 and 4: text floor
                                int type = item.optInt("type");
                                // optInt yields 0 when type is missing or not a number. Such
                                // entries match no branch and are skipped.
                                if (1 == type) {
                                    PatchProxyResult bookListResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26417,
                                            new Class[]{JSONObject.class}, BookSearchFloor.class);
                                    if (bookListResult.isSupported) {
                                        floor = (BookSearchFloor) bookListResult.result;
                                    } else {
                                        // total counts only the book-list and product-advice
                                        // floors built here. Text floors and results returned by
                                        // PatchProxy do not add to it. For example, types 1, 3, 2,
                                        // 2 raise total by 3 while lists grows by 4.
                                        this.searchModel.total++;
                                        BookSearchFloorBookList bookList = new BookSearchFloorBookList();
                                        floor = bookList;
                                        bookList.id = item.optString("id");
                                        bookList.book_id = item.optString("book_id");
                                        bookList.cust_id = item.optString("cust_id");
                                        bookList.book_title = item.optString("book_title");
                                        bookList.book_content = item.optString("book_content");
                                        bookList.book_attach_url = item.optString("book_attach_url");
                                        bookList.creation_date = item.optString("creation_date");
                                        bookList.creation_count = item.optString("creation_count");
                                        bookList.selfbooklist = item.optString("selfbooklist");
                                        bookList.comment_num = item.optString("comment_num");
                                        // wish_num is read as an int, unlike the other counters
                                        // here, which are kept as strings.
                                        bookList.wish_num = item.optInt("wish_num");
                                        bookList.vipid = item.optString("vipid");
                                        bookList.editorsid = item.optString("editorsid");
                                        bookList.is_wish = item.optString("is_wish");
                                        bookList.field = item.optString("field");
                                        bookList.book_type_name = item.optString("book_type_name");
                                        bookList.nickname = item.optString("nickname");
                                        // Each color range keeps an integer location and length,
                                        // and null entries in the array are skipped. A missing
                                        // array leaves color_ranges as the model created it.
                                        JSONArray colorRanges = item.optJSONArray("color_ranges");
                                        if (!JSONObject.NULL.equals(colorRanges)) {
                                            int rangeCount = colorRanges.length();
                                            for (int j = 0; j < rangeCount; j++) {
                                                JSONObject rangeObj = colorRanges.optJSONObject(j);
                                                if (!JSONObject.NULL.equals(rangeObj)) {
                                                    BookSearchColorRange range = new BookSearchColorRange();
                                                    range.location = rangeObj.optInt("location");
                                                    range.length = rangeObj.optInt("length");
                                                    bookList.color_ranges.add(range);
                                                }
                                            }
                                        }
                                    }
                                    // type is set after either path, so a floor returned through
                                    // PatchProxy also carries the entry's type.
                                    floor.type = type;
                                } else if (2 == type) {
                                    PatchProxyResult adviceResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26418,
                                            new Class[]{JSONObject.class}, BookSearchFloor.class);
                                    if (adviceResult.isSupported) {
                                        floor = (BookSearchFloor) adviceResult.result;
                                    } else {
                                        // Counted before any field is read, so an advice floor
                                        // adds one to total even if most of its fields come back
                                        // empty.
                                        this.searchModel.total++;
                                        BookSearchFloorBookAdvice advice = new BookSearchFloorBookAdvice();
                                        floor = advice;
                                        advice.product_id = item.optString("product_id");
                                        advice.image_url = item.optString("image_url");
                                        advice.product_name = item.optString("product_name");
                                        advice.author_name = item.optString("author_name");
                                        // Null tag objects are skipped. Each kept tag stores its
                                        // name and an integer type, which is 0 when absent.
                                        JSONArray productTags = item.optJSONArray("product_tags");
                                        if (!JSONObject.NULL.equals(productTags)) {
                                            int tagCount = productTags.length();
                                            for (int j = 0; j < tagCount; j++) {
                                                JSONObject tagObj = productTags.optJSONObject(j);
                                                if (!JSONObject.NULL.equals(tagObj)) {
                                                    BookSearchFloorBookAdvice.ProductTag tag = new BookSearchFloorBookAdvice.ProductTag();
                                                    tag.name = tagObj.optString("name");
                                                    tag.type = tagObj.optInt("type");
                                                    advice.product_tags.add(tag);
                                                }
                                            }
                                        }
                                        advice.price = item.optString("price");
                                        advice.has_ebook = item.optString("has_ebook");
                                        advice.ebook_price = item.optString("ebook_price");
                                        advice.stock_desc = item.optString("stock_desc");
                                        advice.add_cart_enabled = item.optString("add_cart_enabled");
                                        advice.original_price = item.optString("original_price");
                                        advice.discount = item.optString("discount");
                                        advice.praise_rate = item.optString("praise_rate");
                                        advice.praise_conut = item.optString("praise_conut");
                                        advice.product_url = item.optString("product_url");
                                        JSONArray colorRanges = item.optJSONArray("color_ranges");
                                        if (!JSONObject.NULL.equals(colorRanges)) {
                                            int rangeCount = colorRanges.length();
                                            for (int j = 0; j < rangeCount; j++) {
                                                JSONObject rangeObj = colorRanges.optJSONObject(j);
                                                if (!JSONObject.NULL.equals(rangeObj)) {
                                                    BookSearchColorRange range = new BookSearchColorRange();
                                                    range.location = rangeObj.optInt("location");
                                                    range.length = rangeObj.optInt("length");
                                                    advice.color_ranges.add(range);
                                                }
                                            }
                                        }
                                    }
                                    // As with book lists, the entry's type is stamped on the floor
                                    // whichever way that floor was produced.
                                    floor.type = type;
                                } else if (3 == type || 4 == type) {
                                    BookSearchFloorText text = new BookSearchFloorText();
                                    floor = text;
                                    text.type = type;
                                    text.title = item.optString("title");
                                }
                            }
                        }
                        // Null floors are left out, whether they come from a null item, an unknown
                        // type or a null result from the outer PatchProxy call. As a result, lists
                        // may be shorter than the reply's array.
                        if (floor != null) {
                            this.searchModel.lists.add(floor);
                        }
                    }
                }
            }
        }
    }

    public BookSearchModel getSearchModel() {
        return this.searchModel;
    }
}
