/*
 * Lists image folders in a picker: getCount and getView read the folder list given to the
 * constructor, and each row shows a cover thumbnail, the folder name and its image count. Rows are
 * recycled through a holder stored in the view tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ImageFloder;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

  public final class ImageFloderAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Kept as the same list object the caller passed; getCount throws NullPointerException if it
     * was null.
     */
    private List<ImageFloder> floders;

     final class FloderViewHolder {
        TextView countText;
        ImageView coverImage;
        TextView nameText;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    public ImageFloderAdapter(Context context, List<ImageFloder> list) {
        this.context = context;
        this.floders = list;
    }

    @Override
    public final int getCount() {
        // A supported PatchProxy result replaces the list size with the patched value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 871, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.floders.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        FloderViewHolder floderViewHolder;
        ImageFloder imageFloder;
        View itemView;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 872, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // three child views are cached in a holder set as its tag.
        if (view == null) {
            floderViewHolder = new FloderViewHolder();
            itemView = View.inflate(this.context, R.layout.select_image_list_dir_item, null);
            floderViewHolder.countText = (TextView) itemView.findViewById(R.id.id_dir_item_count);
            floderViewHolder.coverImage = (ImageView) itemView.findViewById(R.id.id_dir_item_image);
            floderViewHolder.nameText = (TextView) itemView.findViewById(R.id.id_dir_item_name);
            itemView.setTag(floderViewHolder);
        } else {
            floderViewHolder = (FloderViewHolder) view.getTag();
            itemView = view;
        }
        imageFloder = this.floders.get(i);
        // The count is followed by the character 张, e.g. a folder with count 12 shows "12张".
        floderViewHolder.countText.setText(imageFloder.count + "张");
        ImageLoader.getInstance().load(this.context, "file://" + imageFloder.firstImagePath, floderViewHolder.coverImage);
        floderViewHolder.nameText.setText(imageFloder.name);
        return itemView;
    }
}
