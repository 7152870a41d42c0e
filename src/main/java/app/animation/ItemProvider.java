package app.animation;

import java.util.List;

/** Hands out the items of an animation, in order. */
public interface ItemProvider {
    List getItems();
}
