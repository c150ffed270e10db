/*
 * Two constant data formats, TEXT and XML, which QBankLoader.parseQBank compares by identity to
 * choose a reader.
 */
package com.seldelix.mobilestudy.qbank;

import java.io.Serializable;

import org.apache.commons.lang.enums.Enum;

public class ParseFormat extends Enum implements Serializable {

    public static final ParseFormat TEXT = new ParseFormat("TEXT");
    public static final ParseFormat XML = new ParseFormat("XML");

    protected ParseFormat(final String m) {
        super(m);
    }
}
