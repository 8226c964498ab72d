/*
 * Receiver that restarts the app: it tracks the screen state from system broadcasts and remembers
 * a pending restart request. Once a request has been seen and the screen is off, it schedules the
 * launcher activity through an alarm one second ahead and then kills the app's processes. The
 * constructor registers it with the application context and with LocalBroadcastManager, so a
 * restart request can come from either.
 */
package com.lannonia.hostenvironment.launcher.progress;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import com.qihoo360.loader2.PMF;
import com.lannonia.hostenvironment.launcher.LauncherActivity;

public class RestartReceiver extends BroadcastReceiver {
    private enum ScreenState {
        UNKNOWN,
        SCREEN_ON,
        SCREEN_OFF,
        SCREEN_PRESENT
    }

    /**
     * Set in the constructor from PowerManager and then updated by each screen broadcast.
     */
    private ScreenState screenState = ScreenState.UNKNOWN;

    /**
     * Never cleared; once set, the restart runs at the next point when the screen is off.
     */
    private boolean restartPending;


    public static final String RESTART_ACTION = "com.lannonia.host.action.restart";


    public RestartReceiver() {
        if (screenState == ScreenState.UNKNOWN) {
            PowerManager pManager = ((PowerManager) PMF.getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE));
            // Only on or off can be read here; SCREEN_PRESENT comes only from a user-present
            // broadcast.
            if (pManager.isScreenOn()) {
                screenState = ScreenState.SCREEN_ON;
            } else {
                screenState = ScreenState.SCREEN_OFF;
            }
        }


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(RESTART_ACTION);
        // Only this app may send the restart action: the receiver is not exported, and before
        // Android 13 a sender needs the app's own signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PMF.getApplicationContext().registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            PMF.getApplicationContext().registerReceiver(this, intentFilter,
                    PMF.getApplicationContext().getPackageName() + ".permission.RESTART", null);
        }

        // The same action is also listened for through LocalBroadcastManager, which the owner must
        // unregister separately.
        registerLocalBroadcast(PMF.getApplicationContext(), this);
    }


    /**
     * Removes only the context registration, not the local one.
     */
    public void unregister() {
        PMF.getApplicationContext().unregisterReceiver(this);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenState = ScreenState.SCREEN_ON;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenState = ScreenState.SCREEN_OFF;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            screenState = ScreenState.SCREEN_PRESENT;
        } else if (RESTART_ACTION.equals(action)) {
            restartPending = true;
        }

        // Restarts at once if the screen is already off when the request arrives; otherwise the
        // request waits for a later SCREEN_OFF. After an unlock the state is SCREEN_PRESENT, which
        // also waits.
        if (restartPending && this.screenState == ScreenState.SCREEN_OFF) {
            Intent launchIntent = new Intent();
            launchIntent.setClassName(PMF.getApplicationContext().getPackageName(), LauncherActivity.class.getName());
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code
            // and target, so repeated restarts leave only one.
            PendingIntent restartIntent = PendingIntent.getActivity(PMF.getApplicationContext(), -1, launchIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) PMF.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device; the launcher starts one second after this call, or
            // later if the device is asleep.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
            // The process is killed right after the alarm is set, so the alarm is what brings the
            // app back.
            killAppProcess();
            return;
        }


    }


    public void killAppProcess() {
        ActivityManager mActivityManager = (ActivityManager) PMF.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        //遍历进程名单比较找出要杀死的进程
        for (ActivityManager.RunningAppProcessInfo runProInfo : mActivityManager.getRunningAppProcesses()) {
            // The process list is not filtered by package in this code; the current process is
            // skipped in the loop so it is killed last.
            if (runProInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runProInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        // Reached only if killProcess on the own process has not already ended it.
        System.exit(0);
    }

    /**
     * Static so the local registration can be made for any instance; only RESTART_ACTION is routed
     * through it.
     */
    public static void registerLocalBroadcast(Context context, RestartReceiver restartReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RESTART_ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(restartReceiver, intentFilter);
    }


}
