/*
 * A study error that wraps the underlying cause when loading configuration files fails.
 */
package com.seldelix.mobilestudy.qbank.error;

import com.seldelix.mobilestudy.model.StudyException;

public class LoadException extends StudyException {
    public LoadException() {
        super();
    }

    public LoadException(final Throwable c) {
        super(c);
    }
}
