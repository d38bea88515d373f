/*
 * Backs a multi-level category list in which each selected category's children appear indented
 * directly under it. levelItems keeps the rows listed at each depth under keys "levelN", and
 * selectedLevelItems keeps the chosen item per depth. visibleItems is the flattened list that
 * getCount, getItem and getView read. CategoryItemClickListener updates the selection, resets
 * visibleItems to the level-0 rows and notifies the callback with the next level. populateLevel
 * splices stored child lists back under each selected parent, and getView re-marks the deepest
 * selection while binding.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CategoryFloatActivity;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

public final class CategoryFloatAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Notified on each new selection with the level one deeper than the tapped item.
     * CategoryItemClickListener calls it directly, so it must be set before the first tap.
     */
    public CategoryFloatActivity.SelectListener callback;
    /**
     * The row getView highlights. It is cleared on each tap and re-read from the deepest entry of
     * selectedLevelItems during binding.
     */
    CategoryFloatItem checkedItem;
    /**
     * Depth whose list populateLevel inserts. After a selecting tap it is one deeper than the
     * tapped item; after a collapse it equals the tapped item's level.
     */
    public int currentLevel = 0;
    /**
     * One flag for the whole adapter. Repeated taps on the selected item toggle it between
     * collapsing and re-expanding.
     */
    public boolean expanded = true;
    /**
     * Key is "level" + N. "level0" holds the top-level rows built in the constructor and is the
     * list visibleItems is reset to on every tap.
     */
    HashMap<String, ArrayList<CategoryFloatItem>> levelItems = new HashMap();
    private Context context;
    private ArrayList<CategoryInfo> items;
    private LayoutInflater mInflater;
    CategoryFloatItem selectedItem;
    /**
     * Key is "level" + N, mapping to the chosen item at depth N. Keys are expected to run from
     * level0 without gaps, because the deepest entry is looked up as "level" + (size - 1).
     */
    HashMap<String, CategoryFloatItem> selectedLevelItems = new HashMap();
    ArrayList<CategoryFloatItem> visibleItems = new ArrayList();

    public final class CategoryViewHolder {
        RelativeLayout layout;
        TextView nameText;
        ImageView checkedIcon;
        CategoryFloatItem item;
    }

    public CategoryFloatAdapter(Context context, ArrayList<CategoryInfo> items) {
        this.context = context;
        this.items = items;
        this.mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<CategoryFloatItem> tempItems = new ArrayList();
        // Each top-level category is wrapped at level 0 with its name unindented. The same objects
        // go into both visibleItems and the "level0" list.
        if (this.items != null && this.items.size() > 0) {
            for (int j = 0; j < this.items.size(); j++) {
                CategoryFloatItem item = new CategoryFloatItem();
                item.ci = this.items.get(j);
                item.catname = this.items.get(j).name;
                item.level = 0;
                this.visibleItems.add(item);
                tempItems.add(item);
            }
            this.levelItems.put("level" + this.currentLevel, tempItems);
        }
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 206, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.visibleItems.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 207, new Class[]{Integer.TYPE}, CategoryFloatItem.class);
        if (result.isSupported) {
            return (CategoryFloatItem) result.result;
        }
        return this.visibleItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    public final void setRootItem(CategoryFloatItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 202, new Class[]{CategoryFloatItem.class}, Void.TYPE).isSupported) {
            // Marks the item as the level-0 selection without changing the visible list. The next
            // bind highlights it if it is the deepest selection.
            this.selectedLevelItems.put("level0", item);
        }
    }

    public final void clearSelections() {
        // Clears only when something is selected. checkedItem is reset as well, so getView stops
        // highlighting the old row.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 203, new Class[0], Void.TYPE).isSupported && this.selectedLevelItems != null && this.selectedLevelItems.size() > 0) {
            this.selectedLevelItems.clear();
            this.checkedItem = null;
        }
    }

    public final CategoryFloatItem getDeepestSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 204, new Class[0], CategoryFloatItem.class);
        if (result.isSupported) {
            return (CategoryFloatItem) result.result;
        } else if (this.selectedLevelItems != null && this.selectedLevelItems.size() > 0) {
            // With level0, level1 and level2 selected, the size is 3, so "level2" is returned.
            return this.selectedLevelItems.get("level" + (this.selectedLevelItems.size() - 1));
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the visible list by inserting the children of each selected level
     * right after their selected parent item.
     */
    public final void populateLevel(ArrayList<CategoryInfo> items, int newLevel, boolean fromLast, boolean sticking) {
        if (!PatchProxy.proxy(new Object[]{items, new Integer(newLevel), new Byte(fromLast ? (byte) 1 : (byte) 0), new Byte(sticking ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 205, new Class[]{ArrayList.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            ArrayList<CategoryFloatItem> results = new ArrayList();
            ArrayList<CategoryFloatItem> tempItems = new ArrayList();
            String nSpace;
            CategoryFloatItem categoryFloatItem;
            int j;
            int n;
            // With fromLast, the passed items become new rows at newLevel, each name indented by
            // four spaces per level; e.g. newLevel 2 prefixes eight spaces. Otherwise the stored
            // list for currentLevel supplies the rows to insert.
            if (fromLast) {
                if (items != null && items.size() > 0) {
                    nSpace = "";
                    for (j = 0; j < newLevel; j++) {
                        nSpace = nSpace + "    ";
                    }
                    for (n = 0; n < items.size(); n++) {
                        categoryFloatItem = new CategoryFloatItem();
                        categoryFloatItem.ci = items.get(n);
                        categoryFloatItem.catname = nSpace + items.get(n).name;
                        categoryFloatItem.level = newLevel;
                        tempItems.add(categoryFloatItem);
                        results.add(categoryFloatItem);
                    }
                }
            } else {
                // In this branch tempItems is the stored list itself, so those same row objects
                // are inserted again. The copies in results are not kept, because fromLast is
                // false.
                tempItems = (ArrayList) this.levelItems.get("level" + this.currentLevel);
                if (tempItems != null) {
                    int count = tempItems.size();
                    for (j = 0; j < count; j++) {
                        categoryFloatItem = new CategoryFloatItem();
                        categoryFloatItem.ci = tempItems.get(j).ci;
                        categoryFloatItem.catname = tempItems.get(j).catname;
                        categoryFloatItem.level = tempItems.get(j).level;
                        results.add(categoryFloatItem);
                    }
                }
            }
            if (this.visibleItems != null && this.visibleItems.size() > 0) {
                // For each selected ancestor shallower than currentLevel, its row is found by name
                // and level, and the next level's list is inserted right after it. Shallower
                // levels are handled first, so a deeper parent is already visible when its turn
                // comes. Inserted rows sit one level deeper, so they never match the ancestor
                // being searched.
                for (n = 0; n < this.currentLevel; n++) {
                    CategoryFloatItem item = this.selectedLevelItems.get("level" + n);
                    if (item != null) {
                        for (int i = 0; i < this.visibleItems.size(); i++) {
                            CategoryFloatItem visibleItem = this.visibleItems.get(i);
                            if (item.catname.equals(visibleItem.catname) && item.level == visibleItem.level) {
                                int l = n + 1;
                                // Only the level being populated uses the fresh tempItems.
                                // Shallower levels reuse what levelItems already holds for them.
                                if (l == this.currentLevel) {
                                    if (tempItems != null && tempItems.size() > 0) {
                                        this.visibleItems.addAll(i + 1, tempItems);
                                    }
                                } else {
                                    this.visibleItems.addAll(i + 1, this.levelItems.get("level" + l));
                                }
                            }
                        }
                    }
                }
            }
            // Storing the new rows makes them the list a later rebuild at this level reinserts. A
            // sticking call leaves the stored list unchanged.
            if (fromLast && !sticking) {
                this.levelItems.put("level" + this.currentLevel, results);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 208, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        String name;
        String id;
        String catpath;
        CategoryFloatItem item = this.visibleItems.get(position);
        // A new holder is made on each call but is replaced by the recycled view's tag when
        // convertView is given. So holder.item is the row that first inflated the view, not the
        // row at this position.
        CategoryViewHolder holder = new CategoryViewHolder();
        if (convertView == null) {
            view = this.mInflater.inflate(R.layout.category_float_item, parent, false);
            holder.layout = (RelativeLayout) view.findViewById(R.id.rl_category_float_item);
            holder.nameText = (TextView) view.findViewById(R.id.tv_category_name);
            holder.checkedIcon = (ImageView) view.findViewById(R.id.iv_category_float_checked_icon);
            holder.item = item;
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
            view = convertView;
        }
        if (this.visibleItems == null || this.visibleItems.size() <= 0) {
            holder.nameText.setText("");
        } else {
            id = this.visibleItems.get(position).ci.catid;
            catpath = this.visibleItems.get(position).ci.catPath;
            name = this.visibleItems.get(position).catname;
            if (TextUtils.isEmpty(name)) {
                holder.nameText.setText("");
            } else {
                holder.nameText.setText(name);
                // checkedItem follows the deepest selection each time a row binds.
                if (!(this.selectedLevelItems == null || this.selectedLevelItems.size() <= 0 || this.selectedLevelItems.get("level" + (this.selectedLevelItems.size() - 1)) == null)) {
                    this.checkedItem = this.selectedLevelItems.get("level" + (this.selectedLevelItems.size() - 1));
                }
                // A row counts as checked when its catid or catPath equals the checked item's key
                // and it is at the same level. That row is then written back into
                // selectedLevelItems, so the visible instance becomes that level's selection.
                if (this.checkedItem != null && (TextUtils.equals(id, this.checkedItem.ci.key) || TextUtils.equals(catpath, this.checkedItem.ci.key)) && item.level == this.checkedItem.level) {
                    holder.nameText.setTextColor(this.context.getResources().getColor(R.color.new_base_red));
                    holder.checkedIcon.setVisibility(View.VISIBLE);
                    this.selectedLevelItems.put("level" + item.level, item);
                } else {
                    holder.nameText.setTextColor(this.context.getResources().getColor(R.color.fuxk_base_color_black_2));
                    holder.checkedIcon.setVisibility(View.GONE);
                }
            }
        }
        // A new listener is attached on every bind, so a recycled view always acts on the item now
        // at this position.
        holder.layout.setOnClickListener(new CategoryItemClickListener(this, item));
        return view;
    }
}
