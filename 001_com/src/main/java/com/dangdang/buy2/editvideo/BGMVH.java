/*
 * Binds one background-music entry into a list row: cover or no-music icon, an mm:ss duration, a
 * title, and a selection frame. Binding a selected entry also starts its audio through the
 * MediaPlayer from MediaPlayerHelper, so selection state in BGMModel drives playback. Row clicks
 * are passed to the inherited onClickListener with rlRoot, whose tag holds the bound model. Every
 * method first asks Robust's PatchProxy whether a hotfix patch replaces it and, if so, returns
 * without running the body.
 */
package com.dangdang.buy2.editvideo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BGMVH extends DDCommonVH<BGMModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MediaPlayer player;
    /**
     * Milliseconds per full turn of the cover; read when the animator is created, so changing it
     * later does not affect an existing holder.
     */
    public static int rotationTime = 5000;
    private ObjectAnimator mObjectAnimator;
    private long mCurrentPlayTime;

    public BGMVH(Context activity, View view) {
        super(activity, view);
        cvCoverBg = view.findViewById(R.id.cv_cover_bg);
        ivCover = view.findViewById(R.id.iv_cover);
        tvBgmTime = view.findViewById(R.id.tv_bgm_time);
        tvBgm = view.findViewById(R.id.tv_bgm);
        ivLoad = view.findViewById(R.id.iv_load);
        rlRoot = view.findViewById(R.id.rl_root);
        vBg = view.findViewById(R.id.v_bg);
        setAnimation();

    }

    private boolean ifop = true;
    private final View cvCoverBg;
    private final ImageView ivCover;
    private final TextView tvBgmTime;
    private final TextView tvBgm;
    private final ImageView ivLoad;
    private final View rlRoot;
    private final View vBg;

    private String addZero(long num) {
        // When a loaded patch handles this method, its returned string is used instead of the
        // padding below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 12168, new Class[]{long.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String t = String.valueOf(num);
        try {
            // Pads one-digit values to two digits: 5 becomes "05", while 12 stays "12".
            if (t.length() == 1) {
                t = "0" + t;
            }
        } catch (Exception e) {
            t = "00";
        }
        return t;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(int position, BGMModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 12169, new Class[]{int.class, BGMModel.class}, Void.TYPE).isSupported) {
            return;
        }
        vBg.setVisibility(model.isNone() ? View.INVISIBLE : View.VISIBLE);
        cvCoverBg.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // Cleared first so a recycled row does not keep the previous entry's duration when this
        // entry's bgmTime is empty or not numeric.
        tvBgmTime.setText("");
        if (model.isNone()) {
            ivCover.setImageResource(R.drawable.nomusic);
        } else {
            ImageLoader.getInstance().load(context, model.getBgmCoverUrl(), ivCover);
            //计算音频时长
            if (!TextUtils.isEmpty(model.getBgmTime()) && StringUtils.isNumeric(model.getBgmTime())) {
                // Hours are dropped before splitting: "3725" gives 3725 % 3600 = 125, so min 2 and
                // sec 5, shown as "02:05".
                long totalSec = Integer.parseInt(model.getBgmTime()) % 3600;
                long min = totalSec / 60;
                long sec = totalSec % 60;
                tvBgmTime.setText(addZero(min) + ":" + addZero(sec));
            }
            downBGM(model);
        }
        if (model.isSelected()) {
            // Playback restarts on every bind of the selected entry, not only when the selection
            // changes.
            playBGM(model);
            tvBgm.setSelected(true);
            if (!model.isNone()) {
                // The name is wrapped between one leading and one trailing character, both colored
                // white. For a three-character name the string has length 5, so the spans cover
                // [0,1) and [4,5).
                SpannableStringBuilder str = new SpannableStringBuilder("正" + model.getBgmName() + "在");
                str.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                str.setSpan(new ForegroundColorSpan(Color.WHITE), 1 + model.getBgmName().length(), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvBgm.setText(str);
            } else {
                tvBgm.setText(model.getBgmName());
            }
        } else {
            tvBgm.setSelected(false);
            // Unselected titles are cut to their first four characters; a six-character name shows
            // only its first four.
            if (model.getBgmName().length() > 4) {
                tvBgm.setText(model.getBgmName().substring(0, 4));

            } else {
                tvBgm.setText(model.getBgmName());
            }

        }
        // The tag carries the model so the click listener can tell which entry was tapped from
        // rlRoot alone.
        rlRoot.setTag(model);
        rlRoot.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12177, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is still reported to Sensors Data tracking when a patch takes over the
                // handler.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (onClickListener != null) {
                onClickListener.onClick(rlRoot);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void stopBGM() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12170, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    //播放BGM
    private void playBGM(BGMModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 12171, new Class[]{BGMModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The player comes from MediaPlayerHelper, so every bind of a selected entry resets that
        // same instance. reset() returns it to the idle state setDataSource needs. prepareAsync()
        // readies the source without blocking and playback starts once it is prepared; failures
        // are only printed.
        player = MediaPlayerHelper.getDefault().getmMediaPlayer();
        try {
            player.reset();
            player.setDataSource(model.getBgmUrl());
            player.setOnPreparedListener(mp -> mp.start());
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12172, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
    }

    //标记BGM为已加载并隐藏加载图标
    private void downBGM(BGMModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 12173, new Class[]{BGMModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first bind of a model hides the load icon; later binds of the same model return
        // early.
        if (model.isLoad()) {
            return;
        }
        model.setLoad(true);
        ivLoad.setVisibility(View.GONE);
    }

    public void setAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12174, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Created once, from the constructor: rotates the cover 0 to 360 degrees linearly and
        // repeats forever. At 5000 ms per turn that is 72 degrees per second.
        if (mObjectAnimator == null) {
            mObjectAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0f, 360.0f);
            mObjectAnimator.setDuration(rotationTime);
            mObjectAnimator.setInterpolator(new LinearInterpolator());
            mObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    private void stopAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12175, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mCurrentPlayTime = mObjectAnimator.getCurrentPlayTime();
        mObjectAnimator.cancel();
    }


    private void startAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12176, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mObjectAnimator.start();
        mObjectAnimator.setCurrentPlayTime(mCurrentPlayTime);
    }
}
