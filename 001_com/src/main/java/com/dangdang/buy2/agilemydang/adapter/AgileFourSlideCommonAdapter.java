/*
 * Binds CommonItem entries into icon-and-title cells inflated from
 * agile_mydd_four_slide_scommon_item. Each bind shows title, loads imageUrl into the icon and
 * stores tagValue under key Integer.MIN_VALUE with the plain tag 13. The adapter keeps the
 * caller's list itself, so the list must be non-null and outside changes to it become visible
 * after the adapter is notified.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.CommonItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileFourSlideCommonAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Caller's list, not a copy; getItemCount calls size() on it, so it must not be null.
     */
    private List<CommonItem> items;
    private View.OnClickListener clickListener;


    /**
     * Holds the item view; children are found by id on each bind.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(View view) {
            super(view);
            if(view == null) {
                inflater.inflate(R.layout.agile_mydd_four_slide_scommon_item, null);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // When a replacement for this method is installed, it does the binding and the body below
        // is skipped.
        PatchProxyResult patchProxyResult0 = PatchProxy.proxy(new Object[]{holder, i}, this, changeQuickRedirect, false, 7217, new Class[]{Viewholder.class, int.class}, Void.TYPE);
        if (patchProxyResult0.isSupported) {
            return;
        }
        Viewholder viewholder = (Viewholder)holder;
        TextView textView = viewholder.itemView.findViewById(R.id.tv_four_common_title);
        ImageView imageView = viewholder.itemView.findViewById(R.id.iv_agile_four_common_icon);
        // i is below items.size(), so get stays in range.
        textView.setText(items.get(i).title);
        ImageLoader.getInstance().load(context, items.get(i).imageUrl, imageView);
        // Same tag scheme as AgileFourCommonAdapter: value under Integer.MIN_VALUE plus the plain
        // tag 13.
        viewholder.itemView.setTag(Integer.MIN_VALUE, items.get(i).tagValue);
        viewholder.itemView.setTag(13);
        viewholder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 7216, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        return patchProxyResult.isSupported ? (Viewholder)patchProxyResult.result :
                new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_four_slide_scommon_item, viewGroup, false));
    }

    public AgileFourSlideCommonAdapter(Context context, List<CommonItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7218, new Class[0], Integer.TYPE);
        // One cell per list entry, with no cap.
        return patchProxyResult.isSupported?((Integer)patchProxyResult.result).intValue():items.size();
    }

}
