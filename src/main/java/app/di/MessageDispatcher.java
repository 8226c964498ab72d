package app.di;

import android.os.Message;

/**
 * Takes the messages that HostService's Messenger receives.
 */
public interface MessageDispatcher {
    void dispatch(Message message);
}
