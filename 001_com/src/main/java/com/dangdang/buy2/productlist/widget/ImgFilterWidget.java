/*
 * Horizontal strip of category images and names, built as a RecyclerView that sets its own
 * padding, background and layout params in code. Each bindCategories call builds a new
 * SuperAdapter and a horizontal LinearLayoutManager and attaches a CategoryItemClickListener that
 * holds the same list. A null or empty list hides the strip instead. Taps reach callers through
 * the OnCategoryClickListener field, which the click handler reads at tap time, so it can be set
 * before or after binding.
 */
package com.dangdang.buy2.productlist.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.VisualCategory;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ImgFilterWidget extends RecyclerView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible so CategoryItemClickListener can read it; while it is null, taps are
     * ignored.
     */
    OnCategoryClickListener categoryClickListener;

    public ImgFilterWidget(Context context) {
        this(context, null);
    }

    public ImgFilterWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgFilterWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets match-parent width and wrap-content height as the widget's own layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(DensityUtils.dip2px(context, 8.5f), DensityUtils.dip2px(context, 8.0f), DensityUtils.dip2px(context, 8.5f), DensityUtils.dip2px(context, 6.0f));
        // With clipToPadding off, items scroll into the padding area instead of being cut off at
        // its edge.
        setClipToPadding(false);
        setBackgroundColor(Color.parseColor("#F0F0F0"));
    }

    public final void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.categoryClickListener = listener;
    }

    public final void bindCategories(final List<VisualCategory> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, patchRedirect, false, 21391, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty list replaces the adapter and layout manager on every call rather than
        // updating the existing ones.
        if (categories != null && categories.size() != 0) {
            SuperAdapter<VisualCategory> adapter = new SuperAdapter<VisualCategory>(getContext(), categories, R.layout.item_img_filter_category) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, VisualCategory item) {
                    if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), item}, this, patchRedirect, false, 21392, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, VisualCategory.class}, Void.TYPE).isSupported) {
                        // The image is loaded into civ_cid_img through the shared ImageLoader, and
                        // the category name goes into tv_cid_name.
                        ImageLoader.getInstance().load(getContext(), item.imageUrl, (ImageView) holder.findViewById(R.id.civ_cid_img));
                        holder.setText(R.id.tv_cid_name, item.catName);
                    }
                }
            };
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            setAdapter(adapter);
            // The click listener is set on the adapter after setAdapter and shares the adapter's
            // list, so its positions and the rows agree.
            adapter.setOnItemClickListener(new CategoryItemClickListener(this, categories));
            // 0 is View.VISIBLE; shows the strip again if an earlier call hid it.
            ViewUtils.setVisibility(this, View.VISIBLE);
            return;
        }
        // A null or empty list hides the strip with GONE and leaves any earlier adapter attached.
        ViewUtils.setVisibility(this, View.GONE);
    }

    public interface OnCategoryClickListener {
        void onClick(VisualCategory visualCategory);
    }
}
