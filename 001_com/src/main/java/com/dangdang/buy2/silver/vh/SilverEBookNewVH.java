/*
 * Shows a ranked e-book strip under an optional header: onBind fills the header from model.header,
 * copies model.products into the shared items list and refreshes the inner EBookAdapter, which
 * binds each book into a horizontal RecyclerView. The holder's own onClick only reports the click
 * to the analytics helpers. Tapping a book goes through openProduct, which dispatches a product
 * link with a track string built from that book.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.ProductListModel;
import com.dangdang.buy2.silver.model.ModelHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版电子书榜单
 */
@NBSInstrumented
public class SilverEBookNewVH extends DDCommonVH implements View.OnClickListener {
    /**
     * Hot-patch hook checked by every PatchProxy.proxy call in this class; when a patch reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View headView;
    private TextView titleView;
    private EasyTextView moreView;
    private EasyTextView goView;
    private EBookAdapter adapter;
    /**
     * Shared by onBind and EBookAdapter: onBind clears and refills it, and the adapter reads it by
     * position, so it must change only before notifyDataSetChanged is called.
     */
    private List<ProductListModel.ProductItem2> items = new ArrayList<>();

    public SilverEBookNewVH(Context context, View view) {
        super(context, view);
        headView = view.findViewById(R.id.il_head_view);
        titleView = headView.findViewById(R.id.tv_head_title);
        moreView = headView.findViewById(R.id.etv_more);
        goView = headView.findViewById(R.id.etv_go);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // With clipping off, the first and last books can draw into the RecyclerView's padding
        // instead of being cut at its edge.
        recyclerView.setClipToPadding(false);

        // Vertical scrolling is turned off so the strip moves only sideways inside the page that
        // contains it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setFocusable(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off, so scrolls in this strip are not handed to the parent scrolling
        // view.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EBookAdapter();
        recyclerView.setAdapter(adapter);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the analytics enter/exit and view-click tracking run here; title and "more" taps
        // use the inherited onClickListener instead.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBind(int position, Object object) {
        // The cast runs before the patch check, so the object must be a ProductListModel or null.
        ProductListModel model = (ProductListModel) object;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 24018, new Class[]{Integer.TYPE, ProductListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first means an empty or incomplete model leaves an empty strip rather than the
        // previous books.
        items.clear();
        // Any of these missing skips the header, and the header views keep what an earlier bind
        // put in them.
        if (model == null || model.products == null || model.products.isEmpty()
                || model.header == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        ModelHeader header = model.header;
        //标题
        ViewUtils.show(headView);
        titleView.setText(header.title);
        // Tag slots keyed by Integer.MAX_VALUE and Integer.MIN_VALUE hold the track string and
        // link next to the shared click listener; with bgStyle "3" the track string is
        // "floor=3#position=title".
        titleView.setTag(1);
        titleView.setTag(2147483647, "floor=" + model.bgStyle + "#position=title");
        titleView.setTag(-2147483648, header.titleLink);
        titleView.setOnClickListener(onClickListener);
        //更多链接
        ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.subtitleLink) ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.subtitle) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(header.subtitle)) {
            moreView.setContent(header.subtitle);
            ViewUtils.show(moreView);
            moreView.setTag(1);
            moreView.setTag(2147483647, "floor=" + model.bgStyle + "#position=title");
            moreView.setTag(-2147483648, header.subtitleLink);
            moreView.setOnClickListener(onClickListener);
        } else {
            ViewUtils.hide(moreView);
        }

        // The list is filled after the header is bound, and the single notify below redraws every
        // book.
        items.addAll(model.products);
        adapter.notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so it reads the outer items list and context directly and holds no
     * data of its own.
     */
    private class EBookAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EBookHolder eBookHolder = (EBookHolder) holder;
            if (PatchProxy.proxy(new Object[]{eBookHolder, position}, this, patchRedirect, false, 24020, new Class[]{EBookHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Kept final so the click lambda below opens this exact book even after the holder is
            // rebound.
            final ProductListModel.ProductItem2 item = items.get(position);
            ImageLoader.getInstance().load(context,item.image,eBookHolder.productImage);

            if (StringUtils.isEmpty(item.promoTag)) {
                ViewUtils.hide(eBookHolder.promoTagView);
            } else {
                ViewUtils.show(eBookHolder.promoTagView);
                eBookHolder.promoTagView.setText(item.promoTag);
            }
            eBookHolder.nameView.setText(item.name);
            eBookHolder.priceView.setPrice(item.price);
            // Only ranks 1, 2 and 3 get a badge drawable; for example index 4 or 0 hides bangIcon,
            // which also clears a badge left from a recycled holder.
            switch (item.index) {
                case 1:
                    ViewUtils.show(eBookHolder.bangIcon);
                    eBookHolder.bangIcon.setImageResource(R.drawable.magic_bang_first);
                    break;
                case 2:
                    ViewUtils.show(eBookHolder.bangIcon);
                    eBookHolder.bangIcon.setImageResource(R.drawable.magic_bang_second);
                    break;
                case 3:
                    ViewUtils.show(eBookHolder.bangIcon);
                    eBookHolder.bangIcon.setImageResource(R.drawable.magic_bang_third);
                    break;
                default:
                    ViewUtils.hide(eBookHolder.bangIcon);
                    break;
            }
            // Each bind replaces the listener, so a recycled holder never opens the book it showed
            // before.
            eBookHolder.itemView.setOnClickListener(view -> {
                openProduct(item, view);
            });
        }

        @Override
        public int getItemCount() {
            // When no patch applies, the count is simply the size of the shared items list.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24021, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 24019, new Class[]{ViewGroup.class, Integer.TYPE}, EBookHolder.class);
            if (result.isSupported) {
                return (EBookHolder) result.result;
            }
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_silver_ebook_new_sub_item, parent, false);
            return new EBookHolder(view);
        }

        @SensorsDataInstrumented
        private void openProduct(final ProductListModel.ProductItem2 item, final View view) {
            // Even when a patch handles the click, the view click is still reported to analytics
            // before returning.
            if (PatchProxy.proxy(new Object[]{item, view}, this, patchRedirect, false, 24022, new Class[]{ProductListModel.ProductItem2.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Track string example: a bgStyle of "ebook" gives "floor=ebook#position=content".
            UrlDispatcher.getInstance().resolveAction(context, "product://pid=" + item.productId)
                    .setTrackInfo("floor=" + item.bgStyle + "#position=content")
                    .dispatch();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Caches the five views of one book cell so onBindViewHolder does not look them up again.
     */
    private static class EBookHolder extends RecyclerView.ViewHolder {
        ImageView bangIcon;
        ImageView productImage;
        EasyTextView promoTagView;
        TextView nameView;
        EasyTextView priceView;

        EBookHolder(View view) {
            super(view);
            bangIcon = view.findViewById(R.id.iv_bang_icon);
            productImage = view.findViewById(R.id.iv_product);
            promoTagView = view.findViewById(R.id.etv_promo_tag);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.etv_price);
        }
    }
}
