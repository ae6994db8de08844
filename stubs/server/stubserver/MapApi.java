/*
 * Stand-in for the event's map API, GET /api/beacon_list_acrex, answered from stubs/data/map:
 * nodes.txt holds a node a line, "name,major,minor,left,top,address" (its beacon's major and
 * minor, its place in pixels of map.png, and an address when it is a destination); edges.txt the
 * walkable links, "name,name". With no query the answer is the map data (map image address,
 * nodes, destinations); with "from" and "to" node names, the shortest route between them.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MapApi {
    private static final File DIR = new File(StubServer.DATA, "map");

    private MapApi() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String[]> nodes = new LinkedHashMap<>();
        for (String line : Files.readAllLines(new File(DIR, "nodes.txt").toPath())) {
            String[] node = line.split(",", -1);
            nodes.put(node[0], node);
        }
        Map<String, String> query = StubServer.query(exchange);
        String from = query.get("from");
        String to = query.get("to");
        if (from == null && to == null) {
            StringBuilder all = new StringBuilder();
            StringBuilder destinations = new StringBuilder();
            for (String[] node : nodes.values()) {
                all.append(all.length() > 0 ? "," : "").append(json(node, "\"Major\":\"" + node[1] + "\",\"Minor\":\"" + node[2] + "\""));
                if (!node[5].isEmpty()) {
                    destinations.append(destinations.length() > 0 ? "," : "").append(json(node, "\"Address\":\"" + node[5] + "\""));
                }
            }
            String image = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/map/map.png";
            StubServer.send(exchange, 200, "{\"MapImage\":\"" + image + "\",\"Nodes\":[" + all + "],\"Destinations\":[" + destinations + "]}");
        } else if (nodes.containsKey(from) && nodes.containsKey(to)) {
            StringBuilder route = new StringBuilder();
            for (String name : route(nodes, from, to)) {
                route.append(route.length() > 0 ? "," : "").append(json(nodes.get(name), null));
            }
            StubServer.send(exchange, 200, "{\"Route\":[" + route + "]}");
        } else {
            StubServer.send(exchange, 404, "unknown node");
        }
    }

    private static String json(String[] node, String more) {
        return "{\"NodeName\":\"" + node[0] + "\",\"NodeLeft\":\"" + node[3] + "\",\"NodeTop\":\"" + node[4] + "\"" + (more == null ? "" : "," + more) + "}";
    }

    /** Dijkstra over the edges, each as long as the straight line between its nodes; empty when "to" can't be reached. */
    private static List<String> route(Map<String, String[]> nodes, String from, String to) throws IOException {
        List<String[]> edges = new ArrayList<>();
        for (String line : Files.readAllLines(new File(DIR, "edges.txt").toPath())) {
            edges.add(line.split(","));
        }
        Map<String, Double> distance = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        Set<String> done = new HashSet<>();
        distance.put(from, 0.0);
        while (true) {
            String nearest = null;
            for (String name : distance.keySet()) {
                if (!done.contains(name) && (nearest == null || distance.get(name) < distance.get(nearest))) {
                    nearest = name;
                }
            }
            if (nearest == null || nearest.equals(to)) {
                break;
            }
            done.add(nearest);
            for (String[] edge : edges) {
                String next = edge[0].equals(nearest) ? edge[1] : edge[1].equals(nearest) ? edge[0] : null;
                if (next != null && !done.contains(next)) {
                    String[] a = nodes.get(nearest);
                    String[] b = nodes.get(next);
                    double d = distance.get(nearest) + Math.hypot(Double.parseDouble(a[3]) - Double.parseDouble(b[3]),
                            Double.parseDouble(a[4]) - Double.parseDouble(b[4]));
                    if (!distance.containsKey(next) || d < distance.get(next)) {
                        distance.put(next, d);
                        previous.put(next, nearest);
                    }
                }
            }
        }
        LinkedList<String> route = new LinkedList<>();
        for (String name = distance.containsKey(to) ? to : null; name != null; name = previous.get(name)) {
            route.addFirst(name);
        }
        return route;
    }
}
