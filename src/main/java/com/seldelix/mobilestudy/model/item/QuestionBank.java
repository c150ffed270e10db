/*
 * Collects items in insertion order and updates per-kind counters as each is added; question sets
 * are also kept in a separate list. BankIterator reads the question-set count and walks the item
 * list, which getItems hands out directly.
 */
package com.seldelix.mobilestudy.model.item;

import com.seldelix.config.SubMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Holds the items of a question bank and counts them by kind.
 */
@SuppressWarnings(
{ "unchecked", "rawtypes" })
public class QuestionBank implements Serializable
{
	private String name;
	
	private List items = new ArrayList();
	private List questionSets = new ArrayList();
	private List spare = new ArrayList();
	int countedCount = 0;
	int textCount = 0;
	int questionSetCount = 0;
	int matchingCount;

	private SubMenu observer = null;

	public int getQuestionSetCount()
	{
		return questionSetCount;
	}

	public void addItem( Item item )
	{
		// The four kinds are separate Item subclasses, so each item bumps at most one counter;
		// other kinds, such as a Question, only join the item list.
		if (item instanceof CountedItem)
		{
			countedCount++;
		} else if (item instanceof TextItem)
		{
			textCount++;
		} else if (item instanceof QuestionSet)
		{
			questionSetCount++;
			questionSets.add(item);
		}
		else if ( item instanceof MatchingItem )
		{
			matchingCount++;
		}

		items.add(item);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List getItems()
	{
		return items;
	}

	public void shuffleItems()
	{
		if (items != null)
		{
			// Shuffles the list in place with a fresh Random on each call, so an iterator over it
			// sees the new order.
			Random random = new Random();
			Collections.shuffle(items, random);
		}
	}

	@Override
	public String toString()
	{
		String txt = "QBank ( ";
		txt += super.toString() + "    ";
		txt += "items = " + this.items + "     ";
		txt += ")";
		return txt;
	}
}
