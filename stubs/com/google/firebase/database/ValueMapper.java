// Stand-in for the Firebase Realtime Database client's class mapper behind
// DataSnapshot.getValue(Class): converts the tree's plain values to the class the app asks for.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Numbers widen and narrow as Firebase does (a whole Double reads as int or long, out-of-range
 * values fail); beans are filled through public setters and public fields named after the keys.
 */
final class ValueMapper {
    private ValueMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) return toMap(value, arguments[1]);
            if (Collection.class.isAssignableFrom(raw)) return toList(value, arguments[0]);
            return toBean(value, raw);
        }
        if (type instanceof WildcardType) return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return convert(value, ((TypeVariable<?>) type).getBounds()[0]);
        if (type instanceof GenericArrayType) throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        Class<?> clazz = (Class<?>) type;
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
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + value + ". Did you mean to use a long or double instead of an int?");
            }
            return value instanceof Long ? (int) (long) (Long) value : (int) number;
        }
        if (clazz == Long.class || clazz == long.class) {
            double number = number(value, "long");
            if (value instanceof Long) return value;
            if (number < Long.MIN_VALUE || number > Long.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 64-bit long range: " + value + ". Did you mean to use a double instead of a long?");
            }
            return (long) number;
        }
        if (clazz == Double.class || clazz == double.class) return number(value, "double");
        if (clazz == Float.class || clazz == float.class) return (float) number(value, "float");
        if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == Character.class) {
            throw new DatabaseException("Deserializing values to " + clazz.getSimpleName() + " is not supported");
        }
        if (clazz.isEnum()) {
            if (!(value instanceof String)) throw cannotConvert(value, clazz.getName());
            for (Object constant : clazz.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + clazz.getName() + " for value \"" + value + "\"");
        }
        if (Map.class.isAssignableFrom(clazz)) return toMap(value, Object.class);
        if (Collection.class.isAssignableFrom(clazz)) return toList(value, Object.class);
        if (clazz.isArray()) throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        return toBean(value, clazz);
    }

    private static double number(Object value, String target) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        throw cannotConvert(value, target);
    }

    private static DatabaseException cannotConvert(Object value, String target) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + target);
    }

    private static Map<String, Object> toMap(Object value, Type valueType) {
        Map<String, Object> result = new HashMap<>();
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) result.put(Integer.toString(i), convert(list.get(i), valueType));
            }
            return result;
        }
        if (!(value instanceof Map)) throw cannotConvert(value, "Map");
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            result.put((String) entry.getKey(), convert(entry.getValue(), valueType));
        }
        return result;
    }

    private static List<Object> toList(Object value, Type elementType) {
        List<Object> result = new ArrayList<>();
        if (value instanceof Map) {
            for (Object element : ((Map<?, ?>) value).values()) result.add(convert(element, elementType));
            return result;
        }
        if (!(value instanceof List)) throw cannotConvert(value, "List");
        for (Object element : (List<?>) value) result.add(convert(element, elementType));
        return result;
    }

    private static Object toBean(Object value, Class<?> clazz) {
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + value.getClass().getName() + " to type " + clazz.getName());
        }
        Object bean;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + clazz.getName() + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + clazz.getName() + ": " + e);
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String property = (String) entry.getKey();
            try {
                if (!setProperty(bean, clazz, property, entry.getValue())) {
                    Log.w("ClassMapper", "No setter/field for " + property + " found on class " + clazz.getName());
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set " + property + " on " + clazz.getName() + ": " + e);
            }
        }
        return bean;
    }

    /** A public setter setFoo(x) or a public field foo for the property "foo"; a setter wins. */
    private static boolean setProperty(Object bean, Class<?> clazz, String property, Object value) throws ReflectiveOperationException {
        for (Method method : clazz.getMethods()) {
            if (method.getName().startsWith("set") && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class
                    && property.equals(propertyName(method.getName().substring(3)))) {
                method.invoke(bean, convert(value, method.getGenericParameterTypes()[0]));
                return true;
            }
        }
        for (Field field : clazz.getFields()) {
            if (field.getName().equals(property) && !Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.set(bean, convert(value, field.getGenericType()));
                return true;
            }
        }
        return false;
    }

    /** "FooBar" gives "fooBar", "URL" gives "url": the leading capitals are lowered. */
    private static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
