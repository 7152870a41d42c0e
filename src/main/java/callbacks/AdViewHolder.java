package callbacks;

/** Marker for the engine's multi-role helpers that the ad screens hold on to; it adds no methods. */
public interface AdViewHolder {
}
