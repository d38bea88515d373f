/*
 * Hosts two child tabs for getting a video: index 0 is an album video picker and index 1 the
 * recording screen. onViewCreated binds the views, builds the child list and opens tab 0. Every
 * tab switch goes through refreshPermissionView. It records selectedTab and restyles the tab
 * headers, then either shows the child through showFragment or, when that tab's permissions are
 * missing, hides the container and shows a notice whose button starts a permission request. The
 * fragment stays registered on EventBus from onCreate to onDestroy, so a video event can hand its
 * cover bitmap to PostVideoActivity.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.editvideo.VideoEvent;
import com.dangdang.buy2.widget.album.fragment.VideoPickerFragment;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.create.activity.PostVideoActivity;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CreateVideoFragment extends NormalFragment implements View.OnClickListener {
    /**
     * Hot patch redirect checked at the start of most methods; when PatchProxy reports a call as
     * supported, the patched result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView videoTab;
    private TextView albumTab;
    private ImageView albumIcon;
    private ImageView videoIcon;
    LinearLayout limitLayout;
    private TextView noticeText;
    FrameLayout container;
    /**
     * Tab currently selected, 0 for the album and 1 for recording. It starts at 0 to match the tab
     * opened in onViewCreated and is written only by updateTabStyle.
     */
    int selectedTab;

    /**
     * Child fragments indexed by tab number; filled by initFragment and read by showFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last child passed to showFragment, set once its transaction has been committed.
     */
    private Fragment currentFragment;

    /**
     * Permissions the album tab (tab 0) needs before its child is shown.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permissions the recording tab (tab 1) needs: the storage pair plus camera and audio, so it
     * is a superset of storagePermissions.
     */
    private String[] mediaPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};


    /**
     * Returns a fresh instance with no arguments unless the patch redirect supplies one.
     */
    public static CreateVideoFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30911, new Class[0],
                CreateVideoFragment.class);
        if (result.isSupported) {
            return (CreateVideoFragment) result.result;
        }
        return new CreateVideoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30912, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Guarded so the fragment is registered at most once on the default bus; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30913,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment");
            return patchedView;
        }
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_create_video, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 30914, new Class[]{View.class, Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initFragment and the tab setup run, since both use them.
        // mContext is cast to NormalActivity to read the page id, so the host must be one.
        init(view);
        initFragment();
        // The initial tab setup has its own patch check, so it can be replaced without replacing
        // the rest of onViewCreated; refreshPermissionView(0) opens the album tab and the view is
        // logged under event 2128.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30915, new Class[0], void.class).isSupported) {
            refreshPermissionView(0);
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2128, "tab=相册");
        }
    }

    /**
     * updateTabStyle runs first, so selectedTab and the headers change even when permission is
     * missing. Tab 0 checks storagePermissions and any other value mediaPermissions. Example: tab
     * 1 with storage granted but camera denied fails the check. The container is hidden, the limit
     * layout shown and the camera-and-audio notice set, and the recording child is neither added
     * nor shown.
     */
    private void refreshPermissionView(int tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 30916, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        updateTabStyle(tab);
        if ((tab == 0 ? PermissionUtils.hasPermissions(storagePermissions) : PermissionUtils.hasPermissions(mediaPermissions))) {
            ViewUtils.show(container);
            ViewUtils.hide(limitLayout);
            showFragment(tab);
        } else {
            ViewUtils.hide(container);
            ViewUtils.show(limitLayout);
            if (tab == 0) {
                noticeText.setText("你还没有开启存储权限，开启后即可查看相册视频");
            } else {
                noticeText.setText("你还没有开启相机和录音权限，开启后即可录制视频");
            }
        }
    }

    // 权限授予后显示当前选中的页面
    final void onPermissionGranted() {
        // Does not recheck permissions. The child is picked from selectedTab, which
        // refreshPermissionView already set. Package-private so classes in this package can call
        // it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30919, new Class[0], void.class).isSupported) {
            return;
        }
        ViewUtils.show(container);
        ViewUtils.hide(limitLayout);
        showFragment(selectedTab);
    }

    /**
     * Wires both tab headers and the limit button to onClick and caches the views that
     * updateTabStyle and refreshPermissionView change.
     */
    private void init(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30921, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        view.findViewById(R.id.rl_album).setOnClickListener(this);
        view.findViewById(R.id.rl_take_video).setOnClickListener(this);
        view.findViewById(R.id.tv_limit).setOnClickListener(this);

        container = view.findViewById(R.id.fl_container);
        albumIcon = view.findViewById(R.id.iv_album);
        videoIcon = view.findViewById(R.id.iv_video);
        albumTab = view.findViewById(R.id.tv_album);
        videoTab = view.findViewById(R.id.tv_video);
        noticeText = view.findViewById(R.id.tv_notice);
        limitLayout = view.findViewById(R.id.ll_limit);
    }

    /**
     * Appends exactly two entries to fragments. Both new instances are built before the restore
     * lookup, and each is discarded when a restored child with its tag exists.
     */
    private void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30920, new Class[0], void.class).isSupported) {
            return;
        }
        // 从相册选择 fragment
        VideoPickerFragment videoPickerFragment = VideoPickerFragment.newInstance(1);

        // 录制 fragment
        TakeVideoFragment tvf = new TakeVideoFragment();

        // Children restored by the child fragment manager are reused so they are not added twice.
        Fragment restoredPicker = getChildFragmentManager().findFragmentByTag("create_video_tab_0");
        Fragment restoredRecorder = getChildFragmentManager().findFragmentByTag("create_video_tab_1");

        // Index 0 is the album picker and 1 the recorder, and showFragment and the tab numbers
        // rely on this order. Both are created up front, unless restored, and are added to the
        // child fragment manager only when first shown.
        fragments.add(restoredPicker != null ? restoredPicker : videoPickerFragment);
        fragments.add(restoredRecorder != null ? restoredRecorder : tvf);
    }

    /**
     * Every other child that is added and not hidden is hidden. The target is then shown if it is
     * already added, or otherwise added into fl_container with tag create_video_tab_ plus its
     * position, the tag initFragment looks up after a restore. Position must be 0 or 1, since
     * fragments.get throws for any other index. All changes go into one transaction, so the switch
     * happens at once.
     */
    final void showFragment(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 30922, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment other : fragments) {
            if (other != fragment && other.isAdded() && !other.isHidden()) {
                transaction.hide(other);
            }
        }

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, "create_video_tab_" + position);
        }

        // commitAllowingStateLoss lets a switch after the state is saved go through without
        // throwing; the change is then not part of that saved state.
        transaction.commitAllowingStateLoss();

        currentFragment = fragment;
    }

    /**
     * Stores position in selectedTab for any value, but only 0 and 1 restyle. The chosen header
     * gets bold dark text and a visible icon, and the other gets normal grey text and a hidden
     * icon.
     */
    private void updateTabStyle(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 30923, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        selectedTab = position;
        if (position == 0) {
            albumIcon.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            albumTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            albumTab.setTextColor(Color.parseColor("#141414"));
            videoTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            videoTab.setTextColor(Color.parseColor("#828282"));
        } else if (position == 1) {
            albumIcon.setVisibility(View.GONE);
            videoIcon.setVisibility(View.VISIBLE);
            videoTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            videoTab.setTextColor(Color.parseColor("#141414"));
            albumTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            albumTab.setTextColor(Color.parseColor("#828282"));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30924, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap on the already selected header returns early, so reselecting a tab neither
        // rechecks permissions nor logs. Every return path still calls onClickEventExit and
        // trackViewOnClick to close the instrumentation opened on entry.
        int id = v.getId();
        if (id == R.id.rl_album) {
            if (selectedTab == 0) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                refreshPermissionView(0);
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2128, "tab=相册");
            }
        } else if (id == R.id.rl_take_video) {
            if (selectedTab == 1) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                refreshPermissionView(1);
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2129, "tab=相机");
            }
        } else if (id == R.id.tv_limit) {
            // 权限设置
            if (selectedTab == 0) {
                // On the album tab the limit button requests storagePermissions with request code
                // codeSix and a VideoPermissionCallback built around this fragment.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30917, new Class[0], void.class).isSupported) {
                    final PermissionRequester permissionRequester = PermissionRequester.create()
                            .setCallback(new VideoPermissionCallback(this));
                    permissionRequester.requestPermissionsWithOptions((NormalActivity) mContext, true, PermissionUtils.codeSix, storagePermissions);
                }
            } else {
                // On the recording tab it requests mediaPermissions with codeThree and a
                // VideoPermissionFallbackCallback built around this fragment.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30918, new Class[0], void.class).isSupported) {
                    final PermissionRequester permissionRequester = PermissionRequester.create()
                            .setCallback(new VideoPermissionFallbackCallback(this));
                    permissionRequester.requestPermissionsWithOptions((NormalActivity) mContext, true, PermissionUtils.codeThree, mediaPermissions);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30925, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus no longer delivers events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    // 接收视频事件，保存视频封面图
    public void onEventMainThread(VideoEvent videoSelectEvent) {
        if (PatchProxy.proxy(new Object[]{videoSelectEvent}, this, changeQuickRedirect, false, 30926, new Class[]{VideoEvent.class}, void.class).isSupported) {
            return;
        }
        // EventBus calls this on the main thread because of the onEventMainThread name. The cover
        // goes into a static field of PostVideoActivity, so it outlives this fragment and each
        // later event replaces it.
        PostVideoActivity.previewBitmap = videoSelectEvent.getVideoCoverBitmap();
    }

    @Override
    public void onPause() {
        // The lifecycle overrides below only wrap the superclass calls with trace hooks.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateVideoFragment");
    }
}
