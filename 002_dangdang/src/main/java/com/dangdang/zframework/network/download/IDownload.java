package com.dangdang.zframework.network.download;

import com.dangdang.zframework.network.RequestConstant;

import java.io.File;

/**
 * One file to download: where it comes from, where it goes and how far it already got.
 */
public interface IDownload {

    String getUrl();

    /** The local file the bytes are written into. */
    File getLoaclFile();

    /** Bytes already in the local file: the download resumes from here. */
    long getStartPosition();

    /** The whole size when it is known from an earlier run, else 0. */
    long getTotalSize();

    RequestConstant.HttpMode getHttpMode();

    DownloadConstant.DownloadType getType();

    /** Whether the public request parameters are appended to the URL. */
    boolean addPublicParams();
}
