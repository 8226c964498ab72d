/*
 * Adapts a Throwable to the ErrorBundle interface and builds its display message on demand. The
 * throwable is fixed at construction and may be null. getErrorMessage chooses among three cases:
 * null, ApplicationException, or any other type.
 */
package com.lannonia.common.usecase.exception;

import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import java.util.Locale;

/**
 * Wrapper around Exceptions used to manage default errors.
 */
@UseCaseFacadeApi
public class DefaultErrorBundle implements ErrorBundle {

    private static final String UNKNOWN_ERROR = "Unknown error";

    private final Throwable throwable;

    @UseCaseFacadeApi
    public DefaultErrorBundle(Exception exception) {
        this.throwable = exception;
    }

    @UseCaseFacadeApi
    public DefaultErrorBundle(Throwable throwable) {
        this.throwable = throwable;
    }

    @UseCaseFacadeApi
    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @UseCaseFacadeApi
    @Override
    public String getErrorMessage() {
        if (throwable == null) {
            return UNKNOWN_ERROR;
        } else if (throwable instanceof ApplicationException) {
            final ApplicationException applicationException = (ApplicationException) throwable;
            // For example, an ApplicationException with message "Timeout" and code 408 gives
            // "Timeout(408)". A null message prints as "null(408)".
            return String.format(Locale.getDefault(), "%s(%d)", applicationException.getMessage(), applicationException.getErrorCode());
        } else {
            // Any other throwable yields its own message as is, which may itself be null.
            return this.throwable.getMessage();
        }
    }
}
