package app.resource2;

import android.content.Context;

import app.resource.CreatorDao;

import java.security.MessageDigest;

import transform.ResourceTransformation;

/**
 * An identity transformation that does not modify the input resource.
 */
public final class IdentityTransformation implements ResourceTransformation {

    /**
     * This is the single shared instance; the private constructor stops any others from being
     * made.
     */
    private static final ResourceTransformation INSTANCE = new IdentityTransformation();

    @SuppressWarnings("unchecked")
    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) INSTANCE;
    }

    private IdentityTransformation() { }


    @Override
    public CreatorDao transform(
            Context context, CreatorDao resource, int outWidth, int outHeight) {
        // The input is returned as is; outWidth and outHeight are ignored.
        return resource;
    }

    /**
     * Nothing is written, so this transformation leaves the cache key unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // no-op
    }
}
