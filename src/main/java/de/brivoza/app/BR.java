package de.brivoza.app;

/**
 * Ids of the bindable properties, as data binding generates them. Most bindings and view models
 * use the ids as numbers; the ones here are those the code names.
 */
public class BR {
    public static final int _all = 0;
    public static final int created = 15;
    public static final int progressState = 49;
    public static final int reloaded = 56;
    public static final int sentStatus = 59;
}
