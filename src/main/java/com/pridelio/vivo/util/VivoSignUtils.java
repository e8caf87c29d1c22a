package com.pridelio.vivo.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's order signature: the non-empty parameters but the signature fields, sorted by key and
 * joined as k=v&k=v, then "&" and the MD5 of the sign key; the MD5 of all that is the signature.
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so the result does not depend on the caller's map
        // order. A null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A dropped key leaves no '&'. Every kept pair ends in '&', so the key's digest
            // follows it directly.
            if (key.equals("signature") || key.equals("signMethod") || value == null || value.isEmpty()) {
                continue;
            }
            sb.append(key).append('=').append(value).append('&');
        }
        // The sign key enters only as its hex MD5. With no kept pair, the signed text is just
        // md5(signKey).
        sb.append(md5(signKey));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so 16 bytes give 32 characters; %02x keeps
                // the leading zero and also prints negative bytes correctly.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this should not happen.
            throw new IllegalStateException(e);
        }
    }
}
