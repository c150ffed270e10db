package com.seldelix.mobilestudy.model.item;

import com.seldelix.mobilestudy.audio.AudioData;
import com.seldelix.mobilestudy.html.ImageTag;
import com.seldelix.mobilestudy.model.BaseContent;
import com.seldelix.mobilestudy.video.VideoThumbnail;

import java.io.Serializable;
import java.util.List;

public class MixedContentItem extends Item implements Serializable
{
	List items;

	/**
	 * Sets this item's flags from the kinds of content it holds; only done
	 * when there is more than one content entry.
	 */
	private void updateFlags()
	{
		if (items != null && items.size() > 1)
		{
			// A non-BaseContent entry fails with ClassCastException here.
			for (BaseContent content : (List<BaseContent>) items)
			{
				if (content instanceof ImageTag)
					this.setFlagged(true);
				else if ( content instanceof VideoThumbnail )
					this.setLocked(true);
				else if ( content instanceof AudioData )
					this.setHidden(true);				
			}
		}

	}

	public List getItems()
	{
		return items;
	}

	public void setItems(List items)
	{
		this.items = items;
		updateFlags();
	}

}
