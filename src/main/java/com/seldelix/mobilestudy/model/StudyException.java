package com.seldelix.mobilestudy.model;

/**
 * A class to encapsulate an exception whose cause will be communicated to the
 * user
 */

public class StudyException extends Exception
{

	/**
	 * Creates a new instance of <code>StudyException</code>.
	 */
	public StudyException()
	{
		super();
	}

	/**
	 * Constructs an instance of <code>StudyException</code> with the specified
	 * detail message.
	 * 
	 * @param issue
	 *            the detail message
	 */
	public StudyException(String issue)
	{
		super(issue);
	}

	/**
	 * Constructs an instance of <code>StudyException</code> with the specified
	 * cause.
	 * 
	 * @param cause
	 *            cause of this throwable
	 */
	public StudyException(Throwable cause)
	{
		super(cause);
	}

}
