/*
 * Plain fields for one startup video: URL, address, start and end time, title and display
 * settings.
 */
package com.dangdang.model;

/**
 * desc:影音启动videoModel
 */
public class BootVideo {
    public String video_url;
    public String video_address;
    public String start_time;
    public String end_time;
    public String title;

    public String page_fit;
    public String display_mode;
}
