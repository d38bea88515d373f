/*
 * Shows a full-screen share panel that lists share channels in a grid and carries a chosen channel
 * through a permission check, an optional server request and finally a ShareAction. Data arrives
 * either through newInstance, which parks the ShareInfo in WeakValueCache under a key that
 * onCreate reads back, or through setShareData and the two select methods, which skip the grid. A
 * pick flows from checkPermissionAndShare to dispatchShare, then to requestShareContent, then to
 * finishShare, which tracks, notifies listeners, builds the share and dismisses. These steps share
 * state in shareData, shareParams, selectedChannel and activity, so selectedChannel must be set
 * before requestShareContent or finishShare runs. Most methods first offer the call to PatchProxy
 * and skip their own body when it reports the call as handled.
 */
package com.dangdang.business.share;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.PolymorphismShareModel;
import com.dangdang.request.JsonShareRequest;
import com.dangdang.utils.WeakValueCache;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.utils.SpanTextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@NBSInstrumented
public class MobaShareFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Redirect passed to each PatchProxy.proxy call in the outer class; the nested decoration and
     * adapter each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    EasyTextView closeView;
    private RecyclerView recyclerView;
    private MobaShareAdapter adapter;
    private LinearLayout titleLayout;
    private ImageView flagView;
    private TextView underlineText;
    private TextView shareText;
    private LinearLayout linkLayout;
    private TextView linkText;
    private FrameLayout loadingContainer;
    private View loadingView;
    /**
     * Channels shown in the grid. initViews builds the list from ShareChannels, may drop "goods",
     * lets initChannels extend it, then hands the same reference to the adapter.
     */
    List<ShareChannel> channelList;
    /**
     * Read once in onCreate and used only to size the slide distances of the item and close
     * animations.
     */
    private int screenHeight;
    private boolean showAllChannels;
    /**
     * Copied from the arguments in onCreate. It decides whether onCreate reads the cache and which
     * event string reportShareTrack logs.
     */
    private boolean configurable;
    /**
     * Set in onAttach, which runs before onCreate and onViewCreated, and used to convert dp to
     * pixels for the grid spacing.
     */
    private Context context;
    /**
     * Host activity when it is a NormalActivity, otherwise null; the select methods overwrite it.
     * Requests, the loading view, tracking and the final share all use it.
     */
    NormalActivity activity;
    private PolymorphismShareModel.ResultEntity.OtherEntity.TeamShareEntity teamShareEntity;
    ShareContent shareParams;
    ShareInfo shareData;
    private ShareClickListener shareClickListener;
    CloseListener closeListener;
    private SelectListener selectListener;
    /**
     * Channel currently being shared. requestShareContent and finishShare read its fields without
     * a null check, so it must be assigned before either runs.
     */
    ShareChannel selectedChannel;
    /**
     * Set once a select method started the share; dispatchShare then keeps the dialog open when it
     * cannot go on.
     */
    private boolean fromSelection = false;
    /**
     * Extra channel keys. When non-empty, initChannels combines them with
     * ShareChannels.defaultKeys before the grid is laid out.
     */
    String[] selectedChannels;

    /**
     * Handed to the adapter in initViews; it is built with this fragment so a pick can reach back
     * into it.
     */
    private ItemClickListener itemClickListener = new ChannelSelectListener(this);
    /**
     * One set of ARGB_8888 bitmap options shared by every icon and flag image the adapter loads.
     */
    private RequestBuilder imageOptions = RequestBuilder.create().setFormatOption(RequestBuilder.BitmapConfig.ARGB_8888);

    /**
     * Builds an instance whose arguments hold only a cache key and the configurable flag. The key
     * is the current time in milliseconds, and a non-configurable onCreate reads and then removes
     * that entry.
     */
    public static MobaShareFragment newInstance(ShareInfo shareInfo, boolean configurable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareInfo, configurable ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 2270, new Class[]{ShareInfo.class, Boolean.TYPE}, MobaShareFragment.class);
        if (result.isSupported) {
            return (MobaShareFragment) result.result;
        }
        // Only the cache key travels in the arguments; the ShareInfo itself stays in WeakValueCache.
        // Two calls in the same millisecond would produce the same key.
        String shareInfoKey = String.valueOf(System.currentTimeMillis());
        WeakValueCache.getInstance().put(shareInfoKey, shareInfo);
        MobaShareFragment fragment = new MobaShareFragment();
        Bundle args = new Bundle();
        args.putString("share_entry", shareInfoKey);
        args.putBoolean("is_configurable", configurable);
        fragment.setArguments(args);
        return fragment;
    }

    final void setShowAllChannels(boolean showAllChannels) {
        this.showAllChannels = showAllChannels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2271, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Read before any view exists so the item animations started while binding already have
        // it.
        screenHeight = StringUtils.getScreenHeight(getContext());
        // DialogFragment applies setStyle only when it is called before the dialog is created,
        // which is why it runs here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        FragmentActivity activity = getActivity();
        // If the host is not a NormalActivity the field stays null unless a select method sets it
        // later.
        if (activity instanceof NormalActivity) {
            this.activity = (NormalActivity) activity;
        }
        Bundle args = getArguments();
        if (args != null) {
            String shareInfoKey = args.getString("share_entry");
            configurable = args.getBoolean("is_configurable");
            // A configurable panel returns before reading the cache, so its entry is left in
            // WeakValueCache and shareData stays null until setShareData or a select method supplies
            // it.
            if (configurable) {
                NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
                return;
            }
            if (!StringUtils.isEmpty(shareInfoKey)) {
                shareData = (ShareInfo) WeakValueCache.getInstance().get(shareInfoKey);
                WeakValueCache.getInstance().remove(shareInfoKey);  // 置空
            } else {
                dismiss();  // 找不到分享内容，关闭弹框
            }
            // When the key was empty, dismiss has already run and runs again here if shareData is
            // still null; the dismiss override catches any exception. A found ShareInfo starts an
            // early image fetch with shouldShare false.
            if (shareData != null) {
                loadShareImage(false);
            } else {
                dismiss();
            }
        } else {
            dismiss();  // 找不到分享内容，关闭弹框
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Inflates the panel and stretches the dialog window to match_parent both ways, with a
     * transparent background, no decor padding and dimAmount 0. The panel's own layout therefore
     * covers the whole screen and nothing behind it is dimmed. When getDialog is null, as when the
     * fragment is embedded, only the inflated layout is returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.business.share.MobaShareFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2272, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View replaceFragmentInstantiate = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.share.MobaShareFragment");
            return replaceFragmentInstantiate;
        }
        rootView = inflater.inflate(R.layout.moba_share_layout, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0F;
                window.setAttributes(layoutParams);
            }
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.share.MobaShareFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2273, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Fades the whole root in over 400 ms before initViews wires the views; the item slides
        // start later, as the adapter binds.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);
        alphaAnim.setDuration(400);
        alphaAnim.start();
        initViews(view);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2274, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Fetches shareData.imageUrl through ImageLoader only when storage permission is already
     * granted, shareData exists and no local image path is set yet; otherwise it returns and no
     * listener is created. shouldShare goes to ShareLogoLoadListener: onCreate passes false and
     * finishShare passes true.
     */
    private void loadShareImage(final boolean shouldShare) {
        if (PatchProxy.proxy(new Object[]{new Byte(shouldShare ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2276, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PermissionUtils.hasPermissions(PermissionUtils.storagePermissions()) || shareData == null || !StringUtils.isEmpty(shareData.localImagePath)) {
            return;
        }
        ImageLoader.getInstance().loadCallbackOnly(activity, shareData.imageUrl, new ShareLogoLoadListener(this, shouldShare));
    }

    /**
     * Shares straight to the channel whose shareType equals channelKey, without showing the grid.
     * An empty key returns before anything is stored; a key that matches nothing stores activity
     * and shareInfo but starts no share.
     */
    public final void selectChannelByKey(String channelKey, ShareInfo shareInfo, NormalActivity activity) {
        if (PatchProxy.proxy(new Object[]{channelKey, shareInfo, activity}, this, changeQuickRedirect, false, 2277, new Class[]{String.class, ShareInfo.class, NormalActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(channelKey)) {
            return;
        }
        this.activity = activity;
        shareData = shareInfo;
        fromSelection = true;
        List<ShareChannel> allChannels = ShareChannels.getShareChannels();
        for (int i = 0; i < allChannels.size(); i++) {
            // The match is on shareType, while the adapter, requestShareContent and finishShare
            // branch on key. Only the first match is used.
            if (channelKey.equals(allChannels.get(i).shareType)) {
                selectedChannel = allChannels.get(i);
                checkPermissionAndShare();
                break;
            }
        }
    }

    /**
     * Same flow as selectChannelByKey with the fixed shareType "3". It also writes scene 200 onto
     * shareInfo before searching, so shareInfo must be non-null.
     */
    public final void selectDefaultChannel(ShareInfo shareInfo, NormalActivity activity) {
        if (PatchProxy.proxy(new Object[]{shareInfo, activity}, this, changeQuickRedirect, false, 2278, new Class[]{ShareInfo.class, NormalActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = activity;
        shareData = shareInfo;
        shareData.scene = 200;
        fromSelection = true;
        List<ShareChannel> allChannels = ShareChannels.getShareChannels();
        for (int i = 0; i < allChannels.size(); i++) {
            if ("3".equals(allChannels.get(i).shareType)) {
                selectedChannel = allChannels.get(i);
                checkPermissionAndShare();
                break;
            }
        }
    }

    /**
     * Channels flagged needsImage first request storage permission with PermissionUtils.codeSix
     * and a StoragePermissionCallback, and go no further here. Any other channel goes straight to
     * dispatchShare; a null selectedChannel does nothing.
     */
    final void checkPermissionAndShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedChannel == null) {
            return;
        }
        if (selectedChannel.needsImage) {
            PermissionRequester.create().setCallback(new StoragePermissionCallback(this)).requestPermissionsWithOptions(activity, false, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
            return;
        }
        dispatchShare();
    }

    /**
     * A registered SelectListener takes precedence and receives the channel in place of any
     * request. Otherwise both shareData and selectedChannel are needed to request content. Missing
     * either shows an error toast, and the dialog is dismissed only when it was opened as a panel
     * rather than through a select method.
     */
    final void dispatchShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectListener != null) {
            selectListener.onSelect(selectedChannel);
        } else if (shareData != null && selectedChannel != null) {
            requestShareContent();
        } else {
            ToastManager.showToast("网络出错，分享失败");
            if (!fromSelection) {
                dismiss();
            }
        }
    }

    final void setTeamShareEntity(PolymorphismShareModel.ResultEntity.OtherEntity.TeamShareEntity teamShareEntity) {
        this.teamShareEntity = teamShareEntity;
    }

    final void setShareParams(ShareContent shareParams) {
        this.shareParams = shareParams;
    }

    /**
     * Order matters here: channelList is final before the GridLayoutManager reads its size and
     * before the adapter takes it, and initParams fills shareParams before showShareContent reads
     * it. showTeamShareEntity runs last so a team entity overrides the title that showShareContent
     * set up.
     */
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingContainer = view.findViewById(R.id.fl_loading_container);
        closeView = view.findViewById(R.id.etv_close);
        titleLayout = view.findViewById(R.id.ll_league_share_title_layout);
        flagView = view.findViewById(R.id.iv_league_share_flag);
        underlineText = view.findViewById(R.id.tv_under_line);
        shareText = view.findViewById(R.id.tv_share_text);
        linkText = view.findViewById(R.id.tv_share_link_text);
        linkLayout = view.findViewById(R.id.ll_share_link_layout);

        recyclerView = view.findViewById(R.id.moba_recycler_view);
        recyclerView.addItemDecoration(new MarginDecoration(getContext(), StringUtils.dipToPx(context, 8)));
        channelList = ShareChannels.getShareChannels();
        // setShowAllChannels must be called before the view is created; otherwise the "goods"
        // channel is left out.
        if (!showAllChannels) {
            channelList = ShareChannels.removeChannel(channelList, "goods");
        }
        // The adapter is still null at this point, so the notifyDataSetChanged call inside
        // initChannels is skipped.
        initChannels();
        // Span count is the channel count capped at 4: three channels give 3 columns, seven give
        // rows of 4 and 3. GridLayoutManager needs a span count of at least 1, so channelList must
        // not be empty here. Vertical scrolling is turned off so the grid never scrolls inside the
        // panel.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.min(channelList.size(), 4)) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new MobaShareAdapter(getContext(), channelList);
        adapter.setListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        closeView.setOnClickListener(this);
        initParams();
        showShareContent();
        showTeamShareEntity();
    }

    /**
     * Adds each key of the combined array through addChannelByKey, replacing channelList each
     * time. Example: defaults {a,b,c} with selected {b,d} yield {a,c,d} in HashSet order, so b,
     * found in both, is not added.
     */
    private void initChannels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedChannels == null || selectedChannels.length == 0) {
            return;
        }
        String[] mDefaultChannels = ShareChannels.defaultKeys;
        String[] tempArray = MergeToSets(mDefaultChannels, selectedChannels);
        for (String tempChannel : tempArray) {
            channelList = ShareChannels.addChannelByKey(channelList, tempChannel);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    // Returns the keys that are in exactly one of the two arrays
    private static String[] MergeToSets(String[] arr1, String[] arr2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arr1, arr2}, null, changeQuickRedirect, true, 2282, new Class[]{String[].class, String[].class}, String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        // The set is seeded with the longer array, or arr2 on a tie, and each element of the other
        // array is toggled. A key repeated in the shorter array toggles twice and cancels out. The
        // result's order is whatever the HashSet yields.
        Set<String> set = new HashSet<>(Arrays.asList(arr1.length > arr2.length ? arr1 : arr2));
        String[] tempArray = arr1.length > arr2.length ? arr2 : arr1;
        for (String temp : tempArray) {
            if (set.contains(temp)) {
                set.remove(temp);
            } else {
                set.add(temp);
            }
        }
        String[] description = set.toArray(new String[0]);
        return description;
    }

    /**
     * When shareData exists, shareParams is replaced with a new ShareContent built from
     * shareData's panel fields, discarding anything passed to setShareParams. Without shareData
     * the earlier shareParams stays.
     */
    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shareData != null) {
            shareParams = new ShareContent();
            shareParams.text = shareData.panelText;
            shareParams.linkText = shareData.panelLinkText;
            shareParams.linkUrl = shareData.panelLinkUrl;
            shareParams.keyword = shareData.panelKeyword;
        }
    }

    /**
     * A null shareParams returns at once and leaves the layout's default visibility. The title row
     * needs non-empty text, which StringUtils.formatTitle combines with the keyword. The link row
     * needs a non-empty linkUrl, and a missing linkText falls back to a fixed default label.
     */
    private void showShareContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shareParams == null) {
            return;
        }
        if (StringUtils.isEmpty(shareParams.text) || shareText == null) {
            ViewUtils.setViewVisibility(titleLayout, View.GONE);
            return;
        }

        ViewUtils.setViewVisibility(titleLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(shareText, View.VISIBLE);
        shareText.setText(StringUtils.formatTitle(shareParams.keyword, shareParams.text));
        String content = shareParams.linkText;
        if (StringUtils.isEmpty(shareParams.linkUrl) || linkText == null) {
            ViewUtils.setViewVisibility(linkLayout, View.GONE);
            return;
        }
        linkText.setText(StringUtils.isEmpty(content) ? "\u4e86\u89e3\u8be6\u60c5" : content);
        ViewUtils.setViewVisibility(linkLayout, View.VISIBLE);
        linkLayout.setOnClickListener(new ShareLinkClickListener(this));
    }

    private void showTeamShareEntity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The range check requires startIndex + length not to exceed the content length: for 10
        // characters, start 2 and length 5 give 7 and pass, while start 8 and length 5 give 13 and
        // skip the block. The colour string must be one Color.parseColor accepts, such as
        // "#RRGGBB", or it throws IllegalArgumentException.
        if (teamShareEntity != null && !StringUtils.isEmpty(teamShareEntity.getContent()) && teamShareEntity.getContent().length() >= teamShareEntity.getStartIndex() + teamShareEntity.getLength() && titleLayout != null) {
            ViewUtils.setViewVisibility(titleLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(flagView, View.GONE);
            ViewUtils.setViewVisibility(shareText, View.VISIBLE);
            ViewUtils.setViewVisibility(linkText, View.GONE);
            underlineText.setText("\u9080\u8bf7\u62fc\u56e2");
            SpanTextUtil.setColorSpan(shareText, teamShareEntity.getContent(), teamShareEntity.getStartIndex(), (teamShareEntity.getStartIndex() + teamShareEntity.getLength()), Color.parseColor(teamShareEntity.getColor()));
        }
    }

    // Hides the item and slides it up into place, staggered by position
    private void setAnimation(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 2292, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(View.GONE);
        // Distance is screenHeight / 5 in integer division, so 1920 gives 384 px. The delay grows
        // 30 ms per position, so position 3 starts after 90 ms. onBindViewHolder calls this on
        // every bind, so a rebind replays the slide.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, screenHeight / 5, 0f);
        translateAnim.setDuration(300).setStartDelay(position * 30);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.addListener(new ShareItemAnimatorListener(this, view, position));
        translateAnim.start();
    }

    /**
     * Adds bottom spacing under each item. Positions 4 and up, which with at most 4 columns are
     * the rows after the first, get an extra 40 dp; if dipToPx gives 16 px for 8 dp and 80 px for
     * 40 dp, first-row items get 16 px and later ones 96 px.
     */
    private class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int spacing;
        private Context context;

        MarginDecoration(Context context, int spacing) {
            this.spacing = spacing;
            this.context = context;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2304, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = lp.getViewLayoutPosition();
            if (position >= 4) {
                outRect.set(0, 0, 0, spacing + StringUtils.dipToPx(context, 40));
            } else {
                outRect.set(0, 0, 0, spacing);
            }
        }
    }

    /**
     * Inner class, so it reads the fragment's shareParams and imageOptions and calls its
     * setAnimation. At creation it holds the same list instance as channelList.
     */
    class MobaShareAdapter extends RecyclerView.Adapter {
        private Context context;
        ItemClickListener listener;
        private List<ShareChannel> channels;
        public static ChangeQuickRedirect changeQuickRedirect;

        MobaShareAdapter(Context context, List<ShareChannel> channels) {
            this.context = context;
            this.channels = channels;
        }

        public final void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2305, new Class[]{ViewGroup.class, Integer.TYPE}, MobaShareViewHolder.class);
            if (result.isSupported) {
                return (MobaShareViewHolder) result.result;
            }
            View itemView = View.inflate(context, R.layout.moba_share_item_layout, null);
            return new MobaShareViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MobaShareViewHolder shareViewHolder = (MobaShareViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{shareViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 2306, new Class[]{MobaShareViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Out-of-range positions and null entries are skipped, leaving whatever the recycled
            // holder last showed.
            if (position < 0 || position >= channels.size()) {
                return;
            }
            final ShareChannel channel = channels.get(position);
            if (channel == null) {
                return;
            }
            // Each bind reloads the icon, sets the flag and title, replays the slide and attaches
            // a new click listener that carries this channel.
            ImageLoader.getInstance().loadWithOptionsAndListener(context, channel.iconUrl, shareViewHolder.iconView, imageOptions, null);
            // channel.key must be non-null. "WeiXin" always shows the poster flag. "wx" shows one
            // of two flags depending on whether shareParams has text. Every other type keeps its
            // flag slot INVISIBLE so item heights stay equal.
            if (channel.key.equals("WeiXin")) {
                ViewUtils.setViewVisibility(shareViewHolder.topFlagView, View.VISIBLE);
                ImageLoader.getInstance().loadResourceWithOptions(context, R.drawable.top_poster_view, shareViewHolder.topFlagView, imageOptions);
            } else if (channel.key.equals("wx")) {
                ViewUtils.setViewVisibility(shareViewHolder.topFlagView, View.VISIBLE);
                if (shareParams != null && !StringUtils.isEmpty(shareParams.text)) {
                    ImageLoader.getInstance().loadResourceWithOptions(context, R.drawable.top_flag_view, shareViewHolder.topFlagView, imageOptions);
                } else {
                    ImageLoader.getInstance().loadResourceWithOptions(context, R.drawable.top_normal_view, shareViewHolder.topFlagView, imageOptions);
                }
            } else {
                ViewUtils.setViewVisibility(shareViewHolder.topFlagView, View.INVISIBLE);
            }
            // An empty title falls back to a fixed default label.
            if (StringUtils.isEmpty(channel.title)) {
                shareViewHolder.nameView.setText("\u5206\u4eab");
            } else {
                shareViewHolder.nameView.setText(channel.title);
            }
            setAnimation(shareViewHolder.itemView, position);
            shareViewHolder.itemView.setOnClickListener(new ShareItemClickListener(this, channel));
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2307, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // A null list counts as zero items.
            if (channels == null) {
                return 0;
            }
            return channels.size();
        }

        /**
         * Its itemView field holds the same view as the inherited ViewHolder.itemView.
         */
        class MobaShareViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            ImageView iconView;
            TextView nameView;
            ImageView topFlagView;

            MobaShareViewHolder(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;
                iconView = itemView.findViewById(R.id.iv_share_icon);
                nameView = itemView.findViewById(R.id.tv_share_channel_name);
                topFlagView = itemView.findViewById(R.id.top_flag);
            }
        }
    }

    /**
     * Empties the loading container and drops the cached view, so the next showLoading inflates a
     * fresh one. loadingContainer is assigned in initViews, so the view must already exist.
     */
    public final void clearLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingContainer.removeAllViews();
        loadingView = null;
    }

    /**
     * Inflates the loading layout once, against activity, and reuses it. Clearing the container
     * before addView keeps the reused view from being added while it still has a parent, which
     * Android rejects with an exception.
     */
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingView == null) {
            loadingView = View.inflate(activity, R.layout.share_loading_dialog, null);
        }
        loadingContainer.removeAllViews();
        loadingContainer.addView(loadingView);
    }

    /**
     * Stores shareInfo and requests content at once. selectedChannel must already be set, since
     * requestShareContent and finishShare read it.
     */
    public final void setShareData(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 2288, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.shareData = shareInfo;
        requestShareContent();
    }

    /**
     * When the user is not logged in, shareParams is null or targetId is empty, the server is
     * skipped and finishShare shares at once. Only setShareParams and initParams set shareParams,
     * so a select-method share before the view exists goes straight to finishShare unless
     * setShareParams was called. The "cut" channel requests with cutTargetId and the others with
     * targetId. The request shows no loading or toast of its own, and ShareResponseCallback
     * handles the reply.
     */
    final void requestShareContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!DataHelper.isUserLoggedIn(activity) || shareParams == null || StringUtils.isEmpty(shareData.targetId)) {
            finishShare();
            return;
        }
        JsonShareRequest jsonRequest;
        if (selectedChannel.key.equals("cut")) {
            jsonRequest = new JsonShareRequest(activity, selectedChannel.shareType, shareData.cutTargetId);
        } else {
            jsonRequest = new JsonShareRequest(activity, selectedChannel.shareType, shareData.targetId);
        }
        jsonRequest.setShowLoading(false);
        jsonRequest.setShowToast(false);
        jsonRequest.asyncJsonRequest(new ShareResponseCallback(this, jsonRequest));
    }

    /**
     * An image channel with no local image path yet calls loadShareImage(true) and returns, so
     * nothing is tracked, shared or dismissed on this pass. Otherwise it tracks only when an
     * activity exists, notifies ShareClickListener with the channel key and builds a ShareAction.
     * It dismisses even when no activity exists or no action was built.
     */
    final void finishShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedChannel.needsImage && StringUtils.isEmpty(shareData.localImagePath)) {
            loadShareImage(true);
            return;
        }
        if (activity != null) reportShareTrack();
        if (shareClickListener != null) shareClickListener.onShareClick(selectedChannel.key);
        // The channel type is written onto shareData before DefaultShareFactory.newShare reads it,
        // and after tracking and the click callback have run.
        shareData.channel = selectedChannel.key;
        if (activity != null) {
            ShareAction action = DefaultShareFactory.newShare(activity, shareData);
            if (action != null) action.share();
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2291, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the close button acts. The root fades out over 250 ms with
        // ShareCloseAnimatorListener on that fade, while the grid turns transparent and slides
        // down by screenHeight / 6, which is 320 px for 1920. The instrumentation exit calls run
        // on every path, the proxy return included.
        if (v == closeView) {
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
            alphaAnim.setDuration(250);
            alphaAnim.addListener(new ShareCloseAnimatorListener(this));
            alphaAnim.start();
            recyclerView.setBackgroundColor(Color.parseColor("#00000000"));
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_Y, 0, screenHeight / 6);
            yAnim.setDuration(250);
            yAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            yAnim.start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public final void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public final void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * When set, receives the chosen channel in dispatchShare instead of the built-in request and
     * share.
     */
    public interface SelectListener {
        void onSelect(ShareChannel channel);
    }

    public interface CloseListener {
        void onClose();// 关闭分享面板的回调
    }

    /**
     * Called from finishShare with the channel key, after tracking and before the ShareAction is
     * built.
     */
    public interface ShareClickListener {
        void onShareClick(String type);// 点击分享的回调
    }

    /**
     * Set on the adapter in initViews.
     */
    public interface ItemClickListener {
        void onItemClick(ShareChannel channel);
    }

    /**
     * Logs one AppLogger event per share. extra is "&" plus the tracking params, and a non-zero
     * page id from the activity replaces shareData.pageId. Configurable panels log a "type=group"
     * string and pass referToString as its own argument; others prefix referToString to the
     * string. Channels with iconResId 4416 log "wxmini" when miniProgramId and miniProgramPath are
     * both non-empty, else "wxsoftware", with the activity's application context. Example:
     * non-configurable, refer "r", params "p", any other channel gives "r&p".
     */
    private void reportShareTrack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String extra = "&" + ShareBuilder.getTrackParams(activity);
        if (activity != null && activity.getPageID() != 0) shareData.pageId = activity.getPageID();// 优先用当前pageID
        if (configurable) {
            if (selectedChannel.iconResId == 4416) {
                if (!StringUtils.isEmpty(shareData.miniProgramId) && !StringUtils.isEmpty(shareData.miniProgramPath)) {
                    AppLogger.logEvent(activity.getApplicationContext(), shareData.pageId, selectedChannel.iconResId, null, activity.getCurrentId(), 0, "type=group#shareway=wxmini".concat(String.valueOf(extra)), activity.getReferToString());
                } else {
                    AppLogger.logEvent(activity.getApplicationContext(), shareData.pageId, selectedChannel.iconResId, null, activity.getCurrentId(), 0, "type=group#shareway=wxsoftware".concat(String.valueOf(extra)), activity.getReferToString());
                }
                return;
            }
            AppLogger.logEvent(DDApplication.getInstance(), shareData.pageId, selectedChannel.iconResId, null, activity.getCurrentId(), 0, "type=group".concat(String.valueOf(extra)), activity.getReferToString());
        } else {
            if (selectedChannel.iconResId == 4416) {
                if (!StringUtils.isEmpty(shareData.miniProgramId) && !StringUtils.isEmpty(shareData.miniProgramPath)) {
                    AppLogger.logEvent(activity.getApplicationContext(), shareData.pageId, selectedChannel.iconResId, null, activity.getCurrentId(), 0, activity.getReferToString() + "#type=wxmini" + extra);
                } else {
                    AppLogger.logEvent(activity.getApplicationContext(), shareData.pageId, selectedChannel.iconResId, null, activity.getCurrentId(), 0, activity.getReferToString() + "#type=wxsoftware" + extra);
                }
                return;
            }
            extra = activity.getReferToString() + extra;
            AppLogger.logEvent(DDApplication.getInstance(), shareData.pageId, selectedChannel.iconResId, null, activity.getCurrentId(), 0, extra);
        }
    }

    /**
     * Any exception from showing is printed and swallowed, so the caller sees no error and no
     * dialog appears.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 2294, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are swallowed here too; onCreate, dispatchShare and finishShare call dismiss
     * without other guards.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the hidden-state change to SensorsDataAutoTrackHelper after the normal handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The tracing session is paused before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume is wrapped in tracing begin and end calls, then reported to
        // SensorsDataAutoTrackHelper.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.business.share.MobaShareFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.business.share.MobaShareFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // Start is wrapped in tracing calls the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.business.share.MobaShareFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.share.MobaShareFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is forwarded to SensorsDataAutoTrackHelper after the normal
        // handling.
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
