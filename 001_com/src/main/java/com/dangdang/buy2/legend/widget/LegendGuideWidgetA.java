/*
 * Shows a horizontal list of guide words without images and lets the user pick at most one of them
 * to narrow the search. onBind takes an AssistSection, sizes the rows to the screen, restores the
 * selection kept in the section's LegendDataSource and hands the items to the adapter built in
 * initView. onClick flips the tapped item, clears all the others and writes the choice to that
 * data source. It then resets paging and asks the assist module to reload the list.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AssistSection;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Desc: 无图引导词楼层，点击引导词切换选中状态并重新搜索
 */
@NBSInstrumented
public class LegendGuideWidgetA extends FrameLayout implements View.OnClickListener, Bindable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private DDCommonAdapter<AssistSection.AssistItem> adapter;
    private LegendDataSource searchParams;
    private AssistSection guideData;
    /**
     * Width that the adapter's current view-holder factory was built with. Integer.MIN_VALUE means
     * no factory has been added yet, which is how onBind tells the first bind apart from a later
     * width change.
     */
    private int factoryItemWidth = Integer.MIN_VALUE;

    @Override
    public void onBind(int position, Object item) {
        AssistSection data = (AssistSection) item;
        // When a hot patch is installed for this method, PatchProxy runs it and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 17526, new Class[]{Integer.TYPE, AssistSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty section is ignored, and the widget keeps its previous guideData and
        // rows.
        if (data == null || ListUtils.isEmpty(data.assistItems)) {
            return;
        }
        this.guideData = data;
        // 超过4个时按4.2个均分宽度
        int itemWidth = data.assistItems.size() <= 4 ? (int) ((StringUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(54.0f)) / 4.0f) : (int) ((StringUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(52.0f)) / 4.2f);
        // With a 1080 px screen at density 3, four items get (1080 − 162) / 4 = 229 px each, while
        // six items get (1080 − 156) / 4.2 = 220 px each.
        if (this.factoryItemWidth != itemWidth) {
            // After the first bind, a width change swaps in a new adapter rather than adding a
            // second factory to the old one. The new adapter gets the same binder and callback as
            // in initView before its factory is added below.
            if (this.factoryItemWidth != Integer.MIN_VALUE) {
                this.adapter = new DDCommonAdapter<>(getContext());
                this.adapter.setModelBinder(new GuideWidgetAAdapter(this));
                ((RecyclerView) findViewById(R.id.rcy)).setAdapter(this.adapter);
                this.adapter.injectCallback(this);
            }
            // On the first bind this adds the only factory to the adapter from initView, which has
            // none until then.
            this.adapter.addFactory(new GuideVhAFactory(this, itemWidth));
            this.factoryItemWidth = itemWidth;
        }
        // The data source must be set before renderInitSelectStatus, which reads its
        // selectedAssist.
        this.searchParams = data.tipModule.getDataSource();
        renderInitSelectStatus(data);
        // Data is set after the selection flags are restored, so the rows render with the restored
        // state.
        this.adapter.setData(data.assistItems);
    }

    public LegendGuideWidgetA(@NonNull Context context) {
        super(context);
        initView();
    }

    public LegendGuideWidgetA(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LegendGuideWidgetA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. It sends the floor trace when the context is a TraceListener,
     * inflates the layout and attaches an adapter with a binder and callback but no factory.
     * onBind adds the factory once the item width is known.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getContext() instanceof TraceListener) {
            ((TraceListener) getContext()).onTrace(6403, "floor=无图引导词");
        }
        inflate(getContext(), R.layout.legend_guide_word_layout_a, this);
        RecyclerView rcy = (RecyclerView) findViewById(R.id.rcy);
        this.adapter = new DDCommonAdapter<>(getContext());
        this.adapter.setModelBinder(new GuideWidgetAAdapter(this));
        rcy.setAdapter(this.adapter);
        this.adapter.injectCallback(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17528, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tag is taken as the item index. Any other tag type makes the tap do nothing beyond
        // click tracking.
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int index = ((Integer) tag).intValue();
            if (index >= 0 && index < this.guideData.assistItems.size()) {
                int i = 0;
                // Single-choice pass: the tapped item flips and every other item is forced off.
                // For example, with item 2 selected, tapping 1 leaves only item 1 selected, while
                // tapping 2 again leaves none selected.
                while (true) {
                    if (i >= this.guideData.assistItems.size()) {
                        break;
                    }
                    AssistSection.AssistItem currentItem = this.guideData.assistItems.get(i);
                    if (currentItem != null) {
                        if (index == i) {
                            currentItem.selected = !currentItem.selected;
                            // Without a data source the selection changes only on screen, and no
                            // trace is sent.
                            if (this.searchParams != null) {
                                if (currentItem.selected) {
                                    this.searchParams.selectedAssist = currentItem;
                                    if (getContext() instanceof TraceListener) {
                                        StringBuilder clickLog = new StringBuilder();
                                        clickLog.append("keyword=").append(this.searchParams.getKeyword()).append("#").append(this.searchParams.traceInfo).append("#floor=无图引导词").append("#assistWord=").append(currentItem.assistQuery).append("#clickAction=选中");
                                        ((TraceListener) getContext()).onTrace(9527, clickLog.toString());
                                    }
                                } else {
                                    this.searchParams.selectedAssist = null;
                                    if (getContext() instanceof TraceListener) {
                                        StringBuilder clickLog2 = new StringBuilder();
                                        clickLog2.append("keyword=").append(this.searchParams.getKeyword()).append("#").append(this.searchParams.traceInfo).append("#floor=无图引导词").append("#assistWord=").append(currentItem.assistQuery).append("#clickAction=取消选中");
                                        ((TraceListener) getContext()).onTrace(9527, clickLog2.toString());
                                    }
                                }
                            }
                        } else {
                            currentItem.selected = false;
                        }
                    }
                    i++;
                }
            }
            // Every row is redrawn, since any of them may have changed state.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            // Runs for any Integer tag once guideData and searchParams exist. page, loadMore and
            // assistWordChanged are set after reset(), so they end with these values whatever
            // reset() does.
            if (!(this.guideData == null || this.searchParams == null)) {
                this.searchParams.reset();
                this.searchParams.page = 1;
                this.searchParams.loadMore = false;
                this.searchParams.assistWordChanged = true;
                if (getContext() instanceof FilterView) {
                    ((FilterView) getContext()).setRefreshing(false);
                }
                // The reload comes last, after the data source already holds the new selection and
                // the first-page settings.
                this.guideData.assistModule.refreshList();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Restores the selection by matching assistName against searchParams.selectedAssist: a named
     * item is selected only if its name equals that word. With no data source or no selected word,
     * and for null or unnamed items, the existing flags are kept.
     */
    private void renderInitSelectStatus(AssistSection assistSection) {
        if (!PatchProxy.proxy(new Object[]{assistSection}, this, changeQuickRedirect, false, 17527, new Class[]{AssistSection.class}, Void.TYPE).isSupported && this.searchParams != null) {
            List<AssistSection.AssistItem> assistItems = assistSection.assistItems;
            for (int i = 0; i < assistItems.size(); i++) {
                AssistSection.AssistItem item = assistItems.get(i);
                if (!(item == null || StringUtils.isEmpty(item.assistName) || this.searchParams.selectedAssist == null)) {
                    if (item.assistName.equals(this.searchParams.selectedAssist.assistName)) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
            }
        }
    }
}
