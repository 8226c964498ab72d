/*
 * Declares four task callbacks: an end with an optional exception, a task-only call, and two info
 * calls, one with a nullable cause.
 */
package com.liulishuo.okdownload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.di.bx;
import app.di.cc;
import app.di.cd;

public interface d {
    void a(f task, cc cause, @Nullable Exception realCause);

    void c(f task);

    void b(@NonNull f task, @NonNull bx info);

    void b(@NonNull f task, @NonNull bx info, @Nullable cd cause);
}
