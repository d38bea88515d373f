// Stand-in for RxFFmpeg: turns a command's stream into finish, progress and error calls.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    public void onNext(RxFFmpegProgress p) {
        onProgress(p.progress, p.progressTime);
    }

    public void onError(Throwable t) {
        onError(t != null ? t.getMessage() : null);
    }

    public void onComplete() {
        onFinish();
    }
}
