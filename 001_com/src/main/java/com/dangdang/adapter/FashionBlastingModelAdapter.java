/*
 * Backs a list or grid widget with image cells for model items, inflating the model grid item
 * layout. Cells are reused through a ViewHolder kept in the view's tag. Each bind loads the item's
 * img_url through ImageLoader and attaches a FashionBlastingModelClickListener for that item.
 * getCount, getItem and getView first offer the call to PatchProxy through the static redirect and
 * return its result when it reports supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class FashionBlastingModelAdapter extends BaseAdapter {
    /**
     * The caller's list, held by reference and not copied; a null list fails as soon as getCount
     * or getItem reads it.
     */
    private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
    public static ChangeQuickRedirect redirect;
    /**
     * Left package-visible because FashionBlastingModelClickListener reads it to route.
     */
    Context context;
    /**
     * Starts at -1 and is not changed by the code shown here, so the check in getView sets every
     * cell to unselected.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    private int columns;

    public FashionBlastingModelAdapter(Context context,
                                       ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> item) {
        this.context = context;
        this.items = item;
        this.columns = 2;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 401, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return items.size();


    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 402, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }

        // A position outside 0 to size-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 403, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        ViewHolder hold;
        // Read through getItem so that a patch on getItem also affects what getView binds.
        EntryView.FashionFloorView.FashionFloorViewItem item = (EntryView.FashionFloorView.FashionFloorViewItem) getItem(position);
        // Only a fresh view needs inflating and lookups; a recycled one already carries its holder
        // as the tag.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = inflater.inflate(R.layout.fashion_blasting_model_gird_item, null);
            hold.image = (ImageView) convertView.findViewById(R.id.img_list_item);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        if (position == selectedPosition) {
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }
        // Replaced on every bind so that a recycled cell never keeps the listener of a previous
        // item.
        convertView.setOnClickListener(new FashionBlastingModelClickListener(this, item));
        ImageLoader.getInstance().load(context, item.img_url, hold.image);

        return convertView;
    }


    private static final class ViewHolder {
        private ImageView image;

    }
}
