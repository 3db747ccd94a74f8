/*
 * Request.post calls this on the main thread with the parsed reply or an Error.
 */
package vng.com.gtsdk.core.network;

import org.json.JSONObject;

public interface RequestListener {
    void success(JSONObject response);

    void fail(Error error);
}
