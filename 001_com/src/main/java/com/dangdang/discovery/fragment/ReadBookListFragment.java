/*
 * Shows a paged list of read-together posts with pull-to-refresh, like and unlike on each post,
 * sharing, and inline audio playback, plus a tip bar and a floating button that opens a web page.
 * loadReadBooks requests one page using pageOffset and pageSize. readBooks is the list the adapter
 * was built over, so changes to it appear after notifyDataSetChanged. The request callback, the
 * pull-to-refresh, scroll, play-listener and handler objects, and the hide-tip task are each given
 * this fragment, and they can reach its package-visible fields and static helpers. Every full
 * reload in the code resets pageOffset to 0, clears readBooks, then calls loadReadBooks. The play
 * and share clicks use audioPlayer, which is only assigned in onResume.
 */
package com.dangdang.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dangdang.buy2.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareUtils;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.statistics.PageTimer;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.util.UserUtils;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.adapter.ReadBookListAdapter;
import com.dangdang.discovery.audio.AudioPlayer;
import com.dangdang.discovery.biz.CreateReadBookActivity;
import com.dangdang.discovery.biz.ReadBookDetailsActivity;
import com.dangdang.discovery.model.ChangeReadBookCollectStatus;
import com.dangdang.discovery.model.ChangeReplyAmount;
import com.dangdang.discovery.model.CreateReadBookSuccess;
import com.dangdang.discovery.model.CreatedReadBook;
import com.dangdang.discovery.model.MediaInfo;
import com.dangdang.discovery.model.ReadBook;
import com.dangdang.discovery.model.ReadTogether;
import com.dangdang.discovery.request.ApiRequest;
import com.dangdang.discovery.request.ReadBookListRequest;
import com.dangdang.discovery.view.PlayVoiceView;
import com.dangdang.discovery.widget.XListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一起读介绍页面
 */
@NBSInstrumented
public class ReadBookListFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    ImageView floatButton;
    private TextView titleText;
    TextView createButton;
    XListView listView;
    View tipView, rootView;
    TextView tipText;
    private TextView durationText;
    private ImageView closeButton;
    PtrClassicFrameLayout pullRefreshLayout;
    ReadTogether readTogether;
    boolean needRefresh;
    /**
     * Passed to the adapter's constructor; each full reload clears this list before page 0 is
     * requested.
     */
    List<ReadBook> readBooks = new ArrayList<ReadBook>();
    ReadBookListAdapter adapter;
    View headerView;
    /**
     * Offset sent with each page request; 0 means the first page, and only then does an empty
     * result show the empty view.
     */
    int pageOffset = 0;
    /**
     * Sent as a string together with pageOffset, so each request asks for at most 10 rows.
     */
    private int pageSize = 10;

    AudioPlayer audioPlayer;

    PlayVoiceView playingVoiceView; // 音频播放控件
    int audioDuration; // 一起读音频时长
    int clickedPosition; // 当前点击的item位置
    private SharePopupWindow shareDialog; // 分享面板
    private int selectedPosition; // 当前选中的item
    /**
     * Starts at -1, which matches no list position, so the first play click always takes the
     * branch that starts a new item.
     */
    private int playingIndex = -1; // 当前播放的音频item位置
    private int playToggle = 0; // 播放开关：1、播放 0、暂停
    /**
     * Reset to 0 when a different item starts, or when resuming an item whose progress reached
     * audioDuration.
     */
    int playProgress = 0; // 播放中的音频进度
    SeekBar progressSeekBar;
    /**
     * Starts true and is only cleared through clearFirstLoad.
     */
    boolean firstLoad = true; // 第一次加载

    /**
     * 一起读浮标状态：0、默认状态 1、浮标靠右边缘状态
     */
    int floatState = 0;

    /**
     * 数据加载完成后刷新列表，第一页没有数据时显示空页面
     */
    static void showLoadResult(ReadBookListFragment fragment, List<?> list) {
        // The error view is hidden first so an earlier error or empty page never stays over fresh
        // rows; a null or empty later page leaves the list as it was.
        hideErrorView(fragment.rootView);
        if (list != null && list.size() != 0) {
            fragment.adapter.notifyDataSetChanged();
            // The adapter gets this fragment as its click listener, so item views route their
            // like, share, play and item taps into onClick below.
            fragment.adapter.setClickListener(fragment);
        } else if (fragment.pageOffset == 0) {
            fragment.showErrorView(0, null, fragment.rootView);
        }
    }

    /**
     * Each of these static resets stores the value and returns it, so a caller holding the
     * fragment can reset the field inside an expression.
     */
    static boolean clearFirstLoad(ReadBookListFragment fragment) {
        fragment.firstLoad = false;
        return false;
    }

    /**
     * Puts the floating button back into the state where the next tap moves it to the edge instead
     * of opening the page.
     */
    static int resetFloatState(ReadBookListFragment fragment) {
        fragment.floatState = 0;
        return 0;
    }

    /**
     * Resets paging only; it does not clear readBooks.
     */
    static int resetPageOffset(ReadBookListFragment fragment) {
        fragment.pageOffset = 0;
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; while registered, the onEventMainThread methods
        // receive collect-status, reply-count and create events.
        EventBus.getDefault().register(this);
        AppLogger.log(getContext(), 1773, 6581, "", "", 0, "");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(AppResources.layout.fragment_read_book_list, container, false);

        tipView = rootView.findViewById(AppResources.id.tip_layout);
        headerView = rootView.findViewById(AppResources.id.header_layout);

        progressSeekBar = (SeekBar) rootView.findViewById(AppResources.id.progress_seek_bar);
        durationText = (TextView) rootView.findViewById(AppResources.id.duration_text);

        tipText = (TextView) rootView.findViewById(AppResources.id.tip_text);
        closeButton = (ImageView) rootView.findViewById(AppResources.id.close_button);
        floatButton = (ImageView) rootView.findViewById(AppResources.id.float_button);

        pullRefreshLayout = (PtrClassicFrameLayout) rootView
                .findViewById(AppResources.id.pull_refresh_layout);
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(context);
        // The same header object is both the visible header and a UI handler, so it follows the
        // pull states it draws.
        pullRefreshLayout.setHeaderView(header);
        pullRefreshLayout.addPtrUIHandler(header);
        pullRefreshLayout.setPtrHandler(new ReadBookListPtrHandler(this));


        listView = (XListView) rootView.findViewById(AppResources.id.list_view);
        titleText = (TextView) rootView.findViewById(AppResources.id.title_text);
        titleText.setText(AppResources.string.read_book_list_title);
        createButton = (TextView) rootView.findViewById(AppResources.id.title_right_button);
        createButton.setTextColor(getResources().getColor(
                AppResources.color.title_button_text));
        createButton.setText("创建");
        adapter = new ReadBookListAdapter(context, readBooks);
        listView.setAdapter(adapter);
        // Offline, the -1 error view is shown instead of loading.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Old rows are dropped before loading so a recreated view does not show them twice.
            readBooks.clear();

            loadReadBooks();

        } else {
            // Offline, the error view with code -1 is shown and no request is made.
            showErrorView(-1, null, rootView);
        }

        createButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        listView.setOnXScrollListener(new ReadBookListScrollListener(this));

        tipText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        floatButton.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onPause() {

        // audioPlayer is null if onResume has not yet run, hence the check.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }

        super.onPause();

        // Reports the time measured by PageTimer since it was started in onResume.
        AppLogger.log(context, 1777, 6002, "", "", PageTimer.getDuration(), "");

    }

    @Override
    public void onResume() {
        super.onResume();

        AppLogger.log(context, 1777, 6000,
                "", "", 0, "");

        PageTimer.start();

        // The player is fetched again and its listener replaced on every resume, because
        // StartRecordFragment sets its own listener on the instance that getInstance returns.
        audioPlayer = AudioPlayer
                .getInstance(context.getApplicationContext());
        audioPlayer
                .setPlayListener(new ReadBookPlayListener(this));

    }

    @Override
    protected final void onReload(View v) {
        super.onReload(v);

        // Same order as the other full reloads: clear rows, reset the offset, then request the
        // first page.
        readBooks.clear();
        pageOffset = 0;

        loadReadBooks();
    }

    /**
     * 拉取书吧数据
     */
    final void loadReadBooks() {

        ReadBookListRequest request = new ReadBookListRequest(context);

        request.setPageParams(String.valueOf(pageOffset), String.valueOf(pageSize));

        // The callback is given both the fragment and the request object.
        request.execute(new ReadBookListCallback(this, request), false);

    }

    /**
     * Snapshot of the tapped row's like state, taken before the request is sent.
     */
    private boolean collected;
    int collectAmount;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // Logged-in users open the create screen with request code 1000, which onActivityResult
        // matches together with result 1110; others are routed to login.
        if (v.getId() == AppResources.id.title_right_button) {
            if (UserUtils
                    .isLogin(context)) {
                AppLogger.log(context, 1777, 6595, "", "", 0, "");
                startActivityForResult(new Intent(context,
                        CreateReadBookActivity.class), 1000);

            } else {
                UrlDispatcher.getInstance().build(context,
                        "login://").navigate();
            }
        } else if (v == tipText) {
            // Uses readTogether.event_redirect, so readTogether must have been set before the tip
            // can be tapped.
            UrlDispatcher.getInstance().build(context, readTogether.event_redirect).navigate();

        } else if (v == closeButton) {
            tipView.setVisibility(View.GONE);

        } else if (v.getId() == AppResources.id.collect_icon) { // 赞一把

            String topicId = (String) v.getTag(AppResources.id.tag_id);
            // The tag holds the position as text; it is parsed and used directly as an index into
            // readBooks.
            int position = Integer.parseInt(v.getTag(AppResources.id.tag_position)
                    .toString());

            collected = readBooks.get(position).topic_info.is_collected;
            collectAmount = readBooks.get(position).topic_info.collect_amount;
            if (UserUtils
                    .isLogin(context)) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastManager.getInstance(context).show("无可用网络");
                } else {
                    // Like and unlike send the same topic_id and user_id parameters and differ
                    // only in endpoint, type token and listeners; each response listener is given
                    // the row position.
                    if (!collected) { // 赞一把
                        requestParams = new HashMap<>();
                        requestParams.put("topic_id", topicId);
                        requestParams.put("user_id", UserUtils.getUserId(context));

                        Type type = new CollectTypeToken(this).getType();

                        new ApiRequest<>(
                                "user/collect/topic", requestParams, type,
                                new CollectResponseListener(this, position),
                                new CollectErrorListener(this));

                        showLoading();


                    } else { // 取消赞
                        requestParams = new HashMap<>();
                        requestParams.put("topic_id", topicId);
                        requestParams.put("user_id", UserUtils.getUserId(context));

                        Type type = new UncollectTypeToken(this).getType();

                        new ApiRequest<>(
                                "user/nocollect/topic", requestParams, type,
                                new UncollectResponseListener(this, position),
                                new UncollectErrorListener(this));

                        showLoading();

                    }
                }

            } else {

                // 登录
                UrlDispatcher.getInstance().build(context,
                        "login://").navigateForResult(4);
            }

        } else if (v.getId() == AppResources.id.read_book_item) { // 条目点击事件
            String bookId = (String) v.getTag(AppResources.id.tag_id);
            String userId = (String) v.getTag(AppResources.id.tag_user_id);

            // Finds the row by topic id so later EventBus updates change the right row; if no row
            // matches, selectedPosition keeps its previous value.
            for (int i = 0; i < readBooks.size(); i++) {
                if (readBooks.get(i) != null && readBooks.get(i).topic_info != null
                        && TextUtils.equals(bookId, readBooks.get(i).topic_info.topic_id)) {
                    selectedPosition = i;
                    break;
                }
            }

            Intent intent = new Intent(context,
                    ReadBookDetailsActivity.class);

            intent.putExtra("KEY_USER_ID", userId);
            intent.putExtra("KEY_READ_BOOK_ID", bookId);

            startActivity(intent);

        } else if (v.getId() == AppResources.id.post_share_btn) { // 分享
            int position = Integer.parseInt(v.getTag(AppResources.id.tag_position)
                    .toString());


            audioPlayer.pause(); // 停止播放

            // A panel that is still showing is dismissed before a new one replaces the field, so
            // two panels never stack.
            if (shareDialog != null && shareDialog.isShowing()) {

                shareDialog.dismiss();

            }

            CreatedReadBook topicInfo = readBooks.get(position).topic_info;
            MediaInfo mediaInfo = topicInfo.topic_attach_url;

            String imageUrl;

            // A missing attachment or an empty image URL falls back to an empty string.
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.image_url)) {
                imageUrl = mediaInfo.image_url;
            } else {
                imageUrl = "";
            }

            String shareUrl;

            String referId = readBooks.get(position).topic_info.topic_share_url;

            // A post without a share URL falls back to a fixed site URL.
            if (TextUtils.isEmpty(referId)) {
                shareUrl = "http://m.bookshop.example";

            } else {
                shareUrl = referId;
            }

            String userId;

            if (topicInfo != null && TextUtils.isEmpty(topicInfo.user_id)) {

                userId = topicInfo.user_id;

            } else {
                userId = "";
            }

            StringBuilder appShareUrl = new StringBuilder("readbook://id=");

            appShareUrl.append(topicInfo.topic_id)
                    .append("&userid=").append(userId);

            shareDialog = new SharePopupWindow(
                    (Activity) context, ShareUtils
                    .createShareContent("", imageUrl, topicInfo.topic_title, shareUrl,
                            1771));
            // The panel was just built, so this opens it at the bottom of the activity's window.
            if (shareDialog != null && !shareDialog.isShowing()) {
                shareDialog.showAtLocation(getActivity().getWindow()
                        .getDecorView(), Gravity.BOTTOM, 0, 0);

            }

        } else if (v.getId() == AppResources.id.play_bt) { // 播放、暂停点击

            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastManager.getInstance(context).show("无可用网络");
            } else {

                // The previously playing item's view is reset before the field points at the
                // clicked one, so only one item looks active.
                if (playingVoiceView != null) {
                    playingVoiceView.reset();
                }

                // Item views carry their position, audio URL, duration text and numeric duration
                // as tags; the numeric duration becomes the seek bar's maximum.
                clickedPosition = Integer.parseInt(v.getTag(AppResources.id.tag_position)
                        .toString()); // 取出当前的视图对象位置
                String path = v.getTag(AppResources.id.tag_audio_url).toString();
                String desc = v.getTag(AppResources.id.tag_duration_text)
                        .toString();

                audioDuration = Integer.parseInt(v.getTag(AppResources.id.tag_duration)
                        .toString());

                playingVoiceView = (PlayVoiceView) v
                        .getTag(AppResources.id.tag_voice_view);

                progressSeekBar.setMax(audioDuration);
                durationText.setText(desc);

                // Example: while item 2 plays (playingIndex 2, toggle 1), tapping item 2 flips
                // toggle to 0 and pauses; tapping it again flips toggle to 1 and plays again.
                // Tapping item 5 instead takes the switch branch: progress 0, playingIndex 5,
                // toggle 1.
                if (playingIndex == clickedPosition) { // 当前item在播放

                    playToggle = playToggle == 0 ? 1 : 0;

                    if (playToggle == 1) { // 需要继续播放
                        if (!TextUtils.isEmpty(path)) {
                            // 播放完后，音频时长刚好等于seekbar的最大值
                            if (playProgress == audioDuration) {
                                playProgress = 0;
                            } else if (progressSeekBar.getProgress() == 300) {
                                playProgress = 0;
                            }

                            audioPlayer.play(path);
                            playingVoiceView
                                    .setBackgroundResource(AppResources.drawable.voice_playing);

                        }

                    } else if (playToggle == 0) { // 需要暂停

                        audioPlayer.pause();
                        // After pausing, message 1 is posted to uiHandler.
                        uiHandler.sendEmptyMessage(1);

                        playingVoiceView
                                .setBackgroundResource(AppResources.drawable.voice_paused);
                    }
                } else if (!TextUtils.isEmpty(path)) { // 切换到其他条目播放
                    playProgress = 0;

                    audioPlayer.play(path);
                    playingVoiceView.setBackgroundResource(AppResources.drawable.voice_playing);

                    playingIndex = clickedPosition;
                    playToggle = 1;
                }
            }

        } else if (v == floatButton) { // 点击一起读浮标，跳转H5

            if (readTogether != null && readTogether.h5_data_info != null) {
                // Any value other than 1 becomes 0, so the first tap moves the button to the right
                // edge and only a tap while it sits there opens the page.
                floatState = floatState == 1 ? 1 : 0;
                if (floatState == 0) {
                    floatState = 1;

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            floatButton.getLayoutParams());
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // 设置一起读浮标靠右边缘

                    floatButton.setLayoutParams(layoutParams);
                    // Pending message 3 is removed before a new one is posted, so only one delayed
                    // message is queued; a tap within those 10 seconds cancels it and navigates.
                    uiHandler.removeMessages(3);
                    uiHandler.sendEmptyMessageDelayed(3,
                            10000L);

                } else {
                    uiHandler.removeMessages(3);

                    UrlDispatcher.getInstance().build(context,
                            readTogether.h5_data_info.redirect_url)
                            .navigate();

                }
            }

        }
        // Closes the trace opened at entry; every branch falls through to this line.
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == 1110) {

            // A post created on the create screen reloads from page 0 so the new post is listed.
            pageOffset = 0;
            needRefresh = true;
            readBooks.clear();
            loadReadBooks();

        } else if (requestCode == 4 && resultCode == -1) { // 点赞后登录情况处理

            pageOffset = 0;
            needRefresh = true;
            readBooks.clear();

            loadReadBooks();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A null row returns early but still closes the trace so the enter and exit calls stay
        // paired.
        if (readBooks.get(position) == null) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        // Playback is stopped rather than paused before leaving for the detail screen.
        audioPlayer.stop();

        {
            AppLogger.log(context, 1777, 6591, "", "", 0, "");

        }

        // Remembered so collect-status and reply-count events from the detail screen update this
        // row.
        selectedPosition = position;


        Intent intent = new Intent(context,
                ReadBookDetailsActivity.class);
        intent.putExtra("KEY_USER_ID",
                readBooks.get(position).topic_info.user_id);
        intent.putExtra("KEY_READ_BOOK_ID",
                readBooks.get(position).topic_info.topic_id);

        startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses audio; showing posts message 2 after 5 seconds and message 3 after 10
        // seconds to uiHandler.
        if (hidden) { // 退出到后台

            if (audioPlayer != null) {
                audioPlayer.pause();
            }

        } else {


            uiHandler.sendEmptyMessageDelayed(2, 5000);
            uiHandler.sendEmptyMessageDelayed(3, 10000);

        }
    }

    Runnable hideTipTask = new HideTipTask(this);

    Handler uiHandler = new ReadBookListHandler(this);

    /**
     * 修改读书是否被收藏的状态
     *
     * @param changeStatus 收藏状态
     */
    public void onEventMainThread(ChangeReadBookCollectStatus changeStatus) {
        // Writes into the row at selectedPosition, so that field must still point at the row whose
        // detail screen sent the event.
        readBooks.get(selectedPosition).topic_info.is_collected = changeStatus.isCollect;
        readBooks.get(selectedPosition).topic_info.collect_amount = changeStatus.collectAmount;
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CreateReadBookSuccess event) {


        // A create-success event triggers the same full reload as returning from the create
        // screen.
        pageOffset = 0;
        needRefresh = true;
        readBooks.clear();
        loadReadBooks();


    }

    /**
     * 修改读书评论数
     *
     * @param changeReplyAmount 评论数
     */
    public void onEventMainThread(ChangeReplyAmount changeReplyAmount) {
        // Updates only the comment count of the selected row, then redraws the list.
        readBooks.get(selectedPosition).topic_info.comment_amount = changeReplyAmount.replyAmount;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (audioPlayer != null) {
            // The listener is cleared so the player returned by getInstance no longer holds this
            // fragment's listener after destroy.
            audioPlayer.setPlayListener((AudioPlayer.PlayListener) null);
        }
    }

}
