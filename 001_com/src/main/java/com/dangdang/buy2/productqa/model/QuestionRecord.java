/*
 * Serializable question row; AskQuestionClickListener sends its questionTitle as the question_id
 * route value.
 */
package com.dangdang.buy2.productqa.model;

import java.io.Serializable;

/**
 * 问答列表item
 */

public class QuestionRecord implements Serializable {

    public String questionTitle;
    public String questionContent;
    public String date;
    public int helpfulNum;
    public String productId;
    public int status;
    public int answerNum;

}
