/*
 * Book-list card. fromJson reads the list title, a book count turned into display text, a
 * description and the bookList array, making each array entry a BookItem in order. The text fields
 * are filled even when books stays null because the array is missing or empty.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 书单卡片
 */
public class BookListCard extends BaseCard implements ResultParser {
    public String title;
    public String bookCount;
    public String bookListDesc;

    public List<BookItem> books;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27993, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // jsonObject is read without a null check, so it must be non-null.
        title = jsonObject.optString("bookListTitle", "");
        bookCount = jsonObject.optString("bookListNum", "");
        // 数量不为空时，增加单位
        if (!CommonUtils.isEmptyOrNull(bookCount)) {
            // For example, "12" becomes "12" followed by the literal unit suffix, while an empty
            // count stays empty with no suffix.
            bookCount = bookCount + "本书";
        }

        bookListDesc = jsonObject.optString("bookListContent", "");
        JSONArray booksJsonArray = jsonObject.optJSONArray("bookList");
        // This return comes after the text fields are set, so a card with no books still has its
        // title, count and description.
        if (CommonUtils.isEmptyJsonArray(booksJsonArray)) {
            return;
        }

        // This local int shadows the bookCount field. From here on, bookCount means the array
        // length, and the field keeps its display text.
        int bookCount = booksJsonArray.length();
        books = new ArrayList<BookItem>();
        for (int i = 0; i < bookCount; i++) {
            BookItem bookItem = new BookItem();
            // Every entry must be a JSON object, because its fields are read from it directly.
            JSONObject bookJsonObject = booksJsonArray.optJSONObject(i);
            bookItem.setCoverPage(bookJsonObject.optString("bookCoverPage", ""));
            bookItem.setProductId(bookJsonObject.optString("bookProductId", ""));
            bookItem.setName(bookJsonObject.optString("bookName", ""));
            books.add(bookItem);
        }

    }



    public static ChangeQuickRedirect changeQuickRedirect;
}
