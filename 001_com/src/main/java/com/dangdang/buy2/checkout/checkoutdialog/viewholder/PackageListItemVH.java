/*
 * Binds one package of a checkout order. bindPackage writes a numbered package label and an
 * estimated-arrival line with optional highlighted ranges, then hands the package's products to a
 * nested adapter. The nested RecyclerView and its PackageListItemAdapter are created once in the
 * constructor and reused for every bind, so only setProducts changes from package to package.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.PackageListItemAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PackageInfoEntity;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.RichTextBuilder;
import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹列表项ViewHolder
 */
public class PackageListItemVH extends RecyclerView.ViewHolder {
    /**
     * Robust hot-fix hook that can replace bindPackage at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //包裹名称
    private TextView packageNameText;
    //预计送达信息
    private TextView packageDescText;
    //包裹内商品列表Adapter
    private PackageListItemAdapter goodsAdapter;

    public PackageListItemVH(View rootView) {
        super(rootView);
        packageNameText = rootView.findViewById(R.id.package_name_tv);
        packageDescText = rootView.findViewById(R.id.package_desc_tv);
        RecyclerView goodsRecycler = rootView.findViewById(R.id.goods_rv);
        // set InnerAdapter
        goodsAdapter = new PackageListItemAdapter(rootView.getContext());
        // The inner adapter is attached once here; later binds only swap its products.
        goodsRecycler.setAdapter(goodsAdapter);
    }

    public final void bindPackage(PackageInfoEntity.PackagesEntity packagesEntity, boolean isFirst) {
        if (PatchProxy.proxy(new Object[]{packagesEntity, new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10010, new Class[]{PackageInfoEntity.PackagesEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The label number comes from the adapter position: with isFirst it is used as is,
        // otherwise one is added. E.g. position 2 gives 包裹2 when isFirst is true and 包裹3 when it
        // is false.
        if (isFirst) {
            packageNameText.setText("包裹" + getAdapterPosition());
        } else {
            packageNameText.setText("包裹" + (getAdapterPosition() + 1));
        }
        //预计送达时间
        if (packagesEntity.getEstimateArrivalDate() != null) {
            PackageInfoEntity.PackagesEntity.EstimateArrivalDateEntity arrivalDate = packagesEntity.getEstimateArrivalDate();
            List<PackageInfoEntity.PackagesEntity.EstimateArrivalDateEntity.HighlightsEntity> highlights = arrivalDate.getHighlights();
            // Each highlight becomes a FontStyle from its index and length, and RichTextBuilder
            // applies them to the content. Without highlights the content is shown plain.
            if (!ListUtils.isEmpty(highlights)) {
                List<ColorFontPosition.FontStyle> spanStyleList = new ArrayList<>();
                for (PackageInfoEntity.PackagesEntity.EstimateArrivalDateEntity.HighlightsEntity highlightsEntity : highlights) {
                    spanStyleList.add(new ColorFontPosition.FontStyle(highlightsEntity.getIdx(), highlightsEntity.getLen()));
                }
                packageDescText.setText(RichTextBuilder.buildWithStyles(arrivalDate.getContent(), spanStyleList));
            } else {
                packageDescText.setText(arrivalDate.getContent());
            }
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous package's arrival
            // text.
            packageDescText.setText("");
        }
        // The nested list is refilled on every bind, whatever the arrival branch took.
        goodsAdapter.setProducts(packagesEntity.getProducts());
    }
}
