/*
 * Plain holder for a node name and its left and top values, kept as strings and read and set
 * through matching accessors with no checks or conversion.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.model;

public class Current {
    private String NodeName;
    private String NodeLeft;
    private String NodeTop;

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public String getNodeLeft() {
        return NodeLeft;
    }

    public void setNodeLeft(String nodeLeft) {
        NodeLeft = nodeLeft;
    }

    public String getNodeTop() {
        return NodeTop;
    }

    public void setNodeTop(String nodeTop) {
        NodeTop = nodeTop;
    }
}
