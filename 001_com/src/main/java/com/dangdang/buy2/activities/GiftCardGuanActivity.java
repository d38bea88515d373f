/*
 * Shows a two-tab gift card page whose tabs and pages come from a CMS request keyed by the page_id
 * extra. onCreate reads the extras, binds the views, attaches an empty GiftCardAdapter to the
 * pager and starts the async request. initTabTitles and initFragments then fill the tab labels and
 * build one ECardFragmentNew per CardTabEntity, both reading the first element of entities. The
 * pager and the two tab buttons are kept in step through switchTab, and onPause saves each
 * fragment's cardList through CardDao. Most methods first ask PatchProxy whether a patch handles
 * the call and return early if it does.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.BaseFragment;
import com.dangdang.buy2.fragment.ECardFragmentNew;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.log.DebugLog;
import com.dangdang.database.CardDao;
import com.dangdang.database.CardDbHelper;
import com.dangdang.model.CardTabEntity;
import com.dangdang.model.ECardShare;
import com.dangdang.model.GiftCardGuanEntity;
import com.dangdang.request.CmsInfoRequest4;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GiftCardGuanActivity extends NormalActivity {
    /**
     * Shared hook passed to each PatchProxy.proxy guard in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    SharePopupWindow shareHelper;//分享浮层
    /**
     * One ECardFragmentNew per CardTabEntity. It stays null until initFragments runs, which is why
     * onPause checks it before saving.
     */
    List<BaseFragment> fragments;
    GiftCardAdapter adapter;
    /**
     * Response entries. Only the value list of the first element is read, by both initTabTitles
     * and initFragments.
     */
    List<GiftCardGuanEntity> entities;
    private ImageView backButton;
    ImageView shareButton;
    TextView ecardTab;
    TextView cardTab;
    NoScrollViewPager viewPager;
    private View backgroundView;
    /**
     * One listener serves the back button, both tab buttons and the mask view.
     */
    View.OnClickListener clickListener = new GiftCardGuanClickListener(this);

    /**
     * Tab titles in pager order, filled by initTabTitles. Page-change logging uses them only when
     * exactly two were added.
     */
    ArrayList<String> tabTitles;
    /**
     * Required page_id extra. It keys the CMS request and is also passed to every fragment.
     */
    String pageId = "";
    //默认选择第一个电子卡
    String selectedTab = "1";
    /**
     * Title extra forwarded to each fragment. Bundle.getString returns null when the extra is
     * absent, so this can become null.
     */
    String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a patch handles onCreate, the instrumentation end marker is still emitted before
        // returning so the trace stays balanced.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3374, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_guan);
        // Reads the extras. finish() only schedules the close, so the view and request setup below
        // still runs when page_id is missing or the bundle is null.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3375, new Class[0], Void.TYPE).isSupported) {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                pageId = mBundle.getString("page_id");
                // An absent or empty tab extra falls back to "1", which maps to the first page.
                selectedTab = TextUtils.isEmpty(mBundle.getString("tab")) ? "1" : mBundle.getString("tab");
                title = mBundle.getString("title");
                if (TextUtils.isEmpty(pageId)) {
                    finish();
                }
            } else {
                finish();
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3381, new Class[0], Void.TYPE).isSupported) {
            backButton = (ImageView) findViewById(R.id.header_back);
            ecardTab = (TextView) findViewById(R.id.btn_ecard);
            cardTab = (TextView) findViewById(R.id.btn_card);
            viewPager = (NoScrollViewPager) findViewById(R.id.giftcard_vp);
            backgroundView = findViewById(R.id.v_activity_bac);
        }
        // The adapter starts with no fragments (getCount returns 0) and is attached before the
        // request, so the pager stays empty until the response arrives.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3378, new Class[0], Void.TYPE).isSupported) {
            tabTitles = new ArrayList<>();
            adapter = new GiftCardAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            CmsInfoRequest4 infoRequest = new CmsInfoRequest4(this, pageId);
            // Results arrive later through GiftCardGuanDataCallback, so no code in onCreate can
            // rely on entities being set.
            infoRequest.asyncRequest(new GiftCardGuanDataCallback(this, infoRequest));
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3377, new Class[0], Void.TYPE).isSupported) {
            backButton.setOnClickListener(clickListener);
            ecardTab.setOnClickListener(clickListener);
            cardTab.setOnClickListener(clickListener);
            backgroundView.setOnClickListener(clickListener);
            // Keeps the tab buttons in step with swipes: page 0 highlights the left ecard tab, and
            // any other page highlights the right card tab.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 3388, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onPageSelectedExit();
                        return;
                    }
                    if (position == 0) {
                        switchTab(ecardTab, cardTab, true);
                    } else {
                        switchTab(cardTab, ecardTab, false);
                    }
                    // Logs and records the selected tab as "tab=<title>" only when both titles are
                    // known, so get(position) stays inside the list for positions 0 and 1.
                    if (tabTitles != null && tabTitles.size() == 2) {
                        DebugLog.logEventDetailed(mContext, getPageID(), 6881, "", "", 0, "tab=" + tabTitles.get(position));
                        setCurrentId("tab=" + tabTitles.get(position));
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // Highlights the selected tab and resets the other one
    void switchTab(TextView selectedView, TextView otherView, boolean isLeftSelected) {
        if (PatchProxy.proxy(new Object[]{selectedView, otherView, Byte.valueOf(isLeftSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3376, new Class[]{TextView.class, TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with isLeftSelected true, the selected view gets the on_left shape and the
        // other view the plain right shape; false mirrors this. The selected text turns white and
        // the other takes new_base_red.
        int otherBackground = isLeftSelected ? R.drawable.shape_gift_card_tab_right : R.drawable.shape_gift_card_tab_left;
        selectedView.setBackgroundResource(isLeftSelected ? R.drawable.shape_gift_card_tab_on_left
                : R.drawable.shape_gift_card_tab_on_right);
        otherView.setBackgroundResource(otherBackground);
        selectedView.setTextColor(0xffffffff);
        otherView.setTextColor(getResources().getColor(R.color.new_base_red));
    }

    void showShareButton(ECardShare share) {
        // A null share returns here, leaving the share icon in its layout state. Otherwise the
        // icon is looked up, shown, and given a listener that carries this share.
        if (PatchProxy.proxy(new Object[]{share}, this, patchRedirect, false, 3382, new Class[]{ECardShare.class}, Void.TYPE).isSupported || share == null) {
            return;
        }
        shareButton = (ImageView) findViewById(R.id.iv_share);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new GiftCardShareClickListener(this, share));
    }

    /**
     * Needs entities with at least one element. Builds a fragment for each CardTabEntity in the
     * first element's value list and skips other item types. Each fragment gets its own page_id
     * plus this page's title and pageId.
     */
    void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragments = new ArrayList<>();
        for (int index = 0; index < entities.get(0).value.size(); index++) {
            if (entities.get(0).value.get(index) instanceof CardTabEntity) {
                ECardFragmentNew eCardFragmentNew = ECardFragmentNew.newInstance(((CardTabEntity) entities.get(0).value.get(index)).page_id,
                        title, pageId);
                fragments.add(eCardFragmentNew);
            }
        }
        // Any count other than exactly two fragments shows the error layout, but the adapter still
        // receives the list and the pager still moves.
        if (fragments.size() != 2) {
            visibleErrorLayout();
        }
        adapter.setFragments(fragments);
        adapter.notifyDataSetChanged();
        // selectedTab is 1-based: "1" selects page 0 and "2" selects page 1.
        viewPager.setCurrentItem(Integer.valueOf(selectedTab).intValue() - 1);
    }

    /**
     * Needs entities set and tabTitles created. Fills the two tab labels from the first element's
     * value list. A list whose size is not two, or an item that is not a CardTabEntity, shows the
     * error layout instead.
     */
    void initTabTitles() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each slot is checked separately, so a valid first item still sets the left label even
        // when the second item fails.
        if (entities.get(0).value.size() == 2) {
            if (entities.get(0).value.get(0) instanceof CardTabEntity) {
                ecardTab.setText(((CardTabEntity) entities.get(0).value.get(0)).title);
                tabTitles.add(((CardTabEntity) entities.get(0).value.get(0)).title);
            } else {
                visibleErrorLayout();
            }
            if (entities.get(0).value.get(1) instanceof CardTabEntity) {
                cardTab.setText(((CardTabEntity) entities.get(0).value.get(1)).title);
                tabTitles.add(((CardTabEntity) entities.get(0).value.get(1)).title);
            } else {
                visibleErrorLayout();
            }
        } else {
            visibleErrorLayout();
        }
    }

    /**
     * true shows the background mask and stops pager swiping; false hides the mask with GONE and
     * re-enables swiping.
     */
    public final void setMaskVisible(boolean visiable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visiable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3383, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visiable) {
            backgroundView.setVisibility(View.VISIBLE);
            viewPager.setScrollDisabled(true);
        } else {
            backgroundView.setVisibility(View.GONE);
            viewPager.setScrollDisabled(false);
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3384, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityRestartEndIns();
            return;
        }
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3385, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Persists each fragment's cardList before pausing. The cast holds because initFragments
        // adds only ECardFragmentNew instances. Nothing is saved if the pause comes before the
        // fragments exist.
        CardDao cardDao = new CardDao(new CardDbHelper(this));
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                ECardFragmentNew eCardFragmentNew = (ECardFragmentNew) fragment;
                cardDao.saveAll(eCardFragmentNew.cardList);
            }
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Pager adapter over whatever list setFragments provides. It reports zero pages until then.
     */
    class GiftCardAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private List<BaseFragment> fragments = null;

        public GiftCardAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps a reference to the given list. The caller must call notifyDataSetChanged
         * afterwards, as initFragments does.
         */
        public final void setFragments(List<BaseFragment> fragmentList) {
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 3392, new Class[]{Integer.TYPE}, Fragment.class);
            // When no patch handles the call, returns the fragment at that position in the current
            // list.
            return patchProxyResult.isSupported ? (Fragment) patchProxyResult.result : fragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3393, new Class[0], Integer.TYPE);
            // Null-safe count, so the pager can be attached before any fragments exist.
            return patchProxyResult.isSupported ? ((Integer) patchProxyResult.result).intValue() : fragments != null ? fragments.size() : 0;
        }
    }
}
