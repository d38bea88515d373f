/*
 * Binds a list of navigation categories into rows that show the category name, with the one
 * selected position drawn bold and its underline view shown. The list and the selected index come
 * from the constructor and from setData, which replaces both and redraws every row. Clicks are not
 * handled here: each name view carries its model and position as tags and passes taps to the
 * listener given to setOnClickListener. That listener must be set before rows are bound for them
 * to react.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDiscoveryNewNavigationAdpater extends RecyclerView.Adapter<RichDiscoveryNewNavigationAdpater.Viewholder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<RichDiscoveryNavigationModel> navigationList;
    private Context context;
    private LayoutInflater inflater;

    private View.OnClickListener onClickListener;
    private int mLayoutId;
    private int width;
    /**
     * Starts at Integer.MIN_VALUE, which no adapter position can equal, so no row is highlighted
     * until setData passes a selected index.
     */
    private int correctItem = Integer.MIN_VALUE;

    public RichDiscoveryNewNavigationAdpater(Context context, List<RichDiscoveryNavigationModel> navigationList, int layoutId) {
        this.context = context;
        this.navigationList = navigationList;
        inflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each overridden method first offers the call to PatchProxy with its arguments. When the
        // result reports isSupported, that result is returned and the normal body is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31764, new Class[]{ViewGroup.class, int.class}, Viewholder.class);
        if (proxyResult.isSupported) {
            return (Viewholder) proxyResult.result;
        }
        return new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(mLayoutId, parent, false));
    }


    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31765, new Class[]{Viewholder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.tvNavigation.setText("");
        //选中的列表设置粗体并显示下划线
        if (correctItem == position) {
            holder.tvNavigation.getPaint().setFakeBoldText(true);
            ViewUtils.show(holder.vLine);
        } else {
            holder.tvNavigation.getPaint().setFakeBoldText(false);
            ViewUtils.hide(holder.vLine);

        }

        RichDiscoveryNavigationModel navigationModel = navigationList.get(position);
        // The keyed tags hold the model (Integer.MIN_VALUE) and the position (Integer.MAX_VALUE)
        // so that one shared click listener can tell which item was tapped. setTag(39) sets the
        // separate, unkeyed tag.
        holder.tvNavigation.setTag(Integer.MIN_VALUE, navigationModel);
        holder.tvNavigation.setText(navigationModel.categoryName);
        holder.tvNavigation.setTag(39);
        holder.tvNavigation.setTag(Integer.MAX_VALUE, position);
        holder.tvNavigation.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31766, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // A null list yields zero rows, so setData may pass null without onBindViewHolder being
        // asked for any position.
        return navigationList != null ? navigationList.size() : 0;
    }

    /**
     * The listener is read at bind time, so rows already on screen keep the old one until they are
     * bound again.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tvNavigation;
        View vLine;

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.rich_discovery_new_navigation_item, null);
            }
            tvNavigation = itemView.findViewById(R.id.tv_navigation);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * correctItem is the adapter position to highlight. Any value outside 0 to size minus 1
     * highlights nothing. notifyDataSetChanged rebinds every row, so the previous highlight is
     * cleared as well.
     */
    public void setData(List<RichDiscoveryNavigationModel> navigationList, int correctItem) {
        if (PatchProxy.proxy(new Object[]{navigationList, correctItem}, this, changeQuickRedirect, false, 31767, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.navigationList = navigationList;
        this.correctItem = correctItem;
        notifyDataSetChanged();
    }
}
