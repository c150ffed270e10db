/*
 * Checked exception that carries an optional underlying cause.
 */
package com.seldelix.mobilestudy.util;

public class AppException extends Exception {

	public AppException(){
		super();
	}
	
	public AppException(Throwable inner){
		super(inner);
	}
}
