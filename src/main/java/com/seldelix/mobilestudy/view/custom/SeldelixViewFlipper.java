package com.seldelix.mobilestudy.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.seldelix.mobilestudy.model.item.BankIterator;
import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.QuestionSet;

/**
 * The study screen's flipper over a question bank: page i shows the bank's item i, and the page
 * after the items is the end screen, which has no item. Like the flipper's own steps, next and
 * previous wrap around.
 */
public class SeldelixViewFlipper extends ViewFlipper {

	private BankIterator qBankIterator;
	/** Pages in all: the bank's items and the end screen. */
	private int size;

	public SeldelixViewFlipper(Context context) {
		super(context);
	}

	public SeldelixViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must be set, and above 0, before any page lookup, since wrap divides by it.
	 */
	public void setSize(int size) {
		this.size = size;
	}

	public void setqBankIterator(BankIterator qBankIterator) {
		this.qBankIterator = qBankIterator;
	}

	private int wrap(int page) {
		// Java's % keeps the sign, so adding size makes it non-negative: with size 5, -1 becomes 4
		// and 5 becomes 0.
		return (page % size + size) % size;
	}

	private Item getItem(int page) {
		page = wrap(page);
		// The last page is the end screen and gives null; with size 5, pages 0 to 3 are items.
		return page < size - 1 ? qBankIterator.getAt(page) : null;
	}

	public Item getCurrentQuestion() {
		return getItem(getDisplayedChild());
	}

	public Item getNextQuestion() {
		return getItem(getDisplayedChild() + 1);
	}

	public Item getPreviousQuestion() {
		return getItem(getDisplayedChild() - 1);
	}

	/** The current question's number among the bank's questions, counting from 1. */
	public int getQuestionNumber() {
		int count = 0;
		// Only QuestionSet pages count; directions and passages before the current page don't.
		for (int page = 0; page <= getDisplayedChild(); page++) {
			if (getItem(page) instanceof QuestionSet)
				count++;
		}
		return count;
	}

	/** Shows the next page that is not a direction. */
	public void showNextQuestion() {
		int page = getDisplayedChild() + 1;
		// The end page gives null, which is no CountedItem, so the skip stops there at the latest.
		while (getItem(page) instanceof CountedItem)
			page++;
		setDisplayedChild(wrap(page));
	}

	/** Shows the previous page that is not a direction. */
	public void showPreviousQuestion() {
		int page = getDisplayedChild() - 1;
		while (getItem(page) instanceof CountedItem)
			page--;
		setDisplayedChild(wrap(page));
	}

	/** The current question's selected answer (its order, 1 for the first), 0 for none. */
	public int getSelectedAnswer() {
		// Only for a QuestionSet page; any other item throws ClassCastException, and the end
		// page's null throws on getOrder.
		return ((QuestionSet) getCurrentQuestion()).getOrder();
	}

	public void setSelectedAnswer(int order) {
		((QuestionSet) getCurrentQuestion()).setOrder(order);
	}
}
