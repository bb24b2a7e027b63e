/*
 * A nested holder carries one public mutable field, which callers read and write directly with no
 * checks.
 */
package com.dorrenia.wish.util2;

/**
 * Media picked for an upload.
 */
public class MediaUtil {

    /**
     * What a picked video must meet: the longest it may run, in milliseconds (0 for no limit).
     */
    public static class FileCallback {
        public long maxDurationMs;
    }
}
