// Stand-in for RxFFmpeg: runs ffmpeg commands; no ffmpeg engine is present here, so each command fails.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] commands) {
        return Flowable.error(new UnsupportedOperationException("ffmpeg not available"));
    }
}
