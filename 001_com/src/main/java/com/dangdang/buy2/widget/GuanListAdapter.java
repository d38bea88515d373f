/*
 * Supplies the rows of the desktop popup list, each an icon and a label taken from one entry of
 * the shared desktop model. getCount and getView both read desktop.deskList, so the list must not
 * change between them. Rows are recycled through a holder stored as the view's tag, so each row
 * view is inflated and searched only once.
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

public final class GuanListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;

    final ModelIndexDesktop desktop;
    final PopupGuanList list;

    GuanListAdapter(PopupGuanList list, ModelIndexDesktop desktop) {
        this.list = list;
        this.desktop = desktop;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 25742, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Fetched before the recycle check because both branches bind this entry.
        ModelIndexDesktop.DesktopItem item = desktop.deskList.get(position);
        View view = convertView;
        GuanItemHolder guanItemHolder;
        // A null convertView means there is no recycled row to reuse. The new row keeps its holder
        // in its tag, so later binds skip findViewById.
        if (convertView == null) {
            guanItemHolder = new GuanItemHolder();
            // Inflated with no parent, so the row is not attached here; the list attaches it after
            // getView returns.
            view = LayoutInflater.from(list.context).inflate(R.layout.index_guan_item_view_layout, null);
            guanItemHolder.logo = (ImageView) view.findViewById(R.id.guan_logo);
            guanItemHolder.name = (TextView) view.findViewById(R.id.guan_name);
            view.setTag(guanItemHolder);
        } else {
            guanItemHolder = (GuanItemHolder) view.getTag();
        }
        // Image and text are set on every bind, recycled rows included, so a reused row never
        // keeps the previous entry's icon or label.
        ImageLoader.getInstance().load(list.context, item.img_url, guanItemHolder.logo);
        guanItemHolder.name.setText(item.show_word);
        return view;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25743, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count equals deskList's size, which keeps every position passed to getView inside
        // the list.
        return desktop.deskList.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    /**
     * Caches the two child views of one row.
     */
    final class GuanItemHolder {
        ImageView logo;
        TextView name;

        GuanItemHolder() {
        }
    }

}
