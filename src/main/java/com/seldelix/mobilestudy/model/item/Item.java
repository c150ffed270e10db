/*
 * Abstract base for study items, holding display flags, a raw message with its shareable bytes,
 * category, level and a numeric type that subclasses set in their constructors. Setting the raw
 * message also refreshes the share bytes, and getMimetype picks a MIME type from the flag and the
 * message's markup and then caches it.
 */
package com.seldelix.mobilestudy.model.item;

import com.seldelix.mobilestudy.model.category.Category;
import com.seldelix.mobilestudy.model.category.Level;
import com.seldelix.mobilestudy.model.category.SubCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Item implements Serializable
{
	private boolean flagged = false;
	private boolean hidden = false;
	private boolean locked = false;
	private String rawMessage = null;
	private byte[] shareData = null;
	private String mimetype = null;

	private Category category = new Category();
	private SubCategory subCategory = new SubCategory();
	private Level level = Level.LEVEL_1;

	private List linkList = new ArrayList();


	private String caption = null;
	private int position;
	private int type = -1;
	

	public void setRawMessage(String rawMessage)
	{
		this.rawMessage = rawMessage;
		// A null message leaves the earlier share bytes in place; otherwise they become the
		// message encoded in the platform's default charset.
		if (rawMessage != null)
			this.shareData = rawMessage.getBytes();
	}

	public void setFlagged(boolean flagged)
	{
		this.flagged = flagged;
	}

	public void setShareData(byte[] shareData)
	{
		this.shareData = shareData;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setMimetype(String mimetype)
	{
		this.mimetype = mimetype;
	}

	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public String getRawMessage()
	{
		return rawMessage;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public boolean isLocked()
	{
		return locked;
	}

	public byte[] getShareData()
	{
		return shareData;
	}

	public String getShareText()
	{
		// The call goes through any subclass override, which may refresh shareData before the
		// field is read; shareData must be non-null by then.
		getShareData();
		return new String(shareData);
	}

	public String getMimetype()
	{
		// The first call decides and stores the type, so later changes to the flag or message have
		// no effect unless setMimetype is called.
		if (this.mimetype == null)
		{
			setMimetype("text/plain");

			// isFlagged is checked first and may be overridden; an unflagged message
			// "x<sup>2</sup>" gives text/html, and a flagged one gives image/png.
			if (isFlagged())
				setMimetype("image/png");
			else if (getRawMessage() != null && 
					(getRawMessage().contains("<sup>") || 
					getRawMessage().contains("<sub>") ||
					getRawMessage().contains("<td>") ||
					getRawMessage().contains("<table>")))
			{				
				setMimetype("text/html");
			}
		}
		return this.mimetype;
	}

	@Override
	public String toString()
	{
		String txt = "/nItem ( ";
		txt += super.toString() + "    ";
		txt += "rawMessage = " + this.rawMessage + "    ";
		txt += "shareData = " + this.shareData + "    ";
		txt += "mimetype = " + this.mimetype + "    ";
		txt += "category = " + this.category + "    ";
		txt += "subCategory = " + this.subCategory + "    ";
		txt += "level = " + this.level + "    ";
		txt += "linkList = " + this.linkList + "    ";
		txt += "position = " + this.position + "    ";
		txt += "type = " + this.type + "     ";

		txt += ")";
		return txt;
	}
}
