package androidx.recyclerview.widget;

/** RecyclerView.LayoutManager under the short name used by merged classes. */
public abstract class T_2 extends RecyclerView.LayoutManager {
}
