/*
 * Shows a product floor: an optional header followed by products in a two-row grid that scrolls
 * sideways. The constructor builds a DDCommonAdapter with a ProductModelBinder once, and onBind
 * only swaps the adapter's data and header content. The header appears only when sourceTag is "2"
 * and a title is present, and clicks on it go to the inherited onClickListener through view tags.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.ModelHeader;
import com.dangdang.buy2.silver.model.ProductListModel2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverProductVH extends DDCommonVH {
    /**
     * Hot-patch hook read by the PatchProxy.proxy check in onBind.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View headView;
    private TextView titleView;
    private EasyTextView moreView;
    private EasyTextView goView;
    private RecyclerView recyclerView;
    private DDCommonAdapter<ProductListModel2.ProductEntry> adapter ;

    public SilverProductVH(Context context, View view) {
        super(context, view);
        headView = view.findViewById(R.id.il_head_view);
        titleView = headView.findViewById(R.id.tv_head_title);
        moreView = headView.findViewById(R.id.etv_more);
        goView = headView.findViewById(R.id.etv_go);
        recyclerView = view.findViewById(R.id.rcy);
        adapter = new DDCommonAdapter<>(context);
        // The binder gets this holder, and DDCommonAdapter hands each product entry to it.
        adapter.setModelBinder(new ProductModelBinder(this));
        // A span count of 2 in horizontal orientation gives two rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The white background with 4 dp rounded corners is applied once here, not per bind.
        ShapeBuilder.create()
                .setCornerRadius((float) DensityUtils.dip2px(context, 4.0F))
                .setSolidColor(Color.WHITE)
                .applyTo(recyclerView);

    }

    @Override
    public void onBind(int position, Object object) {
        ProductListModel2 model = (ProductListModel2) object;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 24033, new Class[]{Integer.TYPE, ProductListModel2.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model returns before any view changes, so the previous header and products stay
        // visible.
        if(model == null){
            return;
        }
        // sourceTag is compared before the header checks; other tags or a missing title hide the
        // whole header.
        if (model.sourceTag.equals("2") && model.header != null && !TextUtils.isEmpty(model.header.title)) {
            ModelHeader header = model.header;
            ViewUtils.show(headView);
            titleView.setText(header.title);
            titleView.setTag(1);
            // With bgStyle "2" the title's track string becomes "floor=2#position=title".
            titleView.setTag(2147483647, "floor=" + model.bgStyle + "#position=title");
            titleView.setTag(-2147483648, header.titleLink);
            titleView.setOnClickListener(onClickListener);
            //更多链接
            ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.subtitleLink) ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.subtitle) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(header.subtitle)) {
                moreView.setContent(header.subtitle);
                ViewUtils.show(moreView);
                moreView.setTag(1);
                moreView.setTag(2147483647, "floor=" + model.bgStyle + "#position=title");
                moreView.setTag(-2147483648, header.subtitleLink);
                moreView.setOnClickListener(onClickListener);
            } else {
                ViewUtils.hide(moreView);
            }

        } else {
            ViewUtils.hide(headView);
        }

        // An empty or null product list only hides the grid; the adapter keeps its earlier data
        // until the next non-empty bind.
        if (model.products != null && model.products.size() > 0) {
            ViewUtils.show(recyclerView);
            adapter.setData(model.products);
        } else {
            ViewUtils.hide(recyclerView);
        }
    }


}
