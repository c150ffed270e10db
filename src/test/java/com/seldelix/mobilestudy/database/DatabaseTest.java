/*
 * Checks SystemPropertiesTable and ScoreSummaryTable on a fresh database for each test.
 * freshDatabase closes whatever database the process-wide DatabaseManager holds, clears its
 * instance field by reflection, initializes it again on this test's application, and opens the
 * database so the tables and their default rows exist before use. saveScore writes one score row
 * for a four-question attempt.
 */
package com.seldelix.mobilestudy.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.seldelix.mobilestudy.crypto.CipherUtil;
import com.seldelix.mobilestudy.model.ScoreSummary;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Before
	public void freshDatabase() throws Exception {
		// the manager is a process-wide singleton; start each test on this test's application
		if (DatabaseManager.getInstance() != null)
			DatabaseManager.getInstance().closeDatabase();
		// Clearing the field lets initialize build a new manager instead of keeping the one tied
		// to an earlier application.
		Field instance = DatabaseManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		DatabaseManager.initialize(RuntimeEnvironment.getApplication());
		// Opening the database here creates the tables and default rows, such as the terms flag
		// set to "false".
		DatabaseManager.getInstance().getDatabase();
	}

	private static void saveScore(ScoreSummaryTable table, String module, String paper, int correct) {
		ContentValues row = new ContentValues();
		row.put(ScoreSummaryTable.COLUMN_MODULE_ID, module);
		row.put(ScoreSummaryTable.COLUMN_QP_ID, paper);
		row.put(ScoreSummaryTable.COLUMN_TIME_TAKEN, "01:30");
		row.put(ScoreSummaryTable.COLUMN_CORRECT_ANSWER, correct);
		// Every attempt has four questions: with 3 correct, wrong is 1 and the score is 30.
		row.put(ScoreSummaryTable.COLUMN_WRONG_ANSWER, 4 - correct);
		row.put(ScoreSummaryTable.COLUMN_SCORE, correct * 10);
		table.insert(row);
	}

	@Test
	public void systemPropertiesAndScoresAreStoredAndFound() {
		SystemPropertiesTable props = new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
		// terms flag: created as "false", accepted the way TermsAgreeListener writes it
		assertEquals("false", props.getValue(DbConstants.TC_AGREED_KEY));
		ContentValues agreed = new ContentValues();
		agreed.put(DbConstants.COLUMN_VALUE, "true");
		// update returns the number of rows changed: the single row whose key column matches.
		assertEquals(1, props.update(agreed, DbConstants.TC_AGREED_KEY, DbConstants.COLUMN_KEY));
		assertEquals("true", props.getPropertyValue(DbConstants.TC_AGREED_KEY));

		// The version is empty until it is set.
		assertEquals("", props.getVersion());
		props.setVersion("1.0");
		assertEquals("1.0", props.getVersion());

		// product rows hold the cipher's text for key and value, as BillingHelper looks them up
		String productKey = CipherUtil.decryptString("org.example.chem.1.billing");
		assertEquals("", props.getPropertyValue(productKey));
		// The first upsert inserts the row and the second updates it, as the value changing from
		// "true" to "false" shows.
		props.upsertProduct(CipherUtil.decryptString("true"), productKey);
		assertEquals("true", CipherUtil.encryptString(props.getPropertyValue(productKey)));
		props.upsertProduct(CipherUtil.decryptString("false"), productKey);
		assertEquals("false", CipherUtil.encryptString(props.getPropertyValue(productKey)));
		props.close();

		ScoreSummaryTable scores = new ScoreSummaryTable(ScoreSummaryTable.TABLE_NAME);
		saveScore(scores, "1", "101", 3);
		saveScore(scores, "1", "101", 4);
		saveScore(scores, "1", "102", 1);
		// Rows are matched on both module and paper, so 2 of the 3 saved rows are found, in the
		// order they were inserted.
		List found = scores.findScores("1", "101");
		assertEquals(2, found.size());
		ScoreSummary first = (ScoreSummary) found.get(0);
		assertEquals(3, first.getCorrectAnswers());
		assertEquals(1, first.getWrongAnswers());
		assertEquals(30, first.getScore());
		assertEquals("01:30", first.getTimeTaken());
		assertEquals(4, ((ScoreSummary) found.get(1)).getCorrectAnswers());
		assertEquals(1, scores.findScores("1", "102").size());
		assertEquals(0, scores.findScores("2", "101").size());
	}
}
