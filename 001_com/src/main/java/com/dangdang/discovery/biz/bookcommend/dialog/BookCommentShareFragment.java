/*
 * Shows a full-screen, translucent dialog with a share image, two share buttons and a close text.
 * newInstance stores the caller's Bundle as arguments. onViewCreated reads the "shareImgUrl"
 * entry, logs an event, finds the views, starts the image load and wires the clicks.
 * ShareImageLoadCallback writes the loaded Drawable into the package-private shareImage and
 * shareDrawable fields, which is the state the two classes share. A share click turns that
 * Drawable into a bitmap, hands it to MobaShareFragment with a channel key and dismisses the
 * dialog. Before an image has loaded, a share click only shows a failure toast.
 */
package com.dangdang.discovery.biz.bookcommend.dialog;

import com.dangdang.business.util.StatusBarUtils2;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 书评分享组件
 */
@NBSInstrumented
public class BookCommentShareFragment extends DialogFragment implements View.OnClickListener{



    /**
     * Set in onAttach and used for logging and for the window background. It is null until the
     * fragment is attached, which reportAll checks for.
     */
    private Context          context;

    /**
     * Read by every PatchProxy.proxy call in this class. When a patch reports a call as supported,
     * that method returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private so ShareImageLoadCallback can put the loaded Drawable on it. It is null
     * until findViews runs.
     */
    ImageView shareImage;

    private ImageView wxShareIcon;

    private ImageView friendShareIcon;

    private EasyTextView closeText;

    /**
     * Taken from the "shareImgUrl" argument in initExtra. A null or empty value means no image is
     * ever loaded.
     */
    private String shareImgUrl;

    /**
     * Only ShareImageLoadCallback sets this, after a load that returns a non-null Drawable. While
     * it is null, shareTo shows the failure toast instead of sharing.
     */
    Drawable shareDrawable;

    /**
     * The framework recreates fragments through this no-argument constructor, so all input must
     * arrive through setArguments, as newInstance does.
     */
    public BookCommentShareFragment(){
        // Required empty public constructor
    }

    /**
     * The Bundle is kept as arguments, not in fields, so it survives the fragment being recreated.
     * initExtra later reads only its "shareImgUrl" key.
     */
    public static BookCommentShareFragment newInstance(Bundle extras) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extras}, null, changeQuickRedirect, true, 30293, new Class[]{Bundle.class}, BookCommentShareFragment.class);
        if (proxyResult.isSupported) {
            return (BookCommentShareFragment) proxyResult.result;
        }
        BookCommentShareFragment myDetailMoreDialogFragment = new BookCommentShareFragment();
        myDetailMoreDialogFragment.setArguments(extras);
        return myDetailMoreDialogFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30294, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30295, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Lollipop and later use the app's full-screen dialog style, and older versions fall back
        // to a frameless Holo Light theme. setStyle has to run here, before the dialog is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, R.style.BaseFullScreenDialogFragment);
        } else {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30296, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment");
            return view;
        }
        View convertView = inflater.inflate(R.layout.layout_book_comment_share, container, false);
        // The root view and the status bar get the same color, so the whole screen reads as one
        // translucent overlay.
        convertView.setBackgroundColor(Color.parseColor("#CC000000"));
        if (getDialog() != null) {
            // A touch outside the dialog's content also cancels it, alongside the close text.
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                // Forces the window to fill the screen instead of wrapping the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                StatusBarUtils2.setStatusBarColor(window, Color.parseColor("#CC000000"));
                // A transparent window background lets the root view's own color show in place of
                // the theme's dialog frame.
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
                DisplayMetrics dm = new DisplayMetrics();
                if (getActivity() != null) {
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                }
                // The dim flag is kept but dimAmount is 0, so nothing behind the window is dimmed
                // and all darkening comes from the root view's color.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0f;
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(layoutParams);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment");
        return convertView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 30297, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initExtra must set shareImgUrl before bindData reads it. findViews
        // must set shareImage before the load callback checks it, and must set the three click
        // views before addListener uses them.
        initExtra();
        reportAll();
        findViews(view);
        bindData();
        addListener();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    /**
     * Without arguments, shareImgUrl stays null and loadImgUrl returns without loading.
     */
    private void initExtra() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle extra = getArguments();
        if (extra != null) {
            shareImgUrl = extra.getString("shareImgUrl");
        }
    }

    /**
     * Logs one event each time the view is created, and is skipped when context is null.
     */
    private void reportAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (context != null) {
            // logev=2122&evid=6000&cs=from=clock
            AppLogger.logEvent(context, 2122, 6000, "from=clock");
        }
    }

    /**
     * The casts assume the layout's ids hold these view types. A missing id leaves its field null,
     * and addListener then throws on that field.
     */
    private void findViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 30303, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        shareImage = (ImageView) rootView.findViewById(R.id.img_book_comment_share);
        wxShareIcon = (ImageView) rootView.findViewById(R.id.iv_wx_share_icon);
        friendShareIcon = (ImageView) rootView.findViewById(R.id.iv_friend_share_icon);
        closeText = (EasyTextView) rootView.findViewById(R.id.etv_book_comment_close);
    }

    private void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadImgUrl(shareImgUrl);
    }

    /**
     * A null or empty URL returns at once and leaves shareDrawable null. Otherwise the result
     * arrives through ShareImageLoadCallback, not as a return value.
     */
    private void loadImgUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 30301, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().loadCallbackOnly(getContext(), url, new ShareImageLoadCallback(this));
    }

    /**
     * This fragment listens to all three views, and onClick tells them apart by identity.
     */
    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wxShareIcon.setOnClickListener(this);
        friendShareIcon.setOnClickListener(this);
        closeText.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30304, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each share button logs its own event before sharing. The first argument to shareTo is
        // the key MobaShareFragment uses to pick a channel, and the second goes into
        // ShareInfo.channel.
        if (v == wxShareIcon) {
            // logev=2122&evid=4416&cs=from=clock
            AppLogger.logEvent(context, 2122, 4416, "from=clock");
            shareTo("3", "wx");
        } else if (v == friendShareIcon) {
            // logev=2122&evid=4417&cs=from=clock
            AppLogger.logEvent(context, 2122, 4417, "from=clock");
            shareTo("4", "WeiXin");
        } else if (closeText == v) {
            // dismissAllowingStateLoss closes the dialog even after the activity's state is saved,
            // where plain dismiss would throw.
            dismissAllowingStateLoss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sharing needs a loaded image. For example, tapping a button while the load is still pending,
     * or after it failed, finds shareDrawable null, so the user sees the toast and the dialog
     * stays open.
     */
    private void shareTo(String sharePosition, String shareChannel) {
        if (PatchProxy.proxy(new Object[]{sharePosition, shareChannel}, this, changeQuickRedirect, false, 30305, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shareDrawable == null) {
            ToastManager.showToast("分享失败");
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.shareType = 100;
        shareInfo.channel = shareChannel;
        // ShareInfo carries the image as a bitmap, so the Drawable is converted here on each
        // share.
        shareInfo.bitmap = ImageUtils.drawableToBitmap(shareDrawable);
        MobaShareFragment mobaShareFragment = MobaShareFragment.newInstance(null, false);
        // The cast requires the host activity to be a NormalActivity, and any other host throws
        // ClassCastException. This method creates the MobaShareFragment only to call
        // selectChannelByKey and never adds it to a FragmentManager.
        mobaShareFragment.selectChannelByKey(sharePosition, shareInfo, (NormalActivity)getActivity());
        // The dialog closes once the share request has been handed off.
        dismissAllowingStateLoss();
    }

    /**
     * This and the lifecycle overrides below only call super and report to the two analytics
     * agents.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause report includes isVisible(), so the agent knows whether the dialog was showing
        // when it paused.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The begin and end calls bracket super.onResume(), so the agent can time it. onStart is
        // wrapped the same way.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
