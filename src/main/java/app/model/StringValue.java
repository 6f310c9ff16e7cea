/*
 * Realm model object wrapping a single string value. Its no-argument constructor delegates to the
 * one-argument form with an empty string.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;

import io.realm.internal.RealmObjectProxy;

public class StringValue extends RealmObject {

    public String value;

    public StringValue() {
        this("");
        // Managed Realm proxies need their object context before use
        boolean managed = this instanceof RealmObjectProxy;
        if (managed) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (managed) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StringValue(String value) {
        super();
        // A null value is rejected here, so a StringValue built through either constructor starts
        // with a non-null string. setValue itself does no such check.
        Intrinsics.checkNotNullParameter(value, "value");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setValue(value);
    }

    public String b() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
