// Stand-in for RxFFmpeg: the progress of a command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public int state;
    public int progress;
    public long progressTime;
}
