/*
 * Immutable value pairing a library name with its version string, built by LibraryVersionFactory
 * and joined by LibraryVersionSummary.
 */
package app.licenses;

import java.util.Objects;

public final class LibraryVersion extends app.licenses.LibraryVersionBase {

    public LibraryVersion(String libraryName, String version) {
        // Both parts are checked before assignment, so a null throws NullPointerException with
        // that message and neither field is ever null.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    public final String libraryName;

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    public final String version;

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any LibraryVersionBase with the same name and version, not only to another
        // LibraryVersion.
        if (o instanceof app.licenses.LibraryVersionBase) {
            app.licenses.LibraryVersionBase that = (app.licenses.LibraryVersionBase) o;
            return (this.libraryName.equals(that.getLibraryName()))
                    && (this.version.equals(that.getVersion()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash, with int overflow wrapping
        // around.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
