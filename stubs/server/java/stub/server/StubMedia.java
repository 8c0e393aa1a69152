/*
 * Stand-in for the media the app's server hands out (HLS playlists and .ts segments, an AES-128
 * playlist with its key, an mp4 file, cover pictures). Everything is made here from code when the
 * stand-in server starts, so no binary file is committed: tiny valid MPEG-TS packets, a trackless
 * mp4 padded to 64 KiB whose mvhd gives the playlists' length (6 s), solid-colour PNG covers.
 */
package stub.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class StubMedia {
    static final int SEGMENTS = 3;
    static final double SEGMENT_SECONDS = 2.0;
    /** Key and IV of the AES-128 playlist (EXT-X-KEY METHOD=AES-128). */
    static final byte[] HLS_KEY = "stub-hls-key-16b".getBytes(StandardCharsets.US_ASCII);
    static final byte[] HLS_IV = new byte[16];

    private static final int PMT_PID = 0x1000;
    private static final int VIDEO_PID = 0x100;

    final byte[][] segments = new byte[SEGMENTS][];
    final byte[][] encryptedSegments = new byte[SEGMENTS][];
    final byte[] mp4;

    StubMedia() {
        for (int i = 0; i < SEGMENTS; i++) {
            segments[i] = tsSegment(i);
            encryptedSegments[i] = aes128(segments[i]);
        }
        mp4 = mp4(64 * 1024);
    }

    /** A media playlist; with {@code encrypted} it names key.key and the segments are AES-128-CBC. */
    static String playlist(boolean encrypted) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        if (encrypted) {
            sb.append("#EXT-X-KEY:METHOD=AES-128,URI=\"key.key\",IV=0x");
            for (byte b : HLS_IV) sb.append(String.format("%02x", b));
            sb.append('\n');
        }
        for (int i = 0; i < SEGMENTS; i++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(",\n").append("seg").append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A solid-colour PNG; the colour follows the name, so each cover looks different. */
    static byte[] cover(String name) {
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] aes128(byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HLS_KEY, "AES"), new IvParameterSpec(HLS_IV));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- MPEG-TS: PAT, PMT and one PES packet (PTS + an H.264 access unit delimiter) per segment

    private static byte[] tsSegment(int index) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] pat = section(new byte[]{0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
        byte[] pmt = section(new byte[]{0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00,
                0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00});
        long pts = (long) (90000 * SEGMENT_SECONDS * index);
        byte[] pes = {0x00, 0x00, 0x01, (byte) 0xE0, 0x00, 0x00, (byte) 0x80, (byte) 0x80, 0x05,
                (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) ((pts >> 14) & 0xFE | 1),
                (byte) (pts >> 7), (byte) ((pts << 1) & 0xFE | 1),
                0x00, 0x00, 0x00, 0x01, 0x09, (byte) 0xF0};
        out.writeBytes(packet(0, pat, index));
        out.writeBytes(packet(PMT_PID, pmt, index));
        out.writeBytes(packet(VIDEO_PID, pes, index));
        return out.toByteArray();
    }

    /** A PSI section behind a zero pointer field, with its MPEG-2 CRC32 appended. */
    private static byte[] section(byte[] body) {
        int crc = 0xFFFFFFFF;
        for (byte b : body) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        byte[] s = new byte[body.length + 5];
        System.arraycopy(body, 0, s, 1, body.length);
        for (int i = 0; i < 4; i++) s[body.length + 1 + i] = (byte) (crc >>> (24 - 8 * i));
        return s;
    }

    /** One 188-byte packet starting a payload unit; short payloads are padded by adaptation-field stuffing. */
    private static byte[] packet(int pid, byte[] payload, int continuity) {
        byte[] p = new byte[188];
        p[0] = 0x47;
        p[1] = (byte) (0x40 | pid >> 8);
        p[2] = (byte) pid;
        p[3] = (byte) (0x30 | continuity & 0x0F);
        int adaptation = 183 - payload.length;
        p[4] = (byte) adaptation;
        if (adaptation > 0) {
            p[5] = 0x00;
            for (int i = 6; i < 5 + adaptation; i++) p[i] = (byte) 0xFF;
        }
        System.arraycopy(payload, 0, p, 188 - payload.length, payload.length);
        return p;
    }

    // ---- mp4: ftyp, moov with an mvhd, and an mdat of zeros

    private static byte[] mp4(int mdatSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", concat(ascii("isom"), int32(0x200), ascii("isomiso2mp41")));
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        mvhd.writeBytes(int32(0));          // version 0, flags
        mvhd.writeBytes(int32(0));          // creation time
        mvhd.writeBytes(int32(0));          // modification time
        mvhd.writeBytes(int32(1000));       // timescale
        mvhd.writeBytes(int32((int) (1000 * SEGMENT_SECONDS * SEGMENTS))); // duration, as long as the playlists
        mvhd.writeBytes(int32(0x00010000)); // rate 1.0
        mvhd.writeBytes(new byte[]{0x01, 0x00}); // volume 1.0
        mvhd.writeBytes(new byte[10]);      // reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) mvhd.writeBytes(int32(m));
        mvhd.writeBytes(new byte[24]);      // pre_defined
        mvhd.writeBytes(int32(1));          // next track id
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd.toByteArray());
        box(out, "moov", moov.toByteArray());
        box(out, "mdat", new byte[mdatSize]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) {
        out.writeBytes(int32(8 + body.length));
        out.writeBytes(ascii(type));
        out.writeBytes(body);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
