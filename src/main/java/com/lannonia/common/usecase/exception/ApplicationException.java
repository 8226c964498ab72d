/*
 * Checked exception that pairs its message, and optionally a cause, with an integer error code.
 * DefaultErrorBundle reads the code back through getErrorCode and appends it to the displayed
 * message.
 */
package com.lannonia.common.usecase.exception;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

/**
 * Exception with ErrorCode and Message.
 */
@UseCaseFacadeApi
public class ApplicationException extends Exception {

    private static final long serialVersionUID = 474106161205280299L;
    /**
     * Set once by either constructor, so each instance carries the code its creator chose.
     */
    private final int errorCode;

    @UseCaseFacadeApi
    public ApplicationException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @UseCaseFacadeApi
    public ApplicationException(int errorCode, String detailMessage,
                                Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    @UseCaseFacadeApi
    public int getErrorCode() {
        return errorCode;
    }

}
