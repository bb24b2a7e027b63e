/*
 * Inclusive time range in milliseconds, compared with snapshot timestamps after widening by the
 * configured delta.
 */
package app.sensors;

public class TimeWindow {
    private long start;
    private long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }

    long getEnd() {
        return end;
    }

    long getStart() {
        return start;
    }
}
