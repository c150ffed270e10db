/*
 * Holds one result's counts, identifiers, names, time taken and line separator as plain fields
 * that TemplateFiller reads. The counts start at zero and the other strings start null. The line
 * separator starts as the system's line.separator property, read when the object is created.
 */
package com.seldelix.mobilestudy.report;

import java.io.Serializable;

public class ReportInfo implements Serializable
{
	/**
	 * The three counts are summed to give the report's total number of questions.
	 */
	private int correctCount = 0;
	private int wrongCount = 0;
	private int unansweredCount = 0;
	private String moduleId;
	private String qpId;
	private String name;
	private String userName;
	private int timeTaken;
	
	private String appName;
	private String packageName;

	
	/**
	 * Read per instance at construction; setLineSeparator can replace it, for example with "\n"
	 * for a fixed format.
	 */
	private String lineSeparator = System.getProperty("line.separator");
	
	public String getName() {
		return name;
	}
	
	public void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}
	
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
	}
	
	public void setQpId(String qpId) {
		this.qpId = qpId;
	}
	
	public int getTimeTaken() {
		return timeTaken;
	}
	
	public void setUnansweredCount(int unansweredCount) {
		this.unansweredCount = unansweredCount;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	public int getCorrectCount() {
		return correctCount;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public int getWrongCount() {
		return wrongCount;
	}
	
	public void setLineSeparator(String lineSeparator) {
		this.lineSeparator = lineSeparator;
	}
	
	public String getModuleId() {
		return moduleId;
	}
	
	public String getQpId() {
		return qpId;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public int getUnansweredCount() {
		return unansweredCount;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public String getLineSeparator() {
		return lineSeparator;
	}
	
}
