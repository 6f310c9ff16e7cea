/*
 * Hand-built, element-free instance of annotation type a0_2; INSTANCE is the shared copy.
 */
package app.retrofit;

import java.lang.annotation.Annotation;

public final class MarkerAnnotation implements a0_2 {
    @Override
    public boolean equals(Object o) {
        return o instanceof a0_2;
    }

    @Override
    public int hashCode() {
        // Zero matches the Annotation hash rule for a type with no members and stays consistent
        // with equals.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@");
        sb.append(a0_2.class.getName());
        sb.append("()");
        return sb.toString();
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return a0_2.class;
    }

    public static final a0_2 INSTANCE = new MarkerAnnotation();
}
