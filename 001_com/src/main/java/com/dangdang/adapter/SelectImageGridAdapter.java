/*
 * Feeds an image-picker grid. items holds file names inside folderPath, and each cell loads its
 * file from disk with a selected or unselected mark. A cell counts as selected when its full path,
 * folderPath + "/" + name, is in selectedPaths. Click listeners are attached once per inflated
 * cell and find their current item through tags set on every bind.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class SelectImageGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    String folderPath;
    private List<String> items;
    /**
     * Holds full paths, not the bare names kept in items. The constructor keeps the caller's list
     * reference, so outside changes show up on the next getView.
     */
    ArrayList<String> selectedPaths;

    /**
     * Caches the two image views of one cell and is kept as the cell view's tag.
     */
    final class ImageGridViewHolder {
        ImageView image;
        ImageView selectMark;

        ImageGridViewHolder() {
        }
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 1113, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.items.get(position);
    }

    public SelectImageGridAdapter(Context mContext, List<String> itemList, ArrayList<String> selectedPaths, String parentPath) {
        this.selectedPaths = new ArrayList();
        this.items = itemList;
        this.context = mContext;
        this.selectedPaths = selectedPaths;
        this.folderPath = parentPath;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1112, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 1114, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        String path = this.items.get(position);
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.select_image_grid_item, null);
            holder = new ImageGridViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.id_item_image);
            holder.selectMark = (ImageView) convertView.findViewById(R.id.id_item_select);
            holder.image.setColorFilter(null);
            // Both listeners are made once per inflated cell. They learn the current item from the
            // tags set below, not from constructor arguments.
            holder.image.setOnClickListener(new SelectImageDeleteListener(this));
            holder.selectMark.setOnClickListener(new PictureSelectClickListener(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }
        // Refreshed on every bind so a recycled cell's mark refers to its new item.
        holder.selectMark.setTag(path);
        // Stores the position on the image view under the key Integer.MAX_VALUE.
        holder.image.setTag(Integer.MAX_VALUE, Integer.valueOf(position));
        // For example, folderPath "/sdcard/DCIM" with name "a.jpg" is looked up as
        // "/sdcard/DCIM/a.jpg".
        if (this.selectedPaths.contains(this.folderPath + "/" + path)) {
            holder.selectMark.setImageResource(R.drawable.pictures_selected);
            // Selected images get a semi-transparent black tint. The else branch clears it so a
            // recycled cell does not keep it.
            holder.image.setColorFilter(Color.parseColor("#77000000"));
        } else {
            holder.selectMark.setImageResource(R.drawable.picture_unselected);
            holder.image.setColorFilter(null);
        }
        ImageLoader.getInstance().load(this.context, "file://" + this.folderPath + "/" + path, holder.image);
        return convertView;
    }
}
