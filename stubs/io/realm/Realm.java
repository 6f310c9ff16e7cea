// Stand-in for Realm's io.realm.Realm (Realm's native library does not load on the JVM): an
// in-memory object store shared by the whole process. Each model class is a table of plain model
// objects in the order they were written, keyed by the class's @PrimaryKey field where it has one.
// Writes copy the given objects in, with their nested model objects and RealmLists, so later
// changes to the caller's objects stay out of the store until they are written again. Writing an
// object under a key already stored updates the stored object in place, so results read before see
// the new values. Queries hand out the stored objects. One lock
// serialises write transactions and reads, so no reader sees a transaction half done, and a
// transaction that throws is rolled back. The store lives as long as the process, so closing an
// instance releases nothing.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Realm INSTANCE = new Realm();

    private static final ReentrantLock LOCK = new ReentrantLock();
    private static final Map<Class<?>, List<RealmModel>> TABLES = new HashMap<>();
    private static final Map<Class<?>, Map<Object, RealmModel>> KEYS = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    // The thread running the write transaction, and what rolling it back restores: each table's
    // rows before its first change, and each stored object's values before it was first updated.
    private static Thread writer;
    private static Map<Class<?>, List<RealmModel>> savedTables;
    private static Map<RealmModel, RealmModel> savedObjects;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public void executeTransaction(Transaction transaction) {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("A transaction was started inside another one on this thread");
        }
        LOCK.lock();
        writer = Thread.currentThread();
        savedTables = new HashMap<>();
        savedObjects = new IdentityHashMap<>();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            rollback();
            throw e;
        } finally {
            writer = null;
            savedTables = null;
            savedObjects = null;
            LOCK.unlock();
        }
    }

    @Override
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) {
            store(object);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add((E) store(object));
        }
        return stored;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        saveTable(clazz);
        table(clazz).clear();
        KEYS.remove(clazz);
    }

    /** Empties every table (CCApp.clearData calls it). */
    public void deleteAll() {
        checkInTransaction();
        for (Class<?> clazz : new ArrayList<>(TABLES.keySet())) {
            saveTable(clazz);
            table(clazz).clear();
            KEYS.remove(clazz);
        }
    }

    /** The stored objects of clazz that match, in table order, read under the store's lock. */
    @SuppressWarnings("unchecked")
    static <E> List<E> select(Class<E> clazz, Predicate<Object> condition) {
        LOCK.lock();
        try {
            List<E> rows = new ArrayList<>();
            for (RealmModel row : table(clazz)) {
                if (condition.test(row)) {
                    rows.add((E) row);
                }
            }
            return rows;
        } finally {
            LOCK.unlock();
        }
    }

    void deleteAll(Collection<?> objects) {
        checkInTransaction();
        for (Object object : objects) {
            Class<?> clazz = object.getClass();
            saveTable(clazz);
            List<RealmModel> rows = table(clazz);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    break;
                }
            }
            Field key = primaryKey(clazz);
            if (key != null) {
                keys(clazz).remove(get(key, object), object);
            }
        }
    }

    /** The stored field of clazz with that name, as a query or sort names it. */
    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no stored field named " + fieldName);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkInTransaction() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("The store was changed outside a transaction");
        }
    }

    private static RealmModel store(RealmModel object) {
        Class<?> clazz = object.getClass();
        RealmModel copy = copyOf(object);
        saveTable(clazz);
        Field key = primaryKey(clazz);
        if (key != null) {
            Object id = get(key, copy);
            RealmModel stored = keys(clazz).get(id);
            if (stored != null) {
                if (!savedObjects.containsKey(stored)) {
                    savedObjects.put(stored, copyOf(stored));
                }
                copyFields(copy, stored);
                return stored;
            }
            keys(clazz).put(id, copy);
        }
        table(clazz).add(copy);
        return copy;
    }

    private static void rollback() {
        for (Map.Entry<RealmModel, RealmModel> saved : savedObjects.entrySet()) {
            copyFields(saved.getValue(), saved.getKey());
        }
        for (Map.Entry<Class<?>, List<RealmModel>> saved : savedTables.entrySet()) {
            Class<?> clazz = saved.getKey();
            TABLES.put(clazz, saved.getValue());
            KEYS.remove(clazz);
            Field key = primaryKey(clazz);
            if (key != null) {
                for (RealmModel row : saved.getValue()) {
                    keys(clazz).put(get(key, row), row);
                }
            }
        }
    }

    private static void saveTable(Class<?> clazz) {
        if (!savedTables.containsKey(clazz)) {
            savedTables.put(clazz, new ArrayList<>(table(clazz)));
        }
    }

    private static List<RealmModel> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Map<Object, RealmModel> keys(Class<?> clazz) {
        return KEYS.computeIfAbsent(clazz, c -> new HashMap<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    // The fields Realm stores: every instance field of the model and its superclasses below
    // RealmObject, except transient ones.
    private static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> type = c; type != null && type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T copyOf(T object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T copy = (T) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName() + ": it has no constructor without arguments", e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, copyValue(field.get(from)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof RealmModel) {
            return copyOf(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<Object>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        return value;
    }
}
