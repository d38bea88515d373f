/*
 * Shows a two-tab screen of followed shops and purchased-from shops, with an edit toggle. initView
 * wires the views, initDatas fixes the two titles, and initMagicIndicator binds a tab strip to a
 * ViewPager whose pages come from NewShopCollectOutPagerAdapter. Page selection and the edit
 * button both update shopType, orderType and editing in this activity. Each then sets the current
 * analytics id from those values, logs an event, and may post an AgileFlag on the EventBus so
 * subscribers learn the edit state. Through TabActionListener, outside callers can reset edit
 * mode, change the order type or log their own events.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.NewShopCollectOutPagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.common.AgileFlag;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.NewShopCollectFragment;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@NBSInstrumented
public class NewShopCollectActivity extends NormalActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, NewShopCollectFragment.TabActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MagicIndicator magicIndicator;
    /**
     * Tab titles in page order. onPageSelected reads a title by position, so this list must match
     * the pager adapter's pages.
     */
    private List<String> tabTitles;
    /**
     * Either "collect" or "bought", following the selected tab. It starts with the first tab's
     * value.
     */
    private String shopType = "collect";
    /**
     * Sort order supplied through setOrderType. It is used only to build the currentId strings.
     */
    private String orderType = "default";
    ViewPager viewPager;
    private TextView editButton;
    /**
     * True while edit mode is on. The button label and every posted AgileFlag follow this value.
     */
    private boolean editing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5394, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_shop_collect);
        this.setPageId(2219);
        this.initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5395, new Class[0], Void.TYPE).isSupported) {
            this.magicIndicator = (MagicIndicator)this.findViewById(R.id.magic_indicator);
            this.viewPager = (ViewPager)this.findViewById(R.id.mall_view_pager);
            this.editButton = (TextView)this.findViewById(R.id.edit);
            this.editButton.setOnClickListener(this);
            this.findViewById(R.id.back_tv).setOnClickListener(this);
            // initDatas must run after the views are found, because initMagicIndicator uses
            // magicIndicator and viewPager.
            this.initDatas();
        }
    }

    private void initDatas() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5396, new Class[0], Void.TYPE).isSupported) {
            this.tabTitles = new ArrayList<>();
            this.tabTitles.add("关注的店铺");
            this.tabTitles.add("购买过店铺");
            // The same list object feeds the tab adapter and the pager adapter, which keeps tab
            // positions and pages aligned.
            this.initMagicIndicator(this.tabTitles);
        }

    }

    private void initMagicIndicator(List<String> titles) {
        if (!PatchProxy.proxy(new Object[]{titles}, this, changeQuickRedirect, false, 5397, new Class[]{List.class}, Void.TYPE).isSupported) {
            // With no titles, nothing is bound and the pager stays empty.
            if (ListUtils.isEmpty(titles)) {
                return;
            }
            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setScrollPivotX(0.25F);
            navigator.setSmoothScroll(true);
            ShopCollectTabAdapter tabAdapter = new ShopCollectTabAdapter(this, titles);
            navigator.setAdapter(tabAdapter);
            this.magicIndicator.setNavigator(navigator);
            NewShopCollectOutPagerAdapter pagerAdapter = new NewShopCollectOutPagerAdapter(this.getSupportFragmentManager(), titles);
            this.viewPager.setAdapter(pagerAdapter);
            // The activity is itself the page listener, so onPageSelected below runs on every tab
            // change. This is in addition to the helper's indicator updates.
            this.viewPager.addOnPageChangeListener(this);
            ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5398, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Maps the selected title to a tab index. The switch picks a candidate by String hash code
        // and equals confirms it: the first title gives 0, the second gives 1, and any other title
        // leaves -1.
        String title = this.tabTitles.get(position);
        byte tabIndex = -1;
        switch(title.hashCode()) {
            case -1357981486:
                if (title.equals("关注的店铺")) {
                    tabIndex = 0;
                }
                break;
            case -348402297:
                if (title.equals("购买过店铺")) {
                    tabIndex = 1;
                }
        }

        // An index of -1 leaves shopType unchanged. For example, selecting page 1 sets it to
        // "bought".
        switch(tabIndex) {
            case 0:
                this.shopType = "collect";
                break;
            case 1:
                this.shopType = "bought";
        }

        // With the second tab selected and no sort change, this gives
        // "shop_type=bought#orderType=default".
        String currentId = "shop_type=" + this.shopType + "#orderType=" + this.orderType;
        this.setCurrentId(currentId);
        this.trackEvent(7900, "");
        // Switching tabs ends edit mode. The label returns to the edit text and an
        // AgileFlag(false) is posted so subscribers leave edit mode too. Nothing is posted if edit
        // mode was already off.
        if (this.editing) {
            this.editing = false;
            this.editButton.setText(R.string.cart_edit_text);
            EventBus.getDefault().post(new AgileFlag(this.editing));
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5399, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch(view.getId()) {
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.edit:
                // Each tap flips the mode, and the label switches between the two cart edit
                // strings to match.
                this.editing = !this.editing;
                this.editButton.setText(this.editing ? R.string.cart_edit_ok_text : R.string.cart_edit_text);
                // The logged params read "status=editing" after turning edit mode on and
                // "status=done" after turning it off.
                String status = this.editing ? "editing" : "done";
                String currentId = "shop_type=" + this.shopType + "#orderType=" + this.orderType;
                String eventParams = "status=" + String.valueOf(status);
                this.setCurrentId(currentId);
                this.trackEvent(7903, eventParams);
                // Posted after logging, carrying the new state. This is the last case, so the
                // missing break has no effect.
                EventBus.getDefault().post(new AgileFlag(this.editing));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void clearList() {
        if (!PatchProxy.proxy(new Object[]{(byte)1}, this, changeQuickRedirect, false, 5400, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.editing = false;
            this.editButton.setText("编辑");
        }

    }

    @Override
    public final void setOrderType(String orderType) {
        // Stores the value with no patch check. It appears in currentId the next time a page is
        // selected or edit is tapped.
        this.orderType = orderType;
    }

    @Override
    public final void loadShopList(String currentId) {
        if (!PatchProxy.proxy(new Object[]{currentId}, this, changeQuickRedirect, false, 5401, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Here the caller supplies currentId, so it replaces the id this activity builds from
            // shopType and orderType.
            this.setCurrentId(currentId);
            this.trackEvent(7901, "");
        }

    }

    @Override
    public final void showTab(String currentId) {
        if (!PatchProxy.proxy(new Object[]{currentId}, this, changeQuickRedirect, false, 5402, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Same pattern as loadShopList, with a different event id.
            this.setCurrentId(currentId);
            this.trackEvent(7902, "");
        }

    }

    private void trackEvent(int eventId, String eventParams) {
        if (!PatchProxy.proxy(new Object[]{eventId, eventParams}, this, changeQuickRedirect, false, 5403, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // Logs under page id 2219, the same id set in onCreate. The fixed slots get empty
            // strings and 0, and eventParams is the only variable text.
            AppLogger.logEvent(this.mContext, 2219, eventId, "", "", 0, eventParams);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
