/*
 * Drives a horizontal RecyclerView of second-level category tabs whose binds are logged with the
 * tag level=2 and the tab name. The tab whose name equals the selected name gets the selected
 * background and white bold text. It also gets a visible arrow when its category has
 * subcategories. Every other tab gets the normal background, normal color, regular typeface and a
 * hidden arrow. setCategories copies the list and redraws, and each tab's click listener is built
 * from this adapter and its position.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BookbangHorizonalSeondlyCategoryAdapter extends RecyclerView.Adapter<BookbangHorizonalSeondlyCategoryAdapter.BookbangHorizonalCategoryViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setCategoryListener; not called anywhere in this class.
     */
    OnSecondlyCategorySelectListener categoryListener;
    List<BangTabCategory> categories = new ArrayList<>();
    private Context context;
    /**
     * Tab name to highlight; compared with equals against each category name, so duplicate names
     * would all be highlighted.
     */
    private String selectedName;

    public interface OnSecondlyCategorySelectListener {
        void onCategorySelected(BangTabCategory bangTabCategory, int i);
    }

    public BookbangHorizonalSeondlyCategoryAdapter(Context context) {
        this.context = context;
    }

    public final void setCategoryListener(OnSecondlyCategorySelectListener listener) {
        this.categoryListener = listener;
    }

    /**
     * Copies the given list into the adapter's own list, so later edits to the caller's list are
     * not seen until the next call; notifyDataSetChanged then rebinds every tab with the new
     * selection.
     */
    public final void setCategories(List<BangTabCategory> categoryList, String selectedName) {
        if (!PatchProxy.proxy(new Object[]{categoryList, selectedName}, this, changeQuickRedirect, false, 176, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            this.selectedName = selectedName;
            this.categories.clear();
            this.categories.addAll(categoryList);
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public BookbangHorizonalCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 177, new Class[]{ViewGroup.class, Integer.TYPE}, BookbangHorizonalCategoryViewHolder.class);
        if (proxy.isSupported) {
            return (BookbangHorizonalCategoryViewHolder) proxy.result;
        }
        return new BookbangHorizonalCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_bookbang_category_secondly, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookbangHorizonalCategoryViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 178, new Class[]{BookbangHorizonalCategoryViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            StringBuilder append = new StringBuilder().append("level=2#tab=");
            BangTabCategory category = this.categories.get(position);
            // Logged on each bind, so the same tab is logged again whenever it is rebound.
            AppLogger.logEvent(this.context, 1750, 6403, "", "", 0, append.append(category.name).toString());
            if (!TextUtils.isEmpty(this.selectedName)) {
                // For the selected tab the arrow shows only when subCategories is non-empty, so a
                // selected category without children has no arrow.
                if (this.selectedName.equals(this.categories.get(position).name)) {
                    holder.nameView.setBackgroundResource(R.drawable.bg_bookbang_second_category_selected);
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.white));
                    holder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
                    if (!ListUtils.isEmpty(this.categories.get(position).subCategories)) {
                        holder.arrowView.setVisibility(View.VISIBLE);
                    } else {
                        holder.arrowView.setVisibility(View.GONE);
                    }
                } else {
                    // Both unselected branches repeat the full reset of background, color,
                    // typeface and arrow, because a reused holder may carry the selected styling
                    // of an earlier tab.
                    holder.nameView.setBackgroundResource(R.drawable.bg_bookbang_second_category_normal);
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.bang_category_normal));
                    holder.nameView.setTypeface(Typeface.DEFAULT);
                    holder.arrowView.setVisibility(View.GONE);
                }
            } else {
                holder.nameView.setBackgroundResource(R.drawable.bg_bookbang_second_category_normal);
                holder.nameView.setTextColor(this.context.getResources().getColor(R.color.bang_category_normal));
                holder.nameView.setTypeface(Typeface.DEFAULT);
                holder.arrowView.setVisibility(View.GONE);
            }
            holder.nameView.setText(this.categories.get(position).name);
            // Creating the listener at bind time ties it to this position; a reused holder gets a
            // fresh listener when rebound.
            holder.nameView.setOnClickListener(new BangSecondlyCategoryClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.categories == null) {
            return 0;
        }
        return this.categories.size();
    }

    static class BookbangHorizonalCategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView arrowView;
        View rootView;
        TextView nameView;

        public BookbangHorizonalCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            // rootView is assigned before the patch check, so only the two view lookups are
            // skipped when a patch handles this constructor.
            if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 181, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.nameView = (TextView) this.rootView.findViewById(R.id.tv_bookbang_category_name);
                this.arrowView = (ImageView) this.rootView.findViewById(R.id.iv_arrow);
            }
        }
    }
}
