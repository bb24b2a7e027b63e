package f.a.b;

/**
 * Receives the outcome of a challenge; exactly one of these is called.
 */
public interface b {

    /** The user cancelled the challenge. */
    void b();

    /** The challenge timed out. */
    void c();

    void d(k_2 runtimeErrorEvent);

    void f(c completionEvent);

    void g(e_2 protocolErrorEvent);
}
