/*
 * Read-together page data: the read-book list, event notice and link, a black-user flag and
 * reading-statistics display info.
 */
package com.dangdang.discovery.model;

import java.util.List;

public class ReadTogether {
    public String event_notice;
    public String event_redirect;
    public ReadingStatistic h5_data_info;
    public boolean is_black_user;
    public List<ReadBook> readBookList;

    /**
     * Static nested class, so it needs no enclosing ReadTogether instance.
     */
    public static class ReadingStatistic {
        public boolean is_show;
        public String redirect_url;
        public String scrim_img_url;
    }
}
