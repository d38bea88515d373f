/*
 * RecyclerView adapter base for list pages that wraps the message list passed to the constructor
 * with an optional header and footer view. getItemCount and getItemViewType reserve a leading slot
 * for the header (type -100) and a trailing slot for the footer (type -102). onCreateViewHolder
 * wraps those views directly and hands every other type to the subclass's createItemViewHolder.
 * bindItem skips the negative types, so only message rows reach bindMessage. Each method shown
 * here first asks Robust's PatchProxy whether a loaded patch replaces it, and if so returns the
 * patch's result.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.im.ui.adapter.BaseIMAdapter;
import com.dangdang.buy2.im.ui.presenter.MessagePresenterView;
import com.dangdang.buy2.im.ui.viewholder.BaseIMVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class BaseMineAdapter extends BaseIMAdapter {
    public static ChangeQuickRedirect patchRedirect;

    // 顶部View
    private View headerView;
    // 底部View
    private View footerView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseIMVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseIMVH viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 15588, new Class[]{ViewGroup.class, Integer.TYPE}, BaseIMVH.class);
        if (result.isSupported) {
            viewHolder = (BaseIMVH) result.result;
        } else {
            // -100: header, -102: footer
            if (headerView != null && viewType == -100) {
                viewHolder = new BaseIMVH(context, headerView);
            } else if (footerView != null && viewType == -102) {
                viewHolder = new BaseIMVH(context, footerView);
            } else {
                // Any other type, including -100 or -102 while the matching view is null, is
                // created by the subclass.
                viewHolder = createItemViewHolder(parent, viewType);
            }
        }
        return viewHolder;
    }

    public abstract BaseIMVH createItemViewHolder(ViewGroup parent, int viewType);

    public BaseMineAdapter(Context context, MessagePresenterView listener, List data) {
        super(context, listener);
        this.messages = data;
    }

    @Override
    public final void bindItem(BaseIMVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 15589, new Class[]{BaseIMVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int layoutId = getItemViewType(position);
        // Header and footer rows have negative types and are left unbound; only rows with a type
        // of zero or more reach bindMessage.
        if (layoutId >= 0) {
            bindMessage(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 15590, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // With neither header nor footer, the position indexes the message list directly.
        if (headerView == null && footerView == null) {
            return messages.get(position).viewType;
        }
        // Example: with a header, a footer and three messages the count is five, so position 0
        // gives -100 and position 4 gives -102.
        if (position == 0 && headerView != null) {
            return -100;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            return -102;
        }
        return messages.get(position).viewType;
    }

    @Override
    public int getItemCount() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15591, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // The header and the footer each add one slot to the message count, so the result ranges
        // from size to size plus two.
        if (headerView == null && footerView == null) {
            return messages.size();
        } else if (headerView == null && footerView != null) {
            return 1 + messages.size();
        } else if (headerView != null && footerView == null) {
            return 1 + messages.size();
        }
        return 2 + messages.size();
    }

    /**
     * 设置底部View
     */
    public final void addFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15592, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        footerView = view;
        // getItemCount already includes the new footer here, so the notified position is the last
        // one; with three messages and no header that is position 3.
        notifyItemInserted(getItemCount() - 1);
    }
}
