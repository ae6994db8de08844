/*
 * Callback receiving a JSON response object together with a success flag.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces;

import org.json.JSONObject;

public interface WebAPIListener {
    void getResponse(JSONObject responceJsonObject, boolean isSucessful);
}
