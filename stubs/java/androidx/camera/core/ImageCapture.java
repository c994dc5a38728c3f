// Stand-in for androidx.camera.core.ImageCapture of CameraX (not served here): the still-picture
// use case. A capture on a bound camera writes a small real JPEG (a plain picture whose colour
// tells the front lens from the back one) to the file or MediaStore entry of the output options,
// then calls back on the given executor.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    /** Size of the pictures written (4:3, as a phone camera). */
    public static final int PICTURE_WIDTH = 64;
    public static final int PICTURE_HEIGHT = 48;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    private final int captureMode;

    private ImageCapture(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    /**
     * CameraX captures in the background and returns at once; this stub makes and writes the
     * picture on the calling thread before returning, and only the callback goes through the
     * executor. The capture mode is stored but changes nothing, and the picture is a flat colour
     * chosen by lens, not a sensor frame.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera camera = getCamera();
        if (!(camera instanceof LensCamera)) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        boolean front = ((LensCamera) camera).getLensFacing() == CameraSelector.LENS_FACING_FRONT;
        Bitmap picture = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        picture.eraseColor(front ? Color.rgb(230, 180, 150) : Color.rgb(120, 160, 210));
        Uri saved;
        try {
            saved = options.write(picture);
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_FILE_IO, "Failed to write the picture: " + e.getMessage(), e)));
            return;
        } finally {
            picture.recycle();
        }
        final Uri savedUri = saved;
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(savedUri)));
    }

    /** A bound camera that knows its lens, so a capture can tell front from back. */
    public interface LensCamera extends Camera {
        int getLensFacing();
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode);
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        private final File file;
        private final ContentResolver contentResolver;
        private final Uri saveCollection;
        private final ContentValues contentValues;

        private OutputFileOptions(Builder builder) {
            file = builder.file;
            contentResolver = builder.contentResolver;
            saveCollection = builder.saveCollection;
            contentValues = builder.contentValues;
        }

        public File getFile() {
            return file;
        }

        /** Writes the picture as JPEG to the target and returns its Uri. */
        Uri write(Bitmap picture) throws IOException {
            if (file != null) {
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return Uri.fromFile(file);
            }
            Uri uri = contentResolver.insert(saveCollection,
                    contentValues == null ? new ContentValues() : new ContentValues(contentValues));
            if (uri == null) {
                throw new IOException("Failed to insert a MediaStore entry in " + saveCollection);
            }
            try (OutputStream out = contentResolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("Failed to open " + uri);
                }
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return uri;
        }

        public static final class Builder {
            private File file;
            private ContentResolver contentResolver;
            private Uri saveCollection;
            private ContentValues contentValues;

            public Builder(File file) {
                this.file = file;
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(this);
            }
        }
    }
}
