/*
 * Binds a recommendation block made of product pages. It has a horizontal, page-snapping list
 * where each page is a row of up to four products, a dot indicator that follows the snapped page,
 * and an optional text link. bindData takes a CollectRequest, sets the link text and its click
 * handling, loads the rows into a DDCommonAdapter whose holders come from NoneCollectVHCreator,
 * and resets both list and dots to the first page. NoneRecProductVH draws one row into four fixed
 * slots found by resource name. It sizes the slots once, at construction, so that four fit across
 * the screen.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.buy2.agilemydang.widget.SnapPageScrollListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NoneCollectRecBinder implements View.OnClickListener, Bindable {
    private EasyTextView moreView;
    /**
     * The last model passed to bindData, kept whether or not it was visible; onClick reads its
     * moreLink.
     */
    private CollectRequest collectModel;
    private DDCommonAdapter<CollectRequest.CollectRow> adapter;
    private RecyclerView recyclerView;
    Context context;
    /**
     * Not private, so PilotLampScrollListener can move its selection.
     */
    WidgetPilotLamp pilotLamp;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Bindable entry point; obj must be a CollectRequest, or the cast throws.
     */
    @Override
    public final void onBind(int i, Object obj) {
        bindData(i, (CollectRequest) obj);
    }

    /**
     * PagerSnapHelper makes the horizontal list settle on one row at a time, and the scroll
     * listener reports each settled position to the dots. The more view starts with this binder as
     * its click handler, which bindData may later replace or clear.
     */
    public NoneCollectRecBinder(Context context, View root) {
        this.context = context;
        this.recyclerView = (RecyclerView) root.findViewById(R.id.rv_agile_mydd_none_collect);
        this.moreView = (EasyTextView) root.findViewById(R.id.etv_rec);
        this.pilotLamp = (WidgetPilotLamp) root.findViewById(R.id.lamp);
        this.pilotLamp.setBackgrounds(R.drawable.agile_none_collect_shape_pilot_point_selected, R.drawable.agile_none_collect_shape_pilot_point);
        this.adapter = new DDCommonAdapter<>(context);
        this.adapter.addFactory(new NoneCollectVHCreator(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.adapter);
        new PagerSnapHelper().attachToRecyclerView(this.recyclerView);
        this.moreView.setOnClickListener(this);
        this.recyclerView.addOnScrollListener(new PilotLampScrollListener(this));
    }

    /**
     * collectModel is updated even when recModel.visible is false, but in that case no view is
     * touched and the previous rows stay on screen.
     */
    public final void bindData(int position, CollectRequest recModel) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), recModel}, this, changeQuickRedirect, false, 7820, new Class[]{Integer.TYPE, CollectRequest.class}, Void.TYPE).isSupported) {
            this.collectModel = recModel;
            if (recModel.visible) {
                // Three link states: with no subtitle, the view is hidden. With a subtitle but no
                // link, it shows plain text and any click handler is removed. With both, an arrow
                // icon is added and a NoneCollectClickListener for this model is set.
                if (StringUtils.isEmpty(recModel.subtitle)) {
                    ViewUtils.hide(this.moreView);
                } else {
                    ViewUtils.show(this.moreView);
                    if (StringUtils.isEmpty(recModel.moreLink)) {
                        this.moreView.setText(recModel.subtitle);
                        this.moreView.setOnClickListener(null);
                    } else {
                        this.moreView.appendText(recModel.subtitle).appendIcon(R.string.icon_font_arrow_20_right).apply();
                        this.moreView.setOnClickListener(new NoneCollectClickListener(this, recModel));
                    }
                }
                // Each bind scrolls back to the first row, so the list and the dots, which are
                // reset to page 0 below, agree.
                this.adapter.setData(recModel.rows);
                this.recyclerView.scrollToPosition(0);
                // With zero or one row there is nothing to page through, so the dots are hidden
                // and their count is left as it was.
                if (recModel.rows == null || recModel.rows.size() <= 1) {
                    this.pilotLamp.setVisibility(View.GONE);
                    return;
                }
                this.pilotLamp.setVisibility(View.VISIBLE);
                // One dot per row.
                this.pilotLamp.setCount(recModel.rows.size());
                this.pilotLamp.selectPage(0);
            }
        }
    }

    /**
     * Resolves moreLink of the last bound model through UrlDispatcher and starts it; before the
     * first bind, nothing is opened. The NBS and Sensors Data calls wrap the handler for click
     * tracking and run whether or not the body does.
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7821, new Class[]{View.class}, Void.TYPE).isSupported && this.collectModel != null) {
            UrlDispatcher.getInstance().resolveAction(this.context, this.collectModel.moreLink).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 翻页时同步指示点
     */
    @NBSInstrumented
    static class PilotLampScrollListener extends SnapPageScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NoneCollectRecBinder binder;

        PilotLampScrollListener(NoneCollectRecBinder binder) {
            this.binder = binder;
        }

        /**
         * Moves the highlighted dot to the page the snap helper settled on. The instrumentation
         * exit call is made on both return paths.
         */
        @Override
        public final void onSnapPositionChanged(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7823, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            this.binder.pilotLamp.selectPage(position);
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    /**
     * Works on four fixed slots, indexes 0 to 3. Their views are looked up by names built from a
     * prefix and the index, such as ll_agile_mydd_none_collect_2.
     */
    public static class NoneRecProductVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoneRecProductVH(Context context, View root) {
            super(context, root);
            // Usable width is the screen width minus 12dp on each side (the shift doubles it) and
            // minus 17dp on each side. For a 1080px screen at density 3, that is 1080 - 72 - 102 =
            // 906px.
            int width = (StringUtils.getScreenWidth(context) - (DensityUtils.dip2px(context, 12.0f) << 1)) - (DensityUtils.dip2px(context, 17.0f) * 2);
            // Four equal slots with three 12dp gaps: (906 - 3 × 36) / 4 = 199px after integer
            // division. This value is used as the slot width and as the square image size.
            int dimension = (width - (DensityUtils.dip2px(context, 12.0f) * 3)) / 4;
            for (int i = 0; i < 4; i++) {
                // The PatchProxy check sits inside the loop, so it is made once per slot.
                if (!PatchProxy.proxy(new Object[]{new Integer(i), new Integer(dimension)}, this, changeQuickRedirect, false, 7825, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    int resId = this.context.getResources().getIdentifier(String.format("ll_agile_mydd_none_collect_%s", Integer.valueOf(i)), "id", this.context.getPackageName());
                    ViewGroup.LayoutParams linearLayoutParams = this.root.findViewById(resId).getLayoutParams();
                    if (linearLayoutParams != null) {
                        linearLayoutParams.width = dimension;
                    }
                    ViewGroup.LayoutParams imageParamss = ((ImageView) this.root.findViewById(this.context.getResources().getIdentifier(String.format("iv_agile_mydd_none_collect_%s", Integer.valueOf(i)), "id", this.context.getPackageName()))).getLayoutParams();
                    if (imageParamss != null) {
                        imageParamss.width = dimension;
                        imageParamss.height = dimension;
                    }
                }
            }
        }

        @Override
        public void onBind(int position, Object obj) {
            CollectRequest.CollectRow group = (CollectRequest.CollectRow) obj;
            if (!PatchProxy.proxy(new Object[]{new Integer(position), group}, this, changeQuickRedirect, false, 7826, new Class[]{Integer.TYPE, CollectRequest.CollectRow.class}, Void.TYPE).isSupported) {
                // group.items must be non-null. Products are bound only when the group has
                // exactly four.
                if (group.items.size() == 4) {
                    for (int i = 0; i < group.items.size(); i++) {
                        bindProduct(i, group.items.get(i));
                    }
                    return;
                }
                int goneIndex = 4 - group.items.size();
                for (int j = 3; j >= goneIndex; j--) {
                    hideProductView(j);
                }
            }
        }

        /**
         * A product with an empty imageUrl hides its whole slot and returns. Otherwise the slot is
         * shown, and its image, name and price views are found by indexed name. An empty price
         * hides the price view.
         */
        private void bindProduct(int index, CollectRequest.CollectItem productVO) {
            if (!PatchProxy.proxy(new Object[]{new Integer(index), productVO}, this, changeQuickRedirect, false, 7828, new Class[]{Integer.TYPE, CollectRequest.CollectItem.class}, Void.TYPE).isSupported) {
                View view = this.root.findViewById(this.context.getResources().getIdentifier(String.format("ll_agile_mydd_none_collect_%s", Integer.valueOf(index)), "id", this.context.getPackageName()));
                if (StringUtils.isEmpty(productVO.imageUrl)) {
                    ViewUtils.hide(view);
                    return;
                }
                ViewUtils.show(view);
                ImageView imageView = (ImageView) this.root.findViewById(this.context.getResources().getIdentifier(String.format("iv_agile_mydd_none_collect_%s", Integer.valueOf(index)), "id", this.context.getPackageName()));
                TextView titleTv = (TextView) this.root.findViewById(this.context.getResources().getIdentifier(String.format("tv_agile_mydd_none_collect_name_%s", Integer.valueOf(index)), "id", this.context.getPackageName()));
                EasyTextView priceTv = (EasyTextView) this.root.findViewById(this.context.getResources().getIdentifier(String.format("tv_agile_mydd_none_collect_price_%s", Integer.valueOf(index)), "id", this.context.getPackageName()));
                ImageLoader.getInstance().load(this.context, productVO.originalPrice, imageView);
                titleTv.setText(productVO.imageUrl);
                if (StringUtils.isEmpty(productVO.price)) {
                    ViewUtils.hide(priceTv);
                } else {
                    priceTv.setFormattedText(productVO.price);
                    ViewUtils.show(priceTv);
                }
                // A new listener carrying this product is set on each bind, so a reused slot
                // reacts to the product bound last.
                view.setOnClickListener(new NoneRecProductClickListener(this, productVO));
            }
        }

        /**
         * Hides the whole slot for the given index, found by the same indexed name that
         * bindProduct uses.
         */
        private void hideProductView(int index) {
            if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 7827, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                ViewUtils.hide(this.root.findViewById(this.context.getResources().getIdentifier(String.format("ll_agile_mydd_none_collect_%s", Integer.valueOf(index)), "id", this.context.getPackageName())));
            }
        }
    }
}
