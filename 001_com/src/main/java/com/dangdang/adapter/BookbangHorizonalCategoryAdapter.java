/*
 * Drives a horizontal RecyclerView of category tabs. setCategories copies a category list into the
 * adapter's own list, records the selected name and redraws. Each bind logs a view event tagged
 * level=3 with the tab name. It then highlights the tab whose name equals the selected name with
 * bold text and the select color, and attaches a click listener built from this adapter and the
 * tab's position.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BookbangHorizonalCategoryAdapter extends RecyclerView.Adapter<BookbangHorizonalCategoryAdapter.BookbangHorizonalCategoryViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setCategoryListener; package-visible and not called anywhere in this class.
     */
    OnCategorySelectListener categoryListener;
    List<BangTabCategory> categories = new ArrayList<>();
    private Context context;
    /**
     * Name of the highlighted tab; null or empty means no tab is highlighted, and duplicate names
     * would all be highlighted.
     */
    private String selectedName;

    public interface OnCategorySelectListener {
        void onCategorySelected2(BangTabCategory bangTabCategory, int i);
    }

    public BookbangHorizonalCategoryAdapter(Context context) {
        this.context = context;
    }

    public final void setCategoryListener(OnCategorySelectListener listener) {
        this.categoryListener = listener;
    }

    /**
     * The list is copied with clear and addAll, so later changes to the caller's list do not reach
     * the adapter until the next call; notifyDataSetChanged rebinds every tab so the new selection
     * is drawn.
     */
    public final void setCategories(List<BangTabCategory> categoryList, String selectedName) {
        if (!PatchProxy.proxy(new Object[]{categoryList, selectedName}, this, changeQuickRedirect, false, 169, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            this.selectedName = selectedName;
            this.categories.clear();
            this.categories.addAll(categoryList);
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public BookbangHorizonalCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 170, new Class[]{ViewGroup.class, Integer.TYPE}, BookbangHorizonalCategoryViewHolder.class);
        if (proxy.isSupported) {
            return (BookbangHorizonalCategoryViewHolder) proxy.result;
        }
        return new BookbangHorizonalCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_bookbang_category_newly, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookbangHorizonalCategoryViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 171, new Class[]{BookbangHorizonalCategoryViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            StringBuilder append = new StringBuilder().append("level=3#tab=");
            BangTabCategory category = this.categories.get(position);
            StringBuilder sb = append.append(category.name);
            Context logContext = this.context;
            // Fires on every bind, so a tab that scrolls back into view or is rebound after
            // setCategories is logged again.
            AppLogger.logEvent(logContext, 1750, 6403, "", "", 0, sb.toString());
            // Both the no-selection and the non-matching cases reset color and typeface, because a
            // reused holder may still show an earlier tab's bold highlight.
            if (!TextUtils.isEmpty(this.selectedName)) {
                if (this.selectedName.equals(this.categories.get(position).name)) {
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.bang_category_select));
                    holder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.bang_category_normal));
                    holder.nameView.setTypeface(Typeface.DEFAULT);
                }
            } else {
                holder.nameView.setTextColor(this.context.getResources().getColor(R.color.bang_category_normal));
                holder.nameView.setTypeface(Typeface.DEFAULT);
            }
            holder.nameView.setText(this.categories.get(position).name);
            // A new listener per bind captures the current position, so a reused holder does not
            // report its previous tab's index.
            holder.nameView.setOnClickListener(new BangCategoryClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 172, new Class[0], Integer.TYPE);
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
        View rootView;
        TextView nameView;

        public BookbangHorizonalCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // rootView is set before the patch check, so it is assigned even when a patch takes
            // over the view lookup.
            this.rootView = itemView;
            if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 174, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.nameView = (TextView) this.rootView.findViewById(R.id.tv_bookbang_category_name);
            }
        }
    }
}
