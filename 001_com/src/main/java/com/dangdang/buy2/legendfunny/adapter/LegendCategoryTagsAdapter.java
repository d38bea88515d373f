/*
 * Shows a list of category tags as text rows and styles the row at selectedIndex as selected.
 * setTags replaces the list and redraws, while setSelectedIndex only records the index, so the new
 * highlight appears at the next bind. Each bound row gets a CategoryTagClickListener that reports
 * its position to the OnTagSelectedListener given by setListener; the adapter never moves the
 * selection by itself.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.CategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendCategoryTagsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<CategoryItem> tags; // 标签数组
    /**
     * Starts at 0, so the first tag shows as selected until setSelectedIndex is called; an index
     * outside the list highlights no row.
     */
    private int selectedIndex; // 现在选中的标签index
    private Context context;
    /**
     * Package-private so CategoryTagClickListener can read it; null until setListener is called.
     */
    OnTagSelectedListener listener;

    public LegendCategoryTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14393, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty, so the list can be attached before setTags.
        if (tags != null)
            return tags.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 14391, new Class[]{ViewGroup.class, Integer.TYPE}, CategoryTagsVH.class);
        if (result.isSupported) {
            return (CategoryTagsVH) result.result;
        }
        // 加载子项的布局
        View view = LayoutInflater.from(context).inflate(R.layout.legend_category_tags_item, parent, false);
        CategoryTagsVH holder = new CategoryTagsVH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryTagsVH tagsVH = (CategoryTagsVH) holder;
        if (!PatchProxy.proxy(new Object[]{tagsVH, position}, this, patchRedirect, false, 14392, new Class[]{CategoryTagsVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // 把当前位置的数据映射到UI上
            tagsVH.textView.setText(tags.get(position).cName);
            // Selected row: bold 12dp text with the tag background; other rows: normal 13dp text
            // with no background. Both branches set every property because rows are recycled and
            // would otherwise keep an earlier row's style.
            if (position == selectedIndex) {
                tagsVH.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tagsVH.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tagsVH.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.legend_category_tag_bg));
                tagsVH.textView.setSelected(true);
            } else {
                tagsVH.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tagsVH.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tagsVH.textView.setBackgroundDrawable(null);
                tagsVH.textView.setSelected(false);
            }
            // View的监听事件
            tagsVH.itemView.setOnClickListener(new CategoryTagClickListener(this, position));
        }
    }

    public final void setTags(List<CategoryItem> tagList) {
        if (PatchProxy.proxy(new Object[]{tagList}, this, patchRedirect, false, 14394, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the caller's list itself, so later edits to that list show only after another
        // notify.
        tags = tagList;
        notifyDataSetChanged();
    }

    public final List<CategoryItem> getTags() {
        return tags;
    }

    public final CategoryItem getTag(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 14395, new Class[]{Integer.TYPE}, CategoryItem.class);
        if (result.isSupported) {
            return (CategoryItem) result.result;
        }
        // No bounds check: an index outside the list, or a null list, throws.
        return tags.get(position);
    }

    public final void setSelectedIndex(int position) {
        selectedIndex = position;
    }

    /**
     * 内部类：ViewHolder
     */
    static class CategoryTagsVH extends RecyclerView.ViewHolder {
        private TextView textView;

        public CategoryTagsVH(View view) {
            super(view);
            // Looks up tag_tv once per holder so later binds reuse the reference.
            textView = view.findViewById(R.id.tag_tv);
        }
    }

    public final void setListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 点击tag的回调
     */
    public interface OnTagSelectedListener {
        /**
         * Receives the adapter position of the clicked tag, as captured when the row was bound.
         */
        public void onTagSelected(int position);
    }
}
