/*
 * Null-aware list helpers: addIfNotNull skips null elements, and isListEmpty treats a null list as
 * empty.
 */
package com.dorrenia.wish.util2;

import java.util.List;

public final class CollectionUtils {
    public static <T> void addIfNotNull(List<T> list, T obj) {
        if (obj != null) {
            list.add(obj);
        }
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
