package xh;

/**
 * A function that takes 4 arguments.
 */
public interface r_2<P1, P2, P3, P4, R> extends mh.a_2<R> {
    /** Invokes the function with the specified arguments. */
    R o(P1 p1, P2 p2, P3 p3, P4 p4);
}
