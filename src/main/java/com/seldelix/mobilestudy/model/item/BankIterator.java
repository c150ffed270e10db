/*
 * Walks a bank's items in list order. Each call reads the bank's live item list, so items that are
 * added or shuffled later are seen, and a shuffle does not reset the position.
 */
package com.seldelix.mobilestudy.model.item;

import java.io.Serializable;

/**
 * Iterates over the items of a QuestionBank.
 */
public class BankIterator implements Serializable
{
	private QuestionBank bank = null;
	/**
	 * Position of the last returned item; -1 means nothing has been returned yet, so with three
	 * items next() yields items 0, 1 and 2 and then null.
	 */
	int index = -1;
	int total = 0;
	int counter = 0;
	boolean started = false;

	public BankIterator()
	{
		bank = new QuestionBank();
	}

	public BankIterator( QuestionBank bank )
	{
		this.bank = bank;
		// Total is the bank's question-set count at construction, not its item count; getSize
		// gives the live count.
		this.total = this.bank.getQuestionSetCount();
	}

	public Item next()
	{
		return (hasNext() ? (Item) bank.getItems().get(++index)
				: null);
	}

	public Item getAt( int position )
	{
		return (Item) bank.getItems().get(position);
	}

	public int getTotal()
	{
		return this.total;
	}

	public boolean hasNext()
	{
		return ( (index + 1) < this.getSize());
	}

	public int getSize()
	{
		return bank.getItems().size();
	}

	public void shuffle()
	{
		bank.shuffleItems();
	}

}
