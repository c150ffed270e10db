/*
 * Lists the two content kinds, text and image, as enum constants.
 */
package com.seldelix.mobilestudy.model;

public enum ContentType
{
	TEXT,

	IMAGE;

}
