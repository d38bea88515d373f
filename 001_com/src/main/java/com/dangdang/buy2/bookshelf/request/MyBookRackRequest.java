/*
 * Loads the user's own bookshelf page by page, adding a sort parameter to the shared page request.
 * After the parent builds the book list, hanler wraps it in a main model. On the first page it
 * also fills the header counts, the avatar URL and the menu entries. Callers read mainModel after
 * the response; its bookShelfList is the same list object as bookShelfItems.
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.dangdang.buy2.bookshelf.model.BookShelfMainModel;
import com.dangdang.buy2.bookshelf.model.BookShelfMenuModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyBookRackRequest extends BookShelfPageRequest {
    public static ChangeQuickRedirect patchRedirect;
    public BookShelfMainModel mainModel;
    /**
     * Defaults to "1" in the constructor and is sent as "sortType" on every request.
     */
    public String sortType;

    @Override
    public final void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 7096, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(paramsMap);
        paramsMap.put("sortType", this.sortType);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 7097, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // Unlike the parent, this does not call checkResponse, so a model is built whenever a
        // "data" object is present.
        if (data != null) {
            JSONObject bookData = data.optJSONObject("data");
            if (bookData != null) {
                // A fresh model is built for each response, so header and menu fields are empty on
                // pages after the first.
                this.mainModel = new BookShelfMainModel();
                // Requires page to be set; only page "1" carries the header data.
                if (this.page.equals("1")) {
                    this.mainModel.collectCount = bookData.optString("collect_count");
                    this.mainModel.moreThanCount = bookData.optString("more_than_count");
                    this.mainModel.userAvatarUrl = bookData.optString("user_avatar_url");
                    JSONArray bookList = bookData.optJSONArray("menu_list");
                    if (!PatchProxy.proxy(new Object[]{bookList}, this, patchRedirect, false, 7098, new Class[]{JSONArray.class}, Void.TYPE).isSupported && bookList != null && bookList.length() > 0) {
                        this.mainModel.menuList.clear();
                        for (int i = 0; i < bookList.length(); i++) {
                            JSONObject item = bookList.optJSONObject(i);
                            if (item != null) {
                                BookShelfMenuModel menuModel = new BookShelfMenuModel();
                                menuModel.parser(item);
                                this.mainModel.menuList.add(menuModel);
                            }
                        }
                    }
                }
                // Shares the parent's list rather than copying it, so later clears and refills of
                // bookShelfItems show through in this model.
                this.mainModel.bookShelfList = this.bookShelfItems;
            }
        }
    }

    public MyBookRackRequest(Context context) {
        super(context);
        this.sortType = "1";
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/bookshelf/getMyBookRack?";
    }
}
