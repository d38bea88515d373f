/*
 * Shows a list of plain keyword strings, putting each string in the tv view of the
 * item_collection_hot_keyword layout.
 */
package com.dangdang.adapter;

import android.content.Context;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CollectionKeywordAdapter extends SuperAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectionKeywordAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_collection_hot_keyword);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        // A patch that reports isSupported replaces the binding entirely.
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 270, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText( R.id.tv, item);
    }
}
