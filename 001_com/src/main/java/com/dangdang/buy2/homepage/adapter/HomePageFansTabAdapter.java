/*
 * Binds PageQuery fan entries into rows whose ll_view container, not the whole row, carries the
 * click listener and the tags that the shared clickListener reads. onCreateViewHolder looks up the
 * three views once per holder, and onBindViewHolder fills the texts and then, in a second
 * PatchProxy-guarded step, tags the container and attaches a FansTabClickListener. As in the other
 * adapters, each PatchProxy call whose result is supported replaces the original body.
 */
package com.dangdang.buy2.homepage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.PageQuery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Each entry shows a PageQuery's category in the number view and its keyword in the name view.
 * Clicks are passed to the listener set with setClickListener.
 */
public class HomePageFansTabAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible because FansTabClickListener calls it directly; it has no null check there,
     * so it must be set before any entry is clicked.
     */
    View.OnClickListener clickListener;
    private Activity activity;
    private List<PageQuery> fans;

    public HomePageFansTabAdapter(Activity activity, List<PageQuery> fans) {
        this.activity = activity;
        this.fans = fans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 12205, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if(result.isSupported) {
            return (Viewholder) result.result;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_fans_item, parent, false);
            Viewholder viewholder = new Viewholder(view);
            viewholder.numView = view.findViewById(R.id.tv_tab_num);
            viewholder.nameView = view.findViewById(R.id.tv_tab_fan_name);
            // The container is looked up on its own because the listener and tags go on it rather
            // than on itemView, so the view passed to clickListener is this container.
            viewholder.container = view.findViewById(R.id.ll_view);
            return viewholder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder)holder;
        if(!PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 12206, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // getItemCount returns 0 for a null list, so fans is not null whenever a position is
            // bound here.
            PageQuery fan = fans.get(position);
            viewholder.numView.setText(fan.getCategory());
            viewholder.nameView.setText(fan.getKeyword());
            View container = viewholder.container;
            // A separately patchable step: a patch that supports it skips the tagging and the
            // listener, leaving only the texts set above.
            if (!PatchProxy.proxy(new Object[]{container, fan}, this, patchRedirect, false, 12207, new Class[]{View.class, PageQuery.class}, Void.TYPE).isSupported) {
                // The whole PageQuery goes under the keyed tag and the plain tag holds 1. This
                // lets clickListener tell which entry was clicked from the view alone.
                container.setTag(-2147483648, fan);
                container.setTag(1);
                // A fresh listener is set on every bind, so a recycled container never keeps the
                // previous entry's handler; the entry itself is taken from the tag.
                container.setOnClickListener(new FansTabClickListener(this));
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12208, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : (this.fans == null?0:this.fans.size());
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        View container;
        TextView nameView;
        TextView numView;

        public Viewholder(View itemView) {
            super(itemView);
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
