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
     * SMS sections if present.
     */
    public MatchingItem parsePromotion(final String data, final File f) {
        String promotion = null;
        String s1 = null;
        String s2 = null;
        MatchingItem mi = null;

        if (StringUtils.b(data, "<PROMOTION>") != -1) {

            mi = new MatchingItem();


            if (StringUtils.b(data, "<CALL>") != -1) {
                final int s = StringUtils.b(data, "<CALL>");
                final int e = StringUtils.b(data, "</CALL>");
                s1 = StringUtils.a(data, s + "<CALL>".length(), e);

                final PlainContent pt = new PlainContent();
                pt.setPrimary(StringUtils.c(s1, "$$"));
                pt.setSecondary(StringUtils.d(s1, "$$"));

                mi.setFirst(pt);

            }

            if (StringUtils.b(data, "<SMS>") != -1) {
                final int s = StringUtils.b(data, "<SMS>");
                final int e = StringUtils.b(data, "</SMS>");
                s2 = StringUtils.a(data, s + "<SMS>".length(), e);

                final TaggedContent tc = new TaggedContent();
                tc.setPrimary(StringUtils.c(s2, "$$"));
                tc.setSecondary(StringUtils.f(s2, "$$"));
                tc.setExtra(StringUtils.e(s2, "$$"));

                mi.setSecond(tc);

            }

            final int s3 = StringUtils.b(data, "<PROMOTION>");
            final int e3 = StringUtils.b(data, "</PROMOTION>");

            promotion = data.substring(s3 + "<PROMOTION>".length(), e3);
        }

        // Runs even when no <PROMOTION> tag was found, in which case mi is null here.
        mi.setRawMessage(promotion);

        // The CALL and SMS sections are cut out of the body so only the remaining plain content
        // goes through splitMedia.
        if (s1 != null) {
            promotion = StringUtils.h(promotion, "<CALL>" + s1 + "</CALL>");
        }

        if (s2 != null) {
            promotion = StringUtils.h(promotion, "<SMS>" + s2 + "</SMS>");
        }

        mi.setItems(splitMedia(mi, promotion, f));


        return mi;
    }


}
