/*
 * Turns one data line into an item, resolving media against a folder.
 */
package com.seldelix.mobilestudy.qbank;

import com.seldelix.mobilestudy.model.item.Item;

import java.io.File;

public interface ContentParser {
    Item parse(String s, File folder);
}
