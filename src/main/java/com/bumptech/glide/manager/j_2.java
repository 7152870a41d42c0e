/*
 * Keeps the RequestManagerRetriever it is constructed with in a final field.
 */
package com.bumptech.glide.manager;

/** Glide's request-manager retriever slot. */
public final class j_2 {
    public final RequestManagerRetriever retriever;

    public j_2(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }
}
