/*
 * Serializable theme post record with author, attachments, counters, tags, template and
 * timestamps. Its image lists use ImageUrl, which gives each image three sizes.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;
import java.util.List;

public class Theme implements Serializable {
    /**
     * A fixed version id keeps saved instances readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = -2120473035770345454L;
    /**
     * c_time is a numeric timestamp, while c_time1 holds a separate String form.
     */
    public long c_time;
    public String c_time1;
    public int collect_amount;
    public boolean collect_status;
    public int comment_amount;
    public long cur_time;
    public boolean is_collected;
    /**
     * is_focus is a String here, while User.is_focused is a boolean.
     */
    public String is_focus;
    public long m_time;
    public String status;
    public List<ImageUrl> theme_attach_url;
    public String theme_content;
    public String theme_id;
    public String theme_share_url;
    public String theme_tags;
    public String theme_template;
    public String theme_title;
    public String theme_type;
    public String user_id;
    public User user_info;
    public List<ImageUrl> user_theme_attach_url;
}
