package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/** Glide: a(context) is Glide.get, g its request manager retriever. */
public final class b_2 {
    private static volatile b_2 instance;

    public final Glide glide;
    public final Retriever g;

    private b_2(Glide glide, Context context) {
        this.glide = glide;
        this.g = new Retriever(glide, context.getApplicationContext());
    }

    public static b_2 a(Context context) {
        if (instance == null) {
            synchronized (b_2.class) {
                if (instance == null) {
                    instance = new b_2(Glide.get(context), context);
                }
            }
        }
        return instance;
    }

    /** Hands out the application-wide request manager. */
    public static final class Retriever {
        private final Glide glide;
        private final Context context;
        private k_2 manager;

        Retriever(Glide glide, Context context) {
            this.glide = glide;
            this.context = context;
        }

        public synchronized k_2 g(Context ignored) {
            if (manager == null) {
                Lifecycle lifecycle = new Lifecycle() {
                    @Override
                    public void addListener(LifecycleListener listener) {
                        listener.onStart();
                    }

                    @Override
                    public void removeListener(LifecycleListener listener) {
                    }
                };
                RequestManagerTreeNode node = new RequestManagerTreeNode() {
                    @Override
                    public Set<RequestManager> getDescendants() {
                        return Collections.emptySet();
                    }
                };
                manager = new k_2(glide, lifecycle, node, context);
            }
            return manager;
        }
    }
}
