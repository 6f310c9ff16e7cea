/*
 * Factory that picks a shared, stateless converter by target type. a() returns a passthrough when
 * the class that c0_2.f derives from the type is an app.certificates.c0_2. b() chooses among the
 * e0_2, Void and kotlin.Unit cases and returns null for every other type. Each nested converter is
 * a singleton held in INSTANCE, so the factory allocates nothing per call.
 */
package app.retrofit;

import app.certificates.e0_2;

import encoding.w_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class CoreConverterFactory extends f_2.a_2 {
    /**
     * Kept per factory instance and written only by b(), so a new factory tries the kotlin.Unit
     * lookup again.
     */
    public boolean kotlinSupported = true;

    @Override
    public f_2<?, app.certificates.c0_2> a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, y_2 retrofit) {
        if(app.certificates.c0_2.class.isAssignableFrom(c0_2.f(type))) {
            CoreConverterFactory.ResponseBodyPassthrough converter = CoreConverterFactory.ResponseBodyPassthrough.INSTANCE;
            return (f_2)converter;
        } else {
            return null;
        }
    }

    @Override
    public f_2<e0_2, ?> b(Type type, Annotation[] annotations, y_2 retrofit) {
        if(type == e0_2.class) {
            // When c0_2.i matches w_2 among the annotations, the e0_2 value is returned open and
            // unread; otherwise ResponseBodyReader consumes it and closes it.
            return c0_2.i(annotations, w_2.class) ? (f_2)CoreConverterFactory.RequestBodyPassthrough.INSTANCE : (f_2)CoreConverterFactory.ResponseBodyReader.INSTANCE;
        } else if(type == Void.class) {
            return (f_2)CoreConverterFactory.VoidBodyConverter.INSTANCE;
        } else if(this.kotlinSupported) {
            // If kotlin.Unit is missing at runtime, the class reference throws NoClassDefFoundError.
            // After the first failure the check is skipped for good.
            try {
                if(type == kotlin.Unit.class) {
                    return (f_2)CoreConverterFactory.UnitBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError e) {
                this.kotlinSupported = false;
            }
        }

        // Reached for every other type, and also for kotlin.Unit once kotlinSupported is false.
        return null;
    }

    public static final class ResponseBodyReader implements f_2 {
        public static final CoreConverterFactory.ResponseBodyReader INSTANCE = new CoreConverterFactory.ResponseBodyReader();

        @Override
        public Object a(Object o) {
            e0_2 body = (e0_2) o;
            // The finally closes the body whether c0_2.a returns or throws, so the reader owns the
            // body and releases it.
            try {
                return c0_2.a(body);
            } finally {
                body.close();
            }
        }
    }

    public static final class RequestBodyPassthrough implements f_2 {
        public static final CoreConverterFactory.RequestBodyPassthrough INSTANCE = new CoreConverterFactory.RequestBodyPassthrough();

        @Override
        public Object a(Object o) {
            // Returns the same object without closing it, so the caller takes over ownership of
            // the body.
            return (e0_2) o;
        }
    }

    public static final class UnitBodyConverter implements f_2 {
        public static final CoreConverterFactory.UnitBodyConverter INSTANCE = new CoreConverterFactory.UnitBodyConverter();

        /**
         * Discards the body, closing it so the connection is released, and returns kotlin.Unit.INSTANCE.
         */
        @Override
        public Object a(Object o) {
            ((e0_2) o).close();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class VoidBodyConverter implements f_2 {
        public static final CoreConverterFactory.VoidBodyConverter INSTANCE = new CoreConverterFactory.VoidBodyConverter();

        @Override
        public Object a(Object o) {
            ((e0_2) o).close();
            // Closes the body and returns null, the only value a Void result can hold.
            return null;
        }
    }

    public static final class ToStringConverter implements f_2 {
        public static final CoreConverterFactory.ToStringConverter INSTANCE = new CoreConverterFactory.ToStringConverter();

        @Override
        public Object a(Object o) {
            // Throws NullPointerException for a null input.
            return o.toString();
        }
    }

    public static final class ResponseBodyPassthrough implements f_2 {
        public static final CoreConverterFactory.ResponseBodyPassthrough INSTANCE = new CoreConverterFactory.ResponseBodyPassthrough();

        @Override
        public Object a(Object o) {
            // This is a cast only; a value of any other type fails with ClassCastException.
            return (app.certificates.c0_2) o;
        }
    }
}
