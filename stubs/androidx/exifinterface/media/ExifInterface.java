// Stand-in for androidx.exifinterface (androidx.exifinterface.media.ExifInterface), which Glide uses to read an image's
// orientation before decoding it. Reads the Orientation tag of a JPEG's Exif block (IFD0); other tags and formats give the
// default value.
package androidx.exifinterface.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {
    public static final String TAG_ORIENTATION = "Orientation";
    public static final int ORIENTATION_NORMAL = 1;

    private static final int MAX_HEADER = 256 * 1024;

    private int orientation = -1;

    public ExifInterface(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while (out.size() < MAX_HEADER && (n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        readJpeg(out.toByteArray());
    }

    public int getAttributeInt(String tag, int defaultValue) {
        if (TAG_ORIENTATION.equals(tag) && orientation > 0) {
            return orientation;
        }
        return defaultValue;
    }

    private void readJpeg(byte[] b) {
        if (b.length < 4 || (b[0] & 0xff) != 0xff || (b[1] & 0xff) != 0xd8) {
            return;
        }
        int p = 2;
        while (p + 4 <= b.length && (b[p] & 0xff) == 0xff) {
            int marker = b[p + 1] & 0xff;
            int length = ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
            if (marker == 0xe1 && p + 10 <= b.length && new String(b, p + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("Exif")) {
                readTiff(b, p + 10, Math.min(b.length, p + 2 + length));
                return;
            }
            if (marker == 0xda || length < 2) {
                return;
            }
            p += 2 + length;
        }
    }

    private void readTiff(byte[] b, int start, int end) {
        if (start + 8 > end) {
            return;
        }
        boolean little = b[start] == 'I';
        int ifd = start + u32(b, start + 4, little);
        if (ifd + 2 > end) {
            return;
        }
        int count = u16(b, ifd, little);
        for (int i = 0; i < count; i++) {
            int e = ifd + 2 + i * 12;
            if (e + 12 > end) {
                return;
            }
            if (u16(b, e, little) == 0x0112) {
                orientation = u16(b, e + 8, little);
                return;
            }
        }
    }

    private static int u16(byte[] b, int p, boolean little) {
        int a = b[p] & 0xff, c = b[p + 1] & 0xff;
        return little ? (c << 8) | a : (a << 8) | c;
    }

    private static int u32(byte[] b, int p, boolean little) {
        return little ? (u16(b, p + 2, true) << 16) | u16(b, p, true) : (u16(b, p, false) << 16) | u16(b, p + 2, false);
    }
}
