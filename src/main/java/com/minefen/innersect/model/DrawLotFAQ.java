package com.minefen.innersect.model;

/**
 * One question of the draw FAQ with its answer.
 */
public class DrawLotFAQ {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
