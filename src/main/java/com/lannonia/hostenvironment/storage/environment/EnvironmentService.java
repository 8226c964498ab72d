/*
 * Keeps the process-wide IP address, location, region code and foreground flag behind one
 * read-write lock and serves them through the IEnvironment binder interface. Foreground state
 * comes from counting started activities through the application's lifecycle callbacks. Screen on,
 * off and unlock events come from the owned ScreenReceiver. Remote observers in the
 * RemoteCallbackList are told of both kinds of change. The three private synchronized methods
 * share this object's monitor, so at most one broadcast over the observer list is open at a time.
 */
package com.lannonia.hostenvironment.storage.environment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.host.IEnvironment;
import com.lannonia.host.IEnvironmentObserver;
import com.lannonia.hostenvironment.HostApplication;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EnvironmentService extends IEnvironment.Stub implements Application.ActivityLifecycleCallbacks, ScreenReceiver.ScreenListener {

    private String ipAddress = "";
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Starts true and changes only through the lifecycle callbacks, so with a context that is not
     * a HostApplication it stays true.
     */
    private boolean foreground = true;
    /**
     * Set at construction and never written again, which is why getLaunchTime reads it without the
     * lock.
     */
    private long launchTime = System.currentTimeMillis();
    private int activityCount = 0;
    private int regionCode = 0;
    private final RemoteCallbackList<IEnvironmentObserver> observers = new RemoteCallbackList<>();
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Its constructor registers it for screen broadcasts at once, so events that arrive before
     * setScreenListener runs below only update its stored status.
     */
    private ScreenReceiver screenReceiver = new ScreenReceiver();

    public EnvironmentService(Context context) {
        if (context instanceof HostApplication) {
            ((HostApplication) context).registerActivityLifecycleCallbacks(this);
        }

        screenReceiver.setScreenListener(this);
    }

    /**
     * Opens and closes a broadcast with no callbacks delivered. It is synchronized like the
     * dispatch methods because RemoteCallbackList throws if beginBroadcast is called while another
     * broadcast is open. If beginBroadcast fails, finishBroadcast is skipped, since no broadcast
     * is open to close.
     */
    private synchronized void finishObserverBroadcast() {
        try {
            observers.beginBroadcast();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            observers.finishBroadcast();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerEnvironmentObserver(IEnvironmentObserver observer) throws RemoteException {
        if (observer == null) {
            return;
        }

        // The result of register is ignored, so the empty broadcast runs even when registration is
        // refused.
        observers.register(observer);
        finishObserverBroadcast();
    }

    @Override
    public void unregisterEnvironmentObserver(IEnvironmentObserver observer) throws RemoteException {
        if (observer == null) {
            return;
        }

        // The empty broadcast runs only when the observer was actually in the list.
        if (observers.unregister(observer)) {
            finishObserverBroadcast();
        }
    }

    @Override
    public void updateIpAddress(String ipAddress) throws RemoteException {
        ipAddress = StringUtils.trimToEmpty(ipAddress);
        try {
            lock.writeLock().lock();
            this.ipAddress = ipAddress;
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public String getIpAddress() throws RemoteException {
        try {
            lock.readLock().lock();
            return ipAddress;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void updateLocation(double longitude, double latitude) throws RemoteException {
        // Both coordinates are written under one lock, but getLongitude and getLatitude each lock
        // separately. Two calls can therefore return halves of different updates. Both stay 0
        // until the first update, which request headers take as no position.
        try {
            lock.writeLock().lock();
            this.longitude = longitude;
            this.latitude = latitude;
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void updateRegionCode(int regionCode) throws RemoteException {
        try {
            lock.writeLock().lock();
            this.regionCode = regionCode;
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public double getLongitude() throws RemoteException {
        try {
            lock.readLock().lock();
            return longitude;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public double getLatitude() throws RemoteException {
        try {
            lock.readLock().lock();
            return latitude;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int getRegionCode() throws RemoteException {
        try {
            lock.readLock().lock();
            return regionCode;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public boolean isForeground() throws RemoteException {
        try {
            lock.readLock().lock();
            return foreground;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Stores the flag under the write lock and releases it before notifying observers. A
     * RemoteException from one observer is logged and the loop goes on. Any other throwable ends
     * the loop, and finishBroadcast still runs so the list can broadcast again.
     */
    private synchronized void dispatchForeground(boolean isForeground) {
        try {
            lock.writeLock().lock();
            this.foreground = isForeground;
        } finally {
            lock.writeLock().unlock();
        }

        try {
            // beginBroadcast takes a snapshot, so observers registered during the loop are first
            // called on the next broadcast.
            int count = observers.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IEnvironmentObserver observer = observers.getBroadcastItem(i);
                if (observer != null) {
                    try {
                        if (isForeground) {
                            observer.onForeground();
                        } else {
                            observer.onBackground();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                observers.finishBroadcast();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getLaunchTime() throws RemoteException {
        return launchTime;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Every start dispatches foreground, not only the first. When activity A opens B, B starts
        // before A stops, so the count goes from 1 to 2 and observers get onForeground again while
        // already in the foreground.
        activityCount++;
        if (activityCount > 0) {
            dispatchForeground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Background is sent only at exactly zero. With A and B started, stopping A leaves 1 and
        // sends nothing; stopping B leaves 0 and sends onBackground.
        activityCount--;
        if (activityCount == 0) {
            dispatchForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onScreenOn() {
        // All three screen events take one path: the event type is not passed on, and the
        // receiver's stored status picks the callback.
        dispatchScreenState();
    }

    @Override
    public void onScreenOff() {
        dispatchScreenState();
    }

    @Override
    public void onPresent() {
        dispatchScreenState();
    }

    /**
     * Reads the receiver's status for each observer instead of taking it from the triggering
     * event; this works because ScreenReceiver updates its status before calling its listener. An
     * UNKNOWN status calls nothing, and errors are handled as in dispatchForeground.
     */
    private synchronized void dispatchScreenState() {
        try {
            int count = observers.beginBroadcast();
            for (int i = 0; i < count; i++) {
                IEnvironmentObserver observer = observers.getBroadcastItem(i);
                if (observer != null) {
                    try {
                        ScreenReceiver.ScreenStatus screenStatus = screenReceiver.getScreenStatus();
                        if (screenStatus == ScreenReceiver.ScreenStatus.SCREEN_ON) {
                            observer.onScreenOn();
                        } else if (screenStatus == ScreenReceiver.ScreenStatus.SCREEN_OFF) {
                            observer.onScreenOff();
                        } else if (screenStatus == ScreenReceiver.ScreenStatus.SCREEN_PRESENT) {
                            observer.onPresent();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                observers.finishBroadcast();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
