/*
 * Desktop configuration entry with a model name, three string constants naming kinds of model, and
 * a list of items, each with a label, an image URL, a link URL and an unread count that starts at
 * zero.
 */
package com.dangdang.buy2.model;

import java.util.ArrayList;

/** 首页桌面上的大的配置项 */
public class ModelIndexDesktop extends EntryView
{

    // 桌面快捷按钮
    public static final String MODEL_BUTTON = "function_button";

    public static final String MODEL_GUAN = "guan_entry";

    public static final String MODEL_OUTLET = "outlets";

    public String model_name = "";

    public ArrayList<DesktopItem> deskList = new ArrayList<ModelIndexDesktop.DesktopItem>();

    public static class DesktopItem extends EntryView
    {
        public String show_word = "";

        public String img_url = "";

        public String link_url = "";

        public int unread_count = 0;
    }
}
