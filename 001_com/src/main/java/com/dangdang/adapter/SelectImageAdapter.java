/*
 * Backs an image picker grid. Each cell shows a file from folder with a check mark, and the
 * thumbnail is tinted when its full path is in selectedPaths. getView builds each cell once with a
 * holder, attaching SelectImagePreviewListener to the thumbnail and SelectImageCheckListener to
 * the check box. On every bind it stores the file name and the position as tags, which those
 * listeners read back. The listeners change selectedPaths and cast the context to
 * SelectImageActivity, so the context must be that activity.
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

public final class SelectImageAdapter  extends BaseAdapter
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds full paths built as folder + "/" + name. The constructor replaces this initial list
     * with the caller's own list, so selections made here also appear in the caller's list.
     */
    ArrayList<String> selectedPaths = new ArrayList();

    /**
     * File names relative to folder, in grid order; getCount and getItem read this list directly.
     */
    private List<String> paths;

    Context context;
    String folder;

    public final Object getItem(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, patchRedirect, false, 1081, new Class[] { Integer.TYPE }, String.class);
        Object item;
        if (result.isSupported)
            item = (String) result.result;
        else
            item = this.paths.get(position);
        return item;
    }

    public SelectImageAdapter(Context context, List<String> paths, ArrayList<String> selectedPaths, String folder)
    {
        this.paths = paths;
        this.context = context;
        this.selectedPaths = selectedPaths;
        this.folder = folder;
    }

    public final int getCount()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1080, new Class[0], Integer.TYPE);
        int count;
        if (result.isSupported)
            count = ((Integer) result.result).intValue();
        else
            count = this.paths.size();
        return count;
    }

    public final long getItemId(int position)
    {
        // Ids equal positions; no id is derived from the path.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(position), convertView, parent }, this, patchRedirect, false, 1082, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
        View view;
        if (result.isSupported)
            view = (View) result.result;
        else
        {
            String str = this.paths.get(position);
            ImageViewHolder holder;
            if (convertView == null)
            {
                convertView = View.inflate(this.context, R.layout.select_image_grid_item, null);

                holder = new ImageViewHolder();
                holder.thumbnail = ((ImageView)convertView.findViewById(R.id.id_item_image));
                holder.checkBox = ((ImageView)convertView.findViewById(R.id.id_item_select));
                // Listeners are attached only when the cell is created. They find their item
                // through the tags set below, so they stay correct after the cell is recycled.
                holder.thumbnail.setColorFilter(null);
                holder.thumbnail.setOnClickListener(new SelectImagePreviewListener(this));
                holder.checkBox.setOnClickListener(new SelectImageCheckListener(this, holder));
                convertView.setTag(holder);
            }
            else
                holder = (ImageViewHolder)convertView.getTag();
            // The check listener reads this name back to rebuild the full path.
            holder.checkBox.setTag(str);
            // SelectImagePreviewListener reads the position back under this same key to open the
            // preview.
            holder.thumbnail.setTag(0X7FFFFFFF, Integer.valueOf(position));
            // Example: folder "/sdcard/DCIM" and name "a.jpg" give the entry "/sdcard/DCIM/a.jpg".
            if (this.selectedPaths.contains(folder + "/" + str))
            {
                holder.checkBox.setImageResource(R.drawable.pictures_selected);
                holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
            }
            else
            {
                // Both branches set the icon and the filter, so a recycled cell never keeps the
                // previous item's selection look.
                holder.checkBox.setImageResource(R.drawable.picture_unselected);
                holder.thumbnail.setColorFilter(null);
            }

            ImageLoader.getInstance().load(context, "file://" + folder + "/" + str, holder.thumbnail);
            view = convertView;
        }
        return view;
    }

    final class ImageViewHolder
    {
        ImageView thumbnail;
        ImageView checkBox;

        ImageViewHolder()
        {
        }
    }
}
