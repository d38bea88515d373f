/*
 * Shows one image per URL in a RecyclerView, loading each image into the row's ImageView through
 * ImageLoader. onCreateViewHolder inflates the row and caches its ImageView. onBindViewHolder
 * loads the URL at that position and gives the row an ImageClickListener built around this
 * adapter. setData swaps the URL list and the title together before redrawing. Each overridable
 * method first offers the call to PatchProxy with the static patchRedirect field and skips its own
 * body when the result reports isSupported.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDiscoveryBookImageListAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect patchRedirect;
	private Context context;
	private List<String> imageUrls;
	private LayoutInflater inflater;
	/**
	 * Package-visible title stored next to the URLs; setData always replaces both together.
	 */
	String title;
	
	public class Viewholder extends RecyclerView.ViewHolder {

	    private ImageView imageView;
	    
	    public Viewholder(View view) {
	        super(view);
	        if(null == view) {
                inflater.inflate(DiscoveryResource.Layout.item_rich_discovery_book_image, null);
            }
	    }
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	    Viewholder viewholder = (Viewholder) holder;
	    if (PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 23372, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            // The URL at the same position as the row is loaded, so imageUrls must hold at least
            // getItemCount entries, which it does by definition.
            ImageLoader.getInstance().loadImage(this.context, this.imageUrls.get(position), viewholder.imageView);
            // A fresh ImageClickListener is made on every bind and is handed the adapter itself,
            // not the position or the URL.
            viewholder.itemView.setOnClickListener(new ImageClickListener(this));
        }
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 23371, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        Viewholder viewholder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(DiscoveryResource.Layout.item_rich_discovery_book_image, parent, false));
        viewholder.imageView = (ImageView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.iv_book_image);
		return viewholder;
	}
	
	
	public RichDiscoveryBookImageListAdapter(Context context, List<String> imageUrls, String title) {
		super();
		this.context = context;
		this.imageUrls = imageUrls;
		this.inflater = LayoutInflater.from(context);
		this.title = title;
	}

	@Override
	public int getItemCount() {
	    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23373, new Class[0], Integer.TYPE);
	    if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.imageUrls != null) {
            return this.imageUrls.size();
        } else {
            return 0;
	    }
	}
	
	
	public final void setData(List<String> imageUrls, String title) {
        if (!PatchProxy.proxy(new Object[]{imageUrls, title}, this, patchRedirect, false, 23374, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            // Both fields are set before notifyDataSetChanged, so the redraw sees the new list and
            // title together; a null list shows no rows.
            this.imageUrls = imageUrls;
            this.title = title;
            notifyDataSetChanged();
        }
    }
	
}
