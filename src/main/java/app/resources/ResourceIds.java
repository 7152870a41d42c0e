/*
 * Holds two fixed arrays of resource identifier values, one with 2 entries and one with 7.
 */
package app.resources;

public abstract class ResourceIds {
  public static final int[] themeAttrs = new int[]{2130969295, 2130969817};
  public static final int[] styleableAttrs = new int[]{
    16842931,
    2130969307,
    2130969308,
    2130969309,
    2130969358,
    2130969368,
    2130969369
  };
}
