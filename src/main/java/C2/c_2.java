// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a resource transcoder (Glide ResourceTranscoder); j = transcode.
package C2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public interface c_2 extends ResourceTranscoder {
    default Resource j(Resource resource, Options options) {
        return transcode(resource, options);
    }
}
