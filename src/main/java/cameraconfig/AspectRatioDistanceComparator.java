// orders aspect ratios by closeness to a target ratio (the target first).
package cameraconfig;

import android.util.Rational;

import java.util.Comparator;

/**
 * Meant for sorting candidate ratios so the best match for targetRatio comes first.
 */
public final class AspectRatioDistanceComparator implements Comparator<Rational> {
    public final Rational targetRatio;
    public final Rational fullFovRatio;

    public AspectRatioDistanceComparator(Rational target, Rational fullFov) {
        this.targetRatio = target;
        this.fullFovRatio = fullFov;
    }

    @Override
    public int compare(Rational lhs, Rational rhs) {
        if (lhs.equals(rhs)) {
            return 0;
        }
        // With no target, every pair compares equal, so a stable sort keeps the input order.
        if (targetRatio == null) {
            return 0;
        }
        // An exact match beats any near one.
        if (lhs.equals(targetRatio)) {
            return -1;
        }
        if (rhs.equals(targetRatio)) {
            return 1;
        }
        double target = targetRatio.doubleValue();
        // Example with target 4/3 (1.333): 16/9 (1.778, distance 0.444) sorts before 3/4 (0.75,
        // distance 0.583).
        return Double.compare(Math.abs(lhs.doubleValue() - target), Math.abs(rhs.doubleValue() - target));
    }
}
