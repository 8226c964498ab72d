/*
 * Unchecked exception for filter-chain errors, so callers need not declare it; its constructors
 * only pass message and cause to RuntimeException.
 */
package com.lannonia.common.filterchain.core;

public class FilterChainException extends RuntimeException {

    private static final long serialVersionUID = -4644160893566747989L;

    public FilterChainException() {
        super();
    }

    public FilterChainException(String message) {
        super(message);
    }

    public FilterChainException(String message, Throwable cause) {
        super(message, cause);
    }

    public FilterChainException(Throwable cause) {
        super(cause);
    }
}
