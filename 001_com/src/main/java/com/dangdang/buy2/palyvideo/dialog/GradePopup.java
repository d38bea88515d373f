/*
 * Shows a 150dp-wide dropdown of GradeItem rows in a RecyclerView and reports the tapped row to a
 * GradeSelectListener. The constructor builds the list with a DDCommonAdapter whose rows come from
 * GradeViewHolderFactory, and registers the popup itself as the adapter's callback. setGrades then
 * fills the adapter. A click on a grade row reads the GradeItem from the view's tag, hands it to
 * the listener set through setGradeListener, and closes the popup.
 */
package com.dangdang.buy2.palyvideo.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.palyvideo.model.GradeItem;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class GradePopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    private List<GradeItem> grades;
    private DDCommonAdapter<GradeItem> adapter;

    /**
     * Created in a field initializer, so it already holds this popup when the constructor adds it
     * to the adapter.
     */
    private VHFactory viewHolderFactory = new GradeViewHolderFactory(this);

    private GradeSelectListener listener;
    private Context context;

    public GradePopup(Context context) {
        super(context);
        this.context = context;
        // All setup below is skipped when the PatchProxy check reports isSupported; only the
        // context is stored before it.
        if (!PatchProxy.proxy(new Object[]{context}, this, redirect, false, 20486, new Class[]{Context.class}, void.class).isSupported) {
            setOutsideTouchable(true);  //对 pop 外可触摸
            setFocusable(true);
            setBackgroundDrawable(new BitmapDrawable());  //可以响应 back key 事件
            View view = LayoutInflater.from(context).inflate(R.layout.pop_sign_grade, null);
            setContentView(view);
            setWidth(StringUtils.dp2px(context, 150));
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = view.findViewById(R.id.rv_grade);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new DDCommonAdapter<>(context);
            adapter.addFactory(viewHolderFactory);
            adapter.injectCallback(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 20487, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only a view with id tv_grade, with a listener set, yields a selection; the tag is cast
        // to GradeItem, so that view must carry one. Any other click still dismisses the popup.
        if (v.getId() == R.id.tv_grade && listener != null) {
            listener.onGradeSelected((GradeItem) v.getTag());
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void setGrades(List<GradeItem> grades) {
        if (PatchProxy.proxy(new Object[]{grades}, this, redirect, false, 20488, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Setting a new list replaces what the adapter shows.
        this.grades = grades;
        // The adapter receives the same list reference that is stored in grades.
        adapter.setData(grades);
    }

    public final void setGradeListener(GradeSelectListener listener) {
        this.listener = listener;
    }
}
