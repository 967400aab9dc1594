// Stand-in for the app's backend: a replacement written from the app's callers and models.
// This file holds the protocol cipher shared with the app (AES/CBC/PKCS5Padding, key and IV from seed.json).
package backend;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * apiToken on the wire = Base64(standard, padded, one line) of AES/CBC/PKCS5(key, iv) over the UTF-8
 * bytes of URLEncoder.encode(plainToken, UTF-8). Passwords use the same cipher without the
 * URL-encoding stage; the server only stores and compares them, the helpers exist for seeding and tests.
 */
public final class ProtocolCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public ProtocolCipher(String keyHex, String ivHex) {
        byte[] k = hex(keyHex, "cipher_key");
        byte[] v = hex(ivHex, "cipher_iv");
        this.key = new SecretKeySpec(k, "AES");
        this.iv = new IvParameterSpec(v);
    }

    public String encryptToken(String plainToken) {
        return encrypt(URLEncoder.encode(plainToken, StandardCharsets.UTF_8));
    }

    public String decryptToken(String wire) {
        return URLDecoder.decode(decrypt(wire), StandardCharsets.UTF_8);
    }

    public String encryptPassword(String plain) {
        return encrypt(plain);
    }

    public String decryptPassword(String wire) {
        return decrypt(wire);
    }

    private String encrypt(String text) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    private String decrypt(String wire) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(c.doFinal(Base64.getDecoder().decode(wire)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalArgumentException("not a value produced by the protocol cipher", e);
        }
    }

    private static byte[] hex(String s, String name) {
        if (s == null || s.length() != 32 || !s.matches("[0-9a-fA-F]+")) {
            throw new IllegalArgumentException(name + " must be 32 hex digits (16 bytes), got: " + s);
        }
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
