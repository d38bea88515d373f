/*
 * Hosts the "my collection" screen as two ViewPager tabs: saved products at position 0 and
 * followed stores at position 1. onCreate works out the start tab from the "pageType" extra or, if
 * absent, from the launch URI, then calls initPage, which fills the title and fragment lists
 * before building the pager from them. The shared editMode flag is flipped by the title's right
 * button, pushed to whichever fragment is showing, and cleared on every tab switch. Inner
 * listeners let the fragments drive the error layout and the title's edit button, and colour/size
 * callbacks are forwarded to the product fragment.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.BaseFragment;
import com.dangdang.buy2.fragment.MyCollectionProductFragment;
import com.dangdang.buy2.fragment.MyCollectionStoreFragment;
import com.dangdang.buy2.widget.HorizontalIndicatorView;
import com.dangdang.buy2.listener.AnimationCallback;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 我的收藏
 */
@NBSInstrumented
public class MyCollectionActivity extends NormalActivity implements ColorSizeCallback {
    /**
     * Robust hot-patch hook: when a patch claims a method, PatchProxy.proxy reports isSupported
     * and the method returns at once, skipping the code below it.
     */
    public static ChangeQuickRedirect patchRedirect;
    private HorizontalIndicatorView indicatorView;
    private ViewPager viewPager;
    private MyCollectionViewPagerAdapter viewPagerAdapter;
    /**
     * Parallel to pageFragments: index i is both the title and the fragment of tab i, so the two
     * lists must be filled in the same order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<BaseFragment> pageFragments = new ArrayList<>();
    MyCollectionProductFragment productFragment;
    MyCollectionStoreFragment storeFragment;
    /**
     * Activity-wide edit toggle, shared by setTitleOperate, the page-change listener and
     * EditStateListener; it starts off.
     */
    boolean editMode = false;

    /**
     * Shows or hides the error layout for the fragments
     */
    private final class ErrorLayoutListener implements AnimationCallback {
        public static ChangeQuickRedirect patchRedirect;

        private ErrorLayoutListener() {
        }

        @Override
        public final void onAction() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3839,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Called by a fragment through its load or callback listener to hide the activity's
            // error layout.
            dismissErrorLayout();
        }

        @Override
        public final void onCancel() {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(R.string.server_unable05),
                    Integer.valueOf(R.drawable.loading_error05)}, this, patchRedirect, false,
                    3840, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)
                        .isSupported) {
                return;
            }
            // Shows the error layout with the fixed server-unavailable text and loading-error
            // image.
            visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, patchRedirect, false, 3830,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // -1 is the default when the extra is missing, so any negative value means the tab must
        // come from the launch URI.
        int type = getIntent().getIntExtra("pageType", -1);
        if (type < 0) {
            String uriString = getIntent().getData().toString();
            type = uriString.contains("wishlist://".replace("://","")) ? 0 : 1;
        }
        // Set before the layout is inflated; initPage replaces it once the start tab is known.
        setPageId(1865);
        setContentView(R.layout.activity_my_collection);
        initPage(type);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3831,
                new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 设置标题按钮点击状态
     */
    @Override
    public void setTitleOperate(TitleOperateSide operateSide) {

        if (PatchProxy.proxy(new Object[]{operateSide}, this, patchRedirect, false, 3832,
                new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (operateSide) {
            case RIGHT:
                // Each right-button tap inverts the flag, but only the fragment on screen is told;
                // the other one keeps its old mode until the next tab switch resets both.
                editMode = !editMode;
                if (viewPager != null) {
                    // Positions follow the order of pageFragments: 0 is productFragment and 1 is
                    // storeFragment.
                    switch (viewPager.getCurrentItem()) {
                        case 0:
                            productFragment.setEditMode(editMode);
                            break;
                        case 1:
                            storeFragment.setEditMode(editMode);
                            break;

                    }
                }

                // The button label tracks the new flag: the "done" text while editing, the "edit"
                // text otherwise.
                setTitleOperateRight(editMode ? R.string.cart_edit_ok_text : R.string.cart_edit_text, -1);
            default:
                break;
        }
    }

    /**
     * @see ColorSizeCallback#onReset()
     */
    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3836,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The second proxy check runs against the fragment's own patch hook, so a patch on that
        // fragment can take over the pop.
        MyCollectionProductFragment fragment = productFragment;
        if (!PatchProxy.proxy(new Object[0], fragment, MyCollectionProductFragment.patchRedirect, false, 11026,
                new Class[0], Void.TYPE).isSupported) {
            // Closes the colour/size selector on reset by popping the product fragment's child
            // back stack at once.
            fragment.getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * @see ColorSizeCallback#onSelect(ColorSizeEntity.CSProduct, int, Object)
     */
    @Override
    public final void onSelect(ColorSizeEntity.CSProduct cart, int quantity, Object attr) {
        if (PatchProxy.proxy(new Object[]{cart, Integer.valueOf(quantity), attr},
                this, patchRedirect, false, 3837,
                new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE)
                    .isSupported) {
            return;
        }
        // Only the product tab has a colour/size selector, so a selection always goes to its cart
        // method.
        productFragment.addColorSizeToCart(cart, quantity, attr);
    }

    /**
     * @see ColorSizeCallback#onSelectDefault(ColorSizeEntity.CSProduct, Object)
     */
    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct cart, Object attr) {
        // 此处不需要处理
    }

    private void initPage(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)},
                this, patchRedirect,
                false, 3833,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Lists must be filled before initView, because the adapter created there reads them; the
        // final page id depends on the start tab.
        initData();
        initView(type);
        // Example: a wishlist URI gives type 0 and page id 1604, while type 1 gives 1607.
        setPageId(1 == type ? 1607 : 1604);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3834,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.my_dang_collect));

        // Added in tab order, matching the fragments added below.
        tabTitles.add("收藏的商品");
        tabTitles.add("关注的店铺");
        productFragment = new MyCollectionProductFragment();
        // Each fragment gets a fresh ErrorLayoutListener for load failures and a fresh
        // EditStateListener for edit changes, though the two fragments use different setter names
        // for them.
        productFragment.setLoadListener(new ErrorLayoutListener());
        productFragment.setCallback(new EditStateListener());
        storeFragment = new MyCollectionStoreFragment();

        storeFragment.setCallback(new ErrorLayoutListener());
        storeFragment.setListener(new EditStateListener());
        pageFragments.add(productFragment);
        pageFragments.add(storeFragment);
    }

    private void initView(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)},
                this, patchRedirect,
                false, 3835,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        indicatorView = (HorizontalIndicatorView) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.my_collection_viewpager);

        // The adapter holds the activity's own lists rather than copies, so later changes to them
        // show up in the pager.
        viewPagerAdapter = new MyCollectionViewPagerAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        viewPager.setAdapter(viewPagerAdapter);
        // Selects the start tab before the indicator is bound, so the indicator opens on the right
        // tab.
        viewPager.setCurrentItem(type);
        indicatorView.setViewPager(viewPager);

        // 日志
        indicatorView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Logs which tab was selected: position 0 as the products tab and any other
                // position as the stores tab.
                if (position == 0) {
                    DebugLog.logEventDetailed(MyCollectionActivity.this, MyCollectionActivity.this.getPageID(), 6825, "", "", 0, "tab=收藏商品");
                } else {
                    DebugLog.logEventDetailed(MyCollectionActivity.this, MyCollectionActivity.this.getPageID(), 6825, "", "", 0, "tab=收藏店铺");
                }
                // Switching tabs always leaves edit mode, and both fragments are told so that
                // neither stays in editing state.
                if (editMode) {
                    editMode = !editMode;
                    productFragment.setEditMode(editMode);
                    storeFragment.setEditMode(editMode);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fixed two-page adapter over the activity's lists; FragmentPagerAdapter keeps the fragments
     * it has created in the manager, so getItem returns the same instances each time.
     */
    private class MyCollectionViewPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect patchRedirect;

        private ArrayList<BaseFragment> fragments;
        private ArrayList<String> titles;

        public MyCollectionViewPagerAdapter(FragmentManager manager, ArrayList<BaseFragment> fragments,
                ArrayList<String> titles) {
            super(manager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)},
                    this, patchRedirect, false, 3841,
                    new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Positions outside the title list get an empty title rather than an exception.
            if (titles == null || position < 0 || position >= titles.size())
                return "";
            return titles.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3842,
                    new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // A null list counts as zero pages.
            if (fragments == null) {
                return 0;
            } else {
                return fragments.size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)},
                    this, patchRedirect,
                    false, 3843,
                    new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Out-of-range positions return null instead of throwing.
            if (fragments == null || position < 0 || position >= fragments.size()) {
                return null;
            } else {
                return fragments.get(position);
            }
        }
    }

    /**
     * Updates the title's edit button when a fragment's edit state changes
     */
    final class EditStateListener implements MyCollectionProductFragment.EditModeListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void onEditModeChanged(boolean editing) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(editing ? (byte) 1 : (byte) 0)},
                    this, patchRedirect, false, 3844,
                    new Class[]{Boolean.TYPE}, Void.TYPE)
                        .isSupported) {
                return;
            }
            // Label the button would carry from the activity's current flag: "done" while editing,
            // "edit" otherwise.
            int titleId = MyCollectionActivity.this.editMode ? R.string.cart_edit_ok_text : R.string.cart_edit_text;
            // While a fragment reports it is editing, -1 is passed in place of a string id; when
            // it stops, the label chosen from the activity's flag is used.
            setTitleOperateRight(editing ? -1 : titleId, -1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation agent, then lets the base class handle it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The instrumentation agent is told the activity has started before the base start runs.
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
