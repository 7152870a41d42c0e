// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the video trimmer options (the stand-in com.gowtham.library.utils.TrimVideoOptions); a = trim type.
package a3;

import com.gowtham.library.utils.TrimVideoOptions;

public class b_2 extends TrimVideoOptions {
}
