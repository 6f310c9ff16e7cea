/*
 * Defines an abstract integer source whose shared companion forwards each nextInt call to a static
 * implementation, obtained once by sh.b_2.a.b() during class initialization.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {
    
    public static final class SerializableRandom extends RandomSource implements Serializable {
        
        public SerializableRandom(DefaultConstructorMarker marker) {}
        
        @Override
        public int nextInt() {
            // Delegates to the static implementation, so every call on any SerializableRandom
            // draws from the same shared source.
            return implementation.nextInt();
        }
    }
    
    public static final SerializableRandom companion = new SerializableRandom(null);
    
    /**
     * companion is built before this runs; its nextInt reads implementation only when called.
     */
    public static final RandomSource implementation = sh.b_2.a.b();

    public abstract int nextInt();
}
