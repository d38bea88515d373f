/*
 * Published item record with ids, title, type, times and media.
 */
package com.dangdang.discovery.model;

import java.util.LinkedList;
import java.util.List;

public class Publish {
    public long c_time;
    public long cur_time;
    public String info_id;
    public String info_title;
    public String type;
    /**
     * Both media fields start non-null, so a new instance can be read without null checks.
     */
    public MediaInfo readbook_url = new MediaInfo();
    public List<ImageUrl> theme_url = new LinkedList<>();
}
