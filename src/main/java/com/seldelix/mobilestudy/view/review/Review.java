/*
 * Shows a grid of round buttons, one per question in the list chosen by the intent extra
 * clickedButton: wrong, correct, unanswered, answered, or all (unanswered plus answered, sorted).
 * Button colour follows the chosen list, and each label comes from
 * ReviewLayoutHelper.questionOrdinalMap. Each button's view id is its question id. goToView turns
 * a tapped button's id back into a question, switches MobileStudy to it and closes this screen.
 */
package com.seldelix.mobilestudy.view.review;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.layout.MobileStudy;
import com.seldelix.mobilestudy.view.layout.ReviewLayoutHelper;
import com.seldelix.mobilestudy.view.LayoutRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Review extends BaseActivity{

	/**
	 * Buttons per visible table row; onCreate starts a new row when the current one holds this
	 * many.
	 */
	private int columnsPerRow = 3;
	private LayoutInflater inflater = null;
	List questionIds = new ArrayList();

	TableRow currentRow = null;
	int buttonBackground = 0;

	public static HashMap questionLabels = new HashMap();
	
	/**
	 * Value of clickedButton that selects the combined, sorted list.
	 */
	public final int showAllCode = 10;

	/**
	 * Wraps a single question button in its own inflated row; onCreate then nests these one-button
	 * rows inside the visible rows.
	 */
	private TableRow buildRow(int questionId) {
		TableRow tableRow = (TableRow) inflater.inflate(LayoutRes.review_table_row, null);

		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);         
		Button questionButton = (Button)layoutInflater.inflate(LayoutRes.review_button,null);

		// The view id doubles as the question id that goToView reads back.
		questionButton.setId(questionId);
		questionButton.setText(questionLabels.get(questionId)+"");
		questionButton.setBackgroundResource(buttonBackground);
		questionButton.setTypeface(AppConfig.getTypeface());

		tableRow.addView(questionButton, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));      

		return tableRow;
	}

	@Override
	public void refreshView(){}

	public void goToView(View view){
		MobileStudy.changeQuestionView(view.getId());
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.review);

		TableLayout tableLayout = (TableLayout) findViewById(IdRes.tableLayout);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		currentRow = (TableRow) inflater.inflate(LayoutRes.review_table_row, null);
		
		TextView subjectText = (TextView) findViewById(IdRes.instructionSubjectText);
		subjectText.setTypeface(AppConfig.getTypeface());

		int clickedButton = getIntent().getIntExtra("clickedButton", IdRes.wrongAnswer);

		if(clickedButton == IdRes.wrongAnswer){
			questionIds = ReviewLayoutHelper.getWrongList();
			buttonBackground = DrawableRes.red_round_button;
		}else if(clickedButton == IdRes.correctAnswer){
			questionIds = ReviewLayoutHelper.getCorrectList();
			buttonBackground = DrawableRes.green_round_button;
		}else if(clickedButton == IdRes.unAnswered){
			questionIds = ReviewLayoutHelper.getUnAnsweredList();
			buttonBackground = DrawableRes.gray_round_button;
		}else if(clickedButton == IdRes.answered){
			questionIds = ReviewLayoutHelper.getAnsweredList();
			buttonBackground = DrawableRes.orange_round_button;
		}else if(clickedButton == showAllCode){
			// Only this branch fills the field's own list in place; the other branches replace it
			// with the helper's lists. A value matching no branch leaves it empty, which gives one
			// empty row.
			questionIds.addAll(ReviewLayoutHelper.getUnAnsweredList());
			questionIds.addAll(ReviewLayoutHelper.getAnsweredList());
			Collections.sort(questionIds);
			buttonBackground = DrawableRes.gray_round_button;
		}
		
		questionLabels = ReviewLayoutHelper.questionOrdinalMap;

		// With 7 ids the visible rows hold 3, 3 and 1 buttons: a full row is added to the table
		// only when the next id arrives, and the last row is added after the loop.
		for(int i = 0; i < questionIds.size(); i++){
			// start a new row once the current one is full
			if(currentRow.getChildCount() == columnsPerRow){
				tableLayout.addView(currentRow);
				currentRow = (TableRow) inflater.inflate(LayoutRes.review_table_row, null);
			}
			currentRow.addView(buildRow((Integer)questionIds.get(i)), new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		}

		//last one
		tableLayout.addView(currentRow);
	}
}
