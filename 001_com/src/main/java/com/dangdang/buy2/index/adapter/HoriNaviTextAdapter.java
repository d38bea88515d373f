/*
 * Shows a RecyclerView list of short text tags, each with an optional hot marker.
 * onCreateViewHolder inflates the text item layout into a TextVH, and onBindViewHolder casts the
 * holder and the item at the position to TextVH and TagItem before handing the item to bindData.
 * Every method first asks the Robust PatchProxy whether a patch registered in changeQuickRedirect
 * replaces it, and returns at once with the patch's result if so.
 */
package com.dangdang.buy2.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HoriNaviTextAdapter extends NormalAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13194, new Class[]{ViewGroup.class, Integer.TYPE}, TextVH.class);
        if (proxyResult.isSupported) {
            return (TextVH) proxyResult.result;
        }
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_h_navigation_text_item,
                parent, false);
        return new TextVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13195, new Class[]{TextVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextVH textVH = (TextVH) holder;
        // The adapter's items must all be TagItem, or this cast throws ClassCastException.
        TagItem tagItem = (TagItem) getItem(position);
        textVH.bindData(tagItem);
    }

    static class TextVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View hotIcon;
        private TextView titleView;

        public TextVH(@NonNull View itemView) {
            super(itemView);
            hotIcon = itemView.findViewById(R.id.hot_iv);
            titleView = itemView.findViewById(R.id.title_tv);
        }

        public final void bindData(TagItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13196, new Class[]{TagItem.class}, Void.TYPE).isSupported) {
                return;
            }
            String title = item.title;
            if (!CommonUtils.isEmptyString(title)) {
                // Titles longer than five characters keep their first four plus an ellipsis, e.g.
                // "ABCDEF" becomes "ABCD..."; a title of exactly five characters is shown whole.
                if (title.length() > 5) {
                    titleView.setText(title.substring(0, 4) + "...");
                } else {
                    titleView.setText(title);
                }
            } else {
                // A null or empty title clears the text, so a recycled holder never shows the
                // previous item's title.
                titleView.setText("");
            }
            // GONE rather than INVISIBLE, so a non-hot tag takes no space for the icon.
            hotIcon.setVisibility(item.isHot ? View.VISIBLE : View.GONE);
            // A fresh listener is built on each bind so the click refers to the item now shown,
            // not to one bound earlier to this recycled holder.
            titleView.setOnClickListener(new HoriNaviClickListener(this, item));
        }
    }
}
