/*
 * Shows book cells built from AgileEbookModel.EbookItem entries, optionally followed by one extra
 * look-more cell. The extra cell exists only when moreTag is non-empty: getItemCount then reports
 * items.size() + 1, and onBindViewHolder treats the position equal to items.size() as that cell.
 * Book cells load an image, show a name and, for status 1, progress; every cell stores click data
 * in view tags and gets the shared click listener. The constructor copies its list, while setData
 * stores the given list and moreTag directly and refreshes; each method other than the constructor
 * and setClickListener first lets PatchProxy supply a replacement.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileEbookModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AgileEbookAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private Context context;
    private String moreTag;
    private List<AgileEbookModel.EbookItem> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    /**
     * Holds the item view; onBindViewHolder finds its children by id on each bind.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(View item) {
            super(item);

            if (item == null) {
                inflater.inflate(R.layout.agile_mydd_ebook_item, null);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PatchProxyResult patchProxyResult0 = PatchProxy.proxy(new Object[]{holder, i}, this, changeQuickRedirect, false, 7208, new Class[]{Viewholder.class, int.class}, Void.TYPE);
        if (patchProxyResult0.isSupported) {
            return;
        }
        Viewholder viewholder = (Viewholder)holder;
        TextView textView1 = viewholder.itemView.findViewById(R.id.tv_ebook_name);
        View view_bg = viewholder.itemView.findViewById(R.id.v_bg);
        EasyTextView textView = viewholder.itemView.findViewById(R.id.etv_aglie_ebook_progress);
        ProgressBar progressBar = viewholder.itemView.findViewById(R.id.agile_ebook_progressBar);
        ImageView imageView = viewholder.itemView.findViewById(R.id.iv_agile_ebook);
        View fl_ll = viewholder.itemView.findViewById(R.id.fl_agile_book);
        View ll_more = viewholder.itemView.findViewById(R.id.ll_look_more);
        // With three items and a non-empty moreTag, positions 0 to 2 take this branch and position
        // 3 becomes the look-more cell.
        if (i < items.size()) {
            // Cells are recycled between the two kinds, so each branch shows its own container and
            // hides the other.
            if(fl_ll.getVisibility() != View.VISIBLE){
                fl_ll.setVisibility(View.VISIBLE);
            }
            ll_more.setVisibility(View.GONE);
            AgileEbookModel.EbookItem items2 = items.get(i);
            // The image URL comes from the name field, and the displayed text, set below, comes
            // from link.
            ImageLoader.getInstance().load(context, items2.name, imageView);
            // Rank 3 tags the view with 36 and the title under Integer.MAX_VALUE; other ranks add
            // picture under Integer.MIN_VALUE and use 20.
            if(items2.rank == 3){
                viewholder.itemView.setTag(36);
                viewholder.itemView.setTag(Integer.MAX_VALUE, items2.title);
            }else{
                viewholder.itemView.setTag(Integer.MIN_VALUE, items2.picture);
                viewholder.itemView.setTag(20);
                viewholder.itemView.setTag(Integer.MAX_VALUE,items2.title);
            }
            viewholder.itemView.setOnClickListener(clickListener);
            // Status 1 shows the overlay, bar and label from sortOrder, e.g. 45 gives progress 45
            // and the text 45%; any other status hides all three so a recycled cell drops old
            // progress.
            if (items2.status == 1) {
                view_bg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(items2.sortOrder);
                textView.setVisibility(View.VISIBLE);
                textView.setText(items2.sortOrder + "%");
            } else {
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
            }
            textView1.setText(items2.link);
        } else {
            if(ll_more.getVisibility() != View.VISIBLE) {
                ll_more.setVisibility(View.VISIBLE);
            }
            fl_ll.setVisibility(View.GONE);
            // The look-more cell carries moreTag under Integer.MIN_VALUE and the plain tag 29.
            viewholder.itemView.setTag(Integer.MIN_VALUE,moreTag);
            viewholder.itemView.setTag(29);
            viewholder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 7207, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        // Only one item layout is inflated; both cell kinds come from toggling containers inside
        // it.
        return patchProxyResult.isSupported ? (Viewholder)patchProxyResult.result :
                new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_ebook_item, viewGroup, false));
    }

    public AgileEbookAdapter(Context context, List<AgileEbookModel.EbookItem> items,String moreTag) {
        this.context = context;
        // Copies the list, treating null as empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        inflater = LayoutInflater.from(context);
        this.moreTag = moreTag;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7209, new Class[0], Integer.TYPE);
        // One extra position for the look-more cell when moreTag is non-empty, e.g. 3 items give
        // 4.
        return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : !TextUtils.isEmpty(moreTag)?items.size()+1:items.size();
    }

    public final void setData(List<AgileEbookModel.EbookItem> items, String moreTag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{items, moreTag}, this, changeQuickRedirect, false, 7210, new Class[]{List.class, String.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Keeps the given list itself rather than a copy.
        this.items = items;
        this.moreTag = moreTag;
        notifyDataSetChanged();
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

}
