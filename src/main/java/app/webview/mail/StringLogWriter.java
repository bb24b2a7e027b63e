package app.webview.mail;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * PrintWriter that buffers everything in memory so it can be read back as one string.
 */
public class StringLogWriter extends PrintWriter{

    public StringLogWriter(int initialSize) {
        super(new StringWriter(initialSize));
    }

    /**
     * Flushes first so buffered writes reach the StringWriter before it is read.
     */
    public String getContent(){
        flush();
        return ((StringWriter) this.out).toString();
    }
}
