package app.di;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import javax.inject.Inject;

/**
 * The handler behind HostService's Messenger: each message goes to the dispatcher on the main
 * thread, before the Handler recycles it.
 */
public class MessageHandler extends Handler {
    private final MessageDispatcher dispatcher;

    @Inject
    MessageHandler(MessageDispatcher dispatcher) {
        super(Looper.getMainLooper());
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        dispatcher.dispatch(msg);
    }
}
