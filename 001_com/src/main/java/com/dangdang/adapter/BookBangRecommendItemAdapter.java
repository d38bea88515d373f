/*
 * A RecyclerView adapter that shows a ranked row of products, each with an image, a name and a
 * rank badge. setItems replaces the whole list and redraws every row. onCreateViewHolder inflates
 * an item whose holder sizes it to one third of the screen width less a margin. onBindViewHolder
 * fills a row and picks the badge from the row's position. Each method first lets PatchProxy
 * return a patch result when one is supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.model.BangProduct;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BookBangRecommendItemAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and created non-null; setItems copies entries into it rather than
     * keeping the caller's list.
     */
    private List<BangProduct> items=new ArrayList<BangProduct>();
    private Context context;
    public static ChangeQuickRedirect patchRedirect;
    public BookBangRecommendItemAdapter(Context context){
        this.context=context;
    }

    public final void setItems(List<BangProduct> items){
        if(PatchProxy.proxy(new Object[]{items},this, patchRedirect, false, 135,new Class[]{List.class},Void.TYPE).isSupported) {
            return;
        }
        // Clearing before adding makes this a full replacement. A null argument makes addAll throw
        // after the old items are already gone.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i},this, patchRedirect, false, 136, new Class[]{ViewGroup.class, Integer.TYPE}, RecommendBangItemViewHolder.class);
        if(result.isSupported) {
            return (RecommendBangItemViewHolder) result.result;
        }
        // Passing the parent with attachToRoot false gives the root view its LayoutParams without
        // adding it. The holder's width code relies on those params being non-null.
        View view= LayoutInflater.from(context).inflate(R.layout.item_recommend_item_bang,viewGroup,false);
        return new RecommendBangItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast comes before the patch check because the patch is called with the holder type.
        RecommendBangItemViewHolder holder=(RecommendBangItemViewHolder) viewHolder;
        if(PatchProxy.proxy(new Object[]{holder, i},this, patchRedirect, false, 137, new Class[]{RecommendBangItemViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // i must be below items.size(); the images are loaded through the shared ImageLoader into
        // the recycled ImageView.
        BangProduct product=items.get(i);
        ImageLoader.getInstance().load(context,product.imageUrl,holder.productImage);
        holder.productName.setText(product.productName);
        // The top three rows get their own badge drawables. The text is cleared because a recycled
        // holder may still show a number from a lower row.
        if(i == 0) {
            holder.rankIcon.setBackgroundResource(R.drawable.book_bang_num_1);
            holder.rankIcon.setText("");
        } else if(i == 1) {
            holder.rankIcon.setBackgroundResource(R.drawable.book_bang_num_2);
            holder.rankIcon.setText("");
        } else if(i == 2) {
            holder.rankIcon.setBackgroundResource(R.drawable.book_bang_num_3);
            holder.rankIcon.setText("");
        } else {
            // Rows from the fourth on show a 1-based number on the plain badge: i = 3 shows "4".
            holder.rankIcon.setBackgroundResource(R.drawable.book_bang_num_normal);
            holder.rankIcon.setText("" + (i + 1));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, patchRedirect, false,138,new Class[0],Integer.TYPE);
        if(result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return items==null?0:items.size();
        }
    }

    /**
     * An inner class, so the width code can read the outer adapter's context.
     */
    class RecommendBangItemViewHolder extends RecyclerView.ViewHolder{
        public static ChangeQuickRedirect patchRedirect;
        private ImageView productImage;
        private TextView rankIcon;
        private TextView productName;

        public RecommendBangItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // This sizing runs before the patch check, so it applies even when a patch takes over
            // the rest of the constructor. On a 1080 px screen at 3 px per dp, 66 dp is 198 px, so
            // each item is (1080 - 198) / 3 = 294 px wide.
            if (itemView.getContext() != null) {
                // three items share the screen width minus the side margins
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = (StringUtils.getScreenWidth(context) - StringUtils.dipToPx(context, 66)) / 3;
                itemView.setLayoutParams(layoutParams);
            }
            // When a patch handles the constructor, the view lookups below are skipped and the
            // fields stay null.
            if(PatchProxy.proxy(new Object[]{itemView},this, patchRedirect, false,139,new Class[]{View.class},Void.TYPE).isSupported) {
                return;
            }
            productImage=itemView.findViewById(R.id.iv_product);
            rankIcon=itemView.findViewById(R.id.tv_rank_icon);
            productName=itemView.findViewById(R.id.tv_product_name);
        }

    }
}
