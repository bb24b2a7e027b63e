/*
 * Immutable record of a tag's name with two times, one on the uptime clock and one on the wall
 * clock, all set once at construction.
 */
package app.gesture;

/**
 * A named mark in the interaction stream, stamped on the uptime and the wall clock.
 */
public class GestureTag {
    private final String name;
    private final long timestamp;
    private final long epochTs;

    public GestureTag(String name, long timestamp, long epochTs) {
        this.name = name;
        this.timestamp = timestamp;
        this.epochTs = epochTs;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getEpochTs() {
        return epochTs;
    }
}
