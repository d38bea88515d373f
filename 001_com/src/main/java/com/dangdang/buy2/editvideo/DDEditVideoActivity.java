/*
 * Runs a video editing page that plays the video on a TextureView, lets the user trim it on a
 * thumbnail strip, and choose background music and a cover. Editing work goes to the presenter in
 * mDDEditVideoP; the presenter calls back through IEditVideoNotice to fill the music list, add
 * cover frames and show the result panel. The bottom FrameLayout shows one panel at a time (trim,
 * music, cover or result), swapped by handleShow. The player is only created once the texture
 * surface exists, and that same callback sets the trim limits and starts frame extraction. The
 * chosen cover bitmap and music model are shared state, read by handleResult for display and by
 * commit for the presenter call.
 */
package com.dangdang.buy2.editvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ThumbnailView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑页
 *
 */
@NBSInstrumented
public class DDEditVideoActivity extends NormalActivity implements View.OnClickListener, IEditVideoNotice {
    /**
     * Covers delivered by setCover, appended in arrival order; the selected flag on each model
     * marks the chosen one, and the list is only ever added to here.
     */
    private final List<CoverModel> coverModels = new ArrayList<>();
    /**
     * Read from the intent; 1 selects the longer 30-unit limit with a 27-unit default clip, any
     * other value selects 15 and 13.
     */
    int enterType;
    IDDEditVideoP mDDEditVideoP;
    private TextureView tvPlayer;
    ThumbnailView tvVideoTime;
    LinearLayout timeLlThumbnail;

    private TextView timeTvOK;
    private TextView tvComplete;
    private EasyTextView etvBack;
    private FrameLayout rlBottom;

    private View menuLlBgm;
    private View menuLlCover;

    private TextView coverTvCancel;
    private TextView coverTvOk;
    private View ilEditVideoCover;

    private ImageView resultIvCover;
    private ImageView ivBgmNone;
    private ImageView ivCoverNone;
    private ImageView resultIvBgm;
    private TextView resultTvBgm;
    private View ilEditVideoResult;


    private TextView bgmTvCancel;
    private TextView bgmTvOk;
    private RecyclerView bgmrvBgm;
    private View ilEditVideoBgm;

    private View resultLlBgm;
    private View resultLlCover;
    /**
     * Created only in onSurfaceTextureAvailable and nulled in onDestroy, so every other use checks
     * for null first.
     */
    MediaPlayer mMediaPlayer;
    int mVideoHeight;
    int mVideoWidth;
    SurfaceTexture mSurface;
    /**
     * Wraps mSurface for the player; released and nulled when the texture is destroyed.
     */
    private Surface mPlayerSurface;
    /**
     * Cover passed to commit; it stays null until the tenth cover arrives in setCover or the user
     * taps a cover.
     */
    private Bitmap selectefBitmap;
    /**
     * Chosen music; null means no music, which makes commit take the no-music path.
     */
    private BGMModel bgmModel;
    private DDCommonAdapter<BGMModel> adapterBgm;
    private DDCommonAdapter<CoverModel> adapterCover;

    ThumbnailView.OnScrollListener scrollBorderListener = new ThumbnailView.OnScrollListener() {
        @Override
        public void OnScrollBorder(float leftBorder, float rightBorder) {
            //获取裁剪框的位置
            float leftPosition = tvVideoTime.getLeftPosition();
            float rightPosition = tvVideoTime.getRightPosition();
            // Handle positions become fractions of the strip width, e.g. handles at 100 px and 600
            // px on a 1000 px strip give 0.1 and 0.6.
            mDDEditVideoP.setSatrtAndEnd(leftPosition / timeLlThumbnail.getWidth(), rightPosition / timeLlThumbnail.getWidth());
        }

        @Override
        public void onScrollStateChange() {
            // After a drag, playback jumps to the new start so the preview begins at the trimmed
            // point.
            if (mMediaPlayer != null)
                mMediaPlayer.seekTo(mDDEditVideoP.getStartTime());
        }
    };
    TextureView.SurfaceTextureListener setDataSource = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // The player exists only from here on, so onResume and the music handlers that run
            // earlier find it null and skip it.
            mMediaPlayer = new MediaPlayer();
            // When the video reports its size, the texture view is rescaled to crop-fill, using
            // the stored width and height.
            mMediaPlayer.setOnVideoSizeChangedListener((mp, width1, height1) -> {
                mVideoHeight = mMediaPlayer.getVideoHeight();
                mVideoWidth = mMediaPlayer.getVideoWidth();
                updateTextureViewSizeCenter();
            });
            mSurface = surface;
            // playVideo reads mSurface, so the assignment above must come first.
            playVideo();

            // The minimum selection width is one second of the strip: its width divided by the duration;
            // for example, a 20-unit duration on a 1000 px strip gives 50 px.
            tvVideoTime.setMinSelectionWidth((int) (1f / mDDEditVideoP.getmDuration() * tvVideoTime.getWidth()));

            // Long videos get a default clip: e.g. duration 60 with enterType 1 gives 27/60 =
            // 0.45, so the right handle sits at 45% of the strip, and the resulting start and end
            // are pushed to the presenter in the same way the scroll listener does.
            if (mDDEditVideoP.getmDuration() > (enterType == 1 ? 30 : 15)) {
                double clipRatio = BigDecimal.valueOf((double) (enterType == 1 ? 27 : 13) / mDDEditVideoP.getmDuration()).
                        setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvVideoTime.setRightHandleRatio(clipRatio);
                float leftPosition = tvVideoTime.getLeftPosition();
                float rightPosition = tvVideoTime.getRightPosition();
                mDDEditVideoP.setSatrtAndEnd(leftPosition /
                        timeLlThumbnail.getWidth(), rightPosition / timeLlThumbnail.getWidth());
            }

            try {
                // The minimum gap is 6 units of the strip, e.g. duration 12 gives 6/12 = 0.50; at
                // 5 or less the ratio is duration/duration = 1.00, so the whole strip is required.
                if (mDDEditVideoP.getmDuration() > 5) {
                    double minGapRatio = BigDecimal.valueOf(6f / mDDEditVideoP.getmDuration()).
                            setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvVideoTime.setMinGapRatio(minGapRatio);
                } else {
                    double minGapRatio = BigDecimal.valueOf((float) mDDEditVideoP.getmDuration() / mDDEditVideoP.getmDuration()).
                            setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvVideoTime.setMinGapRatio(minGapRatio);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Thumbnails are built after the trim limits, using the strip's width at this moment.
            initThumbs();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            if (mPlayerSurface != null) {
                mPlayerSurface.release();
                mPlayerSurface = null;
            }
            // Returning true tells TextureView to release the SurfaceTexture itself after this
            // callback.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

        }
    };
    /**
     * 背景音乐Factory
     */
    private final VHFactory ddvhFactory = (context, parent, viewType) -> new BGMVH(context, LayoutInflater.from(context).inflate(R.layout.item_bgm, parent, false));
    /**
     * 封面Factory
     */
    private final VHFactory ddCoverFactory = (context, parent, viewType) -> new CoverVH(context, LayoutInflater.from(context).inflate(R.layout.item_cover, parent, false));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_view);
        setPageId(2131);
        // initView runs before initData so that adapterBgm and adapterCover exist before any
        // presenter callback such as setBGM or setCover writes into them.
        mDDEditVideoP = DDEditVideoPresenter.init(this);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        if (getIntent() != null) {
            enterType = getIntent().getIntExtra("enterType", 0);
        }
        mDDEditVideoP.initData(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Resumes playback paused in onStop; any exception from the player's state is printed
            // and ignored.
            if (mMediaPlayer != null) mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加空的缩略图View
     */
    final void initThumbs() {
        // Ten white placeholders, each a tenth of the strip width (e.g. 100 px on a 1000 px
        // strip); the presenter can reach this strip through getTimeLlThumbnail when it fetches
        // frames.
        for (int i = 0; i < 10; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(timeLlThumbnail.getWidth() / 10, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            timeLlThumbnail.addView(imageView);
        }
        mDDEditVideoP.getFrames();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // tvComplete and timeTvOK are not registered here; setCover adds their listener once more
        // than nine covers exist, so trim-confirm and completion stay inert until then.
        etvBack.setOnClickListener(this);
        menuLlBgm.setOnClickListener(this);
        menuLlCover.setOnClickListener(this);
        coverTvCancel.setOnClickListener(this);
        coverTvOk.setOnClickListener(this);
        bgmTvOk.setOnClickListener(this);
        bgmTvCancel.setOnClickListener(this);
        resultLlCover.setOnClickListener(this);
        resultLlBgm.setOnClickListener(this);
        // Registering this listener is what eventually creates and starts the player.
        tvPlayer.setSurfaceTextureListener(setDataSource);
        tvVideoTime.setOnScrollListener(scrollBorderListener);
    }

    final void playVideo() {
        try {
            // The path comes from the presenter, so initData must have run; any failure here is
            // printed and leaves the player unstarted.
            mMediaPlayer.setDataSource(mDDEditVideoP.getVideoPath());
            mPlayerSurface = new Surface(mSurface);
            mMediaPlayer.setSurface(mPlayerSurface);
            mMediaPlayer.setLooping(true);
            final DDEditVideoActivity activity = this;
            // Start is deferred to the prepared callback because prepareAsync returns before the
            // player is ready; with looping set, the preview repeats.
            mMediaPlayer.setOnPreparedListener(mp -> activity.mMediaPlayer.start());
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        rlBottom = findViewById(R.id.rl_bottom);
        etvBack = findViewById(R.id.etv_back);
        tvComplete = findViewById(R.id.tv_complete);
        tvPlayer = findViewById(R.id.tv_player);
        // Panels are inflated without a parent and only attached when handleShow adds them; the
        // trim panel is the first one shown.
        View time = LayoutInflater.from(mContext).inflate(R.layout.view_edit_video_time, null);
        timeTvOK = time.findViewById(R.id.tv_ok);
        timeLlThumbnail = time.findViewById(R.id.ll_thumbnail);
        tvVideoTime = time.findViewById(R.id.tv_video_time);
        handleShow(time);

        View menu = LayoutInflater.from(mContext).inflate(R.layout.view_edit_video_menu, null);
        menuLlBgm = menu.findViewById(R.id.ll_bgm);
        menuLlCover = menu.findViewById(R.id.ll_cover);

        ilEditVideoCover = LayoutInflater.from(mContext).inflate(R.layout.view_edit_video_cover, null);
        coverTvCancel = ilEditVideoCover.findViewById(R.id.tv_cancel);
        coverTvOk = ilEditVideoCover.findViewById(R.id.tv_ok);
        RecyclerView coverRecycler = ilEditVideoCover.findViewById(R.id.rv_cover);
        //封面列表
        adapterCover = new DDCommonAdapter<>(mContext);
        coverRecycler.setAdapter(adapterCover);
        coverRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapterCover.addFactory(ddCoverFactory);
        // The activity is injected as the callback, and cover taps arrive in onClick under the
        // riv_cover id.
        adapterCover.injectCallback(this);

        ilEditVideoResult = LayoutInflater.from(mContext).inflate(R.layout.view_edit_video_result, null);
        resultIvBgm = ilEditVideoResult.findViewById(R.id.iv_bgm);
        resultTvBgm = ilEditVideoResult.findViewById(R.id.tv_bgm);
        resultIvCover = ilEditVideoResult.findViewById(R.id.iv_cover);
        ivBgmNone = ilEditVideoResult.findViewById(R.id.iv_bgm_none);
        ivCoverNone = ilEditVideoResult.findViewById(R.id.iv_cover_none);
        resultLlBgm = ilEditVideoResult.findViewById(R.id.ll_bgm);
        resultLlCover = ilEditVideoResult.findViewById(R.id.ll_cover);

        ilEditVideoBgm = LayoutInflater.from(mContext).inflate(R.layout.view_edit_video_bgm, null);
        bgmTvCancel = ilEditVideoBgm.findViewById(R.id.tv_cancel);
        bgmTvOk = ilEditVideoBgm.findViewById(R.id.tv_ok);
        bgmrvBgm = ilEditVideoBgm.findViewById(R.id.rv_bgm);
        initBgmList();

    }

    /**
     * 音乐列表
     */
    private void initBgmList() {
        bgmrvBgm.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapterBgm = new DDCommonAdapter<>(mContext);
        adapterBgm.injectCallback(this);
        adapterBgm.addFactory(ddvhFactory);
        bgmrvBgm.setAdapter(adapterBgm);
    }

    @Override
    public void onClick(View v) {
        // Two independent checks run for each click: panel buttons are matched by view identity,
        // then list items by view id.
        if (v == etvBack) {
            showDialogBack();
        } else if (v == tvComplete) {
            commit();
            // The cast assumes mContext is this page, which is a NormalActivity.
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2132, "tab=完成");
        } else if (v == timeTvOK) {
            mDDEditVideoP.commitVideoTime();
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2133, "tab=剪辑完成");
        } else if (v == menuLlBgm || v == resultLlBgm) {
            handleShow(ilEditVideoBgm);
            if (v == resultLlBgm) {
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2139, "tab=选择音乐");
            }
        } else if (v == menuLlCover || v == resultLlCover) {
            handleShow(ilEditVideoCover);
            if (v == resultLlCover) {
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2140, "tab=选择封面");
            }
        } else if (v == coverTvOk || v == coverTvCancel || v == bgmTvOk || v == bgmTvCancel) {
            showResult();
            if (v == bgmTvCancel) {
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2138, "tab=取消选择音乐");
            }
            if (v == bgmTvOk) {
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2137, "tab=完成选择音乐");
            }
            if (v == coverTvCancel) {
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2135, "tab=取消");
            }
            if (v == coverTvOk) {
                AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2136, "tab=确认");
            }
        }

        if (v.getId() == R.id.rl_root) {
            // 点击选择的背景音乐
            downloadBGM((BGMModel) v.getTag());
        } else if (v.getId() == R.id.riv_cover) {
            // 点击选择的封面
            selecteCover(v);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only leaves the page through the dialog's positive button.
        showDialogBack();
    }

    /**
     * 返回按钮点击
     */
    private void showDialogBack() {
        CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(mContext);
        dialog.setTitle(getString(R.string.back_positive));
        dialog.setTitleSize(17f);
        dialog.setTitleColor(Color.parseColor("#141414"));
        dialog.setMessageSize(13f);
        dialog.setMessageColor(Color.parseColor("#141414"));
        dialog.setMessage(getString(R.string.edit_video_back));
        dialog.setPositiveButtonColor(Color.parseColor("#ff463c"));
        dialog.applyStyle();
        dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only this positive button closes the page; the negative one just dismisses the
                // dialog.
                finish();
            }
        });
        dialog.setNegativeButtonColor(Color.parseColor("#141414"));
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 封面点击
     */
    private void selecteCover(View v) {
        // The tapped cover's bitmap is taken at once; the loop then clears the old selection and
        // marks the tapped model, matched by identity.
        CoverModel coverModel = (CoverModel) v.getTag(Integer.MIN_VALUE);
        selectefBitmap = coverModel.getBitmap();
        for (CoverModel coverModel1 : coverModels) {
            if (coverModel1.isSelected()) {
                coverModel1.setSelected(false);
            }
            if (coverModel1 == coverModel) {
                coverModel1.setSelected(true);
            }
        }
        adapterCover.setData(coverModels);
    }

    /**
     * 音乐点击事件
     */
    private void downloadBGM(BGMModel model) {
        // The list is copied and its models are flagged and then set back into the adapter; the
        // copy holds the same model objects.
        List<BGMModel> temp = new ArrayList<>(adapterBgm.getData());
        // Any real track mutes the video's own sound (volume 0), and the none entry restores full
        // volume (1).
        if (!model.isNone()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(0, 0);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(1, 1);
            }
        }
        for (BGMModel temodel : temp) {
            if (temodel.isSelected()){
                temodel.setSelected(false);
            }
            // Matching is by name, so every entry sharing the tapped name is selected, and
            // bgmModel ends as the last match; a match on the none entry clears bgmModel.
            if (temodel.getBgmName().equals(model.getBgmName())) {
                temodel.setSelected(true);//自身改变
                //选择
                if (model.isNone()) {
                    bgmModel = null;
                } else {
                    bgmModel = temodel;
                }
            }
        }
        adapterBgm.clear();
        adapterBgm.setData(temp);
    }

    /**
     * 提交
     */
    private void commit() {
        // Reachable only after tvComplete is registered, by which point setCover has set
        // selectefBitmap.
        if (bgmModel != null) {
            mDDEditVideoP.commitWithBGM(bgmModel, selectefBitmap);
        } else {
            mDDEditVideoP.commitWithoutBGM(selectefBitmap);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        // The player held by MediaPlayerHelper is stopped along with the page's own player.
        MediaPlayerHelper.getDefault().getmMediaPlayer().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after release keeps onResume and the music handlers from touching a released
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        MediaPlayerHelper.getDefault().release();
        Utils.clearFileDir();

    }

    /**
     * 底部View转换
     */
    private void handleShow(View menu) {
        rlBottom.setVisibility(View.VISIBLE);
        // Removing all children first detaches the panel shown before, so showing a panel a second
        // time does not add a view that still has a parent.
        rlBottom.removeAllViews();
        rlBottom.addView(menu);
    }

    /**
     * 处理底部结果。
     * 1.默認無音樂
     * 2.默认封面为视频第一帧
     */
    private void handleResult() {
        // Shows the placeholder icon when nothing is chosen, and the chosen cover or track
        // otherwise.
        if (selectefBitmap == null) {
            ivCoverNone.setVisibility(View.VISIBLE);
            resultIvCover.setVisibility(View.GONE);
        } else {
            ivCoverNone.setVisibility(View.GONE);
            resultIvCover.setVisibility(View.VISIBLE);
            resultIvCover.setImageBitmap(selectefBitmap);
        }

        if (bgmModel == null) {
            ivBgmNone.setVisibility(View.VISIBLE);
            resultIvBgm.setVisibility(View.GONE);
            resultTvBgm.setText("背景音乐");
        } else {
            ivBgmNone.setVisibility(View.GONE);
            resultIvBgm.setVisibility(View.VISIBLE);
            resultTvBgm.setText(bgmModel.getBgmName());
            ImageLoader.getInstance().load(mContext, bgmModel.getBgmCoverUrl(), resultIvBgm);
        }
    }

    @Override
    public Context getCurrentContext() {
        return mContext;
    }

    @Override
    public void setBGM(List<BGMModel> models) {
        // Called by the presenter with the track list; the none entry, if present, comes through
        // here like any other model.
        adapterBgm.setData(models);
    }

    @Override
    public void showResult() {
        // The result panel is swapped in first, then its views are refreshed from selectefBitmap
        // and bgmModel.
        handleShow(ilEditVideoResult);
        handleResult();
    }

    @Override
    public LinearLayout getTimeLlThumbnail() {
        return timeLlThumbnail;
    }

    @Override
    public void setCover(Bitmap bitmap, int index) {
        // A null frame is skipped and does not count toward the ten needed to enable the buttons.
        if (bitmap == null) {//当没有封面时
            return;
        }
        CoverModel coverModel = new CoverModel();
        coverModel.setBitmap(bitmap);
        coverModel.setSelected(false);
        coverModels.add(coverModel);
        // On the tenth cover and on each later one, both buttons are registered, the first cover
        // is marked selected and selectefBitmap is reset to it.
        if (coverModels.size() > 9) {
            timeTvOK.setOnClickListener(this);
            coverModels.get(0).setSelected(true);
            selectefBitmap = coverModels.get(0).getBitmap();
            tvComplete.setOnClickListener(this);
        }
        if (adapterCover != null) adapterCover.setData(coverModels);
    }

    final void updateTextureViewSizeCenter() {
        // Both ratios are computed and the larger one is used so the video fills the view and the
        // overflow is cropped; e.g. a 1000×1000 view with a 500×1000 video gives sx 2 and sy 1, so
        // the scale is 2 and the video ends up 1000×2000, centred.
        float sx = (float) tvPlayer.getWidth() / (float) mVideoWidth;
        float sy = (float) tvPlayer.getHeight() / (float) mVideoHeight;
        Matrix matrix = new Matrix();
        float maxScale = Math.max(sx, sy);
        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate(
                (tvPlayer.getWidth() - mVideoWidth) / 2,
                (tvPlayer.getHeight() - mVideoHeight) / 2);
        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(mVideoWidth / (float) tvPlayer.getWidth(),
                mVideoHeight / (float) tvPlayer.getHeight());
        //第3步,等比例缩放,直到视频区覆盖整个View,超出部分被裁掉
        matrix.postScale(maxScale, maxScale,
                tvPlayer.getWidth() / 2,
                tvPlayer.getHeight() / 2);
        // postInvalidate asks for a redraw with the new transform.
        tvPlayer.setTransform(matrix);
        tvPlayer.postInvalidate();
    }

    /**
     * A PostVideoEvent closes the page without the back dialog.
     */
    public void onEventMainThread(PostVideoEvent event) {
        finish();
    }
}
