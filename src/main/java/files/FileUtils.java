package files;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.lanlato.base.BaseApplication;

import metadata.CacheRecord;

/**
 * File helpers of the player's segment fetch (player.download.SegmentTask), and the playback cache's
 * folders: one folder per url under storage.rootDir, with its CacheRecord in it.
 */
public final class FileUtils {
    /** The metadata file's name in a url's cache folder. */
    private static final String METADATA_NAME = "video.info";

    public static final Storage storage = new Storage();

    /**
     * Where the playback cache keeps its folders: "video_cache" in the app's cache folder (the
     * external one when there is one).
     */
    public static final class Storage {
        public final File rootDir;

        Storage() {
            File cacheDir = BaseApplication.instance == null ? null : BaseApplication.instance.getExternalCacheDir();
            if (cacheDir == null && BaseApplication.instance != null) {
                cacheDir = BaseApplication.instance.getCacheDir();
            }
            rootDir = new File(cacheDir, "video_cache");
        }
    }

    private FileUtils() {
    }

    /** Moves from into to's place, replacing it. */
    public static void moveFile(File from, File to) throws IOException {
        Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Renames from to to; a file already at to is replaced. */
    public static boolean renameFile(File from, File to) {
        if (to.exists()) {
            to.delete();
        }
        return from.renameTo(to);
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes file and, for a folder, everything under it, children first; owner is the holder the
     * caller deletes for, which the deletion doesn't read. A missing file is left alone.
     */
    public static void deleteRecursively(Object owner, File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(owner, child);
            }
        }
        file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * AES-128-CBC (PKCS7) decryption of an HLS segment with the key and the iv ("0x" hex; none gives
     * sixteen zero bytes). Returns null when it fails.
     */
    public static byte[] decrypt(byte[] data, byte[] key, String iv) {
        try {
            byte[] ivBytes = new byte[16];
            if (iv != null && !iv.isEmpty()) {
                String hex = iv.startsWith("0x") || iv.startsWith("0X") ? iv.substring(2) : iv;
                byte[] parsed = new BigInteger(hex, 16).toByteArray();
                int length = Math.min(parsed.length, 16);
                System.arraycopy(parsed, parsed.length - length, ivBytes, 16 - length, length);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivBytes));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The cache folder name of a url: the md5 of the url as 32 lowercase hex digits. */
    public static String toDirName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The CacheRecord saved in dir, or null when there is none or it can't be read. */
    public static CacheRecord readMetadata(File dir) {
        File file = new File(dir, METADATA_NAME);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (CacheRecord) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves record into dir, replacing an earlier one; a failure is only printed. */
    public static void saveMetadata(CacheRecord record, File dir) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, METADATA_NAME)))) {
            out.writeObject(record);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
