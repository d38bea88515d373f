/*
 * Serializable model of a robot's rich-text message, held as a list of lines. Each line has an
 * image field, a text field and an int type. A text holds its string, a list of bold ranges and a
 * list of link anchors, each marked by start and end values.
 */
package com.dangdang.buy2.im.sdk.socket.message.body.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机器人富文本消息内容
 */
public class RobotRichData implements Serializable {
    public ArrayList<Line> line;

    /**
     * An anchor reuses Range's start and end and adds a link url and an int type.
     */
    public static class Anchor extends Range {
        public int type;
        public String url;
    }

    public static class Image implements Serializable {
        public String href;

        public int type;
        public String url;
    }

    public static class Line implements Serializable {
        /**
         * 图片信息
         */
        public Image image;
        /**
         * 文本信息
         */
        public Text text;
        public int type;
    }

    /**
     * 文本范围
     */
    public static class Range implements Serializable {
        public int end;
        public int start;
    }

    public static class Text implements Serializable {
        /**
         * 文本中的链接
         */
        public ArrayList<Anchor> a;
        /**
         * 文本
         */
        public String text;
        /**
         * 加粗内容
         */
        public ArrayList<Range> strong;
    }
}
