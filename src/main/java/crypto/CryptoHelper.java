package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes free text the user writes (an exam comment, feedback) for the request that carries it:
 * Base64 (no line breaks) of its UTF-8 bytes, which the server reads back with any Base64 decoder.
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
