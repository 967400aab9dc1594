/*
 * Keeps Glide Encoder values keyed by class in registration order. Methods are synchronized on the
 * instance, so register and lookup do not interleave.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {
    private final List entries = new ArrayList();

    private static final class TypeEntry {
        private final Class type;
        final Encoder value;

        TypeEntry(Class cls, Encoder handler) {
            this.type = cls;
            this.value = handler;
        }

        boolean matches(Class cls) {
            return this.type.isAssignableFrom(cls);
        }
    }

    /**
     * Entries are appended, never replaced, so a broader type registered earlier wins. For
     * example, Object registered before String returns the Object entry for String.
     */
    public synchronized void register(Class cls, Encoder handler) {
        this.entries.add(new TypeEntry(cls, handler));
    }

    // Returns the first registered value whose type is a supertype of the given class
    public synchronized Encoder lookup(Class cls) {
        for (TypeEntry typeEntry : (List<TypeEntry>) this.entries) {
            if (typeEntry.matches(cls)) {
                return typeEntry.value;
            }
        }
        return null;
    }
}
