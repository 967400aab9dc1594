/*
 * Registry of Glide ResourceDecoder entries grouped into named buckets. The keys list fixes bucket
 * priority, and each bucket keeps its registration order. Each entry records an input class and an
 * output class. lookup collects every matching decoder in that combined order, findDistinct
 * collects the distinct output classes instead, and reorder changes the bucket priority. All
 * methods synchronize on the instance.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {
    private final List keys = new ArrayList();
    private final Map handlersByKey = new HashMap();

    private static class HandlerEntry {
        private final Class inputType;
        final ResourceDecoder handler;
        final Class outputType;

        public HandlerEntry(Class cls, Class cls2, ResourceDecoder invoker) {
            this.inputType = cls;
            this.outputType = cls2;
            this.handler = invoker;
        }

        // Input must be a subtype of the registered input; registered output must fit the requested output
        public boolean matches(Class cls, Class cls2) {
            // Example: an entry registered for input InputStream with output Bitmap matches a
            // query for FileInputStream producing Object, but not one producing String.
            return this.inputType.isAssignableFrom(cls) && cls2.isAssignableFrom(this.outputType);
        }
    }

    /**
     * This creates a bucket on first use and appends its name to the end of the keys list, so a
     * name first registered after a reorder gets the lowest priority.
     */
    private synchronized List bucketFor(String str) {
        List list;
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        list = (List) this.handlersByKey.get(str);
        if (list == null) {
            list = new ArrayList();
            this.handlersByKey.put(str, list);
        }
        return list;
    }

    public synchronized void register(String str, ResourceDecoder invoker, Class cls, Class cls2) {
        bucketFor(str).add(new HandlerEntry(cls, cls2, invoker));
    }

    /**
     * This returns a new list that is empty when nothing matches, never null. The order is bucket
     * priority first, then registration within each bucket.
     */
    public synchronized List lookup(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) this.keys) {
            List list = (List) this.handlersByKey.get(str);
            // Names supplied only through reorder have no bucket, so they are skipped here.
            if (list != null) {
                for (HandlerEntry handlerEntry : (List<HandlerEntry>) list) {
                    if (handlerEntry.matches(cls, cls2)) {
                        arrayList.add(handlerEntry.handler);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized List findDistinct(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) this.keys) {
            List list = (List) this.handlersByKey.get(str);
            if (list != null) {
                for (HandlerEntry handlerEntry : (List<HandlerEntry>) list) {
                    // The contains check keeps the first-seen order and drops repeats, so several
                    // decoders producing Bitmap contribute Bitmap once.
                    if (handlerEntry.matches(cls, cls2) && !arrayList.contains(handlerEntry.outputType)) {
                        arrayList.add(handlerEntry.outputType);
                    }
                }
            }
        }
        return arrayList;
    }

    // Puts the given keys first, followed by the remaining keys in their previous order
    public synchronized void reorder(List list) {
        ArrayList arrayList = new ArrayList(this.keys);
        this.keys.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.keys.add((String) it.next());
        }
        for (String str : (List<String>) arrayList) {
            // Names in the given list are taken even if no bucket exists for them. A name listed
            // twice is kept twice.
            if (!list.contains(str)) {
                this.keys.add(str);
            }
        }
    }
}
