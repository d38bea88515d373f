/*
 * Topic floor with title, subtitle, icon and link, plus a list of topics, each with name, count,
 * link and id; the list starts empty.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.ArrayList;

public class TopicFloor extends MagicModel {
    public String title;
    public String jumpUrl;
    public String subtitle;
    public String iconUrl;

    public ArrayList<Topic> topicList = new ArrayList<>();

   public static class Topic{
        public String topicName;
        public String num;
        public String jumpUrl;
        public String topicId;
    }
}
