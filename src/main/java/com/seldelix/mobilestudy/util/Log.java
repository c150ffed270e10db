package com.seldelix.mobilestudy.util;

public class Log{
	
	public static void print(String msg){
		System.out.println(msg);
	}
	
	public static void print(String pre, String suf){
		System.out.println(pre + " " + suf);
	}
	
	public static void printError(String headElement, String errorMethod, String message){
		System.out.println("ERROR: "+headElement+" "+errorMethod+" "+message);
	}
	
	public static void printPair(String headElement,String firstMethod){
		System.out.println(headElement+" "+firstMethod);
	}
	
}
