/*
 * Read-only record of a tagged machine. Alongside the basic machine strings it holds a contact
 * number, lists of image and video entries, and a details text. Two constructors fill it: one with
 * videos and one without. Only getters are exposed, but the lists are stored as the caller passed
 * them, so any later change made to those lists shows through the getters.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo;

import java.util.ArrayList;

public class ModelMachineTaggedDataDetail {

    String machineId;
    String companyName;
    String displayTitle;
    String machineName;
    String contactNumber;
    String machineImgDir;
    String machineType;
    String machinePrimaryImg;
    ArrayList<String> machineImages;
    ArrayList<String> machineVideos;
    String machineDetails;

    public String getMachineDetails() {
        return machineDetails;
    }
    public ArrayList<String> getMachineImages() {
        return machineImages;
    }
    public ArrayList<String> getMachineVideos() {
        return machineVideos;
    }

    public String getMachinePrimaryImg() {
        return machinePrimaryImg;
    }

    public String getMachineType() {
        return machineType;
    }



    public String getMachineImgDir() {
        return machineImgDir;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMachineId() {
        return machineId;
    }

    /**
     * Full form that takes eleven arguments. The image list is the ninth argument, the video list
     * the tenth and the details text the last. The lists are kept by reference, not copied.
     */
    public ModelMachineTaggedDataDetail(String machineId, String companyName, String displayTitle, String machineName, String contactNumber, String machineImgDir, String machineType, String machinePrimaryImg, ArrayList<String> machineImages, ArrayList<String> machineVideos, String machineDetails) {
        this.machineId = machineId;
        this.companyName = companyName;
        this.displayTitle = displayTitle;
        this.machineName = machineName;
        this. contactNumber = contactNumber;
        this.machineImgDir = machineImgDir;
        this.machineType = machineType;
        this.machinePrimaryImg = machinePrimaryImg;
        this.machineImages=machineImages;
        this.machineVideos=machineVideos;
        this.machineDetails=machineDetails;
    }
    /**
     * Form without videos, taking ten arguments where the details text follows the image list
     * directly.
     */
    public ModelMachineTaggedDataDetail(String machineId, String companyName, String displayTitle, String machineName, String contactNumber, String machineImgDir, String machineType, String machinePrimaryImg,  ArrayList<String> machineImages,String machineDetails) {
        this.machineId = machineId;
        this.companyName = companyName;
        this.displayTitle = displayTitle;
        this.machineName = machineName;
        this. contactNumber = contactNumber;
        this.machineImgDir = machineImgDir;
        this.machineType = machineType;
        this.machinePrimaryImg = machinePrimaryImg;
        this.machineImages=machineImages;
        // This constructor has no videos parameter, so the name refers to the field itself. The
        // field keeps its default null, and getMachineVideos returns null for objects built this
        // way.
        this.machineVideos=machineVideos;
        this.machineDetails=machineDetails;
    }


}
