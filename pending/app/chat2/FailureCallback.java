package app.chat2;

public final class FailureCallback implements f7.d {
    public final xh.l_2 function;

    public FailureCallback(xh.l_2 function1) {
        this.function = function1;
    }

    /**
     * Hands the exception to the wrapped function unchanged; nothing is returned.
     */
    @Override
    public final void c(Exception exc) {
        xh.l_2 function1 = this.function;
        u.b_2.o(exc, "p0");
        function1.invoke(exc);
    }
}
