/*
 * One shared instance, reached through getInstance, hands back the same Resource it receives and
 * ignores the context and the target size.
 */
package app.resource2;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * An identity transformation that does not modify the input resource.
 */
public final class IdentityTransformation implements Transformation {

    private static final Transformation INSTANCE = new IdentityTransformation();

    @SuppressWarnings("unchecked")
    public static IdentityTransformation getInstance() {
        // The cast always succeeds because INSTANCE is created as an IdentityTransformation.
        return (IdentityTransformation) INSTANCE;
    }

    private IdentityTransformation() { }


    @Override
    public Resource transform(
            Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adding nothing to the digest leaves the disk cache key unaffected by this transformation.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // no-op
    }
}
