/*
 * Shows GuanInfo entries as image-only icons in a RecyclerView, one item_guan_icon view per entry.
 * onCreateViewHolder makes an IconViewHolder, which finds icon_iv and attaches a click listener to
 * that image rather than to the whole row. onBindViewHolder passes the adapter's context and the
 * item at that position to bind, which records the item in info and loads its imgUrl. Each of
 * these methods first returns PatchProxy.proxy's result when that result reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuanIconAdapter extends RecyclerArrayAdapter<GuanInfo, RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored at construction and passed to every bind call for image loading.
     */
    private Context context;

    public GuanIconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 520, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        // The view is inflated without attaching it to the parent; RecyclerView attaches it when
        // laying out.
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on onCreateViewHolder creating only IconViewHolder instances.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 521, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((IconViewHolder) holder).bind(context, getItem(position));
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        GuanInfo info;
        private ImageView iconImage;

        public IconViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.icon_iv);
            // The listener gets the holder and the adapter, and only taps on the icon image itself
            // reach it.
            iconImage.setOnClickListener(new GuanIconClickListener(this, GuanIconAdapter.this));
        }

        public final void bind(Context context, GuanInfo item) {
            if (PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 522, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            // The null check comes before the assignment, so a null item leaves info holding the
            // previously bound item and the previous image.
            if (item == null) {
                return;
            }
            info = item;
            ImageLoader.getInstance().load(context, info.imgUrl, iconImage);
        }
    }
}
