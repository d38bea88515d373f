/*
 * Binds image rows: each item is an image URL string that ImageLoader loads into the row's
 * iv_image view, unless PatchProxy.proxy reports the call as handled.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookCommentImageAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    protected BookCommentImageAdapter() {
        // SuperAdapter receives a null context, a null list and layout 0 here, while onBind passes
        // mContext to the image loader.
        super((Context) null, (List) null, 0);
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        String str = (String) item;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, str}, this, patchRedirect, false, 158, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(mContext, str, (ImageView) superViewHolder.getView(R.id.iv_image));
        }
    }
}
