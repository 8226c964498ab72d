/*
 * Callback interface for a task's lifecycle. It has eleven overloads. They take info objects with
 * an optional resume cause, header maps per connection or block, per-block offsets, and an end
 * cause with an optional exception. Block indices, subIds and offsets are annotated as
 * non-negative, and only realCause may be null.
 */
package com.liulishuo.okdownload;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.di.bx;
import app.di.cc;
import app.di.cd;

import java.util.List;
import java.util.Map;

public interface c {
    void a(@NonNull f task, @NonNull bx info);

    void a(@NonNull f task, @NonNull bx info, @NonNull cd resumeCause);

    /**
     * Also receives the HTTP status code and response headers for the given subId.
     */
    void a(@NonNull f task, @IntRange(from = 0) int subId, int statusCode, @NonNull Map<String, List<String>> responseHeaders);

    void a(@NonNull f task, @NonNull Map<String, List<String>> headers);

    void a(@NonNull f task, int blockIndex, @NonNull Map<String, List<String>> headers);

    void b(@NonNull f task, @IntRange(from = 0) int blockIndex, @NonNull Map<String, List<String>> headers);

    /**
     * The three offset callbacks share a signature and differ only in name.
     */
    void a(@NonNull f task, @IntRange(from = 0) int blockIndex, @IntRange(from = 0) long currentOffset);

    void b(@NonNull f task, @IntRange(from = 0) int blockIndex, @IntRange(from = 0) long currentOffset);

    void c(@NonNull f task, @IntRange(from = 0) int blockIndex, @IntRange(from = 0) long currentOffset);

    /**
     * The cause is required, and realCause may be null when no exception was behind it.
     */
    void a(@NonNull f task, @NonNull cc cause, @Nullable Exception realCause);

    void c(@NonNull f task);
}
