// Part of the stub backend (stubs/src/stubbackend/StubBackend.java), which stands in for the app's
// servers: a small PNG writer for the entry-pass barcode images it serves.
package stubbackend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes 8-bit grayscale PNG images, and draws a user id as black and white bars.
 */
final class Png {

    /** Seven modules per digit, 1 = black (the common retail barcode's left-hand digit set). */
    private static final String[] DIGITS = {
            "0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"};

    private Png() {
    }

    /**
     * The digits of id as bars: a 101 guard, seven modules per digit, a 101 guard, with a quiet
     * zone of ten modules each side. Each module is 3 pixels wide, the image 80 pixels high.
     */
    static byte[] barcode(String id) {
        StringBuilder modules = new StringBuilder("101");
        for (char c : id.toCharArray()) {
            if (c >= '0' && c <= '9') modules.append(DIGITS[c - '0']);
        }
        modules.append("101");
        int quiet = 10, unit = 3, height = 80;
        int width = (modules.length() + 2 * quiet) * unit;
        byte[] gray = new byte[width * height];
        for (int x = 0; x < width; x++) {
            int m = x / unit - quiet;
            boolean black = m >= 0 && m < modules.length() && modules.charAt(m) == '1';
            for (int y = 0; y < height; y++) {
                gray[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        return gray(width, height, gray);
    }

    static byte[] gray(int width, int height, byte[] pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0); // filter: none
                    z.write(pixels, y * width, width);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, width);
            writeInt(ihdr, height);
            ihdr.write(new byte[]{8, 0, 0, 0, 0}); // bit depth 8, grayscale, deflate, no filter set, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
