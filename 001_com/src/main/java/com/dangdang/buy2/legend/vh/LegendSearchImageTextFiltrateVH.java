/*
 * Shows a horizontal strip of image-and-label categories inside one list row. onBind casts the
 * bound object to ImageCategoryModule, stores it, and hands its categories list to the nested
 * Adapter, which redraws the whole strip. Each bound cell gets an ImageChangeClickListener built
 * from the adapter and that cell's category. onUnBind scrolls the strip back to its start so a
 * recycled row does not keep the previous offset.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.data.ImageCategoryModule;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * @file 搜索界面图文筛选条
 */

public class LegendSearchImageTextFiltrateVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * items stays null until setItems is called, and getItemCount reports zero for null or empty,
     * so an unbound strip shows no cells.
     */
    class Adapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Explicit handle on the enclosing holder, whose context this adapter uses for loading
         * images and inflating cells.
         */
        final LegendSearchImageTextFiltrateVH outer = LegendSearchImageTextFiltrateVH.this;
        private List<ImageCategoryModule.ImageCategory> items;

        /**
         * Private, so the only instance is the one created by the outer holder's adapter field.
         */
        private Adapter() {
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView label;
            private CircleImageView imageView;

            /**
             * The image and label are looked up by the ids in the cell layout inflated in
             * onCreateViewHolder.
             */
            private ViewHolder(View itemView) {
                super(itemView);
                imageView = (CircleImageView) itemView.findViewById(R.id.iv);
                label = (TextView) itemView.findViewById(R.id.tv);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14256, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The cast holds because onCreateViewHolder only returns this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;
            // position is below getItemCount, which is zero when items is null, so items is
            // non-null here.
            ImageCategoryModule.ImageCategory item = items.get(position);
            if (item != null) {
                // The image is loaded with the outer holder's context into the circular image
                // view.
                ImageLoader.getInstance().load(context, item.imageUrl, viewHolder.imageView);
                viewHolder.label.setText(item.catName);
                // 给条目添加点击监听
                viewHolder.itemView.setOnClickListener(new ImageChangeClickListener(this, item));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14255, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // attachToRoot is false because RecyclerView attaches the cell itself.
            View view = LayoutInflater.from(context).inflate(R.layout.legend_image_text_filtrate_rv_item, parent, false);
            return new ViewHolder(view);
        }

        public final void setItems(List<ImageCategoryModule.ImageCategory> items) {
            if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 14254, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Stores the caller's list reference rather than a copy, then notifies a full data
            // change so every visible cell rebinds.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // When the redirect hook handles the call, its boxed Integer result is returned as the
            // count.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14257, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else if (ListUtils.isEmpty(items)) {
                return 0;
            } else {
                return items.size();
            }
        }

    }

    /**
     * One adapter per holder, created with the holder and reused across every bind.
     */
    private Adapter adapter = new Adapter();
    private RecyclerView recyclerView;
    /**
     * Last module passed to onBind.
     */
    ImageCategoryModule legendData;

    public LegendSearchImageTextFiltrateVH(Context context, View itemView) {
        super(context, itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lets the categories scroll sideways within the row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(int position, Object object) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), object}, this, changeQuickRedirect, false, 14252, new Class[]{Integer.TYPE, ImageCategoryModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bound object must be an ImageCategoryModule; any other type fails this cast, and a
        // null object fails when categories is read.
        ImageCategoryModule moduleData = (ImageCategoryModule) object;
        this.legendData = moduleData;
        adapter.setItems(moduleData.categories);
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base unbind runs first, then the strip's scroll position is reset to the first
        // category.
        super.onUnBind();
        recyclerView.scrollToPosition(0);
    }
}
