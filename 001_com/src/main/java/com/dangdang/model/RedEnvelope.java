/*
 * Holds a FIFO queue of Action entries plus server_time, which starts at 0. Each Action describes
 * one activity's icons, backgrounds, tips, count, title, page list and start and end times.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class RedEnvelope {

    public static class Action {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<String> action_page = new ArrayList<String>();
        public String icon = "";
        public String icon_open = "";
        public String icon_gif_open = "";
        public String background = "";
        public String background_gif = "";
        public String tips = "";
        public int count = 0;
        public String title = "";
        public long start_time = 0L;
        public long end_time = 0L;
        public long activity_id;
        public String local_background = "";
        public String local_background_gif = "";
        public String local_icon_gif_open = "";

        /**
         * Appends to action_page; duplicate names are kept, and nothing in this class removes
         * entries. A supported PatchProxy redirect skips the append.
         */
        public void addPage(String page_name) {
            if (PatchProxy.proxy(new Object[]{page_name}, this, changeQuickRedirect, false, 36709, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            this.action_page.add(page_name);
        }
    }
    /**
     * Backed by a LinkedList, so entries come out in the order they were added.
     */
    public Queue<Action> activity_list;
    public long server_time;

    public RedEnvelope() {
        this.server_time = 0;
        this.activity_list = new LinkedList<Action>();
    }
}
