package xh;

/**
 * A function that takes 9 arguments.
 */
public interface w_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends mh.a_2<R> {
}
