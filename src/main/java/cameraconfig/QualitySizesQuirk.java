// a device quirk: the camera reports wrong sizes for its 4:3 qualities.
package cameraconfig;

public class QualitySizesQuirk {
}
