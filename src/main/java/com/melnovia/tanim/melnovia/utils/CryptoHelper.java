package com.melnovia.tanim.melnovia.utils;

import android.util.Base64;

import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher the app and its server share for passwords and the api token: AES/CBC/PKCS5Padding
 * with the key and IV of the api_cipher_key and api_cipher_iv settings, carried as Base64.
 */
public final class CryptoHelper {
    private static CryptoHelper instance;

    private final SecretKeySpec key;

    private final IvParameterSpec iv;

    private CryptoHelper(byte[] key, byte[] iv) {
        this.key = new SecretKeySpec(key, "AES");
        this.iv = new IvParameterSpec(iv);
    }

    public static synchronized CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper(hex(App.getContext().getString(R.string.api_cipher_key)),
                    hex(App.getContext().getString(R.string.api_cipher_iv)));
        }
        return instance;
    }

    public static String encodeToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public byte[] encrypt(String plain) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(String encoded) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, Base64.decode(encoded, Base64.DEFAULT));
    }

    private byte[] run(int mode, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, iv);
        return cipher.doFinal(input);
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
