/*
 * Binds an OrderPackageInfo to a package card that holds two nested horizontal lists: a row of
 * package title tabs built with PackageTitleVH and a row of products built with PackagesProductVH.
 * The constructor gives each nested list its own DDCommonAdapter with one factory that creates the
 * matching holder. On each bind, the card's click listener is handed to the title adapter with
 * injectCallback, the tab row is rebuilt from the package info's counters, and the product row
 * receives info.getItems().
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.model.OrderPackageInfo;
import com.dangdang.buy2.logistics.model.ReportState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PackagesVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView numberText;
    private final DDCommonAdapter titleAdapter;
    private final DDCommonAdapter productAdapter;
    /**
     * Both factories ignore viewType, so every row in a nested list uses the same holder type.
     */
    private VHFactory titleFactory = (context, parent, viewType) -> createTitleViewHolder(context, parent, viewType);
    private VHFactory productFactory = (context, parent, viewType) -> createProductViewHolder(context, parent, viewType);

    public PackagesVH(Context context, View itemView) {
        super(context, itemView);
        this.numberText = (TextView) itemView.findViewById(R.id.tv_num);
        RecyclerView titleRecycler = (RecyclerView) itemView.findViewById(R.id.rv_title);
        // Nested scrolling is turned off so these inner horizontal lists do not send nested scroll
        // events to an enclosing scrolling parent.
        titleRecycler.setNestedScrollingEnabled(false);
        titleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.titleAdapter = new DDCommonAdapter(context);
        this.titleAdapter.addFactory(this.titleFactory);
        titleRecycler.setAdapter(this.titleAdapter);
        RecyclerView productRecycler = (RecyclerView) itemView.findViewById(R.id.rv_product);
        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.productAdapter = new DDCommonAdapter(context);
        this.productAdapter.addFactory(this.productFactory);
        productRecycler.setAdapter(this.productAdapter);
    }

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int position, Object object) {
        OrderPackageInfo info = (OrderPackageInfo) object;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), info}, this, changeQuickRedirect, false, 17760, new Class[]{Integer.TYPE, OrderPackageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17761, new Class[]{OrderPackageInfo.class}, Void.TYPE).isSupported) {
            this.titleAdapter.injectCallback(this.onClickListener);
            // getPageIndex acts as the package count here: it is shown as the number and sets how
            // many tabs the loop builds.
            this.numberText.setText(String.valueOf(info.getPageIndex()));
            List<ReportState> packages = new ArrayList<>();
            // For example, with pageIndex 3 and pageSize 1 the tabs are 包件1, 包件2 and 包件3. Only the
            // second is marked reported because its index equals pageSize, and only the third is
            // marked succeeded because it is the last. A pageSize outside 0 to pageIndex-1 marks
            // no tab as reported, and a pageIndex of 0 leaves the tab row empty.
            for (int i = 0; i < info.getPageIndex(); i++) {
                ReportState packageState = new ReportState();
                packageState.setMessage("包件" + (i + 1));
                packageState.setReported(info.getPageSize() == i);
                packageState.setSucceeded(i == info.getPageIndex() - 1);
                packages.add(packageState);
            }
            this.titleAdapter.setData(packages);
            this.productAdapter.setData(info.getItems());
        }
    }

    private static DDCommonVH createTitleViewHolder(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, null, changeQuickRedirect, true, 17763, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Inflates item_package_title with attachToRoot false, so the RecyclerView adds the view
        // to its parent itself.
        return new PackageTitleVH(context, LayoutInflater.from(context).inflate(R.layout.item_package_title, parent, false));
    }

    private static DDCommonVH createProductViewHolder(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, null, changeQuickRedirect, true, 17762, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Inflates item_package_product without attaching it; the RecyclerView does the attaching
        // when it lays out the row.
        return new PackagesProductVH(context, LayoutInflater.from(context).inflate(R.layout.item_package_product, parent, false));
    }
}
