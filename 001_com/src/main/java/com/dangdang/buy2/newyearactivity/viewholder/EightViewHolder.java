/*
 * Renders a grid floor of up to eight tiles in two rows of four, each with an image, a title and a
 * warning line. With no data it asks the presenter to load the sub-activity. With a list of
 * FloorItem it rebuilds one EightItemHolder per slot in use and binds each one. It shows the
 * second row only when more than four tiles are filled, then reports the tile count to the
 * presenter through removeItem. Data of any other type is left unbound.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.model.FloorItem;
import com.dangdang.buy2.newyearactivity.ActivityContract.ActivityPresenter;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EightViewHolder extends BaseViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private List<EightItemHolder> itemHolders;

    /**
     * Slot view ids in order; per the twoShell comment, the last four sit inside that container.
     */
    public int[] itemIds = new int[]{
            R.id.one0,
            R.id.one1,
            R.id.one2,
            R.id.one3,
            R.id.two4,
            R.id.two5,
            R.id.two6,
            R.id.two7
    };
    /** 4 到 8 的容器 */
    public View  twoShell;

    public EightViewHolder(@NonNull View itemView) {
        super(itemView);
        twoShell = itemView.findViewById(R.id.two_shell);
    }

    @Override
    public final void bindItem(Object item, Object callback, int position) {
        FloorHolder tmp = (FloorHolder) item;
        ActivityPresenter presenter = (ActivityPresenter) callback;
        // When the redirect hook handles the call, nothing below runs.
        if(PatchProxy.proxy(new Object[]{tmp, presenter, new Integer(position)}, this, patchRedirect, false, 17199, new Class[]{FloorHolder.class, ActivityPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Missing data triggers a load request; this holder does not change visibility in that
        // case.
        if (tmp.getData() == null) {
            presenter.loadSubActivity(tmp);
        } else if (tmp.getData() instanceof List) {
            List<FloorItem> list = (List<FloorItem>) tmp.getData();
            // Capped at the slot count: 11 items give 8 tiles, and 3 items give 3.
            int maxItems = Math.min(list.size(), itemIds.length);
            if (!PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(maxItems)}, this, patchRedirect, false, 17195, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // Old tiles are hidden and dropped before rebuilding, so tiles beyond the new
                // count stay hidden.
                if (this.itemHolders != null) {
                    hideItems(this.itemHolders);
                    this.itemHolders.clear();
                }

                for (int i = 0; i < maxItems; i++) {
                    EightItemHolder itemHolder = new EightItemHolder(itemView.findViewById(itemIds[i]));
                    if (!PatchProxy.proxy(new Object[]{itemHolder}, this, patchRedirect, false, 17196, new Class[]{EightItemHolder.class}, Void.TYPE).isSupported) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17197, new Class[0], List.class);
                        List holders;
                        if (result.isSupported) {
                            holders = (List) result.result;
                        } else {
                            // Created lazily on the first bind with a list.
                            if (this.itemHolders == null) {
                                this.itemHolders = new ArrayList();
                            }
                            holders = this.itemHolders;
                        }
                        holders.add(itemHolder);
                    }
                }
            }
            // An empty list leaves no holders, so binding, the second-row toggle and removeItem
            // are all skipped.
            if (!ListUtils.isEmpty(itemHolders)) {
                hideItems(itemHolders);
                int size = itemHolders.size();
                for (int i = 0; i < size; i++) {
                    itemHolders.get(i).bindItem(list.get(i), presenter, position);
                }
                // The second row appears only when a fifth tile exists: 4 items hide twoShell,
                // while 6 items show it with slots two4 and two5 filled.
                if (itemHolders.size() <= 4) {
                    twoShell.setVisibility(View.GONE);
                } else {
                    twoShell.setVisibility(View.VISIBLE);
                }
                // Reports how many tiles were bound, between 1 and 8.
                presenter.removeItem(itemHolders.size());
            }

        }

    }

    /**
     * Sets each given tile root to GONE.
     */
    private void hideItems(List<EightItemHolder> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 17198, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (EightItemHolder holder : items) {
            holder.hide();
        }
    }

    /**
     * Binds one FloorItem to a tile and attaches an EightItemClickListener that captures the item.
     */
    public static class EightItemHolder implements ItemBinder<FloorItem, ActivityPresenter> {
        public static ChangeQuickRedirect patchRedirect;

        private View          root;
        private ImageView icon;
        private TextView  titleView;
        private TextView  warnTitleView;

        public EightItemHolder(View itemView) {
            root = itemView;
            icon = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            warnTitleView = itemView.findViewById(R.id.warnTitle);
        }

        public final void hide() {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(8)}, this, patchRedirect, false, 17200, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            root.setVisibility(View.GONE);
        }

        @Override
        public final void bindItem(FloorItem couponItem, ActivityPresenter callback, int position) {
            if (PatchProxy.proxy(new Object[]{couponItem, callback, new Integer(position)}, this, patchRedirect, false, 17201, new Class[]{FloorItem.class, ActivityPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Type 'blank' hides the warning line. Any other type shows it: the warning title
            // appears in red #FF4433, or, if the title is empty, a gray —— placeholder appears
            // instead.
            if (StringUtils.nullToEmpty(couponItem.getType()).equals("blank")) {
                warnTitleView.setVisibility(View.GONE);
            } else {
                warnTitleView.setVisibility(View.VISIBLE);
                if (StringUtils.isNullOrEmpty(couponItem.getWarnTitle())) {
                    warnTitleView.setText("——");
                    warnTitleView.setTextColor(Color.parseColor("#828282"));
                } else {
                    warnTitleView.setText(couponItem.getWarnTitle());
                    warnTitleView.setTextColor(Color.parseColor("#FF4433"));
                }
            }
            ImageLoader.getInstance().load(icon.getContext(), couponItem.getImageUrl(), icon);
            titleView.setText(couponItem.getTitle());
            // The tile becomes visible only here, after hideItems has hidden it.
            root.setVisibility(View.VISIBLE);
            root.setOnClickListener(new EightItemClickListener(this, callback, couponItem));
        }
    }
}
