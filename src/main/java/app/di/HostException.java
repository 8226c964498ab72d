/*
 * Unchecked exception, so throwers need not declare it; the message is optional.
 */
package app.di;

public class HostException extends RuntimeException {

    public HostException() {
    }

    public HostException(String message) {
        super(message);
    }
}
