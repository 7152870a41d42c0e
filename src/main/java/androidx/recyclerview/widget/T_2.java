package androidx.recyclerview.widget;

/** RecyclerView.LayoutManager. */
public abstract class T_2 extends RecyclerView.LayoutManager {
}
