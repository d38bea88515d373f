/*
 * Shows groups of icons; each row holds a nested icon list and an optional ticker of text
 * headlines that flips through them. bindData pushes the ItemGroup into the holder's own
 * HomeMixIconsAdapter and rebuilds the ViewFlipper from the group's extraItems, hiding the ticker
 * when there are none. Attach and detach callbacks from the RecyclerView start and stop the
 * flipping, and attach also logs an exposure event. The expanded flag set by expand() reaches the
 * nested adapter as its wide setting on the next bind.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.buy2.home.floor.ItemGroup;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 包含宣传信息的图标轮播
 *
 */
public class HomeIconsHornsAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private final Context context;

    /**
     * Passed to each bind as wide; expand only sets the flag, so rows already bound keep the old
     * setting until they are bound again.
     */
    private boolean expanded = false;

    public HomeIconsHornsAdapter(Context context) {
        this.context = context;
    }

    public final void expand() {
        this.expanded = true;
    }


    static class GalleryIconVH extends RecyclerView.ViewHolder implements AttachListener {
        public static ChangeQuickRedirect patchRedirect;
        private final View broadcastLayout;
        private final ViewFlipper viewFlipper;
        /**
         * Each holder owns one nested adapter, created with the holder and reused across binds.
         */
        private final HomeMixIconsAdapter mixAdapter;
        private ItemGroup item;
        final Context context;

        public GalleryIconVH(Context context, @NonNull View view) {
            super(view);
            this.context = context;
            broadcastLayout = view.findViewById(R.id.broadcast_layout);
            viewFlipper = view.findViewById(R.id.view_flipper);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            mixAdapter = new HomeMixIconsAdapter(context);
            // Item animations are turned off on the nested list, whose contents are replaced on
            // each bind.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(mixAdapter);
        }

        public final void bindData(ItemGroup item, boolean wide) {
            if (PatchProxy.proxy(new Object[]{item, Byte.valueOf(wide ? (byte) 1 : (byte) 0)}, this, patchRedirect,
                    false, 13743, new Class[]{ItemGroup.class, boolean.class}, void.class).isSupported) {
                return;
            }
            this.item = item; // store item, for tracking

            if (mixAdapter != null) { // bind data to mixAdapter
                mixAdapter.setWide(wide);
                mixAdapter.setItem(item);
                mixAdapter.setItems(item.items);
            }

            // A null or empty extraItems hides the whole ticker; otherwise the ticker is rebuilt
            // and then shown.
            if (!ListUtils.isEmpty(item.extraItems)) {
                bindHorns(item.extraItems);
                broadcastLayout.setVisibility(View.VISIBLE);
            } else {
                broadcastLayout.setVisibility(View.GONE);
            }
        }

        private void bindHorns(List<BaseHomeItem> extraItems) {
            if (PatchProxy.proxy(new Object[]{extraItems}, this, patchRedirect, false, 13744,
                    new Class[]{List.class}, void.class).isSupported) {
                return;
            }
            // Old headlines are removed first, so rebinding a recycled holder does not stack the
            // previous group's texts.
            if (viewFlipper.getChildCount() > 0) {
                viewFlipper.removeAllViews();
            }
            for (BaseHomeItem extraItem : extraItems) {
                // Only ImageCard extras become headlines; if none are ImageCard, the ticker is
                // still shown but has no children.
                if (extraItem instanceof ImageCard) {
                    TextView broadcastText = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.home_broadcast_text_layout, null);
                    broadcastText.setText(((ImageCard) extraItem).mainTitle);
                    broadcastText.setOnClickListener(new IconHornsClickListener(this, extraItem));
                    viewFlipper.addView(broadcastText);
                }
            }
        }

        @Override
        public void onAttached() {
            if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13745,
                    new Class[]{}, void.class).isSupported) {
                return;
            }
            // Flipping starts only when the ticker is visible, holds at least two headlines and is
            // not already running, so a single headline stays static.
            if (broadcastLayout != null && broadcastLayout.getVisibility() == View.VISIBLE && viewFlipper != null &&
                    viewFlipper.getChildCount() > 1 && !viewFlipper.isFlipping()) {
                viewFlipper.startFlipping();
            }
            // Exposure is logged on every attach, whether or not the ticker started.
            trackExposure();
        }

        @Override
        public void onDetached() {
            if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13747,
                    new Class[]{}, void.class).isSupported) {
                return;
            }
            // Stopping on detach keeps an off-screen flipper from cycling; onAttached starts it
            // again.
            if (viewFlipper != null) {
                if (viewFlipper.isFlipping()) {
                    viewFlipper.stopFlipping();
                }
            }
        }

        public final void trackExposure() {
            if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13746,
                    new Class[]{}, void.class).isSupported) {
                return;
            }
            ItemGroup data = this.item;
            // Logging needs a bound group and a context that can supply the page id; otherwise
            // nothing is sent.
            if (data != null && context instanceof PageIdProvider) {
                PageIdProvider pageIdProvider = (PageIdProvider) context;
                // Uses a one-based position, e.g. adapter position 0 logs the key followed by
                // -1#type=pit.
                final String param = data.getKey() + "-" + (getAdapterPosition() + 1) + "#type=pit";
                AppLogger.logEvent(context, pageIdProvider.getPageID(), 6403, param);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 13740,
                new Class[]{GalleryIconVH.class, int.class}, void.class).isSupported) {
            return;
        }
        ((GalleryIconVH) holder).bindData((ItemGroup) getItem(position), expanded);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13739,
                new Class[]{ViewGroup.class, int.class}, GalleryIconVH.class);
        if (proxyResult.isSupported) {
            return (GalleryIconVH) proxyResult.result;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_icons_horns_content_item, parent, false);
        return new GalleryIconVH(context, itemView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 13741,
                new Class[]{GalleryIconVH.class}, void.class).isSupported) {
            return;
        }
        // Forwarding to the holder ties the flipper's running state to the row's time on screen.
        super.onViewAttachedToWindow(holder);
        ((GalleryIconVH) holder).onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 13742,
                new Class[]{GalleryIconVH.class}, void.class).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        ((GalleryIconVH) holder).onDetached();
    }
}
