package crypto;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Second stage of reading a decrypted api token: the server URL-encodes the token before it
 * encrypts it.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
