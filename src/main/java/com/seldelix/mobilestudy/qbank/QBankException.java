package com.seldelix.mobilestudy.qbank;

import com.seldelix.mobilestudy.model.StudyException;

/**
 * Application errors specific to the parsing of a set of questions for a section,
 * such as a missing data file or problems with reading in the file.
 */
public class QBankException extends StudyException {

    /**
     * Default constructor.
     */
    public QBankException() {
        super();
    }

    /**
     * Create an error with a message.
     *
     * @param msg Message.
     */
    public QBankException(final String msg) {
        super(msg);
    }
}
