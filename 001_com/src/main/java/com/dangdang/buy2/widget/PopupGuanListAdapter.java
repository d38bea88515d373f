/*
 * Supplies rows for the PopupGuanList list from the deskList of a ModelIndexDesktop; each row
 * shows one item's image from img_url and its show_word text. The row count is deskList's size
 * when getCount runs, and getView reads the same list by position. The list must therefore be
 * non-null and must not shrink while rows are drawn. getItem and getItemId return no data, so
 * callers find items through deskList instead.
 */
package com.dangdang.buy2.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 栏目列表适配器
 */
public final class PopupGuanListAdapter extends BaseAdapter {


    PopupGuanListAdapter(PopupGuanList guanList, ModelIndexDesktop model) {
        list = guanList;
        desktop = model;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final PopupGuanList list;
    final ModelIndexDesktop desktop;

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21772, new Class[0], Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }
        return desktop.deskList.size();
    }


    @Override
    public final View getView(int position, View convtView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convtView, parent}, this, changeQuickRedirect, false, 21771, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ModelIndexDesktop.DesktopItem item = desktop.deskList.get(position);
        // A new row is inflated, and its two views are cached in a GuanItemViewHolder tag, only
        // when there is no recycled view; recycled rows reuse the tag and skip findViewById.
        if (convtView == null) {
            convtView = LayoutInflater.from(list.context).inflate(R.layout.index_guan_item_view_layout, null);
            GuanItemViewHolder holder = new GuanItemViewHolder();
            holder.logo = (ImageView) convtView.findViewById(R.id.guan_logo);
            holder.name = (TextView) convtView.findViewById(R.id.guan_name);
            convtView.setTag(holder);
        }
        GuanItemViewHolder holder = (GuanItemViewHolder) convtView.getTag();
        // The image and text are set on every bind, new or recycled, so a reused row never keeps a
        // previous item's content.
        ImageLoader.getInstance().load(list.context,item.img_url,holder.logo);
        holder.name.setText(item.show_word);
        return convtView;
    }

    /**
     * 栏目Item的缓存(适配器优化)
     */
    final class GuanItemViewHolder {
        ImageView logo;
        TextView name;
    }
}
