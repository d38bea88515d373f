/*
 * Binds a list of ActionItem entries into a RecyclerView, one row per item showing the item's name
 * and an icon loaded by URL through ImageLoader. onCreateViewHolder inflates the row and caches
 * its title and icon views on the holder. onBindViewHolder fills those views, attaches the link
 * URL and a tracking string as view tags, and sets the shared click listener given through
 * setClickListener. setActions swaps the list and redraws all rows. Each overridable method first
 * offers the call to PatchProxy with the static patchRedirect field, and when the result reports
 * isSupported the method's own body is skipped.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.model.ActionItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDiscoveryActionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ActionItem> actions;
    private LayoutInflater inflater;
    /**
     * One listener shared by every row. Rows take whatever was last passed to setClickListener at
     * the moment they are bound, so rows bound before a later call keep the old listener until
     * they are rebound.
     */
    private View.OnClickListener clickListener;

    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;

        public Viewholder(View view) {
            super(view);
            if(null == view) {
                inflater.inflate(DiscoveryResource.Layout.item_rich_discovery_action, null);
            }
        }
    }
    
    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        // A supported PatchProxy result means the call was handled there, so the empty branch
        // leaves the holder untouched.
        if (PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 23360, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            viewholder.titleView.setText(this.actions.get(position).name);
            ImageLoader.getInstance().loadImage(this.context, this.actions.get(position).imageUrl, viewholder.iconView);
            // The link URL and a tracking string are stored on the row under the fixed keys
            // Integer.MIN_VALUE and Integer.MAX_VALUE, so a listener can read them from the
            // clicked view. The tracking string is "floor=find_action#categoryName=" followed by
            // the item name. The plain tag is set to 1.
            viewholder.itemView.setTag(Integer.MIN_VALUE, this.actions.get(position).linkUrl);
            viewholder.itemView.setTag(Integer.MAX_VALUE, "floor=find_action#categoryName=" + this.actions.get(position).name);
            viewholder.itemView.setTag(1);
            viewholder.itemView.setOnClickListener(this.clickListener);
 		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 23359, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView adds the row itself.
        Viewholder viewholder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(DiscoveryResource.Layout.item_rich_discovery_action, parent, false));
        viewholder.titleView = (TextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_action_name);
        viewholder.iconView = (ImageView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.iv_action_icon);
		return viewholder;
	}
	
    public RichDiscoveryActionAdapter(Context context, List<ActionItem> actions) {
        this.context = context;
        this.actions = actions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23361, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.actions != null) {
            return this.actions.size();
        } else {
            return 0;
        }
    }
    
    
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public final void setActions(List<ActionItem> actions) {
        if (!PatchProxy.proxy(new Object[]{actions}, this, patchRedirect, false, 23362, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Keeps the given list reference as is, then redraws every row.
            this.actions = actions;
            notifyDataSetChanged();
        }
    }
    
    public static ChangeQuickRedirect patchRedirect;
}
