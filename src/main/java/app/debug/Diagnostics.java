/*
 * Each begin call returns a new StringBuilder seeded with the label; the one shared Trace instance
 * keeps no state between calls.
 */
package app.debug;

/**
 * Debug tracing: Trace.builder.begin(label) starts a trace line that callers append to.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static final class Trace {
        public static final Trace builder = new Trace();

        public StringBuilder begin(String label) {
            return new StringBuilder(label);
        }
    }
}
