/*
 * Feeds a looping gallery of fashion-floor items: getCount reports Integer.MAX_VALUE for a
 * non-empty list, and getItem, getItemId and getView map a position back into the list by taking
 * it modulo the list size. Each cell shows the item's image and recomand_text, and no click
 * listener is set here. Item, id and view lookups let the Robust patch proxy answer first, while
 * getCount does not.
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

/**
 * 时尚楼层画廊适配器，条目数无限大，位置按列表长度取模以循环显示
 */
public final class FashionGalleyAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
    private int spanCount;
    private int selectedPosition = -1;// 选中的位置
    private Context context;

    public FashionGalleyAdapter(Context context,
            ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items) {
        this.context = context;
        this.items = items;
        this.spanCount = spanCount;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private static final class GalleyViewHolder {
        private ImageView image;
        private TextView text;

    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 370, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // With three items, position 7 gives 7 % 3 = 1, the second item; positions 0, 3 and 6 all
        // give the first.
        return this.items.get(position % this.items.size());
    }

    @Override
    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 371, new Class[]{int.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The id repeats every size positions, so cells showing the same item share an id.
        return position % this.items.size();
    }

    @Override
    public int getCount() {
        // An empty list reports zero cells; a non-empty one reports Integer.MAX_VALUE so scrolling
        // practically never reaches an end.
        return this.items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleyViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 372, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // The holder keeps the image and text views so a reused cell is rebound without searching
        // its children again.
        if (convertView == null) {// 创建一个新的View来显示对象
            holder = new GalleyViewHolder();
            convertView = inflater.inflate(R.layout.fashion_galley_item, null);
            // 获取图片显示对象
            holder.image = convertView.findViewById(R.id.img_list_item);
            holder.text = convertView.findViewById(R.id.fashion_shopping_number);
            convertView.setTag(holder);
        } else {// 重用一个旧的View
            holder = (GalleyViewHolder) convertView.getTag();
        }

        // 显示图片
        ImageLoader.getInstance().load(context, items.get(position % items.size()).img_url, holder.image);
        holder.text.setText(items.get(position % items.size()).recomand_text);

        return convertView;
    }

}
