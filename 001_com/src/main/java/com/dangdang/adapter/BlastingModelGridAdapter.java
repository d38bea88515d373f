/*
 * Binds fashion-floor image items into grid cells with the same flow as the brand grid: reuse or
 * inflate a cell from fashion_blasting_model_gird_item, refresh its selected flag, show the image
 * and attach a BlastingModelClickListener. Item lookups go through getItem so a patch installed in
 * patchRedirect can change what each cell shows; the listener reads the package-private context
 * when it navigates.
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

/**
 * 时尚楼层图片网格适配器
 */
public final class BlastingModelGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
    private int spanCount;
    private int selectedPosition = -1;// 选中的位置
    /**
     * Read by BlastingModelClickListener for navigation as well as by the image loader.
     */
    Context context;

    public BlastingModelGridAdapter(Context context, ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items
    ) {
        this.context = context;
        this.items = items;
        this.spanCount = 2;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private static final class ModelGridViewHolder {
        private ImageView image;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 377, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 378, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelGridViewHolder holder;
        // When the patch proxy supports this call it supplies the whole cell view, and none of the
        // binding below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 379, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // 获取当前选中项要显示的内容
        final EntryView.FashionFloorView.FashionFloorViewItem item = (EntryView.FashionFloorView.FashionFloorViewItem) getItem(position);
        // The ModelGridViewHolder kept in the tag lets a recycled cell reach its ImageView without
        // another findViewById.
        if (convertView == null) {// 创建一个新的View来显示对象
            holder = new ModelGridViewHolder();
            convertView = inflater.inflate(
                    R.layout.fashion_blasting_model_gird_item, null);
            // 获取图片显示对象
            holder.image = convertView.findViewById(R.id.img_list_item);
            convertView.setTag(holder);
        } else {// 重用一个旧的View
            holder = (ModelGridViewHolder) convertView.getTag();
        }

        // Both branches set the flag because a recycled cell carries over the selected state from
        // its earlier position.
        if (position == selectedPosition) {// 判断是否是当前选中项
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }

        // Replacing the listener on each bind keeps a reused cell from opening the link of the
        // item it showed before.
        convertView.setOnClickListener(new BlastingModelClickListener(this, item));

        // 显示图片
        ImageLoader.getInstance().load(context, item.img_url, holder.image);
        return convertView;
    }

}
