package files;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * File helpers of the player's segment fetch (player.download.SegmentTask).
 */
public final class FileUtils {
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
}
