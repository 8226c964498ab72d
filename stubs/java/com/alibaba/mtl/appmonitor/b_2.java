/*
 * Stand-in for the Alibaba appmonitor SDK class that the first commit's appmonitor fragment
 * com/alibaba/mtl/appmonitor/a.java calls (no registry serves the SDK): a plain stand-in of a
 * monitoring service that is never started, so n() is false and nothing is tracked.
 */
package com.alibaba.mtl.appmonitor;

import android.os.RemoteException;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

public class b_2 {

    /** Runs the queued tracking tasks. */
    public static final TaskQueue G = new TaskQueue();
    /** Takes the tracking calls. */
    public static final Tracker H = new Tracker();

    /** Whether the monitoring service is up: never in this stand-in. */
    public static boolean n() {
        return false;
    }

    public static class TaskQueue {
        public void a(Runnable task) {
            task.run();
        }
    }

    /** Tracking calls by module and monitor point; this stand-in records nothing. */
    public static class Tracker {
        public void b(String module, String monitorPoint, Map<String, String> keys) {
        }

        public void b(String module, String monitorPoint, String arg, Map<String, String> keys) {
        }

        public void b(String module, String monitorPoint, String arg1, String arg2, Map<String, String> keys) {
        }

        public void b(String module, String monitorPoint, String arg1, String arg2, String arg3, Map<String, String> keys) {
        }

        public void b(String module, String monitorPoint, String arg, double value, Map<String, String> keys) {
        }

        public void b(String module, String monitorPoint, double value, Map<String, String> keys) throws RemoteException {
        }

        public void b(String module, String monitorPoint, DimensionValueSet dimensions, double value,
                      Map<String, String> keys) throws RemoteException {
        }

        public void b(String module, String monitorPoint, DimensionValueSet dimensions, MeasureValueSet measures,
                      Map<String, String> keys) throws RemoteException {
        }
    }
}
