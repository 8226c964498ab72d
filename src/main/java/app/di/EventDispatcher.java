/*
 * Delivers events to observer binders held in a RemoteCallbackList. Every method is synchronized,
 * so registering or unregistering never runs while fireEvent is iterating.
 */
package app.di;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.host.IEventBus;
import com.lannonia.host.IEventObserver;

public class EventDispatcher extends IEventBus.Stub {

    private final RemoteCallbackList<IEventObserver> observers = new RemoteCallbackList<>();

    @Override
    public synchronized void registerEventObserver(IEventObserver observer) throws RemoteException {
        if (observer != null) {
            observers.register(observer);
            observers.beginBroadcast();
            observers.finishBroadcast();
        }
    }

    @Override
    public synchronized void unregisterEventObserver(IEventObserver observer) throws RemoteException {
        if (observer != null) {
            if (observers.unregister(observer)) {
                observers.beginBroadcast();
                observers.finishBroadcast();
            }
        }
    }

    @Override
    public synchronized void fireEvent(String event, String data) throws RemoteException {
        // beginBroadcast snapshots the current observers and returns their count.
        // RemoteCallbackList allows only one broadcast at a time, which the synchronized methods
        // ensure.
        int count = observers.beginBroadcast();
        for (int i = 0; i < count; i++) {
            IEventObserver observer = observers.getBroadcastItem(i);
            if (observer != null) {
                // A failing observer, such as one whose process has died, is logged and skipped,
                // so the rest still get the event.
                try {
                    observer.onEvent(event, data);
                } catch (RemoteException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        // finishBroadcast must pair with beginBroadcast, or the next broadcast cannot start.
        observers.finishBroadcast();
    }
}
