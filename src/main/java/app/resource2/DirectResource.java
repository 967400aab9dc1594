/*
 * Wraps one non-null object as a Glide Resource: get hands it back unchanged, size is always 1,
 * and recycle releases nothing.
 */
package app.resource2;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Resource} class that provides fixed data to the caller.
 */
public abstract class DirectResource implements Resource {

    protected final Object data;

    public DirectResource(Object data) {
        // checkNotNull throws on null, so get never returns null.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public void recycle() {
    }

    @Override
    public final Object get() {
        return data;
    }
}
