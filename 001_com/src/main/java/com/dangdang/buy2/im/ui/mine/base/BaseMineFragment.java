/*
 * Base screen with a title bar and back button above a ViewPager of list fragments, plus a
 * MagicIndicator tab strip when there is more than one page. Subclasses fill the shared tabs list
 * through populateTabs and supply the title through getTitle. bindView then builds the pager
 * adapter, the tab navigator and the listeners from that list. The page on screen is kept in
 * currentFragment, which is written both by IMPagerAdapter.setPrimaryItem and by
 * PageSelectedListener. The separate listener classes reach back into viewPager, tabs and
 * currentFragment through package access.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.ui.activity.CustomerServiceActivity;
import com.dangdang.buy2.im.ui.fragment.BaseIMFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@NBSInstrumented
public class BaseMineFragment<T extends BaseIMListFragment> extends BaseIMFragment {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private TextView backButton;
    private MagicIndicator indicator;
    private View splitLine;
    ViewPager viewPager;
    /**
     * Weak, so this fragment does not keep the host activity from being garbage collected;
     * isActivityAlive reads it.
     */
    private WeakReference<CustomerServiceActivity> activityRef;
    /**
     * The order of this list is the page order for the pager, the tab strip and the index lookups
     * done by the listeners.
     */
    ArrayList<Tab<T>> tabs = new ArrayList<>();
    private TabNavigatorAdapter tabNavigatorAdapter;
    /**
     * Becomes true after the first bindView, so a recreated view reuses the same tabs instead of
     * populating them again.
     */
    private boolean tabsInitialized = false;
    T currentFragment;
    /**
     * Minimum tab width in pixels, computed in bindView and read by
     * TabNavigatorAdapter.getTitleView.
     */
    private int tabMinWidth = 0;

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 15593, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The cast requires the host to be a CustomerServiceActivity; any other activity throws
        // ClassCastException here.
        activityRef = new WeakReference<>((CustomerServiceActivity) activity);

    }


    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 15594, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // androidx runs onAttach(Context) on every attach and calls the Activity overload from it
        // only when a host activity exists, so the reference is stored here as well, under the
        // same cast rule.
        activityRef = new WeakReference<>((CustomerServiceActivity) context);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket both the patched return and the normal
        // return, so each begin has a matching end.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 15595, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            Object object = result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment");
            return (View) object;
        }
        View view = inflater.inflate(R.layout.im_base_mine_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment");
        return view;
    }

    @Override
    public final void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15596, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindView(view);
        titleView = (TextView) view.findViewById(R.id.tv_top_title);
        backButton = (TextView) view.findViewById(R.id.etv_back);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Populate the tabs, if the tab contents are not set yet.
        if (!tabsInitialized) {
            populateTabs(tabs);
        }
        tabsInitialized = true;
        // Keeps up to three pages on each side of the current one alive, so with four tabs or
        // fewer no page is torn down when switching.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new IMPagerAdapter(getChildFragmentManager()));
        indicator = (MagicIndicator) view.findViewById(R.id.comment_tabs);
        float screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The strip is laid out on a 375-unit design width: 45 units of padding on each side and
        // 285 units shared by three tabs. On a 1080-pixel screen this gives a minimum tab width of
        // 273 and padding of 129, so three tabs span nearly the full width.
        tabMinWidth = (int) (285 * screenWidth / 375f / 3);
        int tabPadding = (int) (45 * screenWidth / 375f);
        indicator.setPadding(tabPadding, 0, tabPadding, 0);

        splitLine = view.findViewById(R.id.tabs_splint_line);
        // With zero or one tab, no navigator is created and the divider and strip are hidden;
        // ViewPagerHelper.bind links the strip to the pager only in the multi-tab case.
        if (tabs.size() > 1) {
            splitLine.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            tabNavigatorAdapter = new TabNavigatorAdapter();
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(tabNavigatorAdapter);
            indicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(indicator, viewPager);
        } else {
            splitLine.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
        titleView.setText(getTitle());
        // Listener registration has its own patch check, so a patch can replace just this step.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15597, new Class[0], Void.TYPE).isSupported) {
            backButton.setOnClickListener(new BackClickListener(this));
            viewPager.addOnPageChangeListener(new PageSelectedListener(this));
        }
    }


    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15598, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }
    }


    @Override
    public final boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15599, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The activity counts as alive only while it is still referenced and not finishing; a
        // cleared reference counts as not alive.
        return (activityRef.get() == null || activityRef.get().isFinishing()) ? false : true;
    }

    /**
     * Hook for subclasses to add their Tab entries; it runs once per fragment instance, from the
     * first bindView, before the adapters read the list.
     */
    public void populateTabs(ArrayList<Tab<T>> tabArray) {
    }

    /**
     * Text for the title bar; the base version returns an empty string.
     */
    public String getTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in the performance agent's session calls so
        // the agent can time that phase.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment");
    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.im.ui.mine.base.BaseMineFragment");
    }

    /**
     * tab信息类
     */
    public static final class Tab<T> {
        /**
         * Read directly by TabNavigatorAdapter as the tab label.
         */
        private String title;
        private T fragment;

        public Tab(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public final T getFragment() {
            return fragment;
        }
    }


    /**
     * Supplies the tab strip with one title view per tab and a single line indicator. It counts
     * from the same tabs list as the pager, so the indexes match.
     */
    final class TabNavigatorAdapter extends CommonNavigatorAdapter {

        public static ChangeQuickRedirect patchRedirect;

        // Outer fragment, used by the tab click listener
        final BaseMineFragment<T> outerFragment = BaseMineFragment.this;

        private TabNavigatorAdapter() {
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15602, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return tabs.size();
        }

        @Override
        public final IPagerTitleView getTitleView(Context context, int index) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, patchRedirect, false, 15603, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
            if (result.isSupported) {
                return (IPagerTitleView) result.result;
            }
            CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.im_magicindicator_tab_view, null);
            // Applies the width computed in bindView, so short titles still take a third of the
            // 285-unit area.
            view.setMinimumWidth(tabMinWidth);
            simplePagerTitleView.setContentView(view);
            TextView textView = (TextView) simplePagerTitleView.findViewById(R.id.title);
            textView.setText(tabs.get(index).title);
            // Each title gets its own style listener, which bolds the label while it is selected,
            // and its own click listener bound to this index.
            simplePagerTitleView.setOnPagerTitleChangeListener(new TitleStyleListener(this, textView));
            simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
            return simplePagerTitleView;
        }

        @Override
        public final IPagerIndicator getIndicator(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 15604, new Class[]{Context.class}, IPagerIndicator.class);
            if (result.isSupported) {
                return (IPagerIndicator) result.result;
            }
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Mode 2 is the library's exact-width mode, so the line is drawn at the 43dp width set
            // below rather than at the title's width.
            indicator.setMode(2);
            indicator.setLineWidth(UIUtil.dip2px(context, 43.0d));
            indicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
            indicator.setColors(Color.parseColor("#FFFF463C"));
            return indicator;
        }
    }

    /**
     * Pager adapter over the same tabs list. FragmentPagerAdapter calls getItem only when a page's
     * fragment is not already in the child manager, so each Tab's own fragment instance is the one
     * shown.
     */
    private class IMPagerAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect patchRedirect;

        public IMPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 15608, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return tabs.get(position).getFragment();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, patchRedirect, false, 15609, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            super.setPrimaryItem(container, position, object);
            // Records the fragment now shown. The unchecked cast relies on every page being a T,
            // which holds because getItem returns only tab fragments.
            currentFragment = (T) object;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15610, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return tabs.size();
        }
    }

}
