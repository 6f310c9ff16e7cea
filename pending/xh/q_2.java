package xh;

/**
 * A function that takes 3 arguments.
 */
public interface q_2<P1, P2, P3, R> extends mh.a_2<R> {
    /** Invokes the function with the specified arguments. */
    R h(P1 p1, P2 p2, P3 p3);
}
