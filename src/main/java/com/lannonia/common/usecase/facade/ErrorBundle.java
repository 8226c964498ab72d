package com.lannonia.common.usecase.facade;

/**
 * An interface for representing errors.
 */
@UseCaseFacadeApi
public interface ErrorBundle {
    /**
     * Returns error message
     *
     * @return error message
     */
    @UseCaseFacadeApi
    String getErrorMessage();

    /**
     * Returns {@link Throwable} that represents an exception.
     *
     * @return the {@link Throwable} that represents an exception.
     */
    @UseCaseFacadeApi
    Throwable getThrowable();
}
