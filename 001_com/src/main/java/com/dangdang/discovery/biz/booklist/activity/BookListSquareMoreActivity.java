/*
 * Shows one category of the book-list square, with a "new" and a "hot" tab that each host a lazily
 * created BookListTypeFragment in a single container. onCreate builds the views, wires listeners
 * and then calls init. init clears stale fragments, reads the typeName, type and typeId extras,
 * tags the two tab views and simulates a click on the starting tab. Every tab switch goes through
 * onClick into showFragment, which hides the fragment in currentFragment and shows or adds the
 * target. The header's book-list button requires login and uses request code 16, whose result
 * onActivityResult handles.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 书单广场筛选界面
 */
@NBSInstrumented
public class BookListSquareMoreActivity extends BaseActivity implements View.OnClickListener {

    private ImageView myBookListButton;
    private ImageView backButton;
    private View loadErrorLayout;
    /**
     * Holds the fragment most recently passed to showFragment, so the next switch knows which one
     * to hide.
     */
    Fragment currentFragment;
    /**
     * newFragment and hotFragment are each built on the first click of their tab and then reused,
     * so their arguments are fixed at creation.
     */
    Fragment newFragment;
    Fragment hotFragment;
    /**
     * Copied from the launching intent in init; type picks the starting tab and the tab tags, and
     * typeId goes into both fragments' arguments.
     */
    String typeName;
    String type;
    String typeId;
    private View typeLayout;
    private TextView newTypeView;
    private TextView hotTypeView;
    /**
     * Static hook passed to every PatchProxy.proxy call; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check so that both exit paths can call
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy
                .proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30455,
                        new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_square);
        // The order matters: initListener and init use views that initView looks up, and init's
        // simulated click needs the tab views and their listeners in place.
        initView();
        initListener();
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30456,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is shared with another screen, so the refresh frame and create button are
        // hidden and the fragment container is shown instead.
        findViewById(R.id.refresh_frame).setVisibility(View.GONE);
        findViewById(R.id.iv_create_book_list).setVisibility(View.GONE);
        findViewById(R.id.booklist_fragment_layout).setVisibility(View.VISIBLE);

        typeLayout = findViewById(R.id.book_list_square_type_layout);
        typeLayout.setVisibility(View.VISIBLE);
        newTypeView = (TextView) findViewById(R.id.book_list_square_type_new);
        newTypeView.setOnClickListener(this);
        hotTypeView = (TextView) findViewById(R.id.book_list_square_type_hot);
        hotTypeView.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.header_back);
        backButton.setOnClickListener(this);
        myBookListButton = (ImageView) findViewById(R.id.header_right1);
        // The second header image becomes the entry to the user's own book lists; its click
        // listener is attached in initListener.
        myBookListButton.setVisibility(View.VISIBLE);
        myBookListButton.setImageResource(R.drawable.my_booklist);


        loadErrorLayout = findViewById(R.id.layout_load_error);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30457,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        myBookListButton.setOnClickListener(this);
    }


    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30458,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Clears any fragment left as current or restored into the container before the tab below
        // picks a fresh one.
        if (currentFragment != null && currentFragment.isAdded()) {
            transaction.remove(currentFragment);
        }
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored != null && restored.getId() == R.id.booklist_fragment_layout) {
                transaction.remove(restored);
            }
        }
        // The commit allows state loss, so it does not throw if state was already saved, and the
        // removals are scheduled rather than applied immediately.
        transaction.commitAllowingStateLoss();
        typeName = getIntent().getStringExtra("typeName");
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");
        setHeaderTitle(typeName);
        // Example: with type "hot", the tags become hot and new, the hot tab is clicked, and
        // hotFragment gets type "hot" with isHot true. With "editor", both tags are "editor" and
        // the tab bar is hidden, so only the hot fragment is reachable and the title stays
        // typeName. Any other type tags both tabs with itself and leaves both tabs visible.
        switch (type) {
            case "hot":
                hotTypeView.setTag("hot");
                newTypeView.setTag("new");
                // performClick calls onClick synchronously, which creates the fragment and shows
                // it before init returns.
                hotTypeView.performClick();
                break;
            case "new":
                hotTypeView.setTag("hot");
                newTypeView.setTag("new");
                newTypeView.performClick();
                break;
            case "editor":
                hotTypeView.setTag("editor");
                newTypeView.setTag("editor");
                typeLayout.setVisibility(View.GONE);
                hotTypeView.performClick();
                break;
            default:
                hotTypeView.setTag(type);
                newTypeView.setTag(type);
                hotTypeView.performClick();
                break;
        }
    }

    /**
     * Ignores null. It hides the current fragment only while it is added and visible, then shows
     * the target if it is already added or adds it to the container otherwise. All of this happens
     * in one transaction, after which currentFragment points at the target.
     */
    private void showFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 30459,
                new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment.isAdded() && !currentFragment.isHidden()) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.booklist_fragment_layout, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below pairs this enter call with onClickEventExit and
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30460,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backButton) {
            finish();
        } else if (v == myBookListButton) {
            // A guest is sent to login with request code 16; onActivityResult opens
            // MyBookListActivity once login returns RESULT_OK.
            if (!DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").startForResult(16);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startActivity(new Intent(this, MyBookListActivity.class));
        } else if (v == newTypeView) {
            // Records which tab was chosen, using the tab label as the extra parameter.
            AppLogger.logEvent(mContext, 1891, 6881, "", "", 0,
                    "tab=" + "最新");
            // Highlights the chosen tab and resets the other tab's colour; the hot branch mirrors
            // this.
            newTypeView.setTextColor(getResources().getColor(R.color.order_type_text_color));
            hotTypeView.setTextColor(getResources().getColor(R.color.color_323232));
            // The tag set in init becomes the fragment's type argument.
            String srcType = (String) newTypeView.getTag();

            // The arguments are bound only on first creation; later clicks reuse the same fragment
            // and bundle.
            if (newFragment == null) {
                newFragment = new BookListTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", srcType);
                bundle.putString("typeId", typeId);
                bundle.putBoolean("isHot", false);
                newFragment.setArguments(bundle);
            }
            // Only the plain new or hot types replace the header title; other types keep typeName
            // from the intent.
            if (srcType.equals("new")) {
                setHeaderTitle("最新推荐");
            }
            showFragment(newFragment);
        } else if (v == hotTypeView) {
            AppLogger.logEvent(mContext, 1891, 6881, "", "", 0,
                    "tab=" + "热门");
            hotTypeView.setTextColor(getResources().getColor(R.color.order_type_text_color));
            newTypeView.setTextColor(getResources().getColor(R.color.color_323232));
            String srcType = (String) hotTypeView.getTag();

            if (hotFragment == null) {
                hotFragment = new BookListTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", srcType);
                bundle.putString("typeId", typeId);
                bundle.putBoolean("isHot", true);
                hotFragment.setArguments(bundle);
            }
            if (srcType.equals("hot")) {
                setHeaderTitle("热门推荐");
            }
            showFragment(hotFragment);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Created on the first successful request-17 result and reused on later ones.
     */
    BlackListCheckRequest dataRequester;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy
                .proxy(new Object[]{requestCode, resultCode, data}, this,
                        changeQuickRedirect, false, 30461,
                        new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Code 16 matches the login request started from the book-list button in onClick.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MyBookListActivity.class));
        } else if (requestCode == 17
                && resultCode == RESULT_OK) {
            // reload data without a loading indicator
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30462,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (dataRequester == null) {
                dataRequester = new BlackListCheckRequest(this);
            }
            // The loading flag is set on every call because the requester instance is shared.
            dataRequester.setShowLoading(false);
            dataRequester.asyncRequest(new SquareMoreCreateCallback(this));
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30463,
                new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs only when no patch takes over the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30464,
                new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press, then leaves the handling to the default behaviour.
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
    protected void onStart() {
        // Reports the start to the app state monitor before the platform onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before the platform onStop, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
