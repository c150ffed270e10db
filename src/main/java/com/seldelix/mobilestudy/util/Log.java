/*
 * Console logging helpers that each write one line to standard output, joining their parts with
 * single spaces; printError adds an "ERROR:" prefix.
 */
package com.seldelix.mobilestudy.util;

public class Log{
	
	public static void print(String msg){
		System.out.println(msg);
	}
	
	public static void print(String pre, String suf){
		System.out.println(pre + " " + suf);
	}
	
	public static void printError(String tag, String method, String message){
		System.out.println("ERROR: "+tag+" "+method+" "+message);
	}
	
	public static void printPair(String method,String message){
		System.out.println(method+" "+message);
	}
	
}
