/*
 * Renders home-page menu entries in a RecyclerView, each with an icon, a title, and a red dot when
 * its count is positive. The list and the floor status arrive together through updateData.
 * onBindViewHolder reads the floor's id and title to build a keyed tag string on each entry. floor
 * must be set before any row is bound, because each bind reads its fields and the constructor does
 * not set it.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileHomePageDataLoader;
import com.dangdang.buy2.agilemydang.model.AgileFloorStatus;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileHomePageMenuAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect patchRedirect;
    /**
     * These view fields are overwritten on every bind, so they point at the views of whichever row
     * was bound last.
     */
    private ImageView iconView;
    private TextView titleView;
    private View redRodView;
    private View.OnClickListener clickListener;
    private List<AgileHomePageDataLoader.HomePageItem> menuItems;
    private Context context;
    private LayoutInflater inflater;
    private View itemLayout;
    /**
     * Public and not set by the constructor; updateData or a direct assignment must fill it before
     * the first bind.
     */
    public AgileFloorStatus floor;

    public AgileHomePageMenuAdapter(Context context, List<AgileHomePageDataLoader.HomePageItem> items){
        this.context = context;
        menuItems = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6123, new Class[]{ViewGroup.class, int.class}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_home_page_menu_item,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, patchRedirect, false, 6124, new Class[]{Viewholder.class, int.class}, void.class).isSupported) {
            Viewholder holder = (Viewholder) viewHolder;
            // No bounds check here: position stays below menuItems.size() because getItemCount
            // returns exactly that size.
            AgileHomePageDataLoader.HomePageItem menuItem = menuItems.get(position);
            iconView = (ImageView) holder.itemView.findViewById(R.id.agile_iv_homepage_menu);
            titleView = (TextView) holder.itemView.findViewById(R.id.agile_tv_homepage_menu);
            itemLayout = holder.itemView.findViewById(R.id.agile_ll_homepage_menu);
            redRodView = holder.itemView.findViewById(R.id.v_red_rod);

            ImageLoader.getInstance().load(context, menuItem.imageUrl, iconView);
            // A count of 0 or less hides the red dot; 1 or more shows it.
            if (menuItem.count > 0) {
                ViewUtils.setVisibility(redRodView, View.VISIBLE);

            } else {
                ViewUtils.setVisibility(redRodView, View.GONE);
            }
            titleView.setText(menuItem.title);
            // The click target is the inner layout, not the row itself. It carries the link under
            // key MIN_VALUE, the floor string under key MAX_VALUE and plain tag 9.
            itemLayout.setTag(Integer.MIN_VALUE, menuItem.linkUrl);
            // For floorId 5 and title Books this gives floor=5#title=Books#position=content.
            itemLayout.setTag(Integer.MAX_VALUE, "floor=" + floor.floorId + "#title=" + floor.title + "#position=content");
            itemLayout.setTag(9);
            itemLayout.setOnClickListener(clickListener);

        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6125, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts exactly the items, with no extra row.
        return menuItems.size();
    }

    /**
     * Stores the given list reference and floor as they are, then rebinds every row.
     */
    public final void updateData(List<AgileHomePageDataLoader.HomePageItem> items, AgileFloorStatus agileItem) {
        if (PatchProxy.proxy(new Object[]{items, agileItem}, this, patchRedirect, false, 6126, new Class[]{List.class, AgileFloorStatus.class}, void.class).isSupported) {
            return;
        }
        menuItems = items;
        floor = agileItem;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get the new listener.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView==null){
                inflater.inflate(R.layout.agile_home_page_menu_item,null);
            }
        }
    }
}
