/*
 * Item holding an answer's parts in a raw list that starts empty; setParts replaces the list
 * reference.
 */
package com.seldelix.mobilestudy.model.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Answer extends Item implements Serializable
{
	List parts = new ArrayList();

	public List getParts()
	{
		return parts;
	}

	public void setParts(List parts)
	{
		this.parts = parts;
	}
}
