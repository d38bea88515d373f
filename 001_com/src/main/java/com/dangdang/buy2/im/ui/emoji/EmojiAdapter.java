/*
 * Feeds one page of emoji items into a grid. Each cell shows the item's drawable at 24dp, a blank
 * for an item with no code, or the delete icon. The item list is given at construction, and its
 * size is captured at that point. Cells are recycled through a ViewHolder stored as the view's
 * tag. A redirect installed in patchRedirect can take over getItem and getView before their normal
 * bodies run.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class EmojiAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private LayoutInflater inflater;
    private int count = 0;
    private List<EmojiItem> items;

    public EmojiAdapter(Context context, List<EmojiItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // The size is read once here, and getCount never reads the list again.
        this.count = items.size();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(int i) {
        // When the redirect reports the call as supported, its result replaces the normal list
        // lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 12691, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the id, so ids only hold while the page's order stays the
        // same.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 12692, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        EmojiItem item = items.get(position);

        ViewHolder holder = null;
        // A new cell is inflated only when the grid has none to reuse; the holder saved as the tag
        // lets a recycled cell skip findViewById.
        if (null == convertView) {
            holder = new ViewHolder();
            View v = this.inflater.inflate(ImResources.Layouts.emojiGridItem, null);
            holder.icon = (ImageView) v.findViewById(ImResources.Ids.emojiIcon);
            v.setTag(holder);
            convertView = v;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The delete entry is recognised by resource id, because the delete item that getPageList
        // adds to each page carries no code. It is drawn at 24dp and its cell background is
        // cleared.
        if (item.getResId() == ImResources.DrawableIds.emojiDelete) {
            Drawable drawable = context.getResources().getDrawable(item.getResId());
            drawable.setBounds(0, 0, DimensionUtil.dipToPx(context, 24.0F), DimensionUtil.dipToPx(context, 24.0F));
            convertView.setBackgroundDrawable(null);
            holder.icon.setImageDrawable(drawable);
        } else {
            // Padding items have no code, so their cell is cleared rather than left showing
            // whatever a recycled view held.
            if (TextUtils.isEmpty(item.getCode())) {
                convertView.setBackgroundDrawable(null);
                holder.icon.setImageDrawable(null);
            } else {
                Drawable drawable = context.getResources().getDrawable(item.getResId());
                drawable.setBounds(0, 0, DimensionUtil.dipToPx(context, 24.0F), DimensionUtil.dipToPx(context, 24.0F));
                // Only real emoji cells store their item on the icon's tag.
                holder.icon.setTag(item);
                holder.icon.setImageDrawable(drawable);
            }
        }
        return convertView;
    }

    /**
     * 项
     */
    final class ViewHolder {
        /** 图标 */
        public ImageView icon;
    }

}
