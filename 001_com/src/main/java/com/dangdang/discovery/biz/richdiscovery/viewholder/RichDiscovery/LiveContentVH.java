/*
 * Builds a tab strip and a ViewPager of list fragments, one per label in the model, and logs label
 * events whenever a tab becomes current. The constructors bind the indicator to the pager so that
 * swipes and tab highlights stay in step. The three-argument form also registers the row's root
 * view with the nested scrolling parent, which onBind then passes to each fragment. onBind builds
 * the fragment list, then a new navigator, then a new pager adapter, so each bind replaces the
 * previous tabs and pages rather than updating them.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichLivePagerAdapter;
import com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment;
import com.dangdang.discovery.biz.richdiscovery.model.LiveContentModel;
import com.dangdang.discovery.biz.richdiscovery.widget.LivePagerTitleView;
import com.dangdang.discovery.biz.richdiscovery.view.RichNestedParentLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class LiveContentVH extends DDCommonVH<LiveContentModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = getClass().getSimpleName();
    private final MagicIndicator tabIndicator;
    /**
     * Package-visible and read by each tab's click handler to compare the current page with the
     * clicked tab.
     */
    final ViewPager viewPager;
    /**
     * This stays null when the holder is built with the two-argument constructor, and each
     * fragment still receives it as it is.
     */
    private RichNestedParentLayout nested_scrolling_layout;
    /**
     * Handed to the pager adapter at the end of initViewPage, after the adapter is attached.
     */
    private List<LiveListContentFragment> liveListContentFragments;
    private RichLivePagerAdapter adapter;

    public LiveContentVH(Context context, View itemView) {
        super(context, itemView);
        tabIndicator = (MagicIndicator) itemView.findViewById(R.id.tab_indicator);
        viewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
        // Called once per holder; the navigator installed later by initMagicIndicator supplies the
        // titles that this binding then highlights.
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    public LiveContentVH(Context context, View itemView, RichNestedParentLayout nested_scrolling_layout) {
        this(context, itemView);
        this.nested_scrolling_layout = nested_scrolling_layout;
        if (nested_scrolling_layout != null) {
            // The root of itemView, not itemView itself, is registered as the parent's last item
            // view.
            nested_scrolling_layout.setLastItemView(itemView.getRootView());
        }
    }

    @Override
    public void onBind(int position, LiveContentModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32938, new Class[]{int.class, LiveContentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fragments are created only when labels exist, and each gets its loop index, so fragment
        // i lines up with title i in the navigator.
        if (model.getLiveLableModels() != null) {
            liveListContentFragments = new ArrayList<>();
            for (int i = 0; i < model.getLiveLableModels().size(); i++) {
                LiveListContentFragment listContentFragment = LiveListContentFragment.newInstance(model.getLiveLableModels().get(i));
                listContentFragment.setIndex(i);
                listContentFragment.setNestedParentLayout(nested_scrolling_layout);
                liveListContentFragments.add(listContentFragment);
            }
        }

        // Titles are installed before the pager gets its adapter and fragments.
        initMagicIndicator(model);
        initViewPage(model);
    }

    private void initViewPage(LiveContentModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32939, new Class[]{LiveContentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The context is cast to NormalActivity to reach its support FragmentManager, so this
        // holder needs a NormalActivity context or the cast throws.
        adapter = new RichLivePagerAdapter(((NormalActivity)context).getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A fresh adapter on each bind, set to page 0, always returns the row to the first tab.
        viewPager.setCurrentItem(0);
        // Binding selects the first tab without a click, so its two label events are logged here
        // with the same codes a tab click uses. Nothing is logged without a label.
        if (model.getLiveLableModels() != null && !model.getLiveLableModels().isEmpty()) {
            AppLogger.logEvent(context, 2106, 24022, "labelName=" + model.getLiveLableModels().get(0).getLable() + "#floor=" + model.getLiveLableModels().get(0).getFloorType());
            AppLogger.logEvent(context, 2106, 24001, "labelName=" + model.getLiveLableModels().get(0).getLable());
        }

        adapter.setFragments(liveListContentFragments);
    }

    private void initMagicIndicator(final LiveContentModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32940, new Class[]{LiveContentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.notifyDataSetChanged();

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32941, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // The tab count falls back to zero when labels are null, so getTitleView is never
                // asked to index a null list.
                return model.getLiveLableModels() == null ? 0 : model.getLiveLableModels().size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 32942, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                if (result.isSupported) {
                    return (IPagerTitleView) result.result;
                }
                SimplePagerTitleView simplePagerTitleView = new LivePagerTitleView(context);
                // Title i shows label i, with a 28dp minimum width; the navigator switches between
                // the normal and selected colors as pages change.
                simplePagerTitleView.setText(model.getLiveLableModels().get(i).getLable());
                simplePagerTitleView.setMinWidth(UIUtil.dip2px(context, 28.0));//最小宽度
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF463C"));
                simplePagerTitleView.setOnClickListener(v -> {
                    // In the proxied branch the click is still reported to
                    // SensorsDataAutoTrackHelper before returning, so click tracking fires on both
                    // paths.
                    if (PatchProxy.proxy(new Object[]{i, context, model, v}, this, changeQuickRedirect, false, 32944, new Class[]{int.class, Context.class, LiveContentModel.class, View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Tapping the tab that is already current only records the click; a change of
                    // page also logs both label events. For example, tapping tab 2 while on tab 0
                    // moves to page 2 and logs label 2's name and floor.
                    if (viewPager.getCurrentItem() != i) {
                        viewPager.setCurrentItem(i);
                        AppLogger.logEvent(context, 2106, 24022, "labelName=" + model.getLiveLableModels().get(i).getLable() + "#floor=" + model.getLiveLableModels().get(i).getFloorType());
                        AppLogger.logEvent(context, 2106, 24001, "labelName=" + model.getLiveLableModels().get(i).getLable());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32943, new Class[]{Context.class}, IPagerIndicator.class);
                if (result.isSupported) {
                    return (IPagerIndicator) result.result;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 24dp wide and 3dp tall with a 6dp corner radius; its only color has
                // an alpha byte of 00, so Color.parseColor yields a fully transparent line.
                indicator.setMode(2);
                indicator.setRoundRadius((float) UIUtil.dip2px(context, 6d));
                indicator.setLineWidth(UIUtil.dip2px(context, 24.0d));
                indicator.setLineHeight(UIUtil.dip2px(context, 3d));
                indicator.setColors(new Integer[]{Color.parseColor("#00F45B5B")});
                return indicator;
            }
        });

        // This attaches the titles and the indicator to the MagicIndicator that the constructor
        // already bound to the pager.
        tabIndicator.setNavigator(commonNavigator);
    }
}
