/*
 * Declares two callbacks that take a job; the second also gets a task, a cause, an optional
 * exception and a remaining count.
 */
package com.liulishuo.okdownload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.di.cc;

public interface b_2 {
    void b(@NonNull a job);

    void a(@NonNull a job, @NonNull f task,
           @NonNull cc cause, @Nullable Exception realCause, int remainCount);
}
