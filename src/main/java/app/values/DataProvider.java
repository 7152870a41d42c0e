package app.values;

import java.util.List;

import app.animation.ItemProvider;

/** The items of an animated value and the provider that hands them out. */
public interface DataProvider {
    ItemProvider createPacker();

    List getItems();

    boolean isSingle();
}
