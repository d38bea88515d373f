/*
 * Supplies the views for a set of comment images. For each KeyValue item, the name is passed to
 * ImageLoader as the image source, and the image is shown in a freshly inflated
 * magic_comment_image_item layout. Each image view gets a click listener built from this adapter
 * and its position. getItem and getItemId return null and 0 for every position, and
 * setItemClickListener only stores the listener in a field.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.KeyValue;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class MagicCommentImageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the cached size of items. It keeps its previous value while items is null, so it stays
     * 0 until a list has been seen.
     */
    private int count;
    Context context;
    /**
     * A single holder is shared by every row. Its image field is overwritten on each getView call,
     * so it always refers to the image of the row built most recently.
     */
    private ImageHolder holder;
    List<KeyValue> items;
    private View.OnClickListener itemClickListener;
    private LayoutInflater inflater;

    final class ImageHolder {
        public ImageView image;
    }

    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MagicCommentImageAdapter(Context context, List<KeyValue> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15023, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.items != null) {
            this.count = this.items.size();
        }
        return this.count;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 15024, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result1.isSupported) {
            return (View) result1.result;
        }
        // A null list or a null entry at this position returns convertView unchanged, and no row
        // is built.
        if (this.items == null || this.items.get(position) == null) {
            return convertView;
        }
        String code = this.items.get(position).getName();
        // A new layout is inflated on every call with no parent attached, and convertView is not
        // reused.
        View view = LayoutInflater.from(this.context).inflate(R.layout.magic_comment_image_item, null);
        if (this.holder == null) {
            this.holder = new ImageHolder();
        }
        this.holder.image = (ImageView) view.findViewById(R.id.riv_comment_image);
        this.holder.image.setOnClickListener(new CommentImageClickListener(this, position));
        ImageLoader.getInstance().load(this.context, code, this.holder.image);
        return view;
    }
}
