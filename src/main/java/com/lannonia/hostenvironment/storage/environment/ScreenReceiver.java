/*
 * Tracks whether the screen is on, off or unlocked. It seeds the state from PowerManager, then
 * follows screen-on, screen-off and user-present broadcasts, and forwards each change to a single
 * listener.
 */
package com.lannonia.hostenvironment.storage.environment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.qihoo360.loader2.PMF;

public class ScreenReceiver extends BroadcastReceiver {

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();

        void onPresent();
    }

    public enum ScreenStatus {
        UNKNOWN,
        SCREEN_ON,
        SCREEN_OFF,
        SCREEN_PRESENT
    }

    private ScreenListener screenListener;

    /**
     * UNKNOWN is only the field's initial value. The constructor replaces it with SCREEN_ON or
     * SCREEN_OFF, and onReceive only sets the other three, so a constructed receiver never reports
     * UNKNOWN.
     */
    private ScreenStatus screenStatus = ScreenStatus.UNKNOWN;

    public ScreenReceiver() {
        if (screenStatus == ScreenStatus.UNKNOWN) {
            // The starting state comes from isScreenOn, so getScreenStatus has a value before any
            // broadcast arrives.
            PowerManager powerManager = (PowerManager) PMF.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager.isScreenOn()) {
                screenStatus = ScreenStatus.SCREEN_ON;
            } else {
                screenStatus = ScreenStatus.SCREEN_OFF;
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Registration happens in the constructor, so creating a receiver starts listening at
        // once. unregister must be called on the same instance to stop it.
        PMF.getApplicationContext().registerReceiver(this, intentFilter);
    }

    public void unregister() {
        PMF.getApplicationContext().unregisterReceiver(this);
    }

    public ScreenListener getScreenListener() {
        return screenListener;
    }

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        // Status is written before the listener runs, so a listener that calls getScreenStatus, as
        // EnvironmentService does, sees the new state. Other actions are ignored.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenStatus = ScreenStatus.SCREEN_ON;
            if (screenListener != null) {
                screenListener.onScreenOn();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenStatus = ScreenStatus.SCREEN_OFF;
            if (screenListener != null) {
                screenListener.onScreenOff();
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            screenStatus = ScreenStatus.SCREEN_PRESENT;
            if (screenListener != null) {
                screenListener.onPresent();
            }
        }
    }

    public ScreenStatus getScreenStatus() {
        return screenStatus;
    }
}
