/*
 * Binds PageQuery tabs into rows of an EasyTextView label and an underline view; on click,
 * TabItemClickListener logs the tab and then hands the row view to the listener set with
 * setTabClickListener. Each row view carries its position in the keyed tag and 2 in the plain tag.
 * selectedPosition starts at 0, so the first tab is highlighted until setSelectedPosition changes
 * it. Overridden methods defer to PatchProxy first and run their body only when it does not
 * support the call.
 */
package com.dangdang.buy2.homepage.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Tab strip built from PageQuery keywords. Only the tab at selectedPosition gets dark text and a
 * visible underline view.
 */
public class HomePageContentTabAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read by TabItemClickListener as the context for its DebugLog event.
     */
    Activity activity;
    private List<PageQuery> tabs;
    /**
     * Called without a null check by TabItemClickListener, so it must be set before any tab is
     * clicked.
     */
    View.OnClickListener tabClickListener;
    private int selectedPosition;

    public HomePageContentTabAdapter(Activity activity, List<PageQuery> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 12201, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if(result.isSupported) {
            return (Viewholder) result.result;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_content_tab_item, parent, false);
            Viewholder viewholder = new Viewholder(view);
            viewholder.nameView = view.findViewById(R.id.tv_tab_name);
            viewholder.lineView = view.findViewById(R.id.v_line);
            return viewholder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        if(!PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 12202, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // No null check on tabs is needed here: getItemCount returns 0 for a null list, so no
            // position is bound.
            PageQuery tab = tabs.get(position);
            viewholder.nameView.setTextContent((CharSequence) tab.getKeyword());
            // Both branches set the colour and the underline because row views are recycled; a row
            // once shown as selected must be reset when it is bound to another position.
            if (selectedPosition == position) {
                viewholder.nameView.setTextColor(Color.parseColor("#333333"));
                ViewUtils.show(viewholder.lineView);
            } else {
                viewholder.nameView.setTextColor(Color.parseColor("#7A7A7A"));
                ViewUtils.hide(viewholder.lineView);
            }
            // The keyed tag holds the position as an Integer, not the PageQuery, so a listener
            // reading it gets the index; the plain tag is 2, where HomePageFansTabAdapter stores
            // 1.
            viewholder.itemView.setTag(-2147483648, Integer.valueOf(position));
            viewholder.itemView.setTag(2);
            viewholder.itemView.setOnClickListener(new TabItemClickListener(this, tab));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12203, new Class[0], Integer.TYPE);
        if(result.isSupported) {
            return ((Integer) result.result).intValue();
        }else{
            if (tabs == null) {
                return 0;
            }
            return tabs.size();
        }
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        View lineView;
        EasyTextView nameView;

        public Viewholder(View itemView) {
            super(itemView);
        }
    }

    public final void setTabClickListener(View.OnClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Only stores the index; rows already bound keep their look until they are bound again.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
