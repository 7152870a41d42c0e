package app.camera;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

/**
 * CameraX's zero-shutter-lag control: imageRingBuffer keeps the latest camera images for a later
 * capture.
 */
public class ZslControlImpl {
    public final ImageRing imageRingBuffer = new ImageRing(3);

    /** A ring of the newest images; adding past capacity closes the oldest. */
    public static final class ImageRing {
        private final int capacity;
        private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

        public ImageRing(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void enqueue(ImageProxy image) {
            images.addLast(image);
            while (images.size() > capacity) {
                images.removeFirst().close();
            }
        }

        public synchronized ImageProxy dequeue() {
            return images.pollFirst();
        }
    }
}
