package model

import java.io.Serializable

/**
 * A question item of a dynamic list, passed to DynamicTypeClickListener. Its content is not
 * known from the tree; no caller reads a member of it.
 */
class DynamicQuestion : Serializable
