/*
 * Plain holder for a destination's address and its node name, left and top values, all strings
 * with no checks. DestinationListAdapter shows the address as row text and searches on it, so a
 * listed, non-null Destination needs a non-null address.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.model;

public class Destination {

    private String Address;
    private String NodeLeft;
    private String NodeName;
    private String NodeTop;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getNodeLeft() {
        return NodeLeft;
    }

    public void setNodeLeft(String nodeLeft) {
        NodeLeft = nodeLeft;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public String getNodeTop() {
        return NodeTop;
    }

    public void setNodeTop(String nodeTop) {
        NodeTop = nodeTop;
    }

}
