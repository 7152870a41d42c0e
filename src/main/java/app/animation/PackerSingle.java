package app.animation;

import java.util.List;

/** Item provider over a list whose first item is animated. */
public class PackerSingle implements ItemProvider {
    public final List items;

    public PackerSingle(List items) {
        this.items = items;
    }

    @Override
    public List getItems() {
        return items;
    }
}
