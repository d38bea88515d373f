/*
 * Shared constant values: numeric type codes and share channel names wrapped as
 * ValueHolder<String>, and one share type kept as a plain int. A holder's text is read through
 * getValue.
 */
package com.dangdang.constants;

/**
 * Fields in an interface are implicitly public static final, so each ValueHolder here is a single
 * shared instance.
 */
public interface Constants {


    /**********************************************************
     *************************** 类型编码 ***************************
     **********************************************************/
    public interface TypeCodes {
        /**
         * Each code is held as its decimal string, so compare by text, not by number. Code 19 is
         * the book list's (BOOK_LIST).
         */
        ValueHolder<String> CODE_1 = new ValueHolder<String>("1");
        ValueHolder<String> CODE_2 = new ValueHolder<String>("2");
        ValueHolder<String> CODE_3 = new ValueHolder<String>("3");
        /** The mini-program share: the only platform code whose share carries the mini path. */
        ValueHolder<String> MINI_PROGRAM = new ValueHolder<String>("4");
        ValueHolder<String> CODE_5 = new ValueHolder<String>("5");
        ValueHolder<String> CODE_6 = new ValueHolder<String>("6");
        ValueHolder<String> CODE_7 = new ValueHolder<String>("7");
        ValueHolder<String> CODE_8 = new ValueHolder<String>("8");
        ValueHolder<String> CODE_9 = new ValueHolder<String>("9");
        ValueHolder<String> CODE_10 = new ValueHolder<String>("10");
        ValueHolder<String> CODE_11 = new ValueHolder<String>("11");
        ValueHolder<String> CODE_12 = new ValueHolder<String>("12");
        ValueHolder<String> CODE_13 = new ValueHolder<String>("13");
        ValueHolder<String> CODE_14 = new ValueHolder<String>("14");
        ValueHolder<String> CODE_15 = new ValueHolder<String>("15");
        ValueHolder<String> CODE_16 = new ValueHolder<String>("16");
        ValueHolder<String> CODE_17 = new ValueHolder<String>("17");
        ValueHolder<String> CODE_18 = new ValueHolder<String>("18");
        /**
         * Source order differs from value order: CODE_20 holds "20" and comes before BOOK_LIST,
         * which holds "19".
         */
        ValueHolder<String> CODE_20 = new ValueHolder<String>("20");
        ValueHolder<String> BOOK_LIST = new ValueHolder<String>("19");
        /** The ranking screen's (ActivityBookBang): the next code after those above. */
        ValueHolder<String> BOOK_BANG = new ValueHolder<String>("21");
    }

    /** Page share types that ShareRequest.create sends as its share type code. */
    public interface ShareType {
        /**
         * A plain int, unlike the string type codes, so it is compared as a number; its 22 is one
         * past BOOK_BANG's "21".
         */
        int POPULARITY_BANG = 22;
    }

    /**********************************************************
     *************************** 分享渠道 ***************************
     **********************************************************/
    public interface ShareChannels {
        /**
         * String equality is case-sensitive, and "wx" and "WeiXin" are different strings, so the
         * values of WX and WEIXIN never compare equal.
         */
        ValueHolder<String> WX = new ValueHolder<String>("wx");
        ValueHolder<String> WEIXIN = new ValueHolder<String>("WeiXin");
        ValueHolder<String> SINA = new ValueHolder<String>("sina");
        ValueHolder<String> TENCENT = new ValueHolder<String>("tencent");
        ValueHolder<String> CHAT = new ValueHolder<String>("chat");
        ValueHolder<String> QQ = new ValueHolder<String>("qq");
        /**
         * QQ_SPACE holds "qqspace" as one word, with no separator.
         */
        ValueHolder<String> QQ_SPACE = new ValueHolder<String>("qqspace");
        ValueHolder<String> SMS = new ValueHolder<String>("sms");
        ValueHolder<String> CUT = new ValueHolder<String>("cut");
        ValueHolder<String> GOODS = new ValueHolder<String>("goods");
    }

}
