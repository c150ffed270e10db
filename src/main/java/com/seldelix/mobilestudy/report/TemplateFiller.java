/*
 * Fills a report template by replacing brace-delimited placeholders with values taken from a
 * ReportInfo. fillTemplate first builds a map from each placeholder to its text, then replaces
 * every occurrence of each key in turn, in the map's unspecified order.
 */
package com.seldelix.mobilestudy.report;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class TemplateFiller implements Serializable
{
	
	public static String fillTemplate(String template, ReportInfo reportInfo)
	{
		Map<String, String> values = buildValues(reportInfo);
		Set<String> keys = values.keySet();
		// commons-lang replace returns the text unchanged when the replacement is null, so a null
		// module id, for example, leaves its placeholder in place.
		for(String key : keys)
		{
			// Replaces occurrences of key in template with the value.
			template = StringUtils.replace(template, key, values.get(key));
		}
		return template;
	}
	
	private static Map<String, String> buildValues(ReportInfo reportInfo)
	{
		Map<String, String> values = new HashMap<String, String>();
		// An empty name gives an empty string.
		values.put("{NAME}", StringUtils.isEmpty(reportInfo.getName()) ? "" : reportInfo.getName());
		// A null user name, like an empty one, becomes an empty string.
		values.put("{USER_NAME}", StringUtils.isEmpty(reportInfo.getUserName()) ? "" : reportInfo.getUserName());
		// Zero time becomes the text 00.00, while other times print as plain integers, so 95 gives
		// 95.
		values.put("{TIME_TAKEN}", reportInfo.getTimeTaken() == 0 ? "00.00" : Integer.toString(reportInfo.getTimeTaken()));		
		values.put("{NUMBER_OF_CORRECT_ANSWERS}", reportInfo.getCorrectCount() == 0 ? "0" : Integer.toString(reportInfo.getCorrectCount()));
		values.put("{NUMBER_OF_WRONG_ANSWERS}", reportInfo.getWrongCount() == 0 ? "0" : Integer.toString(reportInfo.getWrongCount()));		
		// For example, 7 correct, 2 wrong and 1 unanswered give 10.
		values.put("{TOTAL_NUMBER_OF_QUESTIONS}", Integer.toString(reportInfo.getCorrectCount() + reportInfo.getWrongCount() + reportInfo.getUnansweredCount()));
		values.put("{MODULE_ID}", reportInfo.getModuleId());
		values.put("{QP_ID}", reportInfo.getQpId());
		values.put("{APPNAME}", reportInfo.getAppName());
		values.put("{PACKAGENAME}", reportInfo.getPackageName());
		values.put("{LINESEPARATOR}", reportInfo.getLineSeparator());
		return values;
	}
}
