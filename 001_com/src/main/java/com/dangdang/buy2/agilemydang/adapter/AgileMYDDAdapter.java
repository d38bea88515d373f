/*
 * Drives the main sectioned RecyclerView, where each AgileModuleItem becomes a row whose view type
 * is its moduleId. The AgileHost creates the view holders and supplies the click listener attached
 * to each of them. Holders are bound with their section and reset when recycled. setData replaces
 * the sections wholesale, while addHeader and updateHeader manage the header view and notify
 * position 0. The header shift between adapter positions and section indices is repeated in
 * getItemViewType, onBindViewHolder and getItemCount, and all three must stay in step.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections adapter; an optional header view occupies position 0 and shifts the sections by one.
 */
public class AgileMYDDAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Creates holders and supplies the shared click listener.
     */
    private AgileHost viewFactory;
    /**
     * Holds the caller's list from the constructor until setData refills it.
     */
    private List<AgileModuleItem> sections;

    private View headerView;

    public AgileMYDDAdapter(AgileHost viewFactory, List<? extends AgileModuleItem> sections) {
        this.viewFactory = viewFactory;
        // Unchecked cast; the same list object is kept, not copied.
        this.sections = (List<AgileModuleItem>) sections;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 6130, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (sections == null) {
            return -1;
        }
        if (headerView!=null && position==0){
            return 0;
        }else{
            // With a header, position 3 maps to sections.get(2); without one, it maps to
            // sections.get(3).
            return sections.get(headerView!=null ? position-1 : position).moduleId;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6129, new Class[]{ViewGroup.class, int.class}, AgileComponentVH.class);
        if (result.isSupported) {
            return (AgileComponentVH) result.result;
        } else {
            // headerView is passed to the factory together with the view type.
            AgileComponentVH vh = viewFactory.createComponentVH(parent, viewType, headerView);
            // Holders whose class implements ClickListenerSetter also get the listener through
            // setClickListener; every holder's itemView gets it either way.
            if (ClickListenerSetter.class.isAssignableFrom(vh.getClass())) {
                vh.setClickListener(viewFactory.getClickListener());
            }
            vh.itemView.setOnClickListener(viewFactory.getClickListener());
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        if (!PatchProxy.proxy(new Object[]{vh, pos}, this, patchRedirect, false, 6131, new Class[]{AgileComponentVH.class, int.class}, void.class).isSupported) {
            AgileComponentVH holder =  (AgileComponentVH) vh;
            // Type 0 rows are not bound, and a section whose moduleId is 0 would be skipped the
            // same way.
            if(getItemViewType(pos)==0){
                return;
            }
            // ItemBinder holders first receive the host and the raw adapter position, before bind
            // gets the section.
            if (holder instanceof ItemBinder) {
                ((ItemBinder) holder).bindItem(null, viewFactory, pos);
            }
            // pos is passed unshifted, while the section index is shifted by one when a header
            // exists.
            holder.bind(pos, sections.get(headerView!=null ? pos-1 : pos));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder vh) {
        if (!PatchProxy.proxy(new Object[]{vh}, this, patchRedirect, false, 6133, new Class[]{AgileComponentVH.class}, void.class).isSupported) {
            AgileComponentVH holder =  (AgileComponentVH) vh;
            // Clears holder state before the base class handles the recycle.
            holder.reset();
            super.onViewRecycled(holder);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6132, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The header adds one position, so 4 sections with a header give 5.
        if (headerView!=null){
            return sections.size()+1;
        }else {
            return sections.size();
        }
    }

    public final void setData(List<? extends AgileModuleItem> sections) {
        // A null list is ignored and the current sections stay as they are.
        if (PatchProxy.proxy(new Object[]{sections}, this, patchRedirect, false, 6134, new Class[]{List.class}, void.class).isSupported || sections == null) {
            return;
        }

        // Copying first matters because this.sections may be the very list passed in; clearing it
        // before copying would empty both.
        List<AgileModuleItem> items = new ArrayList<>(sections);
        if (this.sections == null) {
            // Creates a list when the constructor received null.
            this.sections = new ArrayList<>();
        } else {
            this.sections.clear();
        }

        this.sections.addAll(items);
        this.notifyDataSetChanged();
    }

    public final void addHeader(View header){
        if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 6135, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        headerView = header;
        // The count grows by one only when the header goes from null to non-null, which is the
        // change this insertion notice reports.
        notifyItemInserted(0);
    }

    public final void updateHeader(View header){
        if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 6136, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        this.headerView = header;
        // Reports position 0 as changed rather than inserted, so the item count is treated as
        // unchanged.
        notifyItemChanged(0);
    }
}
