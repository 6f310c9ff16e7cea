package xh;

/**
 * A function that takes 2 arguments.
 */
public interface p_2<P1, P2, R> extends mh.a_2<R> {
    /** Invokes the function with the specified arguments. */
    R i(P1 p1, P2 p2);
}
