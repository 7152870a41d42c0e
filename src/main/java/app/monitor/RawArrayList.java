package app.monitor;

import java.util.ArrayList;

/**
 * ArrayList with raw type.
 */
public final class RawArrayList extends ArrayList  {

}
