/*
 * Mutable data holder for one machine's ID, company, display title, name and image directory. It
 * can be filled either through the full constructor or through the empty constructor followed by
 * setters. No field is validated, so any field may be null.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo;

public class AddMachineDetailModel {


    String MachineID;
    String CompanyName;
    String DisplayTitle;
    String MachineName;
    String MachineImgDir;

    public String getMachineID() {
        return MachineID;
    }

    public void setMachineID(String machineID) {
        MachineID = machineID;
    }

    public String getDisplayTitle() {
        return DisplayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        DisplayTitle = displayTitle;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }

    public String getMachineImgDir() {
        return MachineImgDir;
    }

    public void setMachineImgDir(String machineImgDir) {
        MachineImgDir = machineImgDir;
    }

    /**
     * The arguments are copied into the fields in the order they are declared, so callers must
     * pass the ID, company, title, name and then the image directory.
     */
    public AddMachineDetailModel(String MachineID,String CompanyName,String DisplayTitle,String MachineName, String MachineImgDir)
    {
        this.MachineID = MachineID;
        this.CompanyName = CompanyName;
        this.DisplayTitle = DisplayTitle;
        this.MachineName = MachineName;
        this.MachineImgDir = MachineImgDir;
    }

    /**
     * Leaves every field null until the matching setter is called.
     */
    public AddMachineDetailModel()
    {

    }
}
