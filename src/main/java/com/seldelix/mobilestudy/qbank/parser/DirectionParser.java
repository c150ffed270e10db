/*
 * Reads a direction line into a CountedItem. The text inside the DIRECTION tags is split into text
 * and media parts, and the number inside the DIRECTION_LINK_QUESTIONS tags becomes its count.
 */
package com.seldelix.mobilestudy.qbank.parser;

import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class DirectionParser extends AbstractParser {

    @Override
    public Item parse(String message, File f) {
        return parseDirection(message, f);
    }

    public CountedItem parseDirection(final String data, final File f) {
        final CountedItem cq = new CountedItem();

        String direction = null;

        if (StringUtils.indexOf(data, "<DIRECTION>") != -1) {
            final int s = StringUtils.indexOf(data, "<DIRECTION>");
            final int e = StringUtils.indexOf(data, "</DIRECTION>");

            direction = data.substring(s + "<DIRECTION>".length(), e);

            cq.setItems(splitMedia(cq, direction, f));
            cq.setRawMessage(direction);

        }


        // A nonzero count makes QBankReader attach this direction to that many following
        // questions. Without this tag the count is left as the item's default. A non-numeric value
        // throws NumberFormatException.
        if (StringUtils.indexOf(data, "<DIRECTION_LINK_QUESTIONS>") != -1) {
            final int s1 = StringUtils.indexOf(data, "<DIRECTION_LINK_QUESTIONS>");
            final int e1 = StringUtils.indexOf(data, "</DIRECTION_LINK_QUESTIONS>");
            cq.setCount(Integer.parseInt(data.substring(s1 + "<DIRECTION_LINK_QUESTIONS>".length(), e1)));
        }


        return cq;
    }
}
