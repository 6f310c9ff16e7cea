/*
 * Schema migration step that adds a payload_encoding TEXT column to events; since no default is
 * given, rows already in the table hold NULL there.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import app.data.x_2;

public final class PayloadEncodingMigration implements x_2.a_2 {
    public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    @Override
    public final void a(SQLiteDatabase database) {
        String ignored = x_2.n;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
