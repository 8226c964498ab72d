/*
 * A LinkedList capped at a fixed size, which drops its oldest elements to make room for new ones.
 * Appending calls (add, addLast, offer, offerLast, push) all go through add, which removes the
 * head when the list is full. Inserting at the front is rejected, and ReaderUtils uses this list
 * to keep only the last N lines.
 */
package com.lannonia.common.wonhot.utils;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

final class LimitedLinkedList<E> extends LinkedList<E> {
    /**
     * Maximum number of elements kept. It is compared with size() using ==, so the list is
     * expected never to grow past it.
     */
    private final int capacity;

    public LimitedLinkedList(int capacity) {
        this.capacity = capacity;
    }

    /**
     * The bounds check uses the size before eviction. After removeFirst the size shrinks by one,
     * so the index is clamped. For example, with capacity 3 and [a,b,c], add(3,d) removes a,
     * clamps 3 to 2 and yields [b,c,d].
     */
    public void add(int index, E e) {
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        if (size() == this.capacity) {
            removeFirst();
        }
        super.add(Math.min(index, size()), e);
    }

    /**
     * Full lists lose their head before the new element is appended, so the size stays at
     * capacity.
     */
    public boolean add(E e) {
        if (size() == this.capacity) {
            removeFirst();
        }
        return super.add(e);
    }

    /**
     * Only accepts an insertion at the end, and it does no eviction of its own.
     */
    public boolean addAll(int index, Collection<? extends E> c) {
        if (index != size()) {
            throw new UnsupportedOperationException();
        }
        return super.addAll(index, c);
    }

    /**
     * First keeps only the last `capacity` items of the incoming collection, working on a copy so
     * that the caller's collection is not changed. It then removes enough old elements from the
     * front. For example, with capacity 3, list [a,b] and c=[x,y,z,w], c is cut to [y,z,w],
     * 2+3-3=2 elements are removed, and the result is [y,z,w].
     */
    public boolean addAll(@NonNull Collection<? extends E> c) {
        int futureSize = c.size();
        if (futureSize > this.capacity) {
            c = new LinkedList<>((Collection) c);
            for (int i = 0; i < futureSize - this.capacity; i++) {
                ((LinkedList) c).removeFirst();
            }
        }
        futureSize = (size() + c.size()) - this.capacity;
        if (futureSize > 0) {
            removeRange(0, futureSize);
        }
        return super.addAll(c);
    }

    /**
     * Rejected because adding at the head would keep the newest element first, against the
     * drop-oldest rule.
     */
    public void addFirst(E e) {
        throw new UnsupportedOperationException();
    }

    public void addLast(E e) {
        add(e);
    }

    public boolean offer(E e) {
        return add(e);
    }

    /**
     * Calls addFirst, so it always throws instead of returning true.
     */
    public boolean offerFirst(E e) {
        addFirst(e);
        return true;
    }

    public boolean offerLast(E e) {
        return add(e);
    }

    /**
     * Unlike plain LinkedList, push appends at the tail here, so it behaves like offer.
     */
    public void push(E e) {
        add(e);
    }

    /**
     * Elements are joined with no separator. A null element throws NullPointerException.
     */
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = iterator();
        while (it.hasNext()) {
            stringBuilder.append(it.next().toString());
        }
        return stringBuilder.toString();
    }
}
