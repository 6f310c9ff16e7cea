package xh;

/**
 * A function that takes no arguments.
 */
public interface a_2<R> extends mh.a_2<R> {
    /** Invokes the function. */
    R c();
}
