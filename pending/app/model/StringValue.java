package app.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.y1;

import realmproxy.ManagedObject;

/**
 * Realm-stored wrapper around one string; b() returns the stored value.
 */
public class StringValue extends RealmObject implements y1 {

    public String value;

    public StringValue() {
        this("");
        // Managed Realm proxies need their object context before use
        boolean managed = this instanceof ManagedObject;
        if (managed) {
            ((ManagedObject) this).injectObjectContext();
        }
        if (managed) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    /**
     * Rejects a null value before storing it. The no-argument constructor passes an empty string,
     * so value is never null right after construction.
     */
    public StringValue(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
        setValue(value);
    }

    @Override
    public String b() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
