package surfaceprocessing;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.ArrayDeque;

/**
 * An image reader's consumer: e counts the images announced,
 * under lock c; d takes the next image from the reader into the queue.
 */
public class ImageReaderQueue {
    public final Object c = new Object();
    public int e;
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

    public void d(ImageReaderProxy reader) {
        ImageProxy image;
        try {
            image = reader.acquireNextImage();
        } catch (IllegalStateException exception) {
            image = null;
        }
        if (image != null) {
            synchronized (c) {
                images.add(image);
            }
        }
    }
}
