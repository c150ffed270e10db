/*
 * Item of type 3 grouping a question, its answer list, the correct answer's number and an optional
 * description, image and timeout. Its flag, and therefore its MIME type, comes from the question,
 * so setQuestion must come before isFlagged, getMimetype or getShareData. getShareData rebuilds
 * the share bytes from data on each call before returning them.
 */
package com.seldelix.mobilestudy.model.item;

import com.seldelix.mobilestudy.util.ZipUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionSet extends Item implements Serializable
{
	Question question = null;
	List answers = new ArrayList();
	int correctAnswer;
	int order = 0;
	MixedContentItem description ;
	
	private int timeout = 0;
	private int maxChoices = 4;

	private byte[] data = null;
	private String suffix = null;

	private List notes = new ArrayList();
	private CountedItem image ;

	public QuestionSet()
	{
		setType(3);
	}

	public Question getQuestion()
	{
		return question;
	}
	
	public void setCorrectAnswer( int correctanswer )
	{
		this.correctAnswer = correctanswer;
	}

	public void addAnswer( Answer answer )
	{
		answers.add(answer);
	}

	public void setDescription( MixedContentItem description )
	{
		this.description = description;
	}

	public void setImage(CountedItem image)
	{
		this.image = image;
	}

	public void setQuestion( Question question )
	{
		this.question = question;
	}

	public List getAnswers()
	{
		return answers;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public int getCorrectAnswer()
	{
		return correctAnswer;
	}

	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}

	public void setSuffix(String suffix)
	{
		this.suffix = suffix;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	@Override
	public boolean isFlagged()
	{
		// Delegates to the question, so with no question set this throws NullPointerException.
		return question.isFlagged();
	}

	@Override
	public byte[] getShareData()
	{
		// For image/png the data bytes are decoded through ZipUtil; otherwise data and suffix must
		// both be non-null, and the share bytes become data read as text with suffix appended, so
		// "ab" and "!" give "ab!".
		if (getMimetype().equalsIgnoreCase("image/png") )
		{
			try
			{
				setShareData(ZipUtil.decodeBytes(getData()));
			} catch (Exception e)
			{
				// the previous share data is kept when decoding fails
			}
		}
		else		
			setShareData( (new String ( data ) ).concat(suffix).getBytes());
		return super.getShareData();
	}

	public MixedContentItem getDescription()
	{
		return description;
	}


	public int getTimeout()
	{
		return timeout;
	}

	public int getOrder()
	{
		return order;
	}

	public byte[] getData()
	{
		return data;
	}
	
	public CountedItem getImage()
	{
		return image;
	}

	@Override
	public String toString()
	{
		String txt = "QSet ( ";
		txt += super.toString() + "    ";
		txt += "question = " + this.question + "    ";
		txt += "answersList = " + this.answers + "    ";
		txt += "correctAnswer = " + this.correctAnswer + "    ";
		txt += "description = " + this.description + "     ";
		txt += ")";
		return txt;
	}
}
