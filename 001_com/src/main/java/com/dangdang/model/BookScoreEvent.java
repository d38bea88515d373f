package com.dangdang.model;

/******************************
 *
 * 书籍评分事件出口
 *
 ******************************/
public class BookScoreEvent {
    /** 返回短评界面 */
    public static final int GOTO_SHORT = 0;
    /** 进入长评选择评分界面 */
    public static final int GOTO_FINISH_SHORT = 1;
    /** 进入长评界面 */
    public static final int GOTO_FINISH_LONG = 2;
}
