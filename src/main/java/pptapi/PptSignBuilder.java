/*
 * Signer for iFlytek's 智文 PPT API: the signature that goes with the appId and timestamp headers, as the
 * API's documentation gives it.
 */
package pptapi;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PptSignBuilder {

    /** Base64(HmacSHA1(secret, md5hex(appId + ts))); ts is the timestamp header, in seconds. */
    public String buildSignature(String appId, String secret, long ts) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((appId + ts).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(hex.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // an empty secret (no config yet) is not a valid key: no signature, which the service refuses
            return "";
        }
    }
}
