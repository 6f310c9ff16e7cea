package xh;

/**
 * A function that takes 7 arguments.
 */
public interface u_2<P1, P2, P3, P4, P5, P6, P7, R> extends mh.a_2<R> {
}
