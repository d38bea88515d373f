/*
 * Shows gift packages as pages of a recycling pager, where each page inflates a preview layout and
 * fills it with a package's name, formatted price and large image. The package list comes only
 * from the constructor, and getCount, getPosition and getView all index into it, folding positions
 * back with modulo when the base class's infinite-loop flag is on. Tapping a page goes through the
 * IBindLogic given at construction to change which page the dialog shows.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class PreviewAdapter extends RecyclingPagerAdapter {
    /**
     * Hot-patch hook checked first by each method below; when a patch handles the call, its result
     * is returned instead of running the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sole data source; setData leaves it untouched, so showing other packages needs a new
     * adapter.
     */
    private List<GiftPackageListEntity> giftPackageEntities;
    /**
     * Package-private so PreviewClickListener can reach it through its adapter reference.
     */
    CheckoutGiftPackAdapter.IBindLogic bindLogic;
    private Context mContext;


    public PreviewAdapter(@NonNull List<GiftPackageListEntity> packageList, CheckoutGiftPackAdapter.IBindLogic bl, Context ct) {
        giftPackageEntities = packageList;
        bindLogic = bl;
        mContext = ct;
    }

    @Override
    public void setData(List list) {

    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8159, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // In loop mode a fixed 10000 pages are reported so the pager can keep scrolling, and
        // getView and getPosition fold each position back onto the list with modulo.
        if (isInfiniteLoop) {
            return 10000;
        } else if (giftPackageEntities == null) {
            return 0;
        } else {
            return giftPackageEntities.size();
        }
    }

    /**
     * Maps a pager position to a list index: with 3 packages in loop mode, position 7 gives 7 % 3
     * = 1. Outside loop mode the position comes back unchanged, and a null or empty list yields 0.
     */
    public int getPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8160, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (giftPackageEntities == null || giftPackageEntities.size() <= 0) {
            return 0;
        } else {
            return isInfiniteLoop ? position % giftPackageEntities.size() : position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, container}, this, changeQuickRedirect, false, 8161, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        // Wraps even outside loop mode, where positions are already below the size, so the index
        // then equals the position.
        int pos = position % giftPackageEntities.size();
        // A recycled view gets its holder back from the tag; a fresh view gets a new holder stored
        // with the layout id as the tag key.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.checkout_green_pack_preview_content_view, null);
            viewHolder.rootView = convertView;
            convertView.setTag(R.layout.checkout_green_pack_preview_content_view, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.layout.checkout_green_pack_preview_content_view);
        }
        // The holder keeps only the root, so the child views are looked up again on every bind.
        ImageView imageView = (ImageView) viewHolder.rootView.findViewById(R.id.image_view);
        TextView titleView = (TextView) viewHolder.rootView.findViewById(R.id.title);
        TextView priceView = (TextView) viewHolder.rootView.findViewById(R.id.price);
        titleView.setText(giftPackageEntities.get(pos).getPackageName());
        priceView.setText(PriceFormatter.formatYuanWithScale(giftPackageEntities.get(pos).getPackagePrice(), 1.0f));
        ImageLoader.getInstance().load(imageView.getContext(), giftPackageEntities.get(pos).getBigImageUrl(), imageView);
        // A new listener is attached on each bind; it holds the adapter explicitly because the
        // nested class is static.
        viewHolder.rootView.setOnClickListener(new PreviewClickListener(this));
        return convertView;
    }

    /**
     * Delegates teardown to clear() from the base class.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clear();
    }

    private static class ViewHolder {
        View rootView;
    }

    @NBSInstrumented
    private static class PreviewClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PreviewAdapter adapter;

        PreviewClickListener(PreviewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // The enter and exit instrumentation calls bracket the handler, so the patched return
            // path also calls onClickEventExit.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8163, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Both steps go through bindLogic.bind(): the PREVIEW_BAG_IMAGE page name is removed
            // first, then GIFT_PACK is set as the page to enter.
            adapter.bindLogic.bind().removePageName("PREVIEW_BAG_IMAGE");
            adapter.bindLogic.bind().setEnterPageName("GIFT_PACK");
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
