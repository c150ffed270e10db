/*
 * Category value whose identity is its name alone; sort index, depth and weight take no part in
 * equality or hashing.
 */
package com.seldelix.mobilestudy.model.category;

import java.io.Serializable;

public class Category implements Serializable
{
	private String name;
	private int sortIndex = 0;
	private int depth = 0;
	private int weight = 0;

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means a Category and a SubCategory with the same name are not
		// equal.
		if (getClass() != obj.getClass())
			return false;
		Category other = (Category) obj;
		if (name == null)
		{
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// A null name hashes as 31 * 1 + 0 = 31.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
}
