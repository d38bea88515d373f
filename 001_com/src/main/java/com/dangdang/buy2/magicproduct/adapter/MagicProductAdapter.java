/*
 * Drives a RecyclerView of page floors, each a MagicModel whose view type picks the holder built
 * by the MagicPageView factory. Binding handles floor states: lazy floors are skipped, gone floors
 * are collapsed to zero height, async floors are hidden, and the rest are shown and bound. Attach
 * and detach forward to holders that implement AttachListener and, for RecyclerViewVH holders with
 * rightTitleStyled set, send product ad exposure reports: a start time on attach and a shown
 * duration on detach. The attachEnabled flag links the two, since attach reports start only after
 * the first such detach.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerViewVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicProductAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays true until the first styled RecyclerViewVH is detached; while true, attaching such a
     * holder sends no start report.
     */
    private boolean attachEnabled = true;
    /**
     * Last floor passed to onBindViewHolder, overwritten on every bind.
     */
    private MagicModel currentFloor;
    private MagicPageView factory;
    private List<MagicModel> floors;

    public MagicProductAdapter(MagicPageView magicPageView, List<MagicModel> list) {
        this.factory = magicPageView;
        this.floors = list;
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 18009, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else if (this.floors == null) {
            // -1 is returned when there is no floor list; getItemCount returns 0 in that case.
            return -1;
        } else {
            return this.floors.get(i).getViewType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 18007, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (patchProxyResult.isSupported) {
            return (ComponentVH) patchProxyResult.result;
        }
        Class<ClickListenerBinder> clickBindableClass = ClickListenerBinder.class;
        // The factory maps view types to holder classes; this adapter adds only the click wiring.
        ComponentVH componentVH = this.factory.createViewHolder(viewGroup, i);
        // Holders that accept a listener for their inner views get the factory's listener, and
        // every holder's root view gets it as well.
        if (clickBindableClass.isAssignableFrom(componentVH.getClass())) {
            ((ClickListenerBinder) componentVH).setClickListener(this.factory.getClickListener());
        }
        componentVH.itemView.setOnClickListener(this.factory.getClickListener());
        return componentVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ComponentVH componentVH = (ComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{componentVH, new Integer(i)}, this, patchRedirect, false, 18008, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // floorIndex is written into the model on every bind, so it follows the floor's
            // current adapter position.
            this.currentFloor = this.floors.get(i);
            this.currentFloor.floorIndex = i;
            // Lazy floors get no binding and no visibility or height change.
            if (!this.currentFloor.isLazy) {
                if (this.currentFloor.isGone) {
                    ViewGroup.LayoutParams layoutParams = componentVH.itemView.getLayoutParams();
                    // The existing LayoutParams are changed in place; the visible branch below
                    // adjusts visibility only, not height.
                    if (layoutParams != null && layoutParams.height != 0) {
                        layoutParams.height = 0;
                    }
                } else if (this.currentFloor.isAsync) {
                    // Async floors are hidden with GONE and not bound; the check skips a redundant
                    // visibility change.
                    if (componentVH.itemView.getVisibility() == View.VISIBLE) {
                        componentVH.itemView.setVisibility(View.GONE);
                    }
                } else {
                    // A holder reused from an async floor may still be GONE, so visibility is
                    // restored before binding.
                    if (componentVH.itemView.getVisibility() == View.GONE) {
                        componentVH.itemView.setVisibility(View.VISIBLE);
                    }
                    componentVH.bind(i, this.currentFloor);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18010, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        return this.floors == null ? 0 : this.floors.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ComponentVH componentVH = (ComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{componentVH}, this, patchRedirect, false, 18011, new Class[]{ComponentVH.class}, Void.TYPE).isSupported) {
            // reset runs before the superclass callback, so the holder is cleared before it goes
            // back to the pool.
            componentVH.reset();
            super.onViewRecycled(componentVH);
        }
    }

    public final void setFloors(List<MagicModel> list) {
        // A null list is ignored and the current floors are kept; any other list replaces the
        // reference and triggers a full rebind.
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 18012, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            this.floors = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        ComponentVH componentVH = (ComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{componentVH}, this, patchRedirect, false, 18013, new Class[]{ComponentVH.class}, Void.TYPE).isSupported) {
            super.onViewAttachedToWindow(componentVH);
            // Start reports go out only after a detach has cleared attachEnabled, so styled
            // holders attached before that send no start time through this path.
            if ((componentVH instanceof RecyclerViewVH) && ((RecyclerViewVH) componentVH).rightTitleStyled && !this.attachEnabled) {
                reportExposure((RecyclerViewVH) componentVH, true);
            }
            if (componentVH instanceof AttachListener) {
                ((AttachListener) componentVH).onAttached();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        ComponentVH componentVH = (ComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{componentVH}, this, patchRedirect, false, 18014, new Class[]{ComponentVH.class}, Void.TYPE).isSupported) {
            super.onViewDetachedFromWindow(componentVH);
            if (componentVH instanceof RecyclerViewVH) {
                RecyclerViewVH recyclerViewVH = (RecyclerViewVH) componentVH;
                if (recyclerViewVH.rightTitleStyled) {
                    // Cleared for good; nothing in this adapter sets it back to true.
                    this.attachEnabled = false;
                    // Each detach of a styled holder sends one shown-duration report per product
                    // that has a usable query string.
                    reportExposure(recyclerViewVH, false);
                }
            }
            if (componentVH instanceof AttachListener) {
                ((AttachListener) componentVH).onDetached();
            }
        }
    }

    private void reportExposure(RecyclerViewVH recyclerViewVH, boolean z) {
        if (!PatchProxy.proxy(new Object[]{recyclerViewVH, new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 18015, new Class[]{RecyclerViewVH.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            List<BaseProductInfo> products = recyclerViewVH.getProducts();
            // Null products, and products whose ad url yields no query string, are skipped without
            // a report.
            for (int i = 0; i < products.size(); i++) {
                BaseProductInfo baseProductInfo = products.get(i);
                if (baseProductInfo != null) {
                    // query part of the product's ad url, if it has exactly one
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{baseProductInfo}, this, patchRedirect, false, 18016, new Class[]{BaseProductInfo.class}, String.class);
                    // Example: an adv_url of a?x=1 splits into two parts and yields x=1, while
                    // a?x=1?y=2 splits into three and yields null, so nothing is reported for it.
                    String str = patchProxyResult.isSupported ? (String) patchProxyResult.result : (baseProductInfo == null || StringUtils.isEmpty(baseProductInfo.adv_url) || !baseProductInfo.adv_url.contains("?")) ? null : baseProductInfo.adv_url.split("\\?").length == 2 ? baseProductInfo.adv_url.split("\\?")[1] : null;
                    if (!StringUtils.isEmpty(str)) {
                        if (z) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (baseProductInfo != null) {
                                // The start time is kept on the product so the detach report can
                                // compute how long it was visible.
                                baseProductInfo.startVisibleTime = currentTimeMillis;
                            }
                            AdvHelper.report(str + "&startTime=" + currentTimeMillis);
                        } else {
                            // Example: attached at 1000 and detached at 4500 gives
                            // showTime=3500&startTime=1000 appended to the query string.
                            long currentTimeMillis2 = System.currentTimeMillis() - baseProductInfo.startVisibleTime;
                            AdvHelper.report(str + "&showTime=" + currentTimeMillis2 + "&startTime=" + baseProductInfo.startVisibleTime);
                        }
                    }
                }
            }
        }
    }

    public final List<MagicModel> getFloors() {
        // Returns the live list, not a copy, so changes made through it reach the adapter without
        // any notify call.
        return this.floors;
    }
}
