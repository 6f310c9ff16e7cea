/*
 * Abstract name and version pair that summaries join and equality compares.
 */
package app.licenses;

public abstract class LibraryVersionBase {

    public abstract String getLibraryName();

    public abstract String getVersion();

}
