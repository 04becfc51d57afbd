/*
 * A help entry: a question and its answer, both read-only strings.
 */
package com.nordefen.pandaman.bean;

public class HelpListBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
