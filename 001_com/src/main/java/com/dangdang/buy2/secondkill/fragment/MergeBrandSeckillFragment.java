/*
 * Shows two BrandSeckillFloorFragment pages in a NoScrollViewPager with swiping turned off. The
 * pages are built with opposite boolean flags and the same recommend value. A MagicIndicator tab
 * strip is bound to the pager, with back and share buttons above. onCreate reads the "isRecommend"
 * argument that newInstance stored, onCreateView inflates the layout, and onViewCreated then runs
 * initViews before initDatas, since initDatas needs the views found by initViews and the value
 * read in onCreate. Most methods first call PatchProxy.proxy, and when that result is supported,
 * its value or a plain return takes the place of the method body.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.constants.Constants;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@NBSInstrumented
public class MergeBrandSeckillFragment extends NormalFragment implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call in this class and in its adapter; each call site
     * passes its own numeric method id with it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so all instances share one value; it holds the last hint that any instance received
     * in setUserVisibleHint.
     */
    public static boolean userVisible;
    private MagicIndicator magicIndicator;
    private EasyTextView backButton;
    private EasyTextView shareButton;
    /**
     * Package-private; onClick reads its current item to choose which page supplies the share
     * tags.
     */
    NoScrollViewPager viewPager;
    /**
     * Stays null until initDatas runs, so setUserVisibleHint forwards a hint only once
     * ListUtils.isEmpty reports items.
     */
    List<BrandTabInfo> pagerItems;
    /**
     * Index passed to setCurrentItem in initDatas. It also picks the page that receives visibility
     * hints and is sent as data_id when AppConfig.isNewShare() is true.
     */
    int currentIndex = 0;
    /**
     * Read from the arguments in onCreate and handed to both page fragments in initDatas, so it
     * must be set before onViewCreated runs.
     */
    private String recommendValue;

    /**
     * Serves the page fragments straight from the BrandTabInfo list it is given. It keeps the list
     * reference it receives, so it holds the same items as pagerItems.
     */
    class BrandSeckillPagerItemAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect patchRedirect;
        private List<BrandTabInfo> pageItems;

        public BrandSeckillPagerItemAdapter(FragmentManager fm, List<BrandTabInfo> items) {
            super(fm);
            pageItems = items;
        }

        @Override
        public int getCount() {
            // When the patch does not handle the call, a null list gives zero pages instead of
            // throwing.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22500, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (pageItems == null) {
                return 0;
            } else {
                return pageItems.size();
            }
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for a position only when it holds no fragment for it yet;
            // the body returns the fragment already built into that tab's info rather than
            // creating a new one.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 22499, new Class[]{int.class}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return pageItems.get(i).getFragment();
        }
    }

    /**
     * Stores the value under "isRecommend" so it survives fragment re-creation; onCreate reads it
     * back under the same key.
     */
    public static MergeBrandSeckillFragment newInstance(String isRecommend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isRecommend}, null, patchRedirect, true, 22484, new Class[]{String.class}, MergeBrandSeckillFragment.class);
        if (result.isSupported) {
            return (MergeBrandSeckillFragment) result.result;
        }
        MergeBrandSeckillFragment fragment = new MergeBrandSeckillFragment();
        Bundle arguments = new Bundle();
        arguments.putString("isRecommend", isRecommend);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tracing begin and end calls wrap both return paths, so the trace is closed whether
        // the patch or the inflated layout supplies the view.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false,
            22485, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view2 = inflater.inflate(R.layout.fragment_merge_brand_seckill_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment");
        return view2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 22486, new Class[]{View.class, Bundle.class},
                void.class).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            // initViews must come first: initDatas uses viewPager and magicIndicator, which are
            // still null until initViews looks them up.
            initViews(view);
            initDatas();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 22487, new Class[]{Bundle.class},
                void.class).isSupported) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing argument leaves recommendValue null, and that null is still passed to
                // both page fragments.
                recommendValue = bundle.getString("isRecommend");
                // fragmentOnCreateEnd is called on each of the three exits, so the trace started
                // above is always closed.
                NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
                return;
            }
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false,
                22489, new Class[]{boolean.class}, void.class).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            // Recorded in the static field before forwarding, so the value is kept even while
            // pagerItems is still null.
            userVisible = isVisibleToUser;
            if (!ListUtils.isEmpty(pagerItems)) {
                // Only the page at currentIndex is told; the other page keeps whatever hint it
                // last had.
                pagerItems.get(currentIndex).getFragment().setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    private void initViews(@NonNull View root) {
        if (!PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 22490, new Class[]{View.class},
                void.class).isSupported) {
            backButton = (EasyTextView) root.findViewById(R.id.etv_back);
            backButton.setOnClickListener(this);
            shareButton = (EasyTextView) root.findViewById(R.id.etv_share);
            shareButton.setOnClickListener(this);
            magicIndicator = (MagicIndicator) root.findViewById(R.id.magic_indicator);
            viewPager = (NoScrollViewPager) root.findViewById(R.id.view_pager);
            // With swiping disabled, tab selection through the indicator is the way to change
            // pages. An offscreen limit of 1 keeps the neighbour of the shown page alive, which
            // with two pages means both.
            viewPager.setScrollDisabled(true);
            viewPager.setOffscreenPageLimit(1);
        }
    }

    private void initDatas() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22488, new Class[0], void.class).isSupported) {
            // Builds a fresh list on each call, so running this again replaces the adapter's items
            // as well.
            pagerItems = new ArrayList<>();
            pagerItems.add(new BrandTabInfo("今日上新", BrandSeckillFloorFragment.newInstance(false, recommendValue)));
            pagerItems.add(new BrandTabInfo("明日预告", BrandSeckillFloorFragment.newInstance(true, recommendValue)));
            // Casts mContext to NormalActivity and uses that activity's support fragment manager,
            // so the host must be a NormalActivity or the cast throws ClassCastException.
            viewPager.setAdapter(new BrandSeckillPagerItemAdapter(((NormalActivity) mContext).getSupportFragmentManager(), pagerItems));
            initMagicIndicator();
            // Binding after setNavigator lets page scroll and selection events drive the
            // indicator's navigator.
            ViewPagerHelper.bind(magicIndicator, viewPager);
            viewPager.setCurrentItem(currentIndex);
        }
    }

    private void initMagicIndicator() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22491, new Class[0], void.class).isSupported) {
            magicIndicator.setBackgroundColor(-1);
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            // The title adapter is given this fragment, so it can reach this fragment's
            // package-private fields such as viewPager and currentIndex.
            commonNavigator.setAdapter(new MergeBrandTitleAdapter(this));
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Starts true, so a view click counts as live unless the patch result or the activity
        // check below turns it false.
        boolean isAlive = true;
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22492, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null view skips all handling but still closes the click instrumentation and records
        // the click.
        if (v == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        PatchProxyResult aliveResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22493, new Class[0], boolean.class);
        if (aliveResult.isSupported) {
            isAlive = (Boolean) aliveResult.result;
        } else if (getActivity() == null || getActivity().isFinishing()) {
            isAlive = false;
        }
        if (!isAlive) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (v == backButton) {
            // Back finishes the whole host activity, not just this fragment.
            getActivity().finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (v == shareButton) {
            String str;
            HashMap<String, String> extData = new HashMap<>();
            // In new-share mode data_id is currentIndex as text, for example "0"; otherwise it is
            // the current page's getPageTag().
            if (AppConfig.isNewShare()) {
                str = "data_id";
                extData.put(str, String.valueOf(currentIndex));
            } else {
                str = "data_id";
                extData.put(str, pagerItems.get(viewPager.getCurrentItem()).getFragment().getPageTag());
            }
            str = "activity_id";
            // activity_id and shop_id always come from the page the pager currently shows,
            // whichever share mode is active.
            extData.put(str, pagerItems.get(viewPager.getCurrentItem()).getFragment().getExtraTagA());
            str = "shop_id";
            extData.put(str, pagerItems.get(viewPager.getCurrentItem()).getFragment().getExtraTagB());
            // Casts mContext to NormalActivity as in initDatas; the map is attached to the helper
            // before show() so the dialog has it when it opens.
            ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) mContext, Constants.TypeCodes.CODE_14);
            shareHelper.extras = extData;
            shareHelper.show();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
    }

    @Override
    public void onStop() {
        // When the patch reports the call as supported, super.onStop() is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22494, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        // No patch check here or in onResume and onStart: only the session tracing calls surround
        // the super calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment");
    }
}
