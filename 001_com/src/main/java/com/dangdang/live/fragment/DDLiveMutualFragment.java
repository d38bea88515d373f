/*
 * Shows the interactive overlay of a live viewer screen: praise and share counters, a danmu area,
 * floating hearts, a "come" banner, a product icon and anchor info. A PlayLiveView presenter
 * pushes data in through the LiveMutualView methods and receives user actions from onClick.
 * setPresenter must be called before onCreateView, because initWidget hands the presenter to the
 * danmu view. The context saved in onAttach is used to inflate, load images and log events. The
 * animating flag is shared with ComeTextAnimationListener and ComeTextHideListener, which run the
 * banner's slide, fade and hide chain.
 */
package com.dangdang.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.LiveChannelEntity;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.presenter.PlayLiveView;
import com.dangdang.live.view.DDLiveDanmuView;
import com.dangdang.live.view.TCHeartLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Random;

/**
 * 观看直播的互动碎片
 */
@NBSInstrumented
public class DDLiveMutualFragment extends NormalFragment implements View.OnClickListener, LiveMutualView {
    /**
     * Robust patch hook checked at the start of most methods below; when a patch claims a call,
     * the method returns early without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 来了布局背景
     */
    private static final int[] comeBackgrounds = {R.drawable.live_come_bg_green, R.drawable.live_come_bg_red, R.drawable.live_come_bg_yellow};
    /**
     * 点赞数、分享数、弹幕输入
     */
    private TextView praiseNumText, shareNumText, danmuInputText;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 点赞、分享图标
     */
    private ImageView praiseImage, shareImage, productImage;

    /**
     * 显示来了的文本
     */
    TextView comeText;
    /**
     * 心的动画
     */
    private TCHeartLayout heartLayout;
    /**
     * 弹幕区
     */
    private DDLiveDanmuView danmuView;
    /**
     * 商品图标
     */
    private ImageView iconImage;
    /**
     * Receives user actions; it is null until setPresenter runs, and onClick ignores every click
     * while it is null.
     */
    private PlayLiveView presenter;
    /**
     * True from the moment a banner starts until ComeTextHideListener ends it. It is
     * package-private so the listeners can reset it.
     */
    boolean animating = false;
    /**
     * Picks one of the three comeBackgrounds for each banner.
     */
    private final Random random = new Random();
    private LinearLayout anchorInfoLayout;
    private CircleImageView anchorHeadImage;
    private TextView anchorNameText, audienceCountText;
    private ImageView attentionImage;
    private View rootView; // 根布局

    /**
     * Static factory taking no arguments, so each instance starts empty until the presenter and
     * data are pushed in.
     */
    public static DDLiveMutualFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 35262, new Class[0], DDLiveMutualFragment.class);
        if (result.isSupported) {
            return (DDLiveMutualFragment) result.result;
        }
        return new DDLiveMutualFragment();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 35263, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for inflation, image loading and logging; showProductIcon and showChannelInfo skip
        // their work while it is still null.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The NBS begin call is paired with fragmentOnCreateViewEnd on both return paths below, so
        // the timing session is always closed.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 35264, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment");
            return view;
        }
        // Inflated with the context saved in onAttach, using attachToRoot false because the
        // fragment manager adds the returned view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.live_mutual_view, container, false);
        // Binds every view field. LiveMutualView calls should come after this, since only some of
        // those methods null-check their views.
        initWidget();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment");
        return view;
    }

    private void initWidget() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35265, new Class[0], void.class).isSupported) {
            return;
        }
        comeText = (TextView) rootView.findViewById(R.id.tv_come);
        danmuView = (DDLiveDanmuView) rootView.findViewById(R.id.danmakuView);
        productImage = (ImageView) rootView.findViewById(R.id.iv_product);
        praiseImage = (ImageView) rootView.findViewById(R.id.iv_praise);
        shareImage = (ImageView) rootView.findViewById(R.id.iv_share);
        praiseNumText = (TextView) rootView.findViewById(R.id.tv_praise_num);
        shareNumText = (TextView) rootView.findViewById(R.id.tv_share_num);
        danmuInputText = (TextView) rootView.findViewById(R.id.tv_input_danmu);
        heartLayout = (TCHeartLayout) rootView.findViewById(R.id.heart_layout);
        iconImage = (ImageView) rootView.findViewById(R.id.iv_icon);
        anchorInfoLayout = (LinearLayout) rootView.findViewById(R.id.ly_anchor_info);
        anchorHeadImage = (CircleImageView) rootView.findViewById(R.id.civ_anchor_head);
        anchorNameText = (TextView) rootView.findViewById(R.id.tv_anchor_name);
        audienceCountText = (TextView) rootView.findViewById(R.id.tv_audience_count);
        attentionImage = (ImageView) rootView.findViewById(R.id.iv_attention);
        // All clickable views route to this fragment's onClick, which tells them apart by
        // identity.
        productImage.setOnClickListener(this);
        praiseImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        danmuInputText.setOnClickListener(this);
        iconImage.setOnClickListener(this);
        // Passes the presenter as it is at this moment; a presenter set later does not reach the
        // danmu view, so setPresenter has to come first.
        danmuView.setMessageListener(presenter);
        attentionImage.setOnClickListener(this);
        anchorHeadImage.setOnClickListener(this);
        anchorInfoLayout.setOnClickListener(this);
    }

    public final void setPresenter(PlayLiveView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void setCounts(String praise, String share) {
        if (PatchProxy.proxy(new Object[]{praise, share}, this, patchRedirect, false, 35266, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Updates both counters, then plays one heart; callers using setPraiseCount or
        // setShareCount get no heart.
        updateCount(praise, praiseNumText);
        updateCount(share, shareNumText);
        addHeart();
    }

    @Override
    public final void setPraiseCount(String praise) {
        if (PatchProxy.proxy(new Object[]{praise}, this, patchRedirect, false, 35267, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Empty values are skipped before updateCount runs, so they leave the counter as it is.
        if (!StringUtils.isEmpty(praise)) {
            updateCount(praise, praiseNumText);
        }
    }

    /**
     * Applies a counter string to a TextView by comparing it with the current text. With empty
     * current text, the view is hidden for an empty or "0" count and shown otherwise, then the
     * count is written. With both values numeric, e.g. current "5" and new "8", 8 > 5 sends "8" to
     * ViewUtils.setVisibility and returns without setText; a new "3" changes nothing. Any other
     * pair, such as a non-numeric count, is written as it stands.
     */
    private void updateCount(String count, TextView view) {
        if (PatchProxy.proxy(new Object[]{count, view}, this, patchRedirect, false, 35268, new Class[]{String.class, TextView.class}, void.class).isSupported) {
            return;
        }
        // Views are null until onCreateView binds them.
        if (view == null) {
            return;
        }
        if (StringUtils.isEmpty(view.getText().toString())) {
            ViewUtils.setVisibility(view, (StringUtils.isEmpty(count) || count.equals("0")) ? View.GONE : View.VISIBLE);
        } else if (StringUtils.isNumeric(count) && StringUtils.isNumeric(view.getText().toString())) {
            if (Integer.parseInt(count) > Integer.parseInt(view.getText().toString())) {
                ViewUtils.setVisibility(view, count, View.GONE);
            }
            return;
        }
        view.setText(count);
    }

    @Override
    public final void showMessage(TCIMMsgEntity msgEntity) {
        if (PatchProxy.proxy(new Object[]{msgEntity}, this, patchRedirect, false, 35269, new Class[]{TCIMMsgEntity.class}, void.class).isSupported) {
            return;
        }
        // Only type 2 drives the banner; every other type goes to the danmu view.
        if (msgEntity.getType() != 2) {
            if (danmuView != null) {
                danmuView.addMessage(msgEntity);
            }
        } else if (!PatchProxy.proxy(new Object[]{msgEntity}, this, patchRedirect, false, 35271, new Class[]{TCIMMsgEntity.class}, void.class).isSupported) {
            // While a banner is in flight, further type-2 messages are dropped rather than queued.
            if (!animating) {
                animating = true;
                comeText.setVisibility(View.VISIBLE);
                comeText.setText(msgEntity.getSenderName() + msgEntity.getContent());
                // nextInt(3) yields 0 to 2, matching the three entries of comeBackgrounds; adding
                // a background means changing this bound too.
                comeText.setBackgroundResource(comeBackgrounds[random.nextInt(3)]);
                // Slides in over 300 ms from 132 dp left of its place to its laid-out x. fillAfter
                // keeps the end position once the animation stops.
                TranslateAnimation animation = new TranslateAnimation(-StringUtils.dpToPx(context, 132), 0.0f, 0.0f, 0.0f);
                animation.setDuration(300);
                animation.setFillAfter(true);
                comeText.startAnimation(animation);
                // This listener starts the fade when the slide ends and then hands off to
                // ComeTextHideListener, which resets animating.
                animation.setAnimationListener(new ComeTextAnimationListener(this));
            }
        }
    }

    @Override
    public final void showDanmuList(List<TCIMMsgEntity> messages) {
        if (PatchProxy.proxy(new Object[]{messages}, this, patchRedirect, false, 35270, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Ignored if the list arrives before onCreateView has bound the view.
        if (danmuView != null) {
            danmuView.addMessages(messages);
        }
    }

    @Override
    public final void addHeart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35272, new Class[0], void.class).isSupported) {
            return;
        }
        // Null until onCreateView, so the call does nothing before then.
        if (heartLayout != null) {
            heartLayout.addHeart();
        }
    }

    @Override
    public final void setShareCount(String shareCount) {
        if (PatchProxy.proxy(new Object[]{shareCount}, this, patchRedirect, false, 35273, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(shareCount)) {
            updateCount(shareCount, shareNumText);
        }
    }

    @Override
    public final void showProductIcon(String imageUrl, String url) {
        if (PatchProxy.proxy(new Object[]{imageUrl, url}, this, patchRedirect, false, 35274, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Does nothing before attach and view binding.
        if (iconImage != null && this.context != null) {
            // Both the image and the target link are required; if either is missing, the icon is
            // hidden.
            if (StringUtils.isEmpty(imageUrl) || StringUtils.isEmpty(url)) {
                ViewUtils.setVisibility(iconImage, View.GONE);
                return;
            }
            ViewUtils.setVisibility(iconImage, View.VISIBLE);
            ImageLoader.getInstance().load(this.context, imageUrl, iconImage);
            // The link is stored as a tag under key Integer.MIN_VALUE; onClick reads it back from
            // the same key to log it and dispatch it.
            iconImage.setTag(Integer.MIN_VALUE, url);
            iconImage.setOnClickListener(this);
        }
    }

    @Override
    public final void showChannelInfo(LiveChannelEntity channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, patchRedirect, false, 35275, new Class[]{LiveChannelEntity.class}, void.class).isSupported) {
            return;
        }
        // Skipped before attach or for a null channel, so the anchor layout stays as it was
        // inflated.
        if (this.context != null && channel != null) {
            anchorInfoLayout.setVisibility(View.VISIBLE);
            // Falls back to the channel id when the shop name is empty.
            anchorNameText.setText(TextUtils.isEmpty(channel.ddShopName) ? channel.id : channel.ddShopName);
            // Concatenating with "" turns the value into a String for setText.
            audienceCountText.setText(channel.fakeOnlineNum + "");
            ImageLoader.getInstance().load(this.context, channel.broadcasterPic, anchorHeadImage);
            // The follow icon is shown only when the channel has a shop id; without one,
            // isAttention is not read.
            if (!TextUtils.isEmpty(channel.getShopId())) {
                attentionImage.setVisibility(View.VISIBLE);
                setAttentionIcon(channel.isAttention);
            } else {
                attentionImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setAttentionIcon(int isFollow) {
        if (PatchProxy.proxy(new Object[]{isFollow}, this, patchRedirect, false, 35276, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // 0 shows the not-followed icon; any other value shows the followed icon.
        attentionImage.setImageResource(isFollow == 0 ? R.mipmap.live_attention_bt : R.mipmap.live_has_attention_bt);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // onClickEventEnter must be matched by onClickEventExit and trackViewOnClick on every exit
        // path, which is why each return repeats them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35277, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without a presenter no action can run, so the click is only tracked.
        if (this.presenter == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the fields bound in initWidget.
        if (v == productImage) {
            trackClick(24014);
            this.presenter.showProductList();
        } else if (v == praiseImage) {
            trackClick(24004);
            this.presenter.refreshData();
            // The heart plays locally right away, whatever refreshData does.
            addHeart();
        } else if (v == shareImage) {
            trackClick(24016);
            this.presenter.shareLive();
        } else if (v == danmuInputText) {
            trackClick(24003);
            this.presenter.showInputDialog("跟主播聊点什么？");
        } else if (v == iconImage) {
            // The tag exists only after showProductIcon accepted a link; the same string is logged
            // and then resolved through UrlDispatcher.
            if (v.getTag(Integer.MIN_VALUE) != null) {
                AppLogger.logEvent(this.context, 21003, 24019, "", "", 0, (String) v.getTag(Integer.MIN_VALUE));
                UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).execute();
            }
        } else if (v == attentionImage) {
            AppLogger.logEvent(this.context, 21003, 6587);
            this.presenter.followShop();
        } else if (v == anchorHeadImage || v == anchorInfoLayout) {
            // getChannel() is dereferenced without a null check, so this branch expects the
            // presenter to hold a channel.
            if (!TextUtils.isEmpty(this.presenter.getChannel().getShopId())) {
                // The log extra packs the viewer entity's channel id and the broadcaster id as
                // key=value pairs joined by #.
                AppLogger.logEvent(this.context, 21003, 24020, "", "", 0, "liveDetailId=" + this.presenter.getViewerEntity().getChannel_id() + "#userId=" + this.presenter.getChannel().broadcasterId);
            }
            // The collect dialog opens only when the viewer entity exists and its status is 1.
            if (this.presenter != null && this.presenter.getViewerEntity() != null && this.presenter.getViewerEntity().getStatus() == 1) {
                this.presenter.showCollectDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 日志打点
     */
    private void trackClick(int when) {
        if (PatchProxy.proxy(new Object[]{when}, this, patchRedirect, false, 35278, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Logs under event 21003 with the given id and empty extras.
        AppLogger.logEvent(this.context, 21003, when, "", "", 0, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap their super calls in NBS tracing and have no Robust
        // check.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveMutualFragment");
    }
}
