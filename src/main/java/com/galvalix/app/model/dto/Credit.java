/*
 * Read-only credit record: a creation time and a remark as strings, plus an integer score, with no
 * setters.
 */
package com.galvalix.app.model.dto;

public class Credit {
    private String create_time;
    private String remark;
    private int score;

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }
}
