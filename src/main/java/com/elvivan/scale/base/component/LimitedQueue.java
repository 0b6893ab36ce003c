package com.elvivan.scale.base.component;

import java.util.LinkedList;

/**
 * A queue that keeps only the latest limit items: put adds at the end and drops the oldest ones
 * beyond the limit.
 */
public class LimitedQueue<E> extends LinkedList<E> {

    private int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    /**
     * Only put trims; add, offer and push inherited from LinkedList ignore the limit.
     */
    public void put(E e) {
        add(e);
        // Example: with limit 2, putting a, b, c leaves b, c.
        while (size() > limit) {
            removeFirst();
        }
    }
}
