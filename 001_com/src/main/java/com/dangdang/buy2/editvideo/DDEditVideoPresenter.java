/*
 * Presenter for a video-editing screen. It reads the source path from the launching Intent,
 * fetches background-music choices, fills an eleven-slot thumbnail strip with frames, and turns
 * the user's trim range into a cut file by stream-copying with ffmpeg. Submitting goes one of two
 * ways. commitWithBGM downloads the music, compresses the cut clip when it is over 25 MB, and
 * mixes the music in a second ffmpeg run; commitWithoutBGM compresses the clip if needed and posts
 * it directly. The ffmpeg jobs report back through onFinish, onError and onCancel with a task tag
 * (1 for cut, 2 for mix), and initData must run first because it sets the duration, frame interval
 * and output paths the others read.
 */
package com.dangdang.buy2.editvideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.utils.FileSizeUtils;
import com.dangdang.utils.StorageUtils;
import com.dangdang.utils.videocompress.VideoCompressor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.math.BigDecimal;

public class DDEditVideoPresenter implements IDDEditVideoP, ISubscroberNotice {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "DDEVP======>";
    /**
     * Intent extra key holding the source video path, read in initData.
     */
    public static final String PATH = "videopath";
    private final IEditVideoNotice mEditVideoNotice;
    final Context mContext;
    private String videoPath;
    /**
     * Seconds between thumbnail frames: the duration divided by 10, rounded half-up to two
     * decimals.
     */
    private double frameInterval;
    private Bitmap mBitmap;
    /**
     * startTime and endTime are trim bounds in milliseconds set by setSatrtAndEnd; mDuration is
     * the source length in seconds.
     */
    private int startTime, endTime, mDuration;
    /**
     * savePath is the BGM download directory. cutVideoPath and tagVideoPath are fixed output files
     * that ffmpeg overwrites (-y). durationS is the formatted clip length computed in
     * commitVideoTime and reused by commitVideo to limit the music input.
     */
    private String savePath, cutVideoPath, durationS, tagVideoPath;
    /**
     * Package-private so the compression listeners can read it; every compression in this class
     * writes to this single path.
     */
    String compressVideoPath;
    private int enterType;
    /**
     * isCut becomes true only when a trim job (tag 1) finishes, and it decides whether the cut or
     * the source file is submitted. isCompress starts true and no method here changes it, so
     * compression depends only on file size.
     */
    private boolean isCut = false, isCompress = true;

    /**
     * Instances come only from init. The context is taken from the view once, and later code casts
     * it to NormalActivity, so the view's context must be one.
     */
    private DDEditVideoPresenter(IEditVideoNotice mEditVideoNotice) {
        // 获得View的实例，目的就是让Presenter持有View层的引用
        this.mEditVideoNotice = mEditVideoNotice;
        this.mContext = mEditVideoNotice.getCurrentContext();
    }

    /**
     * Factory: returns the patched result when PatchProxy supports the call, otherwise a new
     * presenter bound to the given view.
     */
    public static DDEditVideoPresenter init(IEditVideoNotice mEditVideoNotice) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{mEditVideoNotice}, null, changeQuickRedirect, true,
                12211, new Class[]{IEditVideoNotice.class}, DDEditVideoPresenter.class);
        return patchProxy.isSupported ? (DDEditVideoPresenter) patchProxy.result
                : new DDEditVideoPresenter(mEditVideoNotice);
    }

    @Override
    public void initData(Intent intent) {
        // Every method here begins with this guard: if a hot patch is registered, PatchProxy runs
        // it and the original body is skipped.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 12212, new Class[]{Intent.class},
                Void.TYPE).isSupported) {
            return;
        }
        // With a null Intent, videoPath stays null and enterType stays 0, but the remaining setup
        // still runs.
        if (intent != null) {
            videoPath = intent.getStringExtra(PATH);
            enterType = intent.getIntExtra("enterType", 0);
        }
        // Called after enterType has been read, because getBGM uses it to request BGM type "1".
        getBGM();
        // 取得视频的长度(单位为秒)
        mDuration = Utils.getLocalVideoDuration(videoPath);
        // 缩略图显示时间间隔
        frameInterval = BigDecimal.valueOf(mDuration / 10F).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // commitVideo appends the music file name directly to this directory path.
        savePath = StorageUtils.getStorageDirPath(mContext, "/dangdang/bgm/");
        // The file names are fixed, so each run overwrites the previous cut, mixed and compressed
        // outputs.
        cutVideoPath = StorageUtils.getStorageDirPath(mContext, "/dangdang/video/") + "cutVideo.mp4";
        tagVideoPath = StorageUtils.getStorageDirPath(mContext, "/dangdang/video/") + "tagVideo.mp4";
        compressVideoPath = StorageUtils.getStorageDirPath(mContext, "/dangdang/video/") + "compressVideoPath.mp4";
    }

    /**
     * Requests the music list asynchronously, with no loading UI and no toast. The callback
     * forwards the list to the view only when it is non-null, so a null result leaves the picker
     * untouched.
     */
    private void getBGM() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12213, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        final GetBGMOperate mGetBGMOperate = new GetBGMOperate(mContext);
        mGetBGMOperate.setShowLoading(false);
        mGetBGMOperate.setShowToast(false);
        if (enterType == 1) {
            mGetBGMOperate.setBgmType("1");
        }
        mGetBGMOperate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{mGetBGMOperate}, this, changeQuickRedirect, false, 12229,
                    new Class[]{GetBGMOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            if (mGetBGMOperate.getBgmModels() != null) {
                mEditVideoNotice.setBGM(mGetBGMOperate.getBgmModels());
            }
        });

    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Requests eleven frames (index 0 to 10) at index times frameInterval seconds, converted to
     * microseconds for Glide's frame option; for example, an interval of 2.0 and index 5 give
     * 10,000,000 µs.
     */
    @Override
    public void getFrames() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12214, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        for (int index = 0; index <= 10; index++) {
            // 取帧时间点，单位为微秒
            long frametime = (long) (index * frameInterval * 1000 *1000);
            // Slots missing from the thumbnail layout are skipped, so a layout with fewer children
            // just gets fewer requests.
            if (mEditVideoNotice.getTimeLlThumbnail() != null && mEditVideoNotice.getTimeLlThumbnail().getChildAt(index) != null) {
                final ImageView imageView = (ImageView) mEditVideoNotice.getTimeLlThumbnail().getChildAt(index);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).frame(frametime).placeholder(R.drawable.default_icon).centerCrop();
                // The per-request NONE disk strategy and the skipped memory cache take precedence
                // over the ALL set in the default options, so every call decodes the frames again.
                Glide.with(mContext)
                        .setDefaultRequestOptions(requestOptions)
                        .load(videoPath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new DDEditVideoPresenter$1(this, imageView, index));
            }
        }
    }

    /**
     * Shows the frame in its slot and gives the view a newly drawn bitmap of it as the cover
     * candidate for that index; a null drawable is ignored.
     */
    void handleCover(Drawable drawable, ImageView videoGalleryStrip, int index) {
        if (PatchProxy.proxy(new Object[]{drawable, videoGalleryStrip, index}, this, changeQuickRedirect, false,
                12215, new Class[]{Drawable.class, ImageView.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (drawable != null) {
            videoGalleryStrip.setImageDrawable(drawable);
            if (mEditVideoNotice != null) {
                mEditVideoNotice.setCover(drawableToBitmap(drawable), index);
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap. It uses ARGB_8888 when the
     * drawable is not opaque, to keep transparency, and RGB_565 when it is opaque. An intrinsic
     * width or height of 0 or -1 makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) { // drawable 转换成 bitmap
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 12216,
                new Class[]{Drawable.class}, Bitmap.class);
        if (patchProxy.isSupported) {
            return (Bitmap) patchProxy.result;
        }
        int width = drawable.getIntrinsicWidth();// 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);// 建立对应 bitmap 的画布
        // draw paints only inside the bounds, so the bounds must match the bitmap size for the
        // whole image to land on it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);// 把 drawable 内容画到画布中
        return bitmap;
    }


    @Override
    public void commitVideoTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12217, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        String startTimeS = Utils.getFormatTime(startTime);
        // If no range was set, or end is not after start, the full duration is used. For example,
        // 20 s with fractions 0.25 to 0.75 gives a start of 5000 ms and a length of 10000 ms.
        if (endTime - startTime > 0) {
            durationS = Utils.getFormatTime(endTime - startTime);
        } else {
            durationS = Utils.getFormatTime(mDuration * 1000);
        }
        EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag,true));
        // This joined string is only logged; the argument array below is what runs, so a path
        // containing spaces stays a single argument.
        String command = "ffmpeg -y -ss " + startTimeS + " -t " + durationS + " -i " + videoPath + " -vcodec copy -acodec copy " + cutVideoPath;
        AppLogger.debug(TAG, command);
        String[] commands = {"ffmpeg", "-y", "-ss", startTimeS, "-t", durationS, "-i", videoPath,
                "-vcodec", "copy", "-acodec", "copy", cutVideoPath};
        // 1 表示裁剪任务
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new DDRxFFmpegSubscriber(this, 1));

    }

    @Override
    public void setSatrtAndEnd(float start, float end) {
        startTime = (int) (mDuration * 1000 * start);
        endTime = (int) (mDuration * 1000 * end);
    }

    @Override
    public int getStartTime() {
        return startTime;
    }

    @Override
    public void commitWithBGM(final BGMModel bgmModel, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bgmModel, bitmap}, this, changeQuickRedirect, false, 12218,
                new Class[]{BGMModel.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        mBitmap = bitmap;
        EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag,true));
        DownloadUtil.get().download(bgmModel.getBgmUrl(), savePath, new DDEditVideoPresenter$2(this, bgmModel, bitmap));
    }

    /**
     * Runs on BackgroundExecutor: it marks the model as loaded, then chooses between compression
     * and direct mixing by the size of the cut file. It reads cutVideoPath whether or not isCut is
     * set, so a trim is expected to have produced that file.
     */
    void commit(final BGMModel bgmModel, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bgmModel, bitmap}, this, changeQuickRedirect, false, 12219,
                new Class[]{BGMModel.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        BackgroundExecutor.getInstance().post(() -> {
            if (PatchProxy.proxy(new Object[]{bgmModel}, this, changeQuickRedirect, false, 12228,
                    new Class[]{BGMModel.class}, Void.TYPE).isSupported) {
                return;
            }
            bgmModel.setLoad(true);
            double size = FileSizeUtils.getFileSizeMb(cutVideoPath);
            AppLogger.info(TAG, "压缩前文件大小==" + size);
            // The size is in MB: a 30.2 MB cut goes through compression and then commitVideo with
            // the compressed file, while a 20 MB cut is mixed directly.
            if (isCompress && size > 25) {
                VideoCompressor.compress(cutVideoPath, compressVideoPath, new DDEditVideoPresenter$3(this, bgmModel));
            } else {
                commitVideo(bgmModel, cutVideoPath);
            }

        });

    }

    /**
     * Second ffmpeg run (tag 2). The -ss 0 -t durationS before the music input limits the music to
     * the clip length. The music file is savePath plus the name taken from its URL, and the mix is
     * stream-copied into tagVideoPath, so durationS must already have been set by commitVideoTime.
     */
    void commitVideo(BGMModel bgmModel, String videoPath) {
        if (PatchProxy.proxy(new Object[]{bgmModel, videoPath}, this, changeQuickRedirect, false, 12220,
                new Class[]{BGMModel.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String command = "ffmpeg -y -ss 0 -t " + durationS + " -i " + savePath + DownloadUtil.getNameFromUrl(bgmModel.getBgmUrl())
                + " -i " + videoPath + " -r 10 -b:a 32k -vcodec copy -acodec copy " + tagVideoPath;
        AppLogger.debug(TAG, command);
        String[] commands = {"ffmpeg", "-y", "-ss", "0", "-t", durationS,
                "-i", savePath + DownloadUtil.getNameFromUrl(bgmModel.getBgmUrl()), "-i", videoPath,
                "-r", "10", "-b:a", "32k", "-vcodec", "copy", "-acodec", "copy", tagVideoPath};
        // 2 表示合成背景音乐任务
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new DDRxFFmpegSubscriber(this, 2));
    }

    private void over(Bitmap coverBitmap) {
        if (PatchProxy.proxy(new Object[]{coverBitmap}, this, changeQuickRedirect, false, 12221, new Class[]{Bitmap.class},
                Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "视频合成over");
        VideoEvent videoEvent = new VideoEvent();
        videoEvent.setVideoCoverBitmap(coverBitmap);
        videoEvent.setVideoPath(tagVideoPath);
        if (enterType == 1) {
            EventBus.getDefault().post(videoEvent);
            String action = "postvideo://videoPath=" + videoEvent.getVideoPath();
            UrlDispatcher.getInstance().resolveAction((NormalActivity) mContext, action).setPageId(((NormalActivity) mContext).getPageID()).dispatch();
        } else {
            EventBus.getDefault().post(videoEvent);
        }


    }

    @Override
    public void commitWithoutBGM(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 12222, new Class[]{Bitmap.class},
                Void.TYPE).isSupported) {
            return;
        }
        mBitmap = bitmap;
        if (!isCut && mDuration > (enterType == 1 ? 30 : 15)) {
            ToastManager.getInstance(mContext).showToast(enterType == 1 ? "视频最长支持30秒,请裁剪" : "视频最长支持15秒,请裁剪");
            return;
        }
        // Once a trim has finished, the cut file is submitted instead of the source.
        String path = isCut ? cutVideoPath : videoPath;
        double size = FileSizeUtils.getFileSizeMb(path);
        AppLogger.info(TAG, "压缩前文件大小==" + size);
        if (isCompress && size > 25) {
            EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag, true));
            VideoCompressor.compress(path, compressVideoPath, new DDEditVideoPresenter$4(this));
        } else {
            postVideoEvent(path);
        }

    }

    void postVideoEvent(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 12223, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        if(mContext == null || ((NormalActivity) mContext).isFinishing()){
            return;
        }
        EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag, false));

        VideoEvent videoEvent = new VideoEvent();
        videoEvent.setVideoCoverBitmap(mBitmap);
        videoEvent.setVideoPath(path);
        if (enterType == 1) {
            EventBus.getDefault().post(videoEvent);
            String action = "postvideo://videoPath=" + videoEvent.getVideoPath();
            UrlDispatcher.getInstance().resolveAction((NormalActivity) mContext, action).setPageId(((NormalActivity) mContext).getPageID()).dispatch();
        } else {
            EventBus.getDefault().post(videoEvent);
            ((NormalActivity) mContext).finish();
        }
    }

    @Override
    public void onFinish(int tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 12224, new Class[]{int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // 1: 裁剪完成  2: 合成背景音乐完成
        switch (tag) {
            case 1:
                // Records that cutVideoPath now holds the trimmed clip, so commitWithoutBGM
                // submits it instead of the source; the view is then told to show the result.
                isCut = true;
                EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag, false));
                mEditVideoNotice.showResult();
                break;
            case 2:
                // The mix has finished: the mixed file is delivered, and postVideoEvent also
                // clears the loading indicator. Other tags are only logged.
                postVideoEvent(tagVideoPath);
                break;
        }
        AppLogger.debug(TAG, tag + "onFinish");
    }

    @Override
    public void onProgress(int progress, long progressTime, int tag) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Long(progressTime), new Integer(tag)}, this,
                changeQuickRedirect, false, 12225, new Class[]{int.class, long.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Progress is written to the log only; nothing is shown in the UI.
        AppLogger.debug(TAG, String.valueOf(progress));
    }

    @Override
    public void onCancel(int tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 12226, new Class[]{int.class},
                Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, tag + "onCancel");
        // For both tags, cancelling only clears the loading indicator, without a toast.
        switch (tag) {
            case 1:
            case 2:
                EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag, false));
                break;
        }
    }

    @Override
    public void onError(String message, int tag) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(tag)}, this, changeQuickRedirect, false, 12227,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, tag + "onError==" + message);
        // Clears the loading indicator and shows a toast specific to the task; any other tag is
        // only logged.
        switch (tag) {
            case 1:
                EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag, false));
                ToastManager.getInstance(mContext)
                        .showToast("视频编辑失败");
                break;
            case 2:
                EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)mContext).pageTag, false));
                ToastManager.getInstance(mContext)
                        .showToast("视频合成失败，请重新尝试");
                break;
        }
    }

    /**
     * Length in whole seconds as set by initData; it is 0 before initData has run.
     */
    @Override
    public int getmDuration() {
        return mDuration;
    }
}
