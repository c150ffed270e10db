/*
 * Item whose data list holds its content and which keeps its own flag field, so the flag that
 * Item's getMimetype and QuestionSet.isFlagged read is this field, not the base one.
 */
package com.seldelix.mobilestudy.model.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question extends Item implements Serializable
{
	List dataList = new ArrayList();
	
	private boolean flagged = false;
	
	public List getDataList()
	{
		return dataList;
	}

	public void setDataList(List dataList)
	{
		this.dataList = dataList;
	}

	@Override
	public void setFlagged(boolean flag)
	{
		this.flagged = flag;
	}

	@Override
	public boolean isFlagged()
	{
		return flagged;
	}

	@Override
	public String toString()
	{
		String txt = "Question ( ";
		txt += super.toString() + "    ";
		txt += "dataList = " + this.dataList + "     ";
		txt += ")";
		return txt;
	}
}
