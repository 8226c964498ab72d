/*
 * Forwards monitor-point calls for one app key. Each public method first checks b_2.n(); when it
 * returns false the call is dropped with no log. Otherwise it wraps a call to b_2.H.b in a
 * Runnable, passing the same arguments plus the shared commonKeys map, and hands that Runnable to
 * b_2.G.a. Failures inside the runnable are logged under the "APTrack" tag instead of reaching the
 * caller.
 */
package com.alibaba.mtl.appmonitor;

import android.os.RemoteException;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import app.di.CommonKey;
import app.di.Logger2;

import java.util.HashMap;
import java.util.Map;

public class a {

	/**
	 * Shared by every runnable this instance creates. The constructor fills only the APPKEY entry,
	 * so each forwarded call carries that key.
	 */
	private Map<String, String> commonKeys = new HashMap<>();

	/**
	 * Protected, so instances come from this package or subclasses. HashMap accepts null values,
	 * so a null appKey is stored as is.
	 */
	protected a(String appKey) {
		commonKeys.put(CommonKey.APPKEY.toString(), appKey);
	}

	public void f(String module, String monitorPoint) {
		// This check runs on the caller's thread before anything is handed to b_2.G.a, so a false
		// result skips the event entirely.
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module, monitorPoint, commonKeys);
				} catch (Throwable e) {
					// Logged with a null message and not rethrown, so errors never propagate out
					// of run().
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	public void c(String module, String monitorPoint,
			final String arg) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module, monitorPoint, arg, commonKeys);
				} catch (Throwable e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	public void c(String module, String monitorPoint,
			final String arg1, final String arg2) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module, monitorPoint, arg1, arg2, commonKeys);
				} catch (Throwable e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	public void a(String module, String monitorPoint,
			final String arg1, final String arg2, final String arg3) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module,
							monitorPoint, arg1, arg2, arg3, commonKeys);
				} catch (Throwable e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	public void a(String module, String monitorPoint,
			final double value) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module, monitorPoint, value, commonKeys);
				} catch (RemoteException e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	public void a(String module, String monitorPoint,
			final String arg, final double value) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module,
							monitorPoint, arg, value, commonKeys);
				} catch (Throwable e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	public void a(String module, String monitorPoint,
			final DimensionValueSet dimensionValues, final double value) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module, monitorPoint, dimensionValues,
							value, commonKeys);
				} catch (RemoteException e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}

	/**
	 * Takes full dimension and measure sets instead of a single double.
	 */
	public void a(String module, String monitorPoint,
			final DimensionValueSet dimensions, final MeasureValueSet measures) {
		if (!b_2.n()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					b_2.H.b(module, monitorPoint, dimensions,
							measures, commonKeys);
				} catch (RemoteException e) {
					Logger2.log("APTrack", null, e);
				}
			}
		};
		b_2.G.a(runnable);
	}
}
