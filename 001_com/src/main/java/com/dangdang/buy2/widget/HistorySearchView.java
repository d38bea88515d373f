/*
 * Shows past search terms as chips in a FlowLayout and lets the user delete them. Terms live in
 * the "key" string of the "matches" SharedPreferences, comma-separated, and are reversed for
 * display so the last stored term comes first. rootView is inflated here but never added to this
 * layout, so callers place getHistoryView() themselves. A long click restyles the chips in place
 * for deletion; a click on rootView rebuilds normal chips and notifies the OnCollapseListener.
 * removeFromHistory rewrites only the stored string, while clearHistory reloads the list and
 * rebuilds the chips.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.EmptyListener;
import com.dangdang.core.log.AppLogger;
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
 *********************************************************************
 * @Package: com.dangdang.buy2.widget
 * @Description:
 *    搜索历史记录组件
 *
 *********************************************************************
 */
@NBSInstrumented
public class HistorySearchView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, EmptyListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Terms in display order. loadHistory only appends, so clearHistory empties the list first.
     */
    List<String> historyList = new ArrayList<String>();
    FlowLayout flowLayout;
    OnCollapseListener collapseListener;
    OnHistoryItemClickListener itemClickListener;
    private View rootView;
    private View searchPicContainer;
    private ImageView clearIcon;
    private View clearRow;
    Context context;
    /**
     * True while the chips show delete icons; onLongClick sets it and exitDeleteMode clears it.
     */
    private boolean inDeleteMode = false;
    private LayoutInflater inflater;

    /*
     * 移除一个历史条目视图，稍后刷新
     * */
    void removeHistoryView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, patchRedirect, false, 25121, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view goes at once. HistorySearchRunnable follows 150 ms later on a Handler bound to
        // the calling thread's looper.
        flowLayout.removeView(itemView);
        new Handler().postDelayed(new HistorySearchRunnable(this), 150L);
    }

    public HistorySearchView(Context context) {
        super(context);
        this.context = context;
        // Loading comes before init, so updateVisibility in init already knows whether to hide
        // rootView. No chips are built here; flowLayout stays empty until clearHistory calls
        // refreshItems.
        loadHistory();
        init();
    }

    public final void setCollapseListener(OnCollapseListener listener) {
        this.collapseListener = listener;
    }

    public final void setItemClickListener(OnHistoryItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * 加载历史数据
     */
    private void loadHistory() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences mPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
        String s = mPreferences.getString("key", "");
        // Example: "a,b,c," splits into a, b and c, because String.split drops trailing empty
        // pieces; they are added as c, b, a.
        String[] matches = s.split(",");
        for (int i = matches.length - 1; i >= 0; i--) {
            String temp = matches[i];
            // Blank and whitespace-only pieces are skipped; the others are added untrimmed.
            if (temp == null || temp.trim().equals("")) {
                continue;
            }
            historyList.add(matches[i]);
        }
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so rootView belongs to nobody until a caller attaches it.
        rootView = inflater.inflate(R.layout.historysearch, null);
        clearRow = rootView.findViewById(R.id.rl_clear);
        clearIcon = (ImageView) rootView.findViewById(R.id.iv_clear_history);
        flowLayout = (FlowLayout) rootView.findViewById(R.id.wvg_history_list1);
        rootView.setOnLongClickListener(this);
        rootView.setOnClickListener(this);
        searchPicContainer = (RelativeLayout) rootView.findViewById(R.id.search_btn_pic);
        clearIcon.setOnClickListener(new HistoryClearClickListener(this));
        updateVisibility();
    }

    /*
    * 删除一条历史记录
    * */
    public final void removeFromHistory(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 25118, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
        String old = pref.getString("key", "");
        // contains is only a substring test and rules out terms that cannot be stored; the exact
        // comparison in the loop decides what is dropped.
        if (TextUtils.isEmpty(old) || !old.contains(content)) {
            return;
        }
        StringBuilder buffer = new StringBuilder();
        String[] matches = old.split(",");
        // Walking forwards keeps the remaining entries in stored order: "a,b,c,"
        // minus "b" is written as "a,c,". Every copy equal to content is dropped.
        for (int i = 0; i < matches.length; i++) {
            String temp = matches[i];
            if (temp == null || temp.trim().equals("") || temp.equals(content)) {
                continue;
            }
            buffer.append(temp);
            buffer.append(",");
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("key", buffer.toString());
        // commit writes synchronously. historyList and the chips are left unchanged here.
        editor.commit();
    }

    /*
     * 重新加载历史记录并刷新显示
     * */
    public final void clearHistory() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reloads the stored terms rather than deleting any, then rebuilds normal chips. If the
        // reload finds nothing, refreshItems returns early and the old chips stay, but
        // updateVisibility hides rootView.
        historyList.clear();
        loadHistory();
        refreshItems(false);
        updateVisibility();
    }

    /**
     * The parameter shadows the field: it picks the branch, and only the normal branch writes the
     * field.
     */
    private void refreshItems(boolean inDeleteMode) {
        if (PatchProxy.proxy(new Object[]{inDeleteMode ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 25120, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (historyList.isEmpty()) {
            return;
        }
        if (!inDeleteMode) {
            this.inDeleteMode = false;
            // Normal mode rebuilds every chip, tagging each with its own text for the tag click
            // listener.
            flowLayout.removeAllViews();
            for (int i = 0; i < historyList.size(); i++) {
                View item = inflater.inflate(R.layout.history_item, flowLayout, false);
                String string = historyList.get(i).toString();
                ((TextView) (item.findViewById(R.id.tv_txt))).setText(string);
                item.setTag(string);
                item.setOnClickListener(new HistoryTagClickListener(this));
                item.setOnLongClickListener(this);
                flowLayout.addView(item);
            }
            return;
        }
        // Delete mode restyles the chips already present. It relies on their layout having run,
        // because txt.getWidth() is 0 before that.
        int count = flowLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = flowLayout.getChildAt(i);
            TextView txt = (TextView) item.findViewById(R.id.tv_txt);
            ((ImageView) item.findViewById(R.id.iv_del)).setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) item.getLayoutParams();
            ViewGroup.MarginLayoutParams txtParams = (ViewGroup.MarginLayoutParams) txt.getLayoutParams();
            int margin = params.leftMargin + params.rightMargin;
            int messureW = txt.getWidth() + margin;
            int space = getResources().getDimensionPixelSize(com.dangdang.buy2.widget.R.dimen.dd_dimen_60px);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // A chip as wide as the screen minus its padding gets its text capped. For example, if
            // space resolved to 40 px on a 1080 px screen, the width would be 1080 − 40 − 20 =
            // 1020.
            if (messureW >= screenWidth - item.getPaddingLeft() - item.getPaddingRight()) {
                txtParams.width = screenWidth - space - space / 2;
                txt.setLayoutParams(txtParams);
            }
            item.setBackgroundResource(R.drawable.selector_history_bg);
            txt.setTextColor(getResources().getColor(android.R.color.white));
            // Clicks now remove the chip. The tag listener comes back only when
            // refreshItems(false) rebuilds the chips.
            item.setOnClickListener(new HistoryRemoveClickListener(this));
        }
        flowLayout.invalidate();
    }

    final void updateVisibility() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (historyList.isEmpty()) {
            // An empty list hides the whole block, including the clear row.
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        this.invalidate();
    }

    /*
    * 历史搜索的条目点击监听
    * */
    public static interface OnHistoryItemClickListener {
        public void onHistoryItemClick(String content);
    }

    /*
    * 收起搜索的监听
    * */
    public static interface OnCollapseListener {
        public void onCollapse();
    }

    public final View getHistoryView() {
        return rootView;
    }

    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25125, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return result;
        }
        // A second long press changes nothing. Returning true keeps a click from following the
        // long press.
        if (inDeleteMode) {
            NBSActionInstrumentation.onLongClickEventExit();
            return true;
        }
        inDeleteMode = true;
        AppLogger.logEvent(context, 1020, 4611, "", "", 0, "");
        refreshItems(inDeleteMode);
        NBSActionInstrumentation.onLongClickEventExit();
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25126, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only a click on rootView acts here; the chips have their own listeners.
        if (v == rootView) {
            exitDeleteMode();
            if (collapseListener != null) {
                collapseListener.onCollapse();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void exitDeleteMode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Outside delete mode nothing is rebuilt.
        if (!inDeleteMode) {
            return;
        }
        inDeleteMode = false;
        refreshItems(inDeleteMode);
    }


    /**
     * Public entry for leaving delete mode from outside; it does nothing when the view is not in
     * delete mode.
     */
    public final void resetDeleteMode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        exitDeleteMode();
    }
}
