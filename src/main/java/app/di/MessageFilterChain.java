package app.di;

import android.os.Message;

import com.lannonia.common.filterchain.core.EmptyAttachment;
import com.lannonia.common.filterchain.simple.DefaultSimpleFilterChain;

import javax.inject.Inject;

/**
 * Runs each message that HostService receives through its filters, in addLast order.
 */
public class MessageFilterChain extends DefaultSimpleFilterChain<EmptyAttachment, Message> implements
        MessageDispatcher {
    @Inject
    public MessageFilterChain() {
        super(new EmptyAttachment());
    }

    @Override
    public void dispatch(Message message) {
        fireFilter(message);
    }
}
