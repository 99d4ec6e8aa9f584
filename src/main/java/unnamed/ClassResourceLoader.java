/*
 * Opens a classpath resource as a stream, using this class's loader and falling back to the system
 * loader when that loader is null.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassResourceLoader {
    @Nullable
    public final InputStream openResource(@NotNull String str) {
        try {
            ParameterChecks.checkNotNull(str, "path");
            ClassLoader classLoader = ClassResourceLoader.class.getClassLoader();
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(str);
            }
            URL resource = classLoader.getResource(str);
            if (resource == null) {
                // A resource the loader cannot find gives null rather than an exception.
                return null;
            }
            URLConnection openConnection = resource.openConnection();
            // With caching off, the stream comes from a fresh connection instead of a cached one.
            openConnection.setUseCaches(false);
            return openConnection.getInputStream();
        } catch (Throwable t) {
            // Any failure, including a checked IOException, is rethrown as is and not wrapped.
            // sneakyThrow always throws, so its return value is only there to satisfy the
            // compiler.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
