package app.animation;

import java.util.List;

/** Item provider over several items; count is how many are packed at a time. */
public class PackerMulti implements ItemProvider {
    public final List items;
    public final int count;

    public PackerMulti(List items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public List getItems() {
        return items;
    }
}
