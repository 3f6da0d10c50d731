/*
 * Computes one hash string for each signing certificate the package manager reports for this app.
 * getAppSignatures gathers the signatures and calls hash for each, and it returns an empty list
 * when the package is not found or has no signatures.
 */
package com.zennelio.samajkalyanup.utility;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The 11-character app hash that the SMS Retriever API needs at the end of an OTP message: the
 * SHA-256 of "packageName signature", first 9 bytes, Base64 without padding.
 */
public class AppSignatureHashHelper extends ContextWrapper {
    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    /** One hash per signing certificate of this app. */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) return hashes;
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                // A null hash, returned when SHA-256 is unavailable, is skipped, so the list can
                // be shorter than the signature count.
                if (hash != null) hashes.add(hash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hashes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            // Nine bytes are 72 bits and Base64 writes 6 bits per character, so they encode to
            // exactly 12 characters with no padding, and substring keeps the first 11.
            byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, 9);
            // NO_WRAP keeps a line break out of the output, so the 11 characters are all hash
            // characters.
            return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
