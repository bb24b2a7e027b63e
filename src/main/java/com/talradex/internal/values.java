package com.talradex.internal;

/**
 * A log sink of APIGuard: it is handed each record and told the level it keeps.
 */
public interface values {
    void getHeaders(headers record);

    void getUrl(getMethod level);

    /** Log levels, lowest first; getBody() is the level's id. */
    enum getMethod {
        AGRequest, getUrl;

        public int getBody() {
            return ordinal();
        }

        /** The level with the given id; unknown ids give the lowest level. */
        public static getMethod getMethod(int id) {
            getMethod[] levels = values();
            return id >= 0 && id < levels.length ? levels[id] : AGRequest;
        }
    }

    /** The source of a record, named by AGRequest(). */
    interface getUrl {
        String AGRequest();
    }
}
