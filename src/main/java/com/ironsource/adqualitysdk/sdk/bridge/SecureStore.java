/*
 * Wraps a PrefsStore with a ValueCipher so that string values are encrypted on write and decrypted
 * on read, while integers and removals go straight to storage. The cipher is built from
 * CipherKeys.KEYS, the package name, the app signature and the key prefix. Every accessor catches
 * all Throwables, so failures show up as null, zero, an empty string or a write that did not
 * happen, instead of exceptions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class SecureStore {

    private Context context;
    private String keyPrefix;
    private PrefsStore storage;
    private ValueCipher crypto;

    public SecureStore(Context context, String storeName, String keyPrefix) {
        this.context = context.getApplicationContext();
        this.keyPrefix = keyPrefix;
        this.storage = new PrefsStore(this.context, storeName);
        this.crypto = new ValueCipher(CipherKeys.KEYS, this.context.getPackageName(),
                AppSignature.getSignature(this.context), this.keyPrefix);
    }

    /**
     * A null or empty stored value is returned as is without decryption. A value that fails
     * decryption becomes "", and any other failure returns null.
     */
    public final String get(String key) {
        try {
            String value = storage.getString(key);
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    value = crypto.decrypt(value);
                } catch (ValueCipher.CipherException e) {
                    value = "";
                }
            }
            return value;
        } catch (Throwable e) {
            return null;
        }
    }

    public final void remove(String key) {
        try {
            storage.remove(key);
        } catch (Throwable e) {
        }
    }

    public final int getInt(String key) {
        try {
            return storage.getInt(key);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Only values that are present, non-empty and decrypt successfully are kept, so failed entries
     * are dropped from the result. A failure outside decryption returns null instead of a partial
     * map.
     */
    public final HashMap<String, String> getMap(String key, int index) {
        try {
            AbstractMap vals = storage.getMap(key, index);
            HashMap<String, String> lst = new HashMap<>();
            for (String entryKey : (Set<String>) vals.keySet()) {
                String value = (String) vals.get(entryKey);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        lst.put(entryKey, crypto.decrypt(value));
                    } catch (ValueCipher.CipherException e) {
                    }
                }
            }
            return lst;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * If encryption or the write throws, nothing is stored and any earlier value under the key
     * stays.
     */
    public final void put(String key, String token) {
        try {
            String secureValue = crypto.encrypt(token);
            storage.putString(key, secureValue);
        } catch (Throwable e) {
        }
    }
}
