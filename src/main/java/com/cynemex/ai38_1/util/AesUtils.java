/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with PKCS5 padding, and generates
 * 128-bit AES keys. Keys and ciphertext are passed around as text. Each method chooses how to
 * encode that text from Build.VERSION.SDK_INT: Base64 on API 26 (O) and above, and the CodecUtils
 * hex form below it. The text form of a key or ciphertext therefore depends on the API level of
 * the device that produced it.
 */
package com.cynemex.ai38_1.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * Reverses encryptAes: it decodes the key and the ciphertext with the codec for the API level,
     * decrypts, and reads the result as UTF-8. The key must decode to 16, 24 or 32 bytes, or init
     * throws. A wrong key or altered ciphertext usually makes doFinal throw a padding exception.
     */
    public static String decryptAes(String encryptText, String key) throws Exception {

        int sdkVersion = Build.VERSION.SDK_INT;
        byte[] decodeKeyBytes;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            decodeKeyBytes = Base64.getDecoder().decode(key);
        }else {
            decodeKeyBytes = CodecUtils.hexToBytes(key);
        }

        SecretKeySpec keySpec = new SecretKeySpec(decodeKeyBytes, "AES");

        // 初始AES ，使用AES/ECB/PKCS5Padding
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, keySpec);

        byte[] encBytes;

        if (sdkVersion >= Build.VERSION_CODES.O) {
            encBytes = Base64.getDecoder().decode(encryptText);
        } else {
            encBytes = CodecUtils.hexToBytes(encryptText);
        }
        byte[] original = cipher.doFinal(encBytes);
        return new String(original, StandardCharsets.UTF_8);
    }


    /**
     * Encodes content as UTF-8, encrypts it, and returns the ciphertext in the same text form that
     * decryptAes expects. PKCS5 padding always yields whole 16-byte blocks: 5 input bytes give 16
     * bytes, and 16 input bytes give 32.
     */
    public static String encryptAes(String content, String key) throws Exception {

        int sdkVersion = Build.VERSION.SDK_INT;
        byte[] decodeKeyBytes;
        if(sdkVersion >= Build.VERSION_CODES.O){
            decodeKeyBytes = Base64.getDecoder().decode(key);
        }else {
            decodeKeyBytes = CodecUtils.hexToBytes(key);
        }
        SecretKeySpec keySpec = new SecretKeySpec(decodeKeyBytes, "AES");

        // 初始AES ，使用AES/ECB/PKCS5Padding
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, keySpec);

        byte[] srcBytes = content.getBytes(StandardCharsets.UTF_8);

        byte[] encryptResult = cipher.doFinal(srcBytes);

        String encryptionResult;
        if (sdkVersion >= Build.VERSION_CODES.O){
            encryptionResult = Base64.getEncoder().encodeToString(encryptResult);
        }else {
            encryptionResult = CodecUtils.bytesToHex(encryptResult);
        }

        return encryptionResult;
    }


    /**
     * Returns a fresh random 16-byte key in the text form both cipher methods accept as a key. On
     * API 26 and above it is Base64, 24 characters with padding; below that it is the CodecUtils
     * hex form.
     */
    public static String generateAesKey() throws Exception {

        KeyGenerator keyGen = KeyGenerator.getInstance("AES");

        keyGen.init(128);

        SecretKey key = keyGen.generateKey();

        byte[] enCodeFormat = key.getEncoded();
        String result;
        int sdkVersionInt = Build.VERSION.SDK_INT;
        if (sdkVersionInt >= Build.VERSION_CODES.O){
            result = Base64.getEncoder().encodeToString(enCodeFormat);
        }else {
            result = CodecUtils.bytesToHex(enCodeFormat);
        }

        return result;
    }

}
