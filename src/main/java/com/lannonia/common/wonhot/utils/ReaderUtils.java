/*
 * Reads a whole InputStream as text, line by line, and joins the kept lines with "\n". The private
 * path supports a line filter and a cap that keeps only the last N lines, using LimitedLinkedList.
 */
package com.lannonia.common.wonhot.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public final class ReaderUtils {
    /**
     * Filter that keeps every line, used by readAll.
     */
    private static final Filter2<String> ACCEPT_ALL = new Filter2<String>() {
        public boolean apply(String string) {
            return acceptString(string);
        }

        public boolean acceptString(String string) {
            return true;
        }
    };
    /**
     * A maxLines value of -1 selects an unbounded LinkedList instead of LimitedLinkedList.
     */
    private static final int NO_LIMIT = -1;

    public interface Filter2<T> {
        boolean apply(T t);
    }

    private ReaderUtils() {
    }

    @NonNull
    public static String readAll(@NonNull InputStream inputStream) throws IOException {
        // Line endings are normalised by readLine, and the last terminator is dropped. For
        // example, "a\r\nb\n" becomes "a\nb". The stream is decoded with the platform default
        // charset.
        return readAllFiltered(inputStream, ACCEPT_ALL, NO_LIMIT);
    }

    @NonNull
    private static String readAllFiltered(@NonNull InputStream inputStream, Filter2<String> filter, int maxLines) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8192);
        try {
            // With a cap, the oldest lines are dropped as new ones arrive, so only the last
            // maxLines accepted lines remain.
            List<String> strings = maxLines == NO_LIMIT ? new LinkedList<>() : new LimitedLinkedList<>(maxLines);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    // Reached at end of stream. An empty stream yields "".
                    return TextUtils.join("\n", strings);
                } else if (filter.apply(readLine)) {
                    strings.add(readLine);
                }
            }
        } finally {
            // Closing the reader also closes the wrapped InputStream, so callers must not reuse it
            // after this call.
            closeQuietly(bufferedReader);
        }
    }

    /**
     * Close errors are swallowed, so this is meant for cleanup paths where a failed close must not
     * hide the main result.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
