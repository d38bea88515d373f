/*
 * Fills a list of image views from image URL strings, one string per item, using the shared
 * ImageLoader.
 */
package com.dangdang.buy2.comment.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommentImageAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object itemObject) {
        SuperViewHolder viewHolder = (SuperViewHolder) holderObject;
        String item = (String) itemObject;
        // When the Robust patch handles this call, no image is loaded here.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 10987, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view's own context comes from SuperAdapter's getContext, and the string is passed
        // unchanged as the image source.
        ImageLoader.getInstance().load(getContext(), item, (ImageView) viewHolder.getView(R.id.comment_img_iv));
    }

    public CommentImageAdapter(Context context, List<String> list) {
        // The list and item layout go straight to SuperAdapter, which handles counting, inflation
        // and holder creation.
        super(context, list, R.layout.comment_image_item);
    }
}
