// orders aspect ratios by closeness to a target ratio (the target first).
package cameraconfig;

import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioDistanceComparator implements Comparator<Rational> {
    public final Rational a;
    public final Rational b;

    public AspectRatioDistanceComparator(Rational target, Rational fullFov) {
        this.a = target;
        this.b = fullFov;
    }

    @Override
    public int compare(Rational lhs, Rational rhs) {
        if (lhs.equals(rhs)) {
            return 0;
        }
        if (a == null) {
            return 0;
        }
        if (lhs.equals(a)) {
            return -1;
        }
        if (rhs.equals(a)) {
            return 1;
        }
        double target = a.doubleValue();
        return Double.compare(Math.abs(lhs.doubleValue() - target), Math.abs(rhs.doubleValue() - target));
    }
}
