/*
 * Handles a tap on a ChooseView so that at most one option in its WrapViewGroup stays checked, and
 * copies the outcome into the activity's selected filter. The view's string tag holds the filter
 * key, value and display text. On selection these go to putFilter and updateSelectedText; on
 * deselection the key is removed from both filter maps and the selected text is blanked.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.buy2.widget.WrapViewGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：选择控件点击事件
 *
 */
@NBSInstrumented
public final class ChooseViewClickListener implements View.OnClickListener {
    /**
     * 当前操作的界面
     */
    final GiantMallSelectorActivity activity;
    /**
     * Static redirect shared by all instances and passed to PatchProxy.proxy together with this
     * method's own id number.
     */
    public static ChangeQuickRedirect patchRedirect;

    ChooseViewClickListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the call as supported, the body is skipped, but the
        // instrumentation exit and click tracking still run so that each enter stays paired with
        // an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13427, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ChooseView view = (ChooseView) v;
        // Read before the loop because the loop also unchecks the clicked view; toggling from this
        // saved value lets a second tap on an already checked option clear it.
        boolean isAdd = view.isChecked();
        String tag = (String) view.getTag();
        WrapViewGroup wrapViewGroup = (WrapViewGroup) view.getParent();
        final int childCount = wrapViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = wrapViewGroup.getChildAt(i);
            if (childAt instanceof ChooseView) {
                ((ChooseView) childAt).setChecked(false);
            }
        }
        view.setChecked(!isAdd);
        // The tag must split into at least four parts on "_": index 0 is the filter key, 1 the
        // value and 3 the display text, while index 2 is not read. For example "k_v_x_t" stores
        // key k with value v and text t.
        String[] values = tag.split("_");
        if (view.isChecked()) {
            activity.putFilter(values[0], values[1], values[3]);
            activity.updateSelectedText(values[0], values[3]);
        } else {
            activity.selectedFilter.getFilter().remove(values[0]);
            activity.selectedFilter.getFilter_text().remove(values[0]);
            // 移除选中属性标签
            activity.updateSelectedText(values[0], "");
        }
        // Redraws the group so the unchecked siblings show their new state.
        wrapViewGroup.invalidate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
