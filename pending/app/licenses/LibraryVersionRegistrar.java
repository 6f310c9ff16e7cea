package app.licenses;

import android.content.Context;

import app.components.ComponentSpec;
import app.components.DependencySpec;

/** Builds the component that provides a library's version. */
public class LibraryVersionRegistrar {

    /**
     * The component is provided as LibraryVersionBase. It declares Context as a dependency because
     * the factory looks Context up in the container.
     */
    public static ComponentSpec<?> createComponent(
            String libraryName,
            LibraryVersionRegistrar.VersionNameProvider<Context> versionProvider) {

        ComponentSpec.SpecBuilder builder = ComponentSpec.builder(app.licenses.LibraryVersionBase.class);
        builder.mode = 1;
        builder.addDependency(new DependencySpec(Context.class, 1, 0));
        builder.instanceFactory =
                new LibraryVersionFactory(libraryName, versionProvider);
        return builder.build();
    }

    /** Implement this to provide the version name of a given library. */
    public interface VersionNameProvider<T> {
        /** Provides the version name of the library itself. */
        String provideVersion(T context);
    }
}
