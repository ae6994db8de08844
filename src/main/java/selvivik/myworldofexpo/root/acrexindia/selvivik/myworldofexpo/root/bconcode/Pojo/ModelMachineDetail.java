/*
 * Read-only machine record whose seven string fields are set only by the constructor. No setters
 * exist, so the values cannot change after construction.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo;

public class ModelMachineDetail {

    String machineId;
    String companyName;
    String displayTitle;
    String machineName;
    String machineType;
    String machinePrimaryImg;
    String machineImgDir;

    public String getMachineType() {
        return machineType;
    }

    public String getMachineImgDir() {
        return machineImgDir;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getMachinePrimaryImg() {
        return machinePrimaryImg;
    }

    /**
     * The parameter order differs from the field order. The machine type comes fifth, then the
     * image directory, and the primary image comes last. Swapping these strings would compile
     * without error but put values in the wrong fields.
     */
    public ModelMachineDetail(String machineId, String companyName, String displayTitle, String machineName, String machineType, String machineImgDir, String machinePrimaryImg) {
        this.machineId = machineId;
        this.companyName = companyName;
        this.displayTitle = displayTitle;
        this.machineName = machineName;
        this.machineImgDir = machineImgDir;
        this.machinePrimaryImg = machinePrimaryImg;
        this.machineType = machineType;
    }


}
