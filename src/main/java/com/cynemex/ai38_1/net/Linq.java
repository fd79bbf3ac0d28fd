/*
 * Wraps a list so each item can be mapped into a new Linq over a fresh list, then joined into one
 * string.
 */
package com.cynemex.ai38_1.net;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Maps a list and joins the results.
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list == null ? new ArrayList<>() : list);
    }

    public <R> Linq<R> map(Function<T, R> function) {
        List<R> mapped = new ArrayList<>();
        for (T item : list) {
            mapped.add(function.apply(item));
        }
        return new Linq<>(mapped);
    }

    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The first item gets no separator, so [1, 2, 3] joined with "," gives "1,2,3". A null
            // or empty list gives "".
            builder.append(i == 0 ? "" : separator).append(list.get(i));
        }
        return builder.toString();
    }
}
