/*
 * Parses a book's name, author, product id and want-to-read flag from JSON. parser casts its
 * argument to JSONObject and delegates to fromJson.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 书籍信息
 */
public final class BookInfo extends FloorBase implements ResultParser {
    public String bookName;
    public String bookAuthor;
    public String bookProductId;
    public boolean wantRead;

    @Override
    public final void parser(final Object object) {
        // A non-JSONObject argument makes this cast throw ClassCastException.
        final JSONObject jsonObject = (JSONObject) object;
        this.fromJson(jsonObject);
    }

    public final void fromJson(final JSONObject jsonObject) {
        // A supported patch returns here, before the null check or any assignment.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27984, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flagged input leaves all four fields as they were.
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        this.bookName = jsonObject.optString("bookName");
        this.bookAuthor = jsonObject.optString("bookAuthor");
        this.bookProductId = jsonObject.optString("bookProductId");
        // optBoolean yields false when isWantRead is missing, and it also accepts the text values
        // true and false.
        this.wantRead = jsonObject.optBoolean("isWantRead");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
