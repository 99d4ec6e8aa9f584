/*
 * Stand-in for the host app's light-app runtime page snapshots (lightapp.runtime.snapshot.impl),
 * which no registry serves: AES-GCM with the device's snapshot key (made once, kept in the app's
 * preferences); a random IV leads each sealed snapshot.
 */
package com.alibaba.lightapp.runtime.snapshot.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.lightapp.runtime.snapshot.api.ISnapshotCrypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SnapshotAesCrypto implements ISnapshotCrypto {
    private static final int IV = 12;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public SnapshotAesCrypto(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("snapshot_crypto", Context.MODE_PRIVATE);
        String stored = prefs.getString("key", null);
        byte[] bytes;
        if (stored == null) {
            bytes = new byte[16];
            random.nextBytes(bytes);
            prefs.edit().putString("key", Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        } else {
            bytes = Base64.decode(stored, Base64.NO_WRAP);
        }
        key = new SecretKeySpec(bytes, "AES");
    }

    @Override
    public byte[] encrypt(byte[] data) {
        try {
            byte[] iv = new byte[IV];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, IV + sealed.length);
            System.arraycopy(sealed, 0, out, IV, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override
    public byte[] decrypt(byte[] data) {
        if (data == null || data.length <= IV) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV));
            return cipher.doFinal(data, IV, data.length - IV);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
