/*
 * Shows a list of HomePageComponent rows, choosing one of three view-holder kinds from each row's
 * type string and binding its data. getItemViewType maps "home_page_want_read" to 2,
 * "home_page_last" to 1 and any other type to -1. onCreateViewHolder builds the matching holder
 * from that code and gives it the click listener already set. updateItems refills the list passed
 * to the constructor in place and redraws every row. The four adapter callbacks and updateItems
 * each ask PatchProxy first and return its result when it reports the call as supported.
 */
package com.dangdang.buy2.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.model.HomePageComponent;
import com.dangdang.buy2.homepage.viewholder.HomePageComponentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageIndexVH;
import com.dangdang.buy2.homepage.viewholder.HomePageLastVH;
import com.dangdang.buy2.homepage.viewholder.HomePageWantReadVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomePageWantReadAdapter extends RecyclerView.Adapter {
    /**
     * static hook passed to each PatchProxy.proxy call in this class
     */
    public static ChangeQuickRedirect redirectTarget;
    private Context context;
    /**
     * the same list object is read by every callback and cleared and refilled by updateItems, so
     * the caller's list given to the constructor changes too
     */
    private List<HomePageComponent> items;
    private LayoutInflater inflater;
    /**
     * holds only the most recently created holder, overwritten on every onCreateViewHolder call
     */
    private HomePageComponentVH currentHolder;
    /**
     * copied into holders only when they are created, so setting it later does not reach holders
     * that already exist
     */
    private View.OnClickListener itemClickListener;

    public HomePageWantReadAdapter(Context context, List<HomePageComponent> items) {
        this.context = context;
        this.items = items;
        // built once from the context and reused for every row layout
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirectTarget, false, 10530, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // getType() must be non-null for these equals checks; a "home_page_last" row yields 1 and
        // so gets a HomePageLastVH
        if (items.get(position).getType().equals("home_page_want_read")) {
            return 2;
        } else if (items.get(position).getType().equals("home_page_last")) {
            return 1;
        } else {
            // -1 lands in the default branch of onCreateViewHolder
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 10531, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // a null list counts as zero rows instead of throwing
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirectTarget, false, 10528, new Class[]{ViewGroup.class, Integer.TYPE}, HomePageComponentVH.class);
        if (result.isSupported) {
            return (HomePageComponentVH) result.result;
        }
        // codes match getItemViewType; any other code, including -1, gets HomePageIndexVH on a
        // bare new View with no layout inflated
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself
                currentHolder = new HomePageLastVH(context, inflater.inflate(R.layout.home_page_last_item, parent, false));
                break;
            case 2:
                currentHolder = new HomePageWantReadVH(context, inflater.inflate(R.layout.home_page_want_read_item, parent, false));
                break;
            default:
                currentHolder = new HomePageIndexVH(context, new View(context));
        }
        // null if setItemClickListener has not been called before this holder was built
        currentHolder.clickListener = itemClickListener;
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the cast comes before the proxy call because the proxy is given the holder typed as
        // HomePageComponentVH
        HomePageComponentVH vhBase = (HomePageComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{vhBase, position}, this, redirectTarget, false, 10529, new Class[]{HomePageComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // rows of any other type match neither branch and are left unbound
        if (items.get(position).getType().equals("home_page_want_read")) {
            vhBase.bindData(position, items.get(position));
        } else if (items.get(position).getType().equals("home_page_last")) {
            // selected is set from the item's end flag before bindData, so the footer can draw its
            // end state
            vhBase.selected = items.get(position).isEnd();
            vhBase.bindData(position, items.get(position));
        }
    }

    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void updateItems(List<HomePageComponent> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, redirectTarget, false, 10532, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // a null argument leaves the rows unchanged and skips the refresh
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            // needs at least two rows so that a row exists before the footer; with three rows the
            // footer sits at index 2 and its flag goes to index 1
            if (this.items.size() > 1) {
                HomePageComponent lastItem = this.items.get(this.items.size() - 1);
                // the footer's end flag is copied onto the item just before it
                if (lastItem.getType().equals("home_page_last")) {
                    this.items.get(this.items.size() - 2).setEnd(lastItem.isEnd());
                }
            }
            // a full refresh, with no per-row change notifications
            notifyDataSetChanged();
        }
    }
}
