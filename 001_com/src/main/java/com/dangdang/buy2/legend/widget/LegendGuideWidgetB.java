/*
 * Shows guide words with images; tapping one makes it the selected assist word, adds it to the
 * search keywords and reloads the results from page one. onBind only stores the section and its
 * data source and hands the items to the adapter. The adapter's one factory, callback and binder
 * are all set up in initView. Unlike LegendGuideWidgetA there is no deselect step: every tap
 * selects the tapped word.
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
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.model.LegendKeywordItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Desc: 有图引导词楼层，点击引导词后按该词重新搜索
 */
@NBSInstrumented
public class LegendGuideWidgetB extends FrameLayout implements View.OnClickListener, Bindable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private DDCommonAdapter<AssistSection.AssistItem> adapter;
    private AssistSection guideData;
    private LegendDataSource searchParams;

    @Override
    public void onBind(int position, Object item) {
        AssistSection data = (AssistSection) item;
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 17531, new Class[]{Integer.TYPE, AssistSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty section is ignored, and the fields keep their previous values.
        if (data == null || ListUtils.isEmpty(data.assistItems)) {
            return;
        }
        this.searchParams = data.tipModule.getDataSource();
        this.guideData = data;
        this.adapter.setData(data.assistItems);
    }

    public LegendGuideWidgetB(@NonNull Context context) {
        super(context);
        initView();
    }

    public LegendGuideWidgetB(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LegendGuideWidgetB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor. The factory is fixed here, so nothing is rebuilt per bind as
     * it is in LegendGuideWidgetA.onBind.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getContext() instanceof TraceListener) {
            ((TraceListener) getContext()).onTrace(6403, "floor=有图引导词");
        }
        inflate(getContext(), R.layout.legend_guide_word_layout_b, this);
        RecyclerView rcy = (RecyclerView) findViewById(R.id.rcy);
        this.adapter = new DDCommonAdapter<>(getContext());
        this.adapter.addFactory(new GuideVhBFactory(this));
        this.adapter.injectCallback(this);
        this.adapter.setModelBinder(new GuideWidgetBAdapter(this));
        rcy.setAdapter(this.adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17532, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The item is read from the tag stored under key Integer.MAX_VALUE. Taps on views without
        // an AssistItem there get only click tracking.
        Object tag = view.getTag(Integer.MAX_VALUE);
        if (tag instanceof AssistSection.AssistItem) {
            AssistSection.AssistItem item = (AssistSection.AssistItem) tag;
            // selectedAssist, the new keyword and the page are written to the data source taken
            // from guideData's tip module, and refreshList is called only after they are set.
            this.guideData.tipModule.getDataSource().selectedAssist = item;
            // The keyword item is typed "assist_word" and shows the word's assistName; for
            // example, tapping a word named X adds a keyword item that displays X.
            LegendKeywordItem keywordItem = new LegendKeywordItem("assist_word");
            keywordItem.displayName = item.assistName;
            this.guideData.tipModule.getDataSource().addKeywordItem(keywordItem);
            this.guideData.tipModule.getDataSource().page = 1;
            this.searchParams.assistWordChanged = true;
            this.guideData.assistModule.refreshList();
            // The trace is sent after the reload is requested, and only when the context is a
            // TraceListener and searchParams is set. It logs assistQuery rather than the display
            // name.
            if ((getContext() instanceof TraceListener) && this.searchParams != null) {
                StringBuilder clickLog = new StringBuilder();
                clickLog.append("keyword=").append(this.searchParams.getKeyword()).append("#").append(this.searchParams.traceInfo).append("#floor=有图引导词").append("#assistWord=").append(item.assistQuery).append("#clickAction=选中");
                ((TraceListener) getContext()).onTrace(9527, clickLog.toString());
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
