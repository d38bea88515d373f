/*
 * A full-screen popup offering share channels over an activity. The constructor inflates the
 * layout, attaches one click listener to every option, the backdrop and the cancel view, and sizes
 * the window to the screen. showAtLocation slides the items up one after another; a tap goes
 * through the click listener to getOptionById, shareToChannel for event logging and
 * applyChannelAndShare for the share itself. dismiss plays staggered exit animations in portrait
 * and posts a DismissRunnable that later calls dismissIfActive, the only place that calls the base
 * dismiss.
 */
package com.dangdang.business.share;

import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.SpanTextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SharePopupWindow2 extends PopupWindow {
    /**
     * Consulted by every PatchProxy.proxy call in this class; when the proxy reports isSupported,
     * the method body is skipped or its result replaced.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Read by ShareOptionClickListener and passed to handleShareFailure, shareToChannel and
     * applyChannelAndShare; applyChannelAndShare writes its channel.
     */
    ShareInfo shareInfo;
    /**
     * The order of this array sets each item's entry delay in showAtLocation and the exit order
     * and speed in dismiss; its last index also times the cancel button.
     */
    final int[] itemIds;
    final int[] markIds;
    public View.OnClickListener itemClickListener;
    private NormalActivity activity;
    private View contentView;
    /**
     * Read once in the constructor; drives the portrait top padding and the slide distances in
     * animateItemIn.
     */
    private int screenHeight;
    private ImageView titleIcon;
    private View sinaView;
    private View wxView;
    private View wxFriendView;
    private View qqView;
    private View qqSpaceView;
    private View smsView;
    private View linkView;
    private View cancelView;
    private View markLayout;
    /**
     * Bound to the activity's main looper so the delayed DismissRunnable runs on the UI thread.
     */
    private Handler handler;
    /**
     * Found by setTeamCountText and hidden again by the portrait dismiss; stays null until
     * setTeamCountText has found the view.
     */
    private TextView teamCountView;

    public SharePopupWindow2(NormalActivity activity, View.OnClickListener itemClickListener) {
        this.itemIds = new int[] {R.id.fl_wx, R.id.fl_wxf, R.id.pro_qqspace, R.id.pro_qq, R.id.pro_sina, R.id.pro_sms, R.id.pro_link};
        this.markIds = new int[] {R.id.wx_rend_mark, R.id.wxf_rend_mark};
        this.itemClickListener = new ShareOptionClickListener(this);

        this.activity = activity;
        this.handler = new Handler(this.activity.getMainLooper());
        this.itemClickListener = itemClickListener;

        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 2312, new Class[0], Void.TYPE).isSupported) {
            this.contentView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.product_share_layout, null);
            this.screenHeight = StringUtils.getScreenHeight(this.activity.getApplicationContext());
            this.titleIcon = ((ImageView) this.contentView.findViewById(R.id.iv_share_icon_title));
            this.sinaView = this.contentView.findViewById(R.id.pro_sina);
            this.wxView = this.contentView.findViewById(R.id.pro_wx);
            this.wxFriendView = this.contentView.findViewById(R.id.pro_wxf);
            this.qqView = this.contentView.findViewById(R.id.pro_qq);
            this.qqSpaceView = this.contentView.findViewById(R.id.pro_qqspace);
            this.smsView = this.contentView.findViewById(R.id.pro_sms);
            this.linkView = this.contentView.findViewById(R.id.pro_link);
            this.cancelView = this.contentView.findViewById(R.id.pro_share_cancel);
            this.markLayout = this.contentView.findViewById(R.id.mark_layout);
            // The backdrop and cancel view share the listener with the channels; a
            // ShareOptionClickListener tells them apart with isCloseId.
            this.markLayout.setOnClickListener(this.itemClickListener);
            this.sinaView.setOnClickListener(this.itemClickListener);
            this.wxView.setOnClickListener(this.itemClickListener);
            this.wxFriendView.setOnClickListener(this.itemClickListener);
            this.qqView.setOnClickListener(this.itemClickListener);
            this.qqSpaceView.setOnClickListener(this.itemClickListener);
            this.smsView.setOnClickListener(this.itemClickListener);
            this.linkView.setOnClickListener(this.itemClickListener);
            this.cancelView.setOnClickListener(this.itemClickListener);
            // This second guard covers only the title and padding step, which runs only when the
            // title icon exists.
            if ((!PatchProxy.proxy(new Object[0], this, redirect, false, 2313, new Class[0], Void.TYPE).isSupported)
                    && (this.titleIcon != null)) {
                this.titleIcon.setVisibility(View.GONE);
                if (!this.isLandscape()) {
                    // Portrait pushes the share panel down by a third of the screen, e.g. 640 for
                    // a height of 1920; landscape uses no padding.
                    this.contentView.findViewById(R.id.layout_share).setPadding(0, this.screenHeight / 3, 0, 0);
                } else {
                    this.contentView.findViewById(R.id.layout_share).setPadding(0, 0, 0, 0);
                }
            }

            this.setContentView(this.contentView);
        }

        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 2315, new Class[0], Void.TYPE).isSupported) {
            this.setAnimationStyle(android.R.style.Animation_InputMethod);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setWidth(StringUtils.getScreenWidth(this.activity.getApplicationContext()));
            this.setHeight(StringUtils.getScreenHeight(this.activity.getApplicationContext()));
        }
    }

    /**
     * Shows text in the team_count view with a color span from start to end. Empty text, or text
     * shorter than end, is ignored: with "abcd", end 4 passes and end 5 returns. The view is
     * looked up again on each call unless a redirect supplies it.
     */
    public final void setTeamCountText(@NonNull String text, int start, int end, @ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{text, start, end, color}, this, redirect, false, 2311, new Class[]{String.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        if (com.dangdang.utils.StringUtils.isEmpty(text)) {
            return;
        }
        if (text.length() < end) {
            return;
        }

        int teamCountId = R.id.team_count;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{teamCountId}, this, redirect, false, 2327, new Class[]{int.class}, Object.class);
        this.teamCountView = ((TextView) (result.isSupported ? result.result : this.contentView.findViewById(teamCountId)));
        if (this.teamCountView != null) {
            this.teamCountView.setVisibility(View.VISIBLE);
            SpanTextUtil.setColorSpan(this.teamCountView, text, start, end, color);
        }
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // After the base show, the backdrop is hidden, given the show animation and made visible,
        // and the cancel view is shown; each item is then slid in by animateItemIn with its array
        // index as the delay step.
        if (!PatchProxy.proxy(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, redirect, false, 2317, new Class[]{View.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            try {
                super.showAtLocation(parent, gravity, x, y);
                this.markLayout.setVisibility(View.GONE);
                this.markLayout.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.animation_show));
                this.markLayout.setVisibility(View.VISIBLE);
                this.cancelView.setVisibility(View.VISIBLE);

                for (int index = 0; index < this.itemIds.length; index++) {
                    this.animateItemIn(this.contentView, this.itemIds[index], index);
                    // At the last index, 6 for the seven ids, the cancel button is animated with
                    // the same index, so it starts together with the last item, 300 ms after the
                    // first.
                    if (index == this.itemIds.length - 1) {
                        this.animateItemIn(this.contentView, R.id.pro_share_cancel, index);
                    }
                }
            } catch (Throwable throwable) {
                // errors while showing are ignored
            }
        }
    }

    /**
     * In portrait, items leave in reverse array order, the backdrop and cancel view are hidden,
     * and the real dismissal is posted 700 ms later; in landscape the window closes at once.
     */
    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2318, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        int index = this.itemIds.length - 1;
        if (!this.isLandscape()) {
            while (index >= 0) {
                int id = this.itemIds[index];
                // the first four items leave with the faster animation
                boolean faster = index < 4;

                // With seven ids, indices 6, 5 and 4 use animation_out_slower and indices 3 to 0
                // use animation_out.
                if (!PatchProxy.proxy(new Object[]{contentView, Integer.valueOf(id), Boolean.valueOf(faster)}, this, redirect, false, 2322, new Class[]{View.class, int.class, boolean.class}, Void.TYPE).isSupported) {
                    int animId = faster ? R.anim.animation_out : R.anim.animation_out_slower;
                    View itemView = contentView.findViewById(id);
                    itemView.setVisibility(View.VISIBLE);
                    itemView.startAnimation(AnimationUtils.loadAnimation(activity, animId));
                    itemView.setVisibility(View.GONE);
                }

                index--;
            }

            this.markLayout.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.animation_fake_out));
            this.markLayout.setVisibility(View.GONE);
            this.cancelView.setVisibility(View.GONE);
            if ((this.teamCountView != null) && (this.teamCountView.getVisibility() == View.VISIBLE)) {
                this.teamCountView.setVisibility(View.GONE);
            }

            // The 700 ms wait lets the exit animations run before dismissIfActive removes the
            // window; the view animations themselves do not trigger the close.
            this.handler.postDelayed(new DismissRunnable(this), 700L);
            return;
        }

        this.dismissIfActive();
    }

    /**
     * Compares the requested orientation with 0, the platform's SCREEN_ORIENTATION_LANDSCAPE;
     * every other value, including unspecified or sensor orientations, counts as portrait.
     */
    private boolean isLandscape() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 2319, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.activity.getRequestedOrientation() == 0;
    }

    /**
     * Calls the base dismiss rather than this class's override, so the animated path in dismiss is
     * not re-entered. Nothing happens when the activity is null or already finishing, as when the
     * delayed runnable fires after the activity has closed.
     */
    public final void dismissIfActive() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2320, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if ((this.activity != null) && (!this.activity.isFinishing())) {
            super.dismiss();
        }
    }

    /**
     * Hides the view, then animates translationY through three keyframes over 400 ms after a delay
     * of position × 50 ms; ShowAnimatorListener makes it visible when the animation starts. With a
     * height of 1920 the frames are 1280, -128 and 0, so the view overshoots above its rest place
     * before settling.
     */
    private void animateItemIn(View parent, int viewId, int position) {
        if (!PatchProxy.proxy(new Object[]{parent, viewId, position}, this, redirect, false, 2321, new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
            View view = parent.findViewById(viewId);
            view.setVisibility(View.GONE);
            // Both offsets are computed in int arithmetic before widening to float, so fractions
            // are dropped: a height of 1000 gives 666 and -66.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[] { (this.screenHeight << 1) / 3, -this.screenHeight / 15, 0.0F });
            animator.setDuration(400L).setStartDelay(position * 50);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new ShowAnimatorListener(this, view));
            animator.start();
        }
    }

    public static boolean isCloseId(int id) {
        return (id == R.id.mark_layout) || (id == R.id.pro_share_cancel);
    }

    /**
     * Any id not listed returns null, close ids included. The id becomes the logged event id and
     * the name becomes the share channel.
     */
    @Nullable
    public final ShareOption getOptionById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(id) }, this, redirect, false, 2323, new Class[] { Integer.TYPE }, ShareOption.class);
        if (result.isSupported) {
            return (ShareOption) result.result;
        }
        ShareOption shareOption = null;
        if (id == R.id.pro_sina) {
            shareOption = new ShareOption(4414, "sina");
        } else if (id == R.id.pro_wx) {
            shareOption = new ShareOption(4416, "wx");
        } else if (id == R.id.pro_wxf) {
            shareOption = new ShareOption(4417, "WeiXin");
        } else if (id == R.id.pro_qq) {
            shareOption = new ShareOption(6847, "qq");
        } else if (id == R.id.pro_qqspace) {
            shareOption = new ShareOption(6848, "qqspace");
        } else if (id == R.id.pro_link) {
            shareOption = new ShareOption(6846, "cut");
        } else if (id == R.id.pro_sms) {
            shareOption = new ShareOption(6845, "sms");
        }
        return shareOption;
    }

    /**
     * Logs the share through AppLogger only when both the share's pageId and the option id are
     * non-zero; the extra string starts with type=group and ends with & plus the activity's
     * tracking params. Option 4416 adds shareway=wxmini when the share has both a mini-program id
     * and path, and shareway=wxsoftware otherwise. Share and option are both dereferenced, so
     * neither may be null.
     */
    public final void shareToChannel(ShareInfo share, ShareOption option) {
        if (PatchProxy.proxy(new Object[] { share, option }, this, redirect, false, 2324, new Class[] { ShareInfo.class, ShareOption.class }, Void.TYPE).isSupported) {
            return;
        }
        String str = "&" + ShareBuilder.getTrackParams(this.activity);
        if ((share.pageId != 0) && (option.getId() != 0)) {
            if (option.getId() == 4416) {
                if ((!StringUtils.isEmpty(share.miniProgramId)) && (!StringUtils.isEmpty(share.miniProgramPath))) {
                    AppLogger.logEvent(this.activity.getApplicationContext(), share.pageId, option.getId(), null, this.activity.getCurrentId(), 0, "type=group#shareway=wxmini" + str, this.activity.getReferToString());
                } else {
                    AppLogger.logEvent(this.activity.getApplicationContext(), share.pageId, option.getId(), null, this.activity.getCurrentId(), 0, "type=group#shareway=wxsoftware" + str, this.activity.getReferToString());
                }
            } else {
                AppLogger.logEvent(this.activity.getApplicationContext(), share.pageId, option.getId(), null, this.activity.getCurrentId(), 0, "type=group" + str, this.activity.getReferToString());
            }
        }
    }

    /**
     * Returns true and shows a toast when the share's url contains udid, telling the caller to
     * stop; a null share or empty url returns false, so sharing goes on.
     */
    public final boolean handleShareFailure(ShareInfo share) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{share}, this, redirect, false, 2325, new Class[]{ShareInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if ((share != null) && (!StringUtils.isEmpty(share.url)) && (share.url.contains("udid"))) {
            ToastManager.getInstance(this.activity.getApplicationContext()).show("分享失败");
            return true;
        }
        return false;
    }

    /**
     * For example, the link option sets the channel to cut before DefaultShareFactory builds the
     * action; the option must not be null.
     */
    public final void applyChannelAndShare(ShareInfo share, ShareOption option) {
        if (PatchProxy.proxy(new Object[]{share, option}, this, redirect, false, 2326, new Class[]{ShareInfo.class, ShareOption.class}, Void.TYPE).isSupported) {
            return;
        }

        // This overwrites the share's channel. If the factory returns null, nothing executes.
        share.channel = option.getName();
        ShareAction postShareAction = DefaultShareFactory.newShare(this.activity, share);
        if (postShareAction != null) {
            postShareAction.share();
        }
    }

    /**
     * Pairs the id that shareToChannel logs as the event id with the name that
     * applyChannelAndShare writes as the channel; both are set only by the constructor.
     */
    public static class ShareOption {
        private int id = 0;
        private String name = null;

        public ShareOption(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }
}
