/*
 * Read-only score with its level name; no setters are provided.
 */
package com.galvalix.app.model.vo;

public class CreditLevel {
    private int score;
    private String level;

    public int getScore() {
        return score;
    }

    public String getLevel() {
        return level;
    }
}
