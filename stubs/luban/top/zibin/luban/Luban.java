/* Stand-in for the Luban image compression library (Luban.with(context).load(file).get()):
 * re-encodes an image file as a smaller JPEG. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    /** Longest side, in pixels, that a compressed image keeps at most. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<File> sources = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        sources.add(file);
        return this;
    }

    /**
     * One file per loaded file, in order. Each is a JPEG in the cache folder, downscaled to
     * at most MAX_SIDE; where that is not smaller than the source, the source itself.
     * Throws IOException when a file is no decodable image or cannot be written.
     */
    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (File src : sources) out.add(compress(src));
        return out;
    }

    private File compress(File src) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(src, opts);
        int side = Math.max(opts.outWidth, opts.outHeight);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (side / opts.inSampleSize > MAX_SIDE) opts.inSampleSize *= 2;
        Bitmap bitmap = decode(src, opts);
        if (bitmap == null) throw new IOException("Not an image: " + src);
        File dest = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        if (dest.length() >= src.length()) {
            dest.delete();
            return src;
        }
        return dest;
    }

    private static Bitmap decode(File src, BitmapFactory.Options opts) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
