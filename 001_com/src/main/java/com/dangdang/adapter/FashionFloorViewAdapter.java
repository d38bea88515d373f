/*
 * Feeds a widget with an endless run of image cells that repeat the given items in order. getCount
 * is Integer.MAX_VALUE, and getItem, getItemId and getView all turn a position into an index with
 * position modulo the list size. Each cell shows the item's image through ImageLoader and its
 * recomand_text in a number label. getItem, getItemId and getView first offer the call to
 * PatchProxy through the static redirect and return its result when it reports supported.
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

public final class FashionFloorViewAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;
    private int selectedPosition = -1;
    /**
     * Must hold at least one item: with an empty list, position % 0 throws ArithmeticException in
     * getItem, getItemId and getView.
     */
    private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
    private Context context;
    private LayoutInflater inflater;
    private int spanCount;

    public FashionFloorViewAdapter(Context context, ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items) {
        this.context = context;
        this.items = items;
        this.spanCount = this.spanCount;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 394, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Wraps the position into the list. For example, with 3 items, position 7 gives 7 % 3 = 1,
        // which is the second item.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 395, new Class[]{int.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Repeating cells share ids. With 3 items, positions 1, 4 and 7 all return id 1.
        return position % items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 396, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder hold;
        // A recycled view brings its holder back as the tag, so inflating and lookups happen only
        // for new views.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = inflater.inflate(R.layout.fashion_galley_item, null);
            hold.image = (ImageView) convertView.findViewById(R.id.img_list_item);
            hold.numberText = (TextView) convertView.findViewById(R.id.fashion_shopping_number);

            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly instead of through getItem, applying the same modulo wrap.
        ImageLoader.getInstance().load(context, items.get(position % items.size()).img_url, hold.image);
        // The number label always shows the wrapped item's recomand_text.
        hold.numberText.setText(items.get(position % items.size()).recomand_text);

        return convertView;
    }

    // Effectively endless; positions wrap around the item list.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    private static final class ViewHolder {
        private TextView numberText;
        private ImageView image;

    }

}
