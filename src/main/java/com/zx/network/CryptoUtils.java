/*
 * Static helpers for symmetric encryption, hashing and HMAC key derivation on top of the JCA
 * Cipher, MessageDigest and Mac APIs. Algorithm names come either from the caller or from decoded
 * constants. encryptGcm and decryptGcm share one framing: a 12-byte random IV followed by the
 * ciphertext and its 128-bit tag, and the same associated-data string must be given on both sides.
 * Key derivation and hashText log their failures and return null or an empty string instead of
 * throwing.
 */
package com.zx.network;

import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * 加密工具类
 */
public class CryptoUtils {
    /**
     * Shared by every encryptGcm call to draw fresh IV bytes.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * 使用指定算法解密数据
     */
    public static byte[] decryptCipher(String transform, SecretKey key, IvParameterSpec iv, byte[] data)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // A new Cipher per call keeps no state between calls; wrong padding or a wrong key shows
        // up as an exception from doFinal.
        Cipher cipher = Cipher.getInstance(transform);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * 使用指定算法加密数据
     */
    public static byte[] encryptCipher(String transform, SecretKey key, IvParameterSpec iv, byte[] data)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(transform);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * 计算数字摘要
     */
    public static String digest(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        // The digest bytes become two hex characters each through toHex.
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(data);
        return toHex(md.digest());
    }

    /**
     * 用 HMAC 从 seed 派生密钥
     */
    public static SecretKey deriveHmacKey(byte[] seed, String version) {
        // The UTF-8 bytes of version are the HMAC key and seed is the message; the whole MAC
        // output becomes the new key's bytes, so the key is as long as the MAC. Any failure
        // returns null, so callers must check for it.
        try {
            Mac hmac = Mac.getInstance(StringDecoder.decrypt(""));
            SecretKeySpec key = new SecretKeySpec(version.getBytes(StandardCharsets.UTF_8),
                    StringDecoder.decrypt(""));
            hmac.init(key);
            String algorithm = StringDecoder.decrypt("");
            return new SecretKeySpec(hmac.doFinal(seed), algorithm);
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
            return null;
        }
    }

    public static String hashText(String text, String algorithm) {
        // Null or empty text returns "" without hashing, and an unknown algorithm also returns "".
        if (TextUtils.isEmpty(text)) return "";
        try {
            return digest(algorithm, text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            SdkLogger.logThrowable(e);
            return "";
        }
    }

    public static byte[] encryptGcm(String plaintext, SecretKey key, String aad) throws Exception {
        // 12 bytes is the IV length decryptGcm reads back from offset 0; drawing a fresh random IV
        // on each call avoids reusing a nonce under the same key.
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(StringDecoder.decrypt(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        // The associated data is authenticated but not encrypted; decrypting with a different aad
        // fails the tag check.
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] encrypted = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        // Output is IV, then ciphertext, then the 16-byte tag that doFinal appends; for example, a
        // 5-byte plaintext gives 12 + 5 + 16 = 33 bytes.
        ByteBuffer buf = ByteBuffer.allocate(iv.length + encrypted.length);
        buf.put(iv);
        buf.put(encrypted);
        return buf.array();
    }

    public static String decryptGcm(byte[] combined, SecretKey key, String aad) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decrypt(""));
        // The IV is read from the first 12 bytes of combined; an input too short to hold an IV and
        // a 16-byte tag (under 28 bytes) fails with an exception.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, combined, 0, 12));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        // doFinal checks the tag before returning plaintext, so a changed buffer or the wrong key
        // or aad throws instead of yielding data.
        byte[] decrypted = cipher.doFinal(combined, 12, combined.length - 12);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Uses the same HMAC construction as deriveHmacKey with salt as the key, but keeps only the
     * first 16 bytes of the MAC, giving a 128-bit key. A MAC shorter than 16 bytes would make
     * arraycopy throw, and the catch turns that into null.
     */
    public static SecretKey deriveKey16(byte[] rawKey, String salt) {
        try {
            Mac hmac = Mac.getInstance(StringDecoder.decrypt(""));
            SecretKeySpec hk = new SecretKeySpec(salt.getBytes(StandardCharsets.UTF_8),
                    StringDecoder.decrypt(""));
            hmac.init(hk);
            byte[] derived = hmac.doFinal(rawKey);
            byte[] key16 = new byte[16];
            System.arraycopy(derived, 0, key16, 0, 16);
            return new SecretKeySpec(key16, StringDecoder.decrypt(""));
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
            return null;
        }
    }

    /**
     * 字节转十六进制字符串
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int b : bytes) {
            // Widening a byte to int extends its sign; masking gives 0 to 255, so byte -1 becomes
            // 255 and then "ff".
            int val = b & 0xFF;
            // toHexString gives only one digit below 0x10 (10 gives "a"), so a decoded prefix is
            // appended first.
            if (val < 0x10) sb.append(StringDecoder.decrypt(""));
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    @Java2C.Method2C
    public static native String a(String data, boolean flag) throws NoSuchAlgorithmException;
}
