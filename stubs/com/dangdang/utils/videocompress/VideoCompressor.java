package com.dangdang.utils.videocompress;

/**
 * Stand-in for the video compressor, a hardware (MediaCodec) transcoding engine that this host has
 * no encoder for: a compression starts and then fails, so the caller takes its failure path (as
 * the ffmpeg stand-in's commands do). Nothing is written to the output path.
 */
public final class VideoCompressor {
    private VideoCompressor() {
    }

    public static void compress(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        listener.onFail();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
