package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * RequestManagerTreeNode. A node that tracks no
 * child request managers reports none.
 */
public interface n_2 extends RequestManagerTreeNode {
    @Override
    default Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}
