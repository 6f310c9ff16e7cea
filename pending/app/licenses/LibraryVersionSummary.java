/*
 * Builds a version string from library versions: a fixed part joined once at construction and a
 * live part read from a TaggedHolder on each getVersionInfo call.
 */
package app.licenses;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionSummary implements VersionInfoProvider {

    /**
     * Joins entries as name/version separated by single spaces in iteration order, e.g. a 1.0 and
     * b 2 give "a/1.0 b/2"; an empty set gives no text.
     */
    public static String joinLibraryVersions(Set<app.licenses.LibraryVersionBase> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<app.licenses.LibraryVersionBase> iterator = versions.iterator();
        while (iterator.hasNext()) {
            app.licenses.LibraryVersionBase version = iterator.next();
            builder.append(version.getLibraryName());
            builder.append('/');
            builder.append(version.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String versionSummary;

    public final TaggedHolder source;

    public LibraryVersionSummary(Set<app.licenses.LibraryVersionBase> versions, TaggedHolder source) {
        this.versionSummary = joinLibraryVersions(versions);
        this.source = source;
    }

    @Override
    public String getVersionInfo() {
        // The space is added only when the holder's set has entries, so no trailing space appears.
        if (source.getLibraryVersions().isEmpty()) {
            return versionSummary;
        } else {
            return versionSummary + " " + joinLibraryVersions(source.getLibraryVersions());
        }
    }

}
