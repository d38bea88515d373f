/*
 * Backs a horizontal row of cells, each showing an item's image and a label that joins
 * shopping_nums and shopping_text. getView reuses cells through a ViewHolder kept in the view's
 * tag. It loads the image through ImageLoader and makes the label visible on each bind. getCount,
 * getItem and getView first offer the call to PatchProxy with the static redirect and return its
 * result when it reports supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class FashionTopHorAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;
    /**
     * The caller's list, held by reference; its size is the cell count.
     */
    private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
    private Context context;
    private LayoutInflater inflater;
    private int columns;

    /**
     * columns is stored from the caller but is not read by any method shown here.
     */
    public FashionTopHorAdapter(Context context, int columns,
                                ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> item) {
        this.context = context;
        this.items = item;
        this.columns = columns;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 409, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 410, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }

        // Positions outside 0 to size-1 throw IndexOutOfBoundsException.
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot rather than an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 411, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder hold;
        // Inflating and the two lookups run only for new views; recycled ones reuse the holder
        // from their tag.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = inflater.inflate(R.layout.fashion_top_hor_item, null);
            hold.image = (ImageView) convertView.findViewById(R.id.img_list_item);
            hold.numberText = (TextView) convertView.findViewById(R.id.fashion_shopping_number);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        // Within the range given by getCount, position % size equals the position, so this selects
        // the same item as the label below.
        ImageLoader.getInstance().load(context, items.get(position % items.size()).img_url, hold.image);
        // Set visible on every bind, so a recycled cell always shows its label.
        hold.numberText.setVisibility(View.VISIBLE);
        context.getResources();
        items.size();
        // Joins the two fields with no separator. For example, a shopping_nums of 12 and a
        // shopping_text of "x" display as 12x.
        hold.numberText.setText(items.get(position).shopping_nums + items.get(position).shopping_text);

        return convertView;
    }

    private static final class ViewHolder {
        private TextView numberText;
        private ImageView image;

    }


}
