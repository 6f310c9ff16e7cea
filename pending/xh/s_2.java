package xh;

/**
 * A function that takes 5 arguments.
 */
public interface s_2<P1, P2, P3, P4, P5, R> extends mh.a_2<R> {
}
