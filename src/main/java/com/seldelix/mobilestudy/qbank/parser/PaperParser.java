/*
 * Reads a paper line into a TextItem. Its text is the paper's leading text, and its parts are the
 * media and text that follow.
 */
package com.seldelix.mobilestudy.qbank.parser;

import com.seldelix.mobilestudy.model.BaseContent;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.TextItem;
import com.seldelix.mobilestudy.text.TextData;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PaperParser extends AbstractParser implements Serializable {

    @Override
    public Item parse(String message, File f) {
        return parsePaper(message, f);
    }

    public TextItem parsePaper(final String data, final File f) {
        String paper = null;

        List dataList = null;
        TextItem pq = null;

        // Without a PAPER tag nothing is built and null is returned.
        if (StringUtils.indexOf(data, "<PAPER>") != -1) {
            final int s = StringUtils.indexOf(data, "<PAPER>");
            final int e = StringUtils.indexOf(data, "</PAPER>");
            paper = data.substring(s + "<PAPER>".length(), e);

            pq = new TextItem();

            dataList = splitMedia(pq, paper, f);

            // A leading text part becomes the item's title text and is removed so it is not
            // rendered twice; a blank paper has no parts.
            if (!dataList.isEmpty() && dataList.get(0) instanceof TextData) {

                pq.setText(((BaseContent) dataList.get(0)).getTitle());
                dataList.remove(0);

            }

            // Example: the paper "Intro<IMG>p.png</IMG>" gives text "Intro" and one ImageTag part.
            // A paper that opens with a tag gives empty text, because splitMedia's leading part is
            // then empty.
            pq.setItems(dataList);
            pq.setRawMessage(paper);
        }
        return pq;
    }

}
