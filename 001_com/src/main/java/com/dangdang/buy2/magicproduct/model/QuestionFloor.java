/*
 * Question floor: a status starting at 1, a title and empty-state text with preset defaults, and a
 * list of questions, each with text, count and id.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.ArrayList;

public class QuestionFloor extends MagicModel {
    public int status = 1;
    public String title = "商品问答";
    public String empty = "想知道商品好不好，问问买过的人吧~";
    public ArrayList<Question> questionList=new ArrayList<>();

    public static class Question{
        public String question;
        public String num;
        public int question_id;
    }
}
