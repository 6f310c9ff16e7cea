package xh;

/**
 * A function that takes 8 arguments.
 */
public interface v_2<P1, P2, P3, P4, P5, P6, P7, P8, R> extends mh.a_2<R> {
}
