/*
 * Three fixed levels built on the commons-lang Enum base, each identified by its name string.
 */
package com.seldelix.mobilestudy.model.category;

import java.io.Serializable;

public class Level extends org.apache.commons.lang.enums.Enum implements Serializable
{
	protected Level(String name)
	{
		super(name);
	}
	
	public static final Level LEVEL_1 = new Level("1");
	public static final Level LEVEL_2 = new Level("2");
	public static final Level LEVEL_3 = new Level("3");
	
	
}
