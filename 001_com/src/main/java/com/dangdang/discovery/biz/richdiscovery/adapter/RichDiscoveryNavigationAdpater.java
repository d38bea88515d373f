/*
 * Shows a list of navigation titles from NavigationItem entries, drawing one position as selected
 * with larger, darker, bold text. The caller picks the row layout through layoutId, and
 * onCreateViewHolder caches that layout's tv_navigation_title view on the holder. onBindViewHolder
 * styles each title by comparing its position with selectedIndex and attaches a
 * NavigationClickListener built with the adapter and that position. setItems swaps the list,
 * resets the selection to the first item and redraws. Each overridable method first offers the
 * call to PatchProxy with the static patchRedirect field and skips its body when the result
 * reports isSupported.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.model.NavigationItem;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDiscoveryNavigationAdpater extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
	private Context context;
	List<NavigationItem> items;
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Integer.MIN_VALUE matches no position, so nothing is drawn as selected until setItems sets
	 * this to 0.
	 */
	private int selectedIndex = Integer.MIN_VALUE;
	
	public class Viewholder extends RecyclerView.ViewHolder {
	    
	    TextView titleView;

	    public Viewholder(View view) {
	        super(view);
	        if(null == view) {
                inflater.inflate(DiscoveryResource.Layout.item_rich_discovery_navigation, null);
            }
	    }
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Viewholder viewholder = (Viewholder) holder;
		if (PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 23400, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            viewholder.titleView.setText("");
            if (this.selectedIndex == position) {
                // Sizes are given in dp, converted to px and then to sp, because setTextSize
                // without a unit reads sp. The selected title is 24dp in #333333 with fake bold;
                // the others are 18dp in #5C5C5C.
                viewholder.titleView.setTextSize(RichViewUtils.pxToSp(this.context, RichViewUtils.dpToPx(this.context, 24.0f)));
                viewholder.titleView.setTextColor(Color.parseColor("#333333"));
                viewholder.titleView.getPaint().setFakeBoldText(true);
            } else {
                viewholder.titleView.setTextSize(RichViewUtils.pxToSp(this.context, RichViewUtils.dpToPx(this.context, 18.0f)));
                viewholder.titleView.setTextColor(Color.parseColor("#5C5C5C"));
                viewholder.titleView.getPaint().setFakeBoldText(false);
                // Only unselected titles get the 4px bottom padding.
                viewholder.titleView.setPadding(0, 0, 0, 4);
            }
            viewholder.titleView.setText(this.items.get(position).name);
            // A new listener carrying the bound position is made on each bind, so a row always
            // reports the position from its latest bind.
            viewholder.titleView.setOnClickListener(new NavigationClickListener(this, position));
        }
		
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {	
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 23399, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Inflated from the caller's layoutId; that layout must contain tv_navigation_title, or
        // findViewById leaves titleView null.
        Viewholder viewholder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false));
        viewholder.titleView = (TextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_navigation_title);
		return viewholder;
	}
	
	
	public RichDiscoveryNavigationAdpater(Context context,
			List<NavigationItem> items, int layoutId) {
		super();
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
	}

	@Override
	public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23401, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.items != null) {
            // A null list counts as zero titles.
            return this.items.size();
        } else {
            return 0;
	    }
	}
	
	
	public final void setItems(List<NavigationItem> items) {
        if (!PatchProxy.proxy(new Object[]{items, Integer.valueOf(0)}, this, patchRedirect, false, 23402, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.items = items;
            // Every call resets the selection to position 0, so the first item is highlighted
            // after each data swap whatever was chosen before.
            this.selectedIndex = 0;
            notifyDataSetChanged();
        }
    }
	
}
