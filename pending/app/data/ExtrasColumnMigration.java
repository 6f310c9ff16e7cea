/*
 * Schema migration step that adds a nullable extras BLOB column to transport_contexts, creates a
 * unique index over backend_name, priority and extras, and only then drops the older
 * contexts_backend_priority index.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import app.data.x_2;

public final class ExtrasColumnMigration implements x_2.a_2 {
    public static final ExtrasColumnMigration INSTANCE = new ExtrasColumnMigration();

    @Override
    public final void a(SQLiteDatabase database) {
        String ignored = x_2.n;
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
