/*
 * Models a chatbot reply as a Serializable tree: RobotData holds a msgtype string plus one
 * optional slot per reply shape. The nested static classes describe those shapes: plain text, an
 * image, rich text, a recommended-question list with lead-in and closing words, and a satisfaction
 * question with selectable options. RobotMessageBody reads msgtype to pick a reply type, and most
 * nested classes print their fields and lists through toString. No constructors are defined, so
 * objects start with default values and are filled by direct field assignment.
 */
package com.dangdang.buy2.im.sdk.socket.message.body.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class RobotData implements Serializable {
    /**
     * guide and recommendQuestion share the RobotReplyRecommendQuestion shape. Every slot is null
     * until assigned, since none has an initializer.
     */
    public RobotReplyRecommendQuestion guide;
    public RobotReplyImage image;
    /**
     * RobotMessageBody.getRobotReplyType compares this against "text", "richText", "guide" and
     * "image"; any other value, including null, maps to NONE.
     */
    public String msgtype;
    public RobotReplyRecommendQuestion recommendQuestion;
    public RobotRichData richData;
    public RobotReplyRich richText;
    public RobotReplyFeedback satisfactionFormat;
    public RobotReplyText text;

    public static class RobotReplyText implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15311, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RobotReplyText{content='" + this.content + '\'' + '}';
        }
    }

    public static class RobotReplyImage implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String format;
        public String name;
        public String url;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15308, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RobotReplyImage{name='" + this.name + '\'' + ", format='" + this.format + '\'' + ", url='" + this.url + '\'' + '}';
        }
    }

    public static class RobotReplyFeedback implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String question;
        /**
         * The list starts empty, so toString prints optionList=[] rather than null when no options
         * are filled in.
         */
        public ArrayList<RobotReplyFeedbackItem> optionList = new ArrayList<>();

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15306, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RobotReplyFeedback{optionList=" + this.optionList + ", question='" + this.question + '\'' + '}';
        }
    }

    public static class RobotReplyFeedbackItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * replyCommand is printed inside single quotes although it is a list, so two commands show
         * as '[a, b]'.
         */
        public ArrayList<String> replyCommand = new ArrayList<>();
        public String replyText;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15307, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RobotReplyFeedbackItem{replyCommand='" + this.replyCommand + '\'' + ", replyText='" + this.replyText + '\'' + '}';
        }
    }

    public static class RobotReplyRecommendQuestion implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String afterWord;
        public String beforeWord;
        /**
         * Each item pairs a question with a seq string. The list starts empty, so toString shows
         * list=[] when no questions are present.
         */
        public ArrayList<RobotReplyRecommendQuestionItem> list = new ArrayList<>();

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15309, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RobotReplyRecommendQuestion{beforeWord='" + this.beforeWord + '\'' + ", afterWord='" + this.afterWord + '\'' + ", list=" + this.list + '}';
        }
    }

    public static class RobotReplyRecommendQuestionItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String question;
        public String seq;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15310, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RobotReplyRecommendQuestionItem{seq='" + this.seq + '\'' + ", question='" + this.question + '\'' + '}';
        }
    }

    /**
     * Unlike its siblings, this class defines no toString, so it prints in Object's default
     * class-name-and-hash form and has no patchable method.
     */
    public static class RobotReplyRich implements Serializable {
        public String content;
    }
}
