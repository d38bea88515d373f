/*
 * A RecyclerView adapter that lists CombineActivityInfoItem rows, each inflated from
 * item_combine_active_info with a title and a content text. The item count is 0 until setData
 * supplies a list. A row hides its title when the title is empty and always shows the content.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.CombineActivityInfoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CombineActiveInfoAdapter extends RecyclerView.Adapter<CombineActiveInfoAdapter.MyHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private List<CombineActivityInfoItem> list;

    public CombineActiveInfoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Accepts a raw List and keeps the reference. Elements are cast to CombineActivityInfoItem
     * only when a row is bound.
     */
    public void setData(List list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 31699, new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class);
        if (result.isSupported) {
            return (MyHolder) result.result;
        }
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it twice.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_combine_active_info, viewGroup, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        if (PatchProxy.proxy(new Object[]{myHolder, new Integer(i)}, this, changeQuickRedirect, false, 31700, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // i is always below getItemCount, which is the list size, so the list is non-null here.
        myHolder.setData(list.get(i));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31701, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return list != null ? list.size() : 0;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tvTitle;
        public TextView tvContent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        /**
         * Visibility is set in both branches because holders are recycled. A row that once hid an
         * empty title must show the title again for the next item.
         */
        public void setData(CombineActivityInfoItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31702, new Class[]{CombineActivityInfoItem.class}, Void.TYPE).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(item.title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.title);
            }
            // Content is set even when empty or null, which clears the recycled row's old text.
            tvContent.setText(item.content);
        }
    }
}
