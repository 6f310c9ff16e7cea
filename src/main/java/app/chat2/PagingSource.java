package app.chat2;

/**
 * A source of one chat's messages read from the realtime database through the query it builds.
 */
public interface PagingSource<T> {
    com.google.firebase.database.Query createQuery();
}
