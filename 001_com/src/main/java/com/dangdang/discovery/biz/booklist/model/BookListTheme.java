/*
 * Models the detail of one book list and builds it from a JSON object. getBookListThreme reads
 * each field with optString or optInt, so a missing key becomes an empty string or 0 instead of
 * throwing. It then turns the optional bookList array into BookListModel entries. A Robust
 * PatchProxy check runs first and can return its own result instead.
 */
package com.dangdang.discovery.biz.booklist.model;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 书单详情
 *
 */
public class BookListTheme {
    /**
     * PatchProxy reads this redirect at the start of getBookListThreme.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String articleId;
    public String contentJumpUrl;
    public String book_id;
    public String cust_id;
    public String nickname;
    public String book_title;
    public String book_content;
    public String creation_count;
    public String book_attach_url;
    public String creation_date;
    /**
     * The parser fills this from the selfbooklist key with optInt, so a missing key reads as 0.
     */
    public int current_user;// 1：本人，0：其他
    /**
     * The "0" default only holds for objects not built by the parser, because getBookListThreme
     * overwrites it with optString, which gives an empty string when the key is absent.
     */
    public String comment_num = "0";//  评论数
    public String wish_num = "0";
    public String typeName;// 书单类型名称
    public List<BookListModel> bookList;
    /**
     * This is true only when vipid is exactly the string "1".
     */
    public boolean isVip;
    public boolean isEditored;
    /**
     * getBookListThreme never sets this field or products, so after parsing both stay at their
     * defaults.
     */
    public SocialIdentity social_identity = null;
    public List<BaseProductInfo> products;
    public int is_wish;// 0：未收藏，1：收藏
    /**
     * This and book_wishlist_num read the same keys as comment_num and wish_num, so after parsing
     * they hold the same strings.
     */
    public String book_comment_num;
    public String book_wishlist_num;
    /**
     * This is read from the key article_id, while articleId is read from a different key,
     * articleId.
     */
    public String article_id; // 与活动相关，查看活动专用
    public String share_book_url;

    // 解析
    public static BookListTheme getBookListThreme(JSONObject bookTheme) {
        // When PatchProxy reports the call as supported, its result is returned and none of the
        // parsing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookTheme}, null, changeQuickRedirect, true, 26399,
                new Class[]{JSONObject.class}, BookListTheme.class);
        if (result.isSupported) {
            return (BookListTheme) result.result;
        }
        BookListTheme bookListTheme = new BookListTheme();
        bookListTheme.articleId = bookTheme.optString("articleId");
        // JSON keys are case-sensitive, so this must stay "ContentJumpUrl" with a capital C.
        bookListTheme.contentJumpUrl = bookTheme.optString("ContentJumpUrl");
        bookListTheme.book_id = bookTheme.optString("book_id");
        bookListTheme.cust_id = bookTheme.optString("cust_id");
        bookListTheme.nickname = bookTheme.optString("nickname");
        bookListTheme.book_title = bookTheme.optString("book_title");
        bookListTheme.book_content = bookTheme.optString("book_content");
        bookListTheme.creation_count = bookTheme.optString("creation_count");
        bookListTheme.book_attach_url = bookTheme.optString("book_attach_url");
        bookListTheme.creation_date = bookTheme.optString("creation_date");
        bookListTheme.current_user = bookTheme.optInt("selfbooklist");
        bookListTheme.comment_num = bookTheme.optString("comment_num");
        bookListTheme.wish_num = bookTheme.optString("wish_num");
        // For example, vipid "1" gives true, while "0", "01" or a missing key give false.
        // editorsid is handled the same way below.
        bookListTheme.isVip = "1".equals(bookTheme.optString("vipid"));
        bookListTheme.isEditored = "1".equals(bookTheme.optString("editorsid"));
        bookListTheme.is_wish = bookTheme.optInt("is_wish");// 0：未收藏，1：收藏
        bookListTheme.book_comment_num = bookTheme.optString("comment_num");
        bookListTheme.book_wishlist_num = bookTheme.optString("wish_num");
        bookListTheme.typeName = bookTheme.optString("book_type_name");
        // The explicit "" fallback matches what optString already returns for a missing key.
        bookListTheme.article_id = bookTheme.optString("article_id", "");
        JSONArray bookListArray = bookTheme.optJSONArray("bookList");
        // bookList stays null when the array is missing or empty, so "bookList": [] yields null
        // rather than an empty list, and callers must check for null.
        if (bookListArray != null && bookListArray.length() > 0) {
            int len = bookListArray.length();
            bookListTheme.bookList = new ArrayList<BookListModel>();
            for (int j = 0; j < len; j++) {
                JSONObject booklistObject = bookListArray.optJSONObject(j);
                // optJSONObject returns null for elements that are not objects, and
                // JSONObject.NULL.equals(null) is true, so those elements are skipped. For
                // example, [{"bookName":"A"}, 5, null] yields one entry.
                if (!JSONObject.NULL.equals(booklistObject)) {
                    BookListModel bookListModel = new BookListModel();
                    bookListModel.bookCoverPageUrl = booklistObject.optString("bookCoverPageUrl");
                    bookListModel.bookName = booklistObject.optString("bookName");
                    bookListModel.bookProductId = booklistObject.optString("bookProductId");
                    bookListTheme.bookList.add(bookListModel);
                }
            }
        }
        return bookListTheme;
    }

    // 社会化标签（蓝V红V）
    public class SocialIdentity {
        public String name;
        public String img;
    }
}
