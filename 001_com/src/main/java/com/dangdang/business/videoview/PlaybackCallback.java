package com.dangdang.business.videoview;

/**
 * Type that BaseVideoView's controller value is held as; it declares no methods.
 */
public interface PlaybackCallback
{
}
