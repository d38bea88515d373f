/*
 * A horizontal tab strip bound to a ViewPager of feed pages, rebuilt whenever bindData receives a
 * component model. The model's content list drives both the indicator titles (bindIndicatorData)
 * and the page adapter (bindPagerData). The selected page index is written back into
 * componentModel.currentIndex on every selection, and bindPagerData reads it back so a rebind
 * restores the same tab. The page adapter needs a host context implementing IRichAct that supplies
 * a FragmentManager; the same host is told when the view attaches to or detaches from the window.
 * Each method first asks PatchProxy.proxy and, when that result is supported, returns its result
 * instead of running its own body.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.newbook.RichNewBookFeedPageAdapter;
import com.dangdang.discovery.biz.richdiscovery.event.RichNewBookEvent;
import com.dangdang.discovery.biz.richdiscovery.main.IRichAct;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@NBSInstrumented
public class RichNewBookTabsView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Clickable "show category" text; its click posts a RichNewBookEvent carrying the current
     * pager index.
     */
    private EasyTextView etvShowCategory;
    private MagicIndicator mMagicIndicator;
    ViewPager mViewPager;
    private View viewMark;
    private View viewTop;
    Context mContext;
    private CommonNavigator mCommonNavigator;
    /**
     * Shared by the title adapter and the page adapter; every element is cast to NewBookTabModel
     * in getTitleView, so other BaseNewBookModel subtypes would throw there.
     */
    List<BaseNewBookModel> tabList;
    /**
     * Last bound model; null stops onPageSelected from recording the position, and its
     * currentIndex is the tab restored on rebind.
     */
    NewBookComponentModel componentModel;
    /**
     * Right padding in pixels after each tab title, converted once in init from 26dp.
     */
    int dp26;
    /**
     * Left padding in pixels before the first tab, converted once in init from 22dp.
     */
    private int dp22;
    /**
     * Stays null when the context is not an IRichAct or has no FragmentManager, in which case
     * bindPagerData does nothing.
     */
    private RichNewBookFeedPageAdapter pageAdapter;
    /**
     * Time of the last click accepted by isFastDoubleClick, in epoch milliseconds; starts at 0.
     */
    private long mLastClickTime;
    private int fromTabWindowPos;
    /**
     * 标记是否正在拖动滚动
     */
    boolean isScrolling = false;
    /**
     * 上一次的滚动偏移像素
     */
    int lastValue = -1;

    public RichNewBookTabsView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RichNewBookTabsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public RichNewBookTabsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Sizes must be computed before indicatorConfig, which reads dp22, and the layout must be
     * inflated before any findViewById; the three config steps then run in order: pager adapter,
     * indicator bound to that pager, click listener.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dp22 = StringUtils.dipToPx(mContext, 22);
        dp26 = StringUtils.dipToPx(mContext, 26);
        inflate(getContext(), R.layout.rich_new_book_tabs_content_view, this);
        etvShowCategory = (EasyTextView) findViewById(R.id.etv_show_category);
        viewMark = findViewById(R.id.view_mark);
        viewTop = findViewById(R.id.view_top);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.tab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.tab_view_pager);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // Vertical gradient behind the top area, light grey fading to white.
        ShapeBuilder.create().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#F6F6F6"),
                Color.WHITE).applyTo(viewTop);
        // Horizontal gradient from fully transparent to the strip's grey, so tabs appear to fade
        // out under the marked edge.
        ShapeBuilder.create().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#00000000"),
                Color.parseColor("#F6F6F6")).applyTo(viewMark);
        viewPagerConfig();
        indicatorConfig();
        initListener();
    }

    private void viewPagerConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The pager's fragments come from the host's FragmentManager, so without an IRichAct host
        // the pager stays without an adapter.
        Context context = getContext();
        if (context != null && context instanceof IRichAct) {
            FragmentManager manager = ((IRichAct) context).getFM();
            if (manager != null) {
                pageAdapter = new RichNewBookFeedPageAdapter(manager);
                mViewPager.setAdapter(pageAdapter);
            }
        }
    }

    private void indicatorConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mCommonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // squeezing all tabs to fit.
        mCommonNavigator.setAdjustMode(false);
        // A pivot of 0.5 scrolls the strip so the selected title is centered.
        mCommonNavigator.setScrollPivotX(0.5f);
        mCommonNavigator.setLeftPadding(dp22);
        mCommonNavigator.notifyDataSetChanged();
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Registered before ViewPagerHelper.bind, so this listener and the indicator both receive
        // each page event.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int positon) {
                NBSActionInstrumentation.onPageSelectedEnter(positon, this);
                if (PatchProxy.proxy(new Object[]{new Integer(positon)}, this, changeQuickRedirect, false, 32833, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                super.onPageSelected(positon);
                if (componentModel != null) {
                    // Saves the selection in the model; for example, swiping to page 2 sets
                    // currentIndex to 2, and a later bindData jumps straight back to page 2.
                    componentModel.currentIndex = positon;
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 32834, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Only while the user drags does the latest pixel offset get stored in lastValue.
                if (isScrolling) {
                    if (lastValue <= positionOffsetPixels && lastValue >= positionOffsetPixels) {
                    }
                    lastValue = positionOffsetPixels;
                }
            }

            @Override
            public void onPageScrollStateChanged(int paramAnonymousInt) {
                if (PatchProxy.proxy(new Object[]{new Integer(paramAnonymousInt)}, this, changeQuickRedirect, false, 32835, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageScrollStateChanged(paramAnonymousInt);
                // isScrolling is true only in the dragging state; settling and idle both reset it
                // to false.
                if (paramAnonymousInt == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }
            }
        });
        // Forwards pager scroll and selection callbacks to the indicator so the highlighted title
        // follows the page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        etvShowCategory.setOnClickListener(this);
    }

    /**
     * A null model or an empty content list leaves the previous tabs and pages on screen; the
     * model reference is still replaced, so with a null model positions stop being saved.
     */
    public void bindData(NewBookComponentModel componentModel) {
        if (PatchProxy.proxy(new Object[]{componentModel}, this, changeQuickRedirect, false, 32825, new Class[]{NewBookComponentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.componentModel = componentModel;
        if (componentModel != null) {
            tabList = componentModel.getContentList();
            if (!StringUtils.isEmpty(tabList)) {
                bindIndicatorData();
                bindPagerData();
            }
        }
    }

    /**
     * Installs a fresh adapter on every bind, so the title views are rebuilt from the current
     * tabList.
     */
    private void bindIndicatorData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCommonNavigator != null) {
            mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getCount() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32836, new Class[0], Integer.TYPE);
                    if (!proxyResult.isSupported) {
                        // Reads tabList at call time, so the count follows the field rather than
                        // the list at the moment the adapter was created.
                        return tabList.size();
                    }
                    return (int) proxyResult.result;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int i) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 32837, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                    if (!proxyResult.isSupported) {
                        RichNewBookFeedPagerTitleView view = new RichNewBookFeedPagerTitleView(context);
                        // Spacing between titles comes from right padding only, dp26 pixels per
                        // tab.
                        view.setPadding(0, 0, dp26, 0);
                        String title = "";
                        String tabId = "";
                        if (!StringUtils.isEmpty(tabList)) {
                            NewBookTabModel tabModel = (NewBookTabModel) tabList.get(i);
                            title = tabModel.getTabName();
                            tabId = tabModel.getTabId();
                            // An empty or null tab name leaves the title view's text unset, but
                            // the tab is still created and clickable.
                            if (!StringUtils.isEmptyText(title)) {
                                view.setText(title);
                            }
                        }
                        // Copied into final locals so the click lambda can capture them.
                        String finalTitle = title;
                        String finalTabId = tabId;
                        view.setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{new Integer(i), finalTitle, finalTabId, v}, this, changeQuickRedirect, false, 32838, new Class[]{Integer.TYPE, String.class, String.class, View.class}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            if (mViewPager != null) {
                                // Builds the log parameter as "position=i#tabName=title#tabId=id";
                                // for the tab at index 1 named A with id 9 this gives
                                // "position=1#tabName=A#tabId=9".
                                StringBuilder mark = new StringBuilder("");
                                mark.append("position=").append(i).append("#");
                                mark.append("tabName=").append(finalTitle).append("#");
                                mark.append("tabId=").append(finalTabId);
                                String extParams = mark.toString();
                                AppLogger.logEvent(mContext, 2106, 7167, extParams);
                                // Switching the page here fires onPageSelected, which records the
                                // index in the model.
                                mViewPager.setCurrentItem(i);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        return view;
                    }
                    return (IPagerTitleView) proxyResult.result;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returning no indicator means the strip draws no underline or marker;
                    // selection is shown only by the title views themselves.
                    return null;
                }
            });
        }
    }

    private void bindPagerData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pageAdapter != null) {
            // Page adapter and title adapter are fed the same list, so indices match between
            // titles and pages.
            pageAdapter.setTabList(tabList);
            if (mViewPager != null && componentModel != null) {
                // Jumps without animation, so restoring a saved tab does not visibly scroll
                // through the pages in between.
                mViewPager.setCurrentItem(componentModel.currentIndex, false);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Registration here is paired with unbindLastItemView in onDetachedFromWindow, so the host
        // only holds this view while it is attached.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        Context context = getContext();
        if (context != null && context instanceof IRichAct) {
            ((IRichAct) context).bindLastItemView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        Context context = getContext();
        if (context != null && context instanceof IRichAct) {
            ((IRichAct) context).unbindLastItemView(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A click rejected as a fast repeat still runs the instrumentation exit calls before
        // returning, as the normal path does.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32830, new Class[]{View.class}, Void.TYPE).isSupported || isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == etvShowCategory) {
            if (mViewPager != null) {
                AppLogger.logEvent(mContext, 2106, 7166, "action=全部");
                RichNewBookEvent event = new RichNewBookEvent();
                // The event carries the index of the page showing when the button was tapped.
                event.setType(2);
                event.setTabPosition(mViewPager.getCurrentItem());
                EventBus.getDefault().post(event);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clicks within 500 ms of the last accepted click are rejected and do not move the timestamp;
     * for example, clicks at 1000, 1300 and 1600 ms give false, true, false, since 1600 is
     * measured against 1000. A difference of exactly 0 counts as accepted.
     */
    public boolean isFastDoubleClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32831, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long time = System.currentTimeMillis();
        long timeDiff = Math.abs(time - mLastClickTime);
        if (0 < timeDiff && timeDiff < 500) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * The position is stored even when negative, but only non-negative positions move the pager,
     * with a smooth scroll that then updates the saved index through onPageSelected.
     */
    public void onChangeTab(int newWindowPos) {
        if (PatchProxy.proxy(new Object[]{new Integer(newWindowPos)}, this, changeQuickRedirect, false, 32832, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fromTabWindowPos = newWindowPos;
        if (mViewPager != null && newWindowPos >= 0) {
            mViewPager.setCurrentItem(newWindowPos);
        }
    }
}
