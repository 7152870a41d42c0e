package resource;

/** A Glide resource (com.bumptech.glide.load.engine.Resource) under the name its users import. */
public interface Resource extends com.bumptech.glide.load.engine.Resource {
}
