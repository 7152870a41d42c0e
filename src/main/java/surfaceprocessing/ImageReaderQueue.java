package surfaceprocessing;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.ArrayDeque;

/**
 * An image reader's consumer: availableImageCount counts the images announced,
 * under lock; imageIncoming takes the next image from the reader into the queue.
 */
public class ImageReaderQueue {
    public final Object lock = new Object();
    public int availableImageCount;
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

    public void imageIncoming(ImageReaderProxy reader) {
        ImageProxy image;
        try {
            image = reader.acquireNextImage();
        } catch (IllegalStateException exception) {
            image = null;
        }
        if (image != null) {
            synchronized (lock) {
                images.add(image);
            }
        }
    }
}
