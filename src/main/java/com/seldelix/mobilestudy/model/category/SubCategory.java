/*
 * Category subtype with no added state that inherits name-based equality.
 */
package com.seldelix.mobilestudy.model.category;

public class SubCategory extends Category
{
}
