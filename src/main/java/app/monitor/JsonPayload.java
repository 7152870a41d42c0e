/*
 * Adds no members; only the no-argument constructor is available to callers.
 */
package app.monitor;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {

}
