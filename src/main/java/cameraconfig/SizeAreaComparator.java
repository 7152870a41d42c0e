// compares sizes by area (reverse = largest first).
package cameraconfig;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {
    public final boolean reverse;

    public SizeAreaComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        // Areas are multiplied as long so large sizes cannot overflow int, and signum keeps the
        // result in -1..1. For example, 640x480 against 1920x1080 gives -1.
        int result = Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        // Reverse flips the sign so the largest area comes first.
        return reverse ? -result : result;
    }
}
