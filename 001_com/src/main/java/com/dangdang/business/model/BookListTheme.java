/*
 * Parses book-list data from a JSON object. The static getBookListThreme builds a new instance,
 * copies scalar fields from their keys, turns the vipid and editorsid flags into booleans, and
 * converts the bookList array into BookListModel entries. A Robust redirect on changeQuickRedirect
 * can return another instance and skip the parsing. Fields the parser never reads, such as
 * social_identity, products and book_count, stay at their defaults.
 */
package com.dangdang.business.model;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookListTheme {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as "0", but getBookListThreme overwrites it with optString, which yields an empty
     * string when comment_num is missing.
     */
    public String comment_num = "0";     //评论个数
    public String wish_num = "0";
    public String book_comment_num;      //个人书单：评论个数
    public String book_wishlist_num;
    public String book_attach_url;
    public String book_content;
    public String share_book_url;
    public String book_title;
    public String nickname;
    public String cust_id;
    public String book_id;
    public int is_wish;
    public String articleId;             //URL中的articleId
    public String contentJumpUrl;        //图书内容的跳转Url
    public String creation_date;
    public String creation_count;
    public int current_user;             //1 新书单
    public String portrait_url;

    public String typeName;              //所属类别
    public boolean isEditored;           //当当编辑
    public boolean isVip;                //大V作者
    public SocialIdentity social_identity = null;
    public List<BookListModel> bookList; //图书列表   ----个人创建的书单中的 booklist

    public List<BaseProductInfo> products;  //主题书单的图书列表
    public String book_count;            //主题书单的图书数量
    public String article_id;

    public class SocialIdentity {
        public String name;                 //社会关系
        public String img;                  //社会关系标签的图片Url
    }

    public static BookListTheme getBookListThreme(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 1839, new Class[]{JSONObject.class}, BookListTheme.class);
        if (proxyResult.isSupported) {
            return (BookListTheme) proxyResult.result;
        }
        BookListTheme bookListTheme = new BookListTheme();
        //主题书单
        bookListTheme.articleId = jsonObject.optString("articleId");
        // The key is ContentJumpUrl with a capital C; org.json keys are case-sensitive.
        bookListTheme.contentJumpUrl = jsonObject.optString("ContentJumpUrl");

        bookListTheme.book_id  = jsonObject.optString("book_id");
        bookListTheme.cust_id  = jsonObject.optString("cust_id");
        bookListTheme.nickname = jsonObject.optString("nickname");

        bookListTheme.book_title        = jsonObject.optString("book_title");
        bookListTheme.book_content      = jsonObject.optString("book_content");
        bookListTheme.creation_count = (jsonObject.optString("creation_count"));
        bookListTheme.book_attach_url   = jsonObject.optString("book_attach_url");
        bookListTheme.creation_date     = jsonObject.optString("creation_date");

        bookListTheme.portrait_url      = jsonObject.optString("portrait_url");

        // optInt returns 0 when selfbooklist is missing or not numeric.
        bookListTheme.current_user      = jsonObject.optInt("selfbooklist");

        bookListTheme.comment_num = jsonObject.optString("comment_num");
        bookListTheme.wish_num = jsonObject.optString("wish_num");
        // Only the text "1" sets the flag; a JSON number 1 also counts because optString renders
        // it as "1", while "true" or 2 do not.
        bookListTheme.isVip           = "1".equals(jsonObject.optString("vipid"));
        bookListTheme.isEditored      = "1".equals(jsonObject.optString("editorsid"));

        bookListTheme.is_wish         = jsonObject.optInt("is_wish");

        // Reads the same comment_num and wish_num keys as comment_num and wish_num above, so both
        // pairs hold identical values.
        bookListTheme.book_comment_num  = jsonObject.optString("comment_num");
        bookListTheme.book_wishlist_num = jsonObject.optString("wish_num");
        bookListTheme.typeName = jsonObject.optString("book_type_name");
        // article_id is a separate key from articleId; both are kept.
        bookListTheme.article_id = jsonObject.optString("article_id","");
        JSONArray booklist = jsonObject.optJSONArray("bookList");
        // bookList stays null when the array is missing or empty, so callers must null-check it
        // rather than test for an empty list.
        if(null != booklist && booklist.length() > 0){
            int length = booklist.length();
            bookListTheme.bookList = new ArrayList<BookListModel>();
            for (int i = 0; i < length; i++) {
                JSONObject json = booklist.optJSONObject(i);
                // JSONObject.NULL.equals is true for a plain null, which optJSONObject returns for
                // JSON null or non-object elements, so those are skipped; for example [{..}, null,
                // {..}] yields two models.
                if(JSONObject.NULL.equals(json)) {
                    continue;
                }
                BookListModel bookListModel = new BookListModel();
                bookListModel.bookCoverPageUrl = (json.optString("bookCoverPageUrl"));
                bookListModel.bookName         = (json.optString("bookName"));
                bookListModel.bookProductId    = (json.optString("bookProductId"));
                bookListTheme.bookList.add(bookListModel);
            }
        }
        return bookListTheme;
    }
}
