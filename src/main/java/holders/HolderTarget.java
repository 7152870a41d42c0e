// a target a ComponentHolder (variant 7) is given.
package holders;

public class HolderTarget {
}
