/*
 * Lists a package's PackagesEntity entries, each bound by a PackageListItemVH, with an optional
 * tip row at position 0 that is bound from packageInfo. While showTip is true every package shifts
 * down one position, getItemCount adds one, and getItemViewType marks position 0 as type 101 for
 * the tip holder. The tip holder's close control routes to onClick, which hides the tip, forwards
 * the click to the listener given to setClickListener and refreshes. setPackages swaps the list
 * and redraws every row.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutDialogTipVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.PackageListItemVH;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PackageInfoEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class PackageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PackageInfoEntity packageInfo;
    private boolean showTip = false;
    /**
     * Holds whichever holder onCreateViewHolder built last; each new creation overwrites it.
     */
    private RecyclerView.ViewHolder currentHolder;
    private List<PackageInfoEntity.PackagesEntity> packages;
    /**
     * Receives the tip's close click after this adapter has handled it; it must be set before that
     * click arrives, because onClick calls it without a null check.
     */
    private View.OnClickListener clickListener;

    public PackageListAdapter(List<PackageInfoEntity.PackagesEntity> packages) {
        this.packages = packages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8519,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Type 101 builds the tip row and makes this adapter its close listener; any other type
        // builds a package row.
        if (viewType == 101) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_tip_view_item, parent, false);
            currentHolder = new CheckoutDialogTipVH(view);
            ((CheckoutDialogTipVH) currentHolder).setOnCloseClickListener(this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_package_list_item, parent, false);
            currentHolder = new PackageListItemVH(view);
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 8520,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // With the tip shown, 3 packages give 4 rows: position 0 binds the tip from packageInfo,
        // and positions 1 to 3 bind packages 0 to 2; each package row is also told whether the tip
        // is shown.
        if (showTip) {
            if (position != 0) {
                ((PackageListItemVH) holder).bindPackage(packages.get(position - 1), showTip);
            } else {
                ((CheckoutDialogTipVH) holder).bindData(6, packageInfo);
            }
        } else {
            ((PackageListItemVH) holder).bindPackage(packages.get(position), showTip);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (showTip && position == 0) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8521, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list means no rows, the tip row included.
        if (packages != null) {
            if (showTip) {
                return packages.size() + 1;
            } else {
                return packages.size();
            }
        } else {
            return 0;
        }
    }

    public final void setPackages(List<PackageInfoEntity.PackagesEntity> packages) {
        if (PatchProxy.proxy(new Object[]{packages}, this, changeQuickRedirect, false, 8522, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        this.packages = packages;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8524, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only a view tagged 0 hides the tip; the outside listener sees the click before
        // notifyDataSetChanged redraws the list without the tip row.
        if ((Integer) v.getTag() == 0) {
            showTip = false;
            clickListener.onClick(v);
            notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
