/*
 * Shows one row per region, holding a title and a flow of category tags, and sends a tapped tag's
 * BangTabCategory to the TabSelectListener given at construction. getView recycles rows through
 * CategoryViewHolder and, on every bind, gives the row's CommentFlowLayout a new
 * CategoryFlowAdapter from getAdapter. That flow adapter reads this adapter's context and
 * categoryFilter while it builds each tag view, so the highlighted tag follows whatever
 * setCategoryFilter last stored. Each overridden or private method first calls PatchProxy.proxy,
 * and a patched result, when supported, is returned in place of the body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.tab.TabSelectListener;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BangTabCategory;
import com.dangdang.model.BangTimeRegionModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区/分类选择适配器。
 */
public final class BangCategoryAdapter extends BaseAdapter {
    /**
     * Hot-patch hook shared by all instances. Each method passes it to PatchProxy.proxy with its
     * own index, and when the call is supported the patched result stands in for the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The caller's list is kept as given, not copied. It may be null, in which case getCount
     * reports zero rows.
     */
    private final List<BangTimeRegionModel> regionList;
    private final TabSelectListener categoryCallback;
    private final LayoutInflater inflater;
    /**
     * Package-private so CategoryFlowAdapter can compare each tag name with it. When it is null or
     * empty, no tag gets the selected background.
     */
    String categoryFilter;
    /**
     * Package-private because CategoryFlowAdapter inflates its tag views with it.
     */
    final Context context;

    public BangCategoryAdapter(ArrayList<BangTimeRegionModel> regionList, Context context, TabSelectListener categoryCallback) {
        this.regionList = regionList;
        this.context = context;
        this.categoryCallback = categoryCallback;
        this.inflater = LayoutInflater.from(context);
    }

	public final void setCategoryFilter(String category) {
		this.categoryFilter = category;
	}
    
    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null region list counts as zero rows, so the list shows nothing instead of throwing.
        return regionList == null ? 0 : regionList.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 50, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // No null check is needed here, since positions only come below getCount, and getCount is
        // 0 for a null list.
        return regionList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, convertView, parent}, this, patchRedirect, false, 51, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        CategoryViewHolder viewHolder;
        // The row view is inflated once and its holder stored in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new CategoryViewHolder();
            convertView = inflater.inflate(R.layout.bang_recently_category_item, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_recently_title);
            viewHolder.flowLayout = (CommentFlowLayout) convertView.findViewById(R.id.rv_recently_category);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        final BangTimeRegionModel model = regionList.get(i);
        if (model != null) {
            viewHolder.titleView.setText(model.name);
            // Lifts any line limit so every category tag of the region is laid out.
            viewHolder.flowLayout.setMaxLines(Integer.MAX_VALUE);
            final ArrayList list = model.bangTabCategoryList;
            // A null or empty category list gives the flow layout an empty adapter and a click
            // listener that does nothing.
            if (!ListUtils.isEmpty(list)) {
                // A new adapter and listener are set on every bind because a recycled flow layout
                // still holds the previous row's tags and click target.
                viewHolder.flowLayout.setAdapter(getAdapter(list));
                // The lambda captures this row's list, so a tap's position is looked up in the
                // right region's categories.
                viewHolder.flowLayout.setItemClickListener((layout, itemView, position) -> onCategoryClick(list, layout, itemView, position));
            } else {
                viewHolder.flowLayout.setAdapter(getAdapter(new ArrayList()));
                viewHolder.flowLayout.setItemClickListener((layout, itemView, position) -> { });
            }
        }
        return convertView;
    }

    /**
     * 类目的点击事件
     */
    private void onCategoryClick(ArrayList list, CommentFlowLayout parent, View view, int position) {
        if(PatchProxy.proxy(new Object[]{list,parent,view,position},this, patchRedirect, false, 53, new Class[]{ArrayList.class, CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported){

        }else {
            // The flow layout's position matches the index in list because CategoryFlowAdapter was
            // built from this same list.
            BangTabCategory bangTabCategory = (BangTabCategory) list.get(position);
            categoryCallback.onTabSelected(bangTabCategory);
        }
    }

    /**
     * 构造将类目填入Adapter中
     */
    private TagFlowAdapter getAdapter(final ArrayList categoryList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryList}, this, patchRedirect, false, 52, new Class[]{ArrayList.class}, TagFlowAdapter.class);
        if (result.isSupported) {
            return (TagFlowAdapter) result.result;
        }
        // Passing this lets the flow adapter read context and categoryFilter at the moment it
        // creates each tag view.
        return new CategoryFlowAdapter(this, categoryList);
    }

    static final class CategoryViewHolder {
        TextView titleView;
        CommentFlowLayout flowLayout;
    }

}
