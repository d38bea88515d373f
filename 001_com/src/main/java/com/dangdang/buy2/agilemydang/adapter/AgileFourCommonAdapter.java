/*
 * Lays out ListItem entries as icon-and-title cells that each carry a url tag and the shared click
 * listener. The public layoutType picks the item layout in onCreateViewHolder,
 * agile_mydd_new_tools_common_item for "1" and agile_mydd_four_common_item otherwise, and together
 * with the item count sets each cell's width in onBindViewHolder. Both constructors and setItems
 * copy the given list into the adapter's own list, so later changes to the caller's list don't
 * reach it. Methods other than the constructors and setClickListener first let PatchProxy supply a
 * replacement.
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
import com.dangdang.buy2.agilemydang.model.ListItem;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AgileFourCommonAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    private LayoutInflater inflater;
    private List<ListItem> items = new ArrayList<>();
    private View.OnClickListener clickListener;
    /**
     * Stays empty unless the three-argument constructor sets it; only the value "1" changes layout
     * or width.
     */
    public String layoutType = "";


    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(View view) {
            super(view);
            if(view == null) {
                inflater.inflate(R.layout.agile_mydd_four_common_item, null);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PatchProxyResult patchProxyResult0 = PatchProxy.proxy(new Object[]{holder, i}, this, changeQuickRedirect, false, 7212, new Class[]{Viewholder.class, int.class}, Void.TYPE);
        if (patchProxyResult0.isSupported) {
            return;
        }
        Viewholder viewholder = (Viewholder)holder;
        // Full width when layoutType is "1" or there are at most four items, otherwise a fixed
        // 60dp; the width is set on every bind because recycled views and setItems can switch
        // between the two.
        if(StringUtils.nonNull(layoutType).equals("1")||items.size()<=4) {
            ViewGroup.LayoutParams params = viewholder.itemView.getLayoutParams();
            params.width = ViewGroup. LayoutParams.MATCH_PARENT;
            viewholder.itemView.setLayoutParams(params);
        }else{
            ViewGroup.LayoutParams params = viewholder.itemView.getLayoutParams();
            Context context = this.context;
            // 60dp converted to pixels
            PatchProxyResult dpResult = PatchProxy.proxy(new Object[]{context, 60.0F}, null, changeQuickRedirect, true, 7215, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
            // 60dp in pixels rounded to nearest: density 3 gives 3 * 60 + 0.5 = 180.5, cast to
            // 180.
            params.width = dpResult.isSupported ? ((Integer)dpResult.result).intValue()
                    : (int) (context.getResources().getDisplayMetrics().density * 60.0F + 0.5F);
            viewholder.itemView.setLayoutParams(params);
        }
        TextView textView = viewholder.itemView.findViewById(R.id.tv_four_common_title);
        ImageView imageView = viewholder.itemView.findViewById(R.id.iv_agile_four_common_icon);
        // Text comes from tag and the icon URL from subtitle; url goes under Integer.MIN_VALUE
        // with the plain tag 13 on the view the click listener receives.
        textView.setText(items.get(i).tag);
        ImageLoader.getInstance().load(context, items.get(i).subtitle, imageView);
        viewholder.itemView.setTag(Integer.MIN_VALUE, items.get(i).url);
        viewholder.itemView.setTag(13);
        viewholder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 7211, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        // The layout is chosen from layoutType at creation, so changing it later affects only
        // views created afterwards.
        return patchProxyResult.isSupported ? (Viewholder)patchProxyResult.result :
                StringUtils.nonNull(layoutType).equals("1")?new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_new_tools_common_item, viewGroup, false)):
                new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_four_common_item, viewGroup, false));
    }

    public AgileFourCommonAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null) {
            this.items.addAll(items);
        }
        inflater = LayoutInflater.from(context);
    }

    public AgileFourCommonAdapter(Context context, List<ListItem> items,String layoutType) {
        this.layoutType = layoutType;
        this.context = context;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Set before binding; bound views keep the listener they already have.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7213, new Class[0], Integer.TYPE);
        return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : items.size();
    }

    public final void setItems(List<ListItem> items) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 7214, new Class[]{List.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Clears and refills the owned list, so null empties it, then redraws all cells.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

}
