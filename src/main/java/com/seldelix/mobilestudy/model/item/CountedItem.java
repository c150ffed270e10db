/*
 * Item of type 2 holding a list of items and a separate count; the count is set directly and is
 * not derived from the list.
 */
package com.seldelix.mobilestudy.model.item;

import java.util.List;

public class CountedItem extends Item
{
	List items;
	int count;
	
	public CountedItem()
	{
		setType(2);
	}

	public List getItems()
	{
		return items;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setItems(List items)
	{
		this.items = items;
	}

	public int getCount()
	{
		return count;
	}
}
