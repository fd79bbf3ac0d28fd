/*
 * Encrypts a string with an RSA public key and returns the ciphertext as Base64 text. encrypt uses
 * the embedded key. encryptWithPublicKey accepts any Base64-encoded X.509 key, parses it again on
 * every call, and encrypts the UTF-8 bytes with PKCS#1 v1.5 padding.
 */
package com.cynemex.ai38_1.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    // Base64 编码的 RSA 公钥
    private static final String PUBLIC_KEY_BASE64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2jz2rqQXyO0jloAWDpom7xsVhDfHCiGtyDofrqwSGnfXqH80sY8FUJ8LhzDkWhXkZdmjuZ9PuYEs3TaJV0JA8yQ6pHh8o6bAP2RmnwBZySGXBSx6MJ/o36wvKdkW9AQ7At3q7cXRe1tVVyOftZnIS+tvYrBSP+1QkpZKVSsLdpVHXpSqiLp2vdrJBjYq8U+ifZDflxJF9hO1QSy1sNq8L96xwa7CB9mngr2wuQF96BFSjPOuoSJlRJ/CbLjbmRUUTCwIkOOfhmfqU6lox0f/t+2vBwfvaKM+EG9shimix1ivVexH9YSk6sChdb+roPf8DQfPUebG7BSzPdQLlW/yVQIDAQAB";

    /**
     * 使用 RSA 公钥加密字符串，返回 Base64 格式结果
     *
     * @param plainText 明文字符串
     * @return 加密后的密文（Base64 字符串）
     * @throws Exception 加密失败时抛出
     */
    public static String encrypt(String plainText) throws Exception {
        return encryptWithPublicKey(plainText, PUBLIC_KEY_BASE64);
    }

    /**
     * 使用外部传入的 Base64 编码公钥进行加密
     */
    public static String encryptWithPublicKey(String plainText, String publicKeyBase64) throws Exception {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The key bytes must be a DER-encoded SubjectPublicKeyInfo; any other format makes
        // generatePublic throw InvalidKeySpecException.
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));

        // PKCS#1 v1.5 padding is random, so the same text encrypts differently on each call. Input
        // is limited to the modulus size minus 11 bytes, which is 245 bytes for a 2048-bit key;
        // longer text makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT wraps the output with line breaks and ends it with a newline, so the
        // receiver must accept those characters.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

}
