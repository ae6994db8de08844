/*
 * Links beacon ranging to a floor map. onCreate registers this activity as the beacon receiver,
 * starts NavigationService and fetches the map JSON, which loadMap turns into beaconNodes, the
 * destination list and the image. Each beacon moves the pin and sets current, and a chosen
 * destination makes showRoute fetch and draw a route. drawWalkedPath then marks progress whenever
 * the route or the position changes, and all results arrive on the UI thread.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import org.altbeacon.beacon.Beacon;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.adapter.DestinationListAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.view.PinView;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces.BeaconReceiveListener;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces.ImageDownloadListener;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces.WebAPIListener;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.model.Current;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.model.Destination;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.service.NavigationService;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.utils.Constants;

/**
 * Indoor navigation: the map, the visitor pinned at the node of the nearest beacon that
 * NavigationService reports, and the route to a destination chosen from the searchable list, with
 * the part already walked marked.
 */
public class MapActivity extends AppCompatActivity implements BeaconReceiveListener {

    private PinView pinView;
    private ListView lvDestination;
    private DestinationListAdapter destinationListAdapter;
    private String apiUrl;
    // Nodes by their beacon's "major:minor"
    private final HashMap<String, Current> beaconNodes = new HashMap<>();
    /**
     * Kept so that loadMap can replay it when the map arrives after the first beacons.
     */
    private Beacon lastBeacon;
    /**
     * The node of the last recognised beacon. It is null until a beacon matches a node, and
     * showRoute does nothing until then.
     */
    private Current current;
    /**
     * The nodes of the drawn route in walking order, which drawWalkedPath searches for current.
     */
    private final ArrayList<Current> route = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        pinView = (PinView) findViewById(R.id.pin_view);
        lvDestination = (ListView) findViewById(R.id.lv_destination);
        lvDestination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem may return null, as it does for the placeholder loadMap puts first; a
                // tap on it starts no route.
                Destination destination = (Destination) destinationListAdapter.getItem(position);
                if (destination != null) {
                    showRoute(destination);
                }
            }
        });
        ((EditText) findViewById(R.id.et_search_destination)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter exists only after loadMap, so typing before the map arrives filters
                // nothing.
                if (destinationListAdapter != null) {
                    destinationListAdapter.filter(s.toString());
                }
            }
        });

        // The same address serves the map and, with from and to parameters added, the route.
        apiUrl = getString(R.string.base_api_url) + Constants.BEACON_LIST;
        // Set before the service starts, so this activity is already the receiver when beacons
        // begin.
        Constants.beaconReceiveListener = this;
        startService(new Intent(this, NavigationService.class));
        new Download(new WebAPIListener() {
            @Override
            public void getResponse(JSONObject responceJsonObject, boolean isSucessful) {
                // Only a loaded map returns early; a failed download or a JSONException from
                // loadMap falls through to the same error toast.
                try {
                    if (isSucessful) {
                        loadMap(responceJsonObject);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(MapActivity.this, R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        }, null).execute(apiUrl);
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, NavigationService.class));
        super.onDestroy();
    }

    /**
     * Nodes are keyed by Major and Minor joined with a colon, e.g. Major 100 and Minor 7 give
     * "100:7", and a later node with the same pair replaces the earlier one. A missing field
     * throws JSONException part-way, after some entries are already stored.
     */
    private void loadMap(JSONObject map) throws JSONException {
        JSONArray nodes = map.getJSONArray("Nodes");
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            beaconNodes.put(node.getString("Major") + ":" + node.getString("Minor"), node(node));
        }
        ArrayList<Destination> destinations = new ArrayList<>();
        // A null placeholder comes first, so list position 1 holds the first destination from the
        // JSON.
        destinations.add(null);
        JSONArray jsonDestinations = map.getJSONArray("Destinations");
        for (int i = 0; i < jsonDestinations.length(); i++) {
            JSONObject json = jsonDestinations.getJSONObject(i);
            Destination destination = new Destination();
            destination.setAddress(json.getString("Address"));
            destination.setNodeName(json.getString("NodeName"));
            destination.setNodeLeft(json.getString("NodeLeft"));
            destination.setNodeTop(json.getString("NodeTop"));
            destinations.add(destination);
        }
        destinationListAdapter = new DestinationListAdapter(this, destinations);
        lvDestination.setAdapter(destinationListAdapter);
        // The image is fetched on its own. If it fails to download or decode, no callback runs,
        // but nodes and destinations still work.
        new Download(null, new ImageDownloadListener() {
            @Override
            public void onImageDownload(Bitmap resource) {
                pinView.setImage(resource);
            }
        }).execute(map.getString("MapImage"));
        // Beacons received before the map matched no node; replaying the latest one places the pin
        // at once instead of waiting for the next beacon.
        if (lastBeacon != null) {
            onBeaconReceive(lastBeacon);
        }
    }

    private static Current node(JSONObject json) throws JSONException {
        Current node = new Current();
        node.setNodeName(json.getString("NodeName"));
        node.setNodeLeft(json.getString("NodeLeft"));
        node.setNodeTop(json.getString("NodeTop"));
        return node;
    }

    /**
     * Coordinates arrive as strings and are parsed, e.g. "120.5" and "40" give (120.5, 40).
     */
    private static PointF point(Current node) {
        return new PointF(Float.parseFloat(node.getNodeLeft()), Float.parseFloat(node.getNodeTop()));
    }

    @Override
    public void onBeaconReceive(final Beacon beacon) {
        // The caller may run on another thread, so the work is posted to the UI thread, where
        // every other field access happens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastBeacon = beacon;
                // The key is built the same way as in loadMap, from the beacon's second and third
                // ids. An unknown beacon is still remembered in lastBeacon but moves nothing.
                Current node = beaconNodes.get(beacon.getId2().toString() + ":" + beacon.getId3().toString());
                if (node != null) {
                    current = node;
                    pinView.setPin(point(node));
                    drawWalkedPath();
                }
            }
        });
    }

    /**
     * Asks the API for the route from the visitor's node to the destination and draws it, in place
     * of any route drawn before.
     */
    private void showRoute(Destination destination) {
        // Without a known node the route has no start, so nothing is cleared or requested.
        if (current == null) {
            Toast.makeText(this, "Your location is not known yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The old route is cleared before the request, so until the answer arrives drawWalkedPath
        // has nothing to match.
        pinView.reset();
        route.clear();
        // Node names are URI-encoded, so spaces or ampersands in them cannot break the query.
        String url = apiUrl + "?from=" + Uri.encode(current.getNodeName()) + "&to=" + Uri.encode(destination.getNodeName());
        new Download(new WebAPIListener() {
            @Override
            public void getResponse(JSONObject responceJsonObject, boolean isSucessful) {
                try {
                    if (isSucessful) {
                        // Each route node is kept for drawWalkedPath, and its point is collected
                        // for the drawn path.
                        JSONArray nodes = responceJsonObject.getJSONArray("Route");
                        ArrayList<PointF> path = new ArrayList<>();
                        for (int i = 0; i < nodes.length(); i++) {
                            route.add(node(nodes.getJSONObject(i)));
                            path.add(point(route.get(i)));
                        }
                        pinView.drawMultipleCircles(path);
                        drawWalkedPath();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(MapActivity.this, R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        }, null).execute(url);
    }

    /**
     * With the visitor on the route, marks the route from its start to the visitor's node.
     */
    private void drawWalkedPath() {
        // The first route node whose name equals the visitor's sets the end. For route A, B, C, D
        // with the visitor at C, i is 2 and A, B, C are marked; off the route, nothing is drawn.
        for (int i = 0; i < route.size(); i++) {
            if (route.get(i).getNodeName().equals(current.getNodeName())) {
                ArrayList<PointF> walked = new ArrayList<>();
                for (int j = 0; j <= i; j++) {
                    walked.add(point(route.get(j)));
                }
                pinView.drawCompletedPath(walked);
                return;
            }
        }
    }

    /**
     * Fetches an address off the main thread: a JSON answer for a WebAPIListener (null and false
     * when it fails), or an image for an ImageDownloadListener.
     */
    private static class Download extends AsyncTask<String, Void, Object> {
        /**
         * Whichever listener is non-null picks the result type: an image listener makes
         * doInBackground decode a bitmap, otherwise it parses JSON.
         */
        private final WebAPIListener webAPIListener;
        private final ImageDownloadListener imageDownloadListener;

        Download(WebAPIListener webAPIListener, ImageDownloadListener imageDownloadListener) {
            this.webAPIListener = webAPIListener;
            this.imageDownloadListener = imageDownloadListener;
        }

        @Override
        protected Object doInBackground(String... urls) {
            try (InputStream in = new URL(urls[0]).openStream()) {
                if (imageDownloadListener != null) {
                    return BitmapFactory.decodeStream(in);
                }
                // The \A delimiter makes the whole stream a single token, which is parsed as one
                // JSON object.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                // Any failure, including an empty stream where next throws, becomes null, which
                // onPostExecute reports as unsuccessful.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the UI thread. A null bitmap, such as from data that cannot be decoded, is
            // dropped without a callback.
            if (webAPIListener != null) {
                webAPIListener.getResponse((JSONObject) result, result != null);
            } else if (result != null) {
                imageDownloadListener.onImageDownload((Bitmap) result);
            }
        }
    }
}
