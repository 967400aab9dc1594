/*
 * Ordered registry pairing classes with Glide ResourceEncoder values. Lookup scans in registration
 * order and returns the first value whose class equals the queried class or is a supertype of it,
 * or null when none matches. Methods are synchronized on the instance.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ClassRegistry {
    private final List entries = new ArrayList();

    private static final class ValueEntry {
        private final Class type;
        final ResourceEncoder value;

        ValueEntry(Class cls, ResourceEncoder invoker) {
            this.type = cls;
            this.value = invoker;
        }

        boolean matches(Class cls) {
            return this.type.isAssignableFrom(cls);
        }
    }

    /**
     * Entries are appended, never replaced, so an earlier supertype registration shadows later,
     * narrower ones.
     */
    public synchronized void register(Class cls, ResourceEncoder invoker) {
        this.entries.add(new ValueEntry(cls, invoker));
    }

    public synchronized ResourceEncoder lookup(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ValueEntry valueEntry = (ValueEntry) this.entries.get(i);
            if (valueEntry.matches(cls)) {
                return valueEntry.value;
            }
        }
        return null;
    }
}
