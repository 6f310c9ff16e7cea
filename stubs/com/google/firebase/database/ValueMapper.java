// Stand-in for the Firebase Realtime Database client's class mapper behind
// DataSnapshot.getValue(Class): converts the tree's plain values to the class the app asks for.
package com.google.firebase.database;

/**
 * Reads a stored value as String, Boolean or a number type (primitive or wrapper); Object gives
 * the value as stored. A whole Double reads as int or long; a number outside the asked type's
 * range fails.
 */
final class ValueMapper {
    private ValueMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) read(value, type);
    }

    private static Object read(Object value, Class<?> clazz) {
        if (value == null) return null;
        if (clazz == Object.class) return value;
        if (clazz == String.class) {
            if (value instanceof String) return value;
            throw cannotConvert(value, "String");
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            if (value instanceof Boolean) return value;
            throw cannotConvert(value, "boolean");
        }
        if (clazz == Integer.class || clazz == int.class) {
            double number = number(value, "int");
            if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
                throw new DatabaseException("The stored number " + value + " does not fit in an int");
            }
            return value instanceof Long ? (int) (long) (Long) value : (int) number;
        }
        if (clazz == Long.class || clazz == long.class) {
            double number = number(value, "long");
            if (value instanceof Long) return value;
            if (number < Long.MIN_VALUE || number > Long.MAX_VALUE) {
                throw new DatabaseException("The stored number " + value + " does not fit in a long");
            }
            return (long) number;
        }
        if (clazz == Double.class || clazz == double.class) return number(value, "double");
        if (clazz == Float.class || clazz == float.class) return (float) number(value, "float");
        throw new DatabaseException("A stored value cannot be read as " + clazz.getName());
    }

    private static double number(Object value, String target) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        throw cannotConvert(value, target);
    }

    private static DatabaseException cannotConvert(Object value, String target) {
        return new DatabaseException("A stored " + value.getClass().getSimpleName() + " cannot be read as " + target);
    }
}
