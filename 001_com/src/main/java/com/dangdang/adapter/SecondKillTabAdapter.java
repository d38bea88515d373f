/*
 * Supplies tab views that each take a fixed fifth of the screen width and show a shortened name
 * and a time. selectedIndex holds the selection and previousIndex the one before it. A tap goes
 * through TabClickListener2, which also sets selectionLocked, while selectTab changes the
 * selection from code without the lock. Both paths notify the OnTabSelectedListener and do nothing
 * while none is set. addItemView and removeItemView restyle a tab's time and title views.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.TypeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class SecondKillTabAdapter implements ViewRecycler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at 5, so each tab is screenWidth / 5 px wide, e.g. 216 px on a 1080 px screen.
     */
    private final int columns;
    private Context context;
    private float density;
    OnTabSelectedListener listener;
    /**
     * Index that was selected before the most recent change. selectTab and TabClickListener2 write
     * it.
     */
    int previousIndex;
    private int screenWidth;
    int selectedIndex;
    /**
     * Set true by a tab tap and cleared only by resetSelectionLock. The adapter itself reads it
     * only through isSelectionLocked.
     */
    boolean selectionLocked;
    private int tabWidth;
    private ArrayList<TypeInfo> tabs;

    /**
     * Receives the new index and a flag that is true for taps and whatever the caller passes for
     * selectTab.
     */
    public interface OnTabSelectedListener {
        void onTabChanged(int i, boolean z);
    }

    public SecondKillTabAdapter(Context context) {
        this.columns = 5;
        this.selectedIndex = 0;
        this.selectionLocked = false;
        this.context = context;
        this.tabs = new ArrayList();
        this.screenWidth = StringUtils.getScreenWidth(context);
        this.density = StringUtils.getDensity(context);
        this.tabWidth = this.screenWidth / this.columns;
    }

    public final void addTabs(ArrayList<TypeInfo> dates) {
        if (!PatchProxy.proxy(new Object[]{dates}, this, changeQuickRedirect, false, 1103, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            // Appends to the existing tabs rather than replacing them. Replacing them takes
            // clearTabs first.
            this.tabs.ensureCapacity(dates.size());
            this.tabs.addAll(dates);
        }
    }

    public final void clearTabs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1104, new Class[0], Void.TYPE).isSupported) {
            this.tabs.clear();
        }
    }

    @Override
    public final View getItemView(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 1105, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A new view is inflated on every call; no earlier view is reused.
        View view = View.inflate(this.context, R.layout.sec_kill_tab_item_layout, null);
        TextView titleTextview = (TextView) view.findViewById(R.id.tabs_title_textview);
        String name = this.tabs.get(position).name;
        // Names longer than six characters are cut to five plus "...", so a seven-character name
        // shows its first five. A six-character name is kept whole.
        if (name.length() > 6) {
            name = name.substring(0, 5) + "...";
        }
        titleTextview.setText(name);
        ((TextView) view.findViewById(R.id.tabs_time_textview)).setText(this.tabs.get(position).time);
        // Each view gets its own listener bound to its position.
        View.OnClickListener clickListener = new TabClickListener2(this, position);
        view.setOnClickListener(clickListener);
        view.setLayoutParams(new LinearLayout.LayoutParams(this.tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // The selected state is set only when the view is created. This adapter keeps no reference
        // to the views it returns, so later selection changes do not restyle them here.
        view.setSelected(position == this.selectedIndex);
        return view;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.tabs == null) {
            return 0;
        }
        return this.tabs.size();
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void addItemView(View v) {
        // Views that are not LinearLayouts are ignored. The time view must exist, but a missing
        // title view is tolerated.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1107, new Class[]{View.class}, Void.TYPE).isSupported && (v instanceof LinearLayout)) {
            TextView tv_time = (TextView) v.findViewById(R.id.tabs_time_textview);
            // 14 dp here, against 16 dp in removeItemView.
            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            TextView tv = (TextView) v.findViewById(R.id.tabs_title_textview);
            if (tv != null) {
                tv.setBackgroundResource(0);
            }
        }
    }

    @Override
    public final void removeItemView(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1108, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (v instanceof LinearLayout) {
                TextView tv_time = (TextView) v.findViewById(R.id.tabs_time_textview);
                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                TextView tv = (TextView) v.findViewById(R.id.tabs_title_textview);
                if (tv != null) {
                    // Restores the title background that addItemView cleared.
                    tv.setBackgroundResource(R.drawable.second_kill_tab_bg);
                }
            }
        }
    }

    @Override
    public final int getRowCount() {
        return this.tabWidth;
    }

    @Override
    public final int getColumnCount() {
        return this.previousIndex;
    }

    public final boolean isSelectionLocked() {
        return this.selectionLocked;
    }

    public final void resetSelectionLock() {
        this.selectionLocked = false;
    }

    public final void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public final void selectTab(int index, boolean remote) {
        // With no listener set, nothing changes. Unlike a tap, this path neither skips an index
        // that is already selected nor sets selectionLocked.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Byte.valueOf(remote ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1109, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported && this.listener != null) {
            this.previousIndex = this.selectedIndex;
            this.selectedIndex = index;
            this.listener.onTabChanged(index, remote);
        }
    }
}
