/*
 * Plain value object for one score row, filled field by field by ScoreSummaryTable.findScores from
 * a cursor. Fields start as null or 0 until set, and nothing validates or derives them, so counts
 * and score hold exactly what the row held.
 */
package com.seldelix.mobilestudy.model;

public class ScoreSummary {

    private String id = null;
    private String moduleId = null;
    private String qpId = null;
    /**
     * Kept as text to match the TEXT time_taken column, so no unit or format is enforced here.
     */
    private String timeTaken = null;
    private int correctAnswers = 0;
    private int wrongAnswers = 0;
    private int unanswered = 0;
    /**
     * Start and end times hold the timestamp columns read as strings.
     */
    private String startTime = null;
    private String endTime = null;
    private int score = 0;

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setCorrectAnswers(int correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public void setWrongAnswers(int wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getWrongAnswers() {
        return wrongAnswers;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }

    public void setQpId(String qpId) {
        this.qpId = qpId;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTimeTaken(String timeTaken)
    {
        this.timeTaken = timeTaken;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getScore() {
        return score;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
