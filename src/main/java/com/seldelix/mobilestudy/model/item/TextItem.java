/*
 * Item of type 1 holding text, which defaults to empty, and a list of items.
 */
package com.seldelix.mobilestudy.model.item;

import java.util.List;

public class TextItem extends Item
{
	List items;
	String text = "";
	
	public TextItem()
	{
		setType(1);
	}

	public List getItems()
	{
		return items;
	}

	public void setItems(List items)
	{
		this.items = items;
	}

	@Override
	public void setFlagged(boolean flagged)
	{
		// Whatever is passed, false is stored, so getMimetype never picks image/png for a text
		// item.
		super.setFlagged(false); // text items are never flagged
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
