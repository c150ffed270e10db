package com.seldelix.mobilestudy.qbank.parser;

import com.seldelix.mobilestudy.content.PlainContent;
import com.seldelix.mobilestudy.content.TaggedContent;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.MatchingItem;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * Parses a message of type &lt;PROMOTION&gt; in the data file. A promotion may
 * contain a &lt;CALL&gt; section, an &lt;SMS&gt; section and plain content.
 */

public class PromotionParser extends AbstractParser implements Serializable {

    @Override
    public Item parse(String message, File f) {
        return parsePromotion(message, f);
    }

    /**
     * Parser method.
     *
     * @param data Line of data to parse.
     * @return MatchingItem Object representing this data, including the call and
     * SMS sections if present; null when the line has no &lt;PROMOTION&gt; tag.
     */
    public MatchingItem parsePromotion(final String data, final File f) {
        String promotion = null;
        String s1 = null;
        String s2 = null;
        MatchingItem mi = null;

        if (StringUtils.indexOf(data, "<PROMOTION>") != -1) {

            mi = new MatchingItem();


            if (StringUtils.indexOf(data, "<CALL>") != -1) {
                final int s = StringUtils.indexOf(data, "<CALL>");
                final int e = StringUtils.indexOf(data, "</CALL>");
                s1 = StringUtils.substring(data, s + "<CALL>".length(), e);

                final PlainContent pt = new PlainContent();
                pt.setPrimary(StringUtils.substringBefore(s1, "$$"));
                pt.setSecondary(StringUtils.substringAfter(s1, "$$"));

                mi.setFirst(pt);

            }

            if (StringUtils.indexOf(data, "<SMS>") != -1) {
                final int s = StringUtils.indexOf(data, "<SMS>");
                final int e = StringUtils.indexOf(data, "</SMS>");
                s2 = StringUtils.substring(data, s + "<SMS>".length(), e);

                final TaggedContent tc = new TaggedContent();
                tc.setPrimary(StringUtils.substringBefore(s2, "$$"));
                tc.setSecondary(StringUtils.substringBetween(s2, "$$"));
                tc.setExtra(StringUtils.substringAfterLast(s2, "$$"));

                mi.setSecond(tc);

            }

            final int s3 = StringUtils.indexOf(data, "<PROMOTION>");
            final int e3 = StringUtils.indexOf(data, "</PROMOTION>");

            promotion = data.substring(s3 + "<PROMOTION>".length(), e3);
        }

        // A line without a <PROMOTION> tag gives no item.
        if (mi == null) {
            return null;
        }
        mi.setRawMessage(promotion);

        // The CALL and SMS sections are cut out of the body so only the remaining plain content
        // goes through splitMedia.
        if (s1 != null) {
            promotion = StringUtils.remove(promotion, "<CALL>" + s1 + "</CALL>");
        }

        if (s2 != null) {
            promotion = StringUtils.remove(promotion, "<SMS>" + s2 + "</SMS>");
        }

        mi.setItems(splitMedia(mi, promotion, f));


        return mi;
    }


}
