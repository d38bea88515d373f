/*
 * Builds tab views for a ViewRecycler host from a growing list of MixTabEntity. Each call to
 * getItemView inflates a fresh view and sizes it from the screen width and density cached in the
 * constructor. It also gives the view a TabClickListener, which changes previousIndex and
 * selectedIndex here and then notifies the OnTabSelectListener. A view's selected state is fixed
 * from selectedIndex when the view is built. addItemView and removeItemView do nothing.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MixTabEntity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class MixTabAdapter implements ViewRecycler {
    public static ChangeQuickRedirect changeRedirect;
    private Context context;
    private float density;
    int previousIndex;
    private int screenWidth;
    int selectedIndex;
    OnTabSelectListener tabSelectListener;
    private ArrayList<MixTabEntity> tabs;
    private int tabWidth;

    public interface OnTabSelectListener {
        void onTabSelected(int i, MixTabEntity mixTabEntity);
    }

    /**
     * The byte argument is unused. The public constructor delegates here with 0.
     */
    private MixTabAdapter(Context context, byte unused) {
        this.selectedIndex = 0;
        this.context = context;
        this.tabs = new ArrayList<>();
        // Screen width and density are read once here, and no method of this class refreshes them.
        this.screenWidth = StringUtils.getScreenWidth(context);
        this.density = StringUtils.getDensity(context);
    }

    public MixTabAdapter(Context context) {
        this(context, (byte) 0);
    }

    public final void addTabs(ArrayList<MixTabEntity> tabs2) {
        if (PatchProxy.proxy(new Object[]{tabs2}, this, changeRedirect, false, 252, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        } else if (tabs2 != null) {
            // Null input is ignored. Tabs are appended after any already present, so repeated
            // calls add to the list rather than replace it.
            this.tabs.ensureCapacity(this.tabs.size() + tabs2.size());
            this.tabs.addAll(tabs2);
        }
    }

    @Override
    public final View getItemView(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeRedirect, false, 254, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else if (getCount() <= 0) {
            return null;
        } else {
            View convertView = View.inflate(this.context, R.layout.chic_now_index_tab_view_item_layout, null);
            MixTabEntity tabEntity = this.tabs.get(position);
            TextView tabTitle = (TextView) convertView.findViewById(R.id.tab_title);
            TextView tabSubTitle = (TextView) convertView.findViewById(R.id.tab_sub_title);
            convertView.setOnClickListener(new TabClickListener(this, position, tabEntity));
            LinearLayout.LayoutParams layoutParams;
            // With more than five tabs, each takes a fifth of the screen width, so five show at
            // once. On a 1080-pixel screen each tab is 216 pixels.
            if (getCount() > 5) {
                layoutParams = new LinearLayout.LayoutParams(this.screenWidth / 5, ViewGroup.LayoutParams.MATCH_PARENT);
                this.tabWidth = this.screenWidth / 5;
            } else {
                // the tabs share the screen width left after the dividers
                layoutParams = new LinearLayout.LayoutParams((this.screenWidth - (getCount() - 1) * Math.round(this.density * 1.2f)) / getCount(), ViewGroup.LayoutParams.MATCH_PARENT);
                // For 3 tabs on a 1080-pixel screen at density 3, the divider is round(3.6)=4. The
                // laid-out width is (1080-2*4)/3=357, while tabWidth is 1080/3=360.
                this.tabWidth = this.screenWidth / getCount();
            }
            int mDividerWidth = Math.round(this.density * 1.2f);
            // The first tab has no left margin. Every later tab starts one divider width after the
            // previous one.
            if (position == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(mDividerWidth, 0, 0, 0);
            }
            tabTitle.setText(tabEntity.title);
            tabSubTitle.setText(tabEntity.subtitle);
            convertView.setLayoutParams(layoutParams);
            // The selected state is set only here, so setSelectedIndex or a tap does not restyle
            // views that were already built.
            convertView.setSelected(position == this.selectedIndex);
            return convertView;
        }
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 255, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.tabs == null) {
            return 0;
        } else {
            return this.tabs.size();
        }
    }

    /**
     * Sets the index without updating previousIndex or calling the listener, unlike a tap.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * Returns previousIndex, the tab that was selected before the last tap that changed the
     * selection.
     */
    @Override
    public final int getRowCount() {
        return this.previousIndex;
    }

    /**
     * Returns tabWidth as last computed by getItemView, or 0 before any view is built.
     */
    @Override
    public final int getSelectedIndex() {
        return this.tabWidth;
    }

    @Override
    public final void addItemView(View v) {
    }

    @Override
    public final void removeItemView(View v) {
    }

    /**
     * Returns the currently selected tab index.
     */
    @Override
    public final int getColumnCount() {
        return this.selectedIndex;
    }
}
