/*
 * Instance factory that builds a LibraryVersion from a fixed library name and the version its
 * provider reports for the container's Context.
 */
package app.licenses;

import android.content.Context;

import app.components.DependencyContainer;
import app.components.InstanceFactory;

public final class LibraryVersionFactory implements InstanceFactory {
    public final String libraryName;

    public final LibraryVersionRegistrar.VersionNameProvider<Context> versionProvider;

    public LibraryVersionFactory(String libraryName, LibraryVersionRegistrar.VersionNameProvider<Context> versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(DependencyContainer componentContainer) {
        String libraryName = this.libraryName;
        // The provider is called on every create, with the Context fetched from the container at
        // that moment.
        String version = versionProvider.provideVersion((Context) componentContainer.get(Context.class));
        return new LibraryVersion(libraryName, version);
    }
}
