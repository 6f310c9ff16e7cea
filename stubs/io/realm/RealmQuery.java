// Stand-in for Realm's io.realm.RealmQuery (Realm's native library does not load on the JVM): a
// query on one model class of Realm (the in-memory store). Conditions are joined with AND; field
// names are the model's field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> condition = row -> true;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        return and(row -> Objects.equals(Realm.get(field, row), value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Field field = Realm.field(clazz, fieldName);
        List<String> list = Arrays.asList(values);
        return and(row -> list.contains(Realm.get(field, row)));
    }

    // A null field value matches no comparison.
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        Field field = Realm.field(clazz, fieldName);
        return and(row -> {
            Object fieldValue = Realm.get(field, row);
            return fieldValue != null && ((Number) fieldValue).longValue() >= value;
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        Field field = Realm.field(clazz, fieldName);
        return and(row -> {
            Object fieldValue = Realm.get(field, row);
            return fieldValue != null && ((Number) fieldValue).longValue() <= value;
        });
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        // The matching rows are gathered once, here, so later writes do not add rows to or remove
        // rows from these results, unlike Realm, whose RealmResults stay live and update as the
        // store changes.
        RealmResults<E> results = new RealmResults<>(realm, clazz, Realm.select(clazz, condition));
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> and(Predicate<Object> next) {
        condition = condition.and(next);
        return this;
    }
}
