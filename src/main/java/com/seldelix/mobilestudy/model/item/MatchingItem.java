package com.seldelix.mobilestudy.model.item;

import com.seldelix.mobilestudy.content.PlainContent;
import com.seldelix.mobilestudy.content.TaggedContent;

import java.util.List;

/**
 * Type code 4; the type codes used are 1 text, 2 counted, 3 question set, 4 matching.
 */
public class MatchingItem extends Item
{
	List items;
	PlainContent first;
	TaggedContent second;
	
	/**
	 * The type is set in the constructor, so every instance reports 4.
	 */
	public MatchingItem() 
	{
		setType(4);
	}

	/**
	 * @return the items
	 */
	public List getItems()
	{
		return items;
	}

	/**
	 * @param first the first to set
	 */
	public void setFirst(PlainContent first)
	{
		this.first = first;
	}

	/**
	 * @param second the second to set
	 */
	public void setSecond(TaggedContent second)
	{
		this.second = second;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List items)
	{
		this.items = items;
	}

	/**
	 * @return the first
	 */
	public PlainContent getFirst()
	{
		return first;
	}

	/**
	 * @return the second
	 */
	public TaggedContent getSecond()
	{
		return second;
	}
}
