/*
 * Parses and displays a mind-book list. parseMindBook turns a JSON response into a HomeMindBook
 * card, and getItemType reads each HomeCard's itemType. create maps type 0 to a book row, 1 to a
 * no-more footer and any other value to an empty holder. As in the comment-book adapter, create
 * caches the inflater and the parent that inflate relies on, so create must run before inflate.
 */
package com.dangdang.buy2.home.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.HomeCard;
import com.dangdang.buy2.home.pit.HomeMindBook;
import com.dangdang.buy2.home.viewholder.HomeMindBookListBookVH;
import com.dangdang.buy2.home.viewholder.HomeMindBookListNoMoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public final class HomeMindBookAdapter extends DefaultVHCallback implements
        VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private ViewGroup parent;

    @Override
    public final int getItemType(int position, Object item) {
        // Any item that is not a HomeCard throws ClassCastException here.
        return ((HomeCard) item).itemType;
    }

    /**
     * Returns null unless result_type is exactly 0; a missing key reads as -1, so
     * {"result_type":1} and {} both give null. testSetId is copied onto the card before
     * parse(json) runs.
     */
    public static HomeCard parseMindBook(JSONObject json, String testSetId) {
        // Because the method is static, the proxy gets a null receiver and true for the static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, testSetId}, null, patchRedirect, true, 13911, new Class[]{JSONObject.class, String.class}, HomeCard.class);
        if (result.isSupported) {
            return (HomeCard) result.result;
        }
        HomeMindBook books = null;
        int type = json.optInt("result_type", -1);
        if (type == 0) {
            books = new HomeMindBook();
            books.testSetId = testSetId;
            books.parse(json);
        }
        return books;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, type}, this, patchRedirect, false, 13912, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Keeps the previous parent when this call passes null, and inflate then uses that parent
        // for layout params.
        if (parent != null) {
            this.parent = parent;
        }

        switch (type) {
            case 0:
                return new HomeMindBookListBookVH(context, inflate(R.layout.home_mind_book_list_book));
            case 1:
                return new HomeMindBookListNoMoreVH(context, inflate(R.layout.home_mind_book_list_no_more));
            default:
                return new EmptyVH<>(context);
        }
    }

    private View inflate(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, patchRedirect, false, 13913, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(resId, parent, false);
    }
}
