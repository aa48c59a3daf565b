/*
 * Describes one entry of the list that Employee.Employees and ListEmployeeApprove carry. It holds
 * three groups of person fields (the entry's own, the Authority* ones and the Approver* ones), an
 * approval type, status text, a level and four flags. Every member only reads or writes its field,
 * so nothing keeps the groups consistent with each other. Ints start at 0, booleans at false and
 * strings at null.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class EmployeeApprove {
    /**
     * The Authority* fields hold a second person's GUID, id, first and last name, full name and
     * code. They sit beside the entry's own FirstName, LastName and EmployeeId, and nothing here
     * links or checks one group against the other.
     */
    private String AuthorityGuidID;
    private int EmployeeId;
    private String LastName;
    private String AuthorityLastName;
    private int ApprovedType;
    private String AuthorityCode;
    /**
     * Kept as raw text. Nothing parses or validates the date, so any format is accepted.
     */
    private String ModifiedDate;
    /**
     * The Approver* fields (code, name, GUID) are a third set of person data, each set
     * independently of the Authority* fields.
     */
    private String ApproverCode;
    private String AuthorityName;
    private String FirstName;
    private String ApproverName;
    private String ApproverGuidID;
    private int AuthorityEmployeeId;
    private String AuthorityFirstName;
    /**
     * Free text. Any string is accepted, and this class never compares it against a fixed set of
     * values.
     */
    private String Status;
    private String Description;
    /**
     * A plain int with no range check, 0 until setLevel runs.
     */
    private int Level;
    /**
     * The four lower-case flags all start false. Their accessors reuse the flag names: for
     * example, the field isAnyOne is read by isAnyOne() and written by setAnyOne. Java allows a
     * field and a method to share a name.
     */
    private boolean isCurrentStep;
    private boolean isUserSendApprove;
    private boolean isAnyOne;
    private boolean isItemFirst;
    private boolean isOtherLevel;

    public int getApprovedType() {
        return ApprovedType;
    }

    public String getApproverCode() {
        return ApproverCode;
    }

    public String getApproverGuidID() {
        return ApproverGuidID;
    }

    public String getApproverName() {
        return ApproverName;
    }

    public String getAuthorityCode() {
        return AuthorityCode;
    }

    public int getAuthorityEmployeeId() {
        return AuthorityEmployeeId;
    }

    public String getAuthorityFirstName() {
        return AuthorityFirstName;
    }

    public String getAuthorityGuidID() {
        return AuthorityGuidID;
    }

    public String getAuthorityLastName() {
        return AuthorityLastName;
    }

    public String getAuthorityName() {
        return AuthorityName;
    }

    public String getDescription() {
        return Description;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public int getLevel() {
        return Level;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getStatus() {
        return Status;
    }

    public boolean isAnyOne() {
        return isAnyOne;
    }

    public boolean isCurrentStep() {
        return isCurrentStep;
    }

    public boolean isItemFirst() {
        return isItemFirst;
    }

    public boolean isOtherLevel() {
        return isOtherLevel;
    }

    public boolean isUserSendApprove() {
        return isUserSendApprove;
    }

    public void setAnyOne(boolean anyOne) {
        isAnyOne = anyOne;
    }

    public void setApprovedType(int approvedType) {
        ApprovedType = approvedType;
    }

    public void setApproverCode(String approverCode) {
        ApproverCode = approverCode;
    }

    public void setApproverGuidID(String approverGuidID) {
        ApproverGuidID = approverGuidID;
    }

    public void setApproverName(String approverName) {
        ApproverName = approverName;
    }

    public void setAuthorityCode(String authorityCode) {
        AuthorityCode = authorityCode;
    }

    public void setAuthorityEmployeeId(int authorityEmployeeId) {
        AuthorityEmployeeId = authorityEmployeeId;
    }

    public void setAuthorityFirstName(String authorityFirstName) {
        AuthorityFirstName = authorityFirstName;
    }

    public void setAuthorityGuidID(String authorityGuidID) {
        AuthorityGuidID = authorityGuidID;
    }

    public void setAuthorityLastName(String authorityLastName) {
        AuthorityLastName = authorityLastName;
    }

    public void setAuthorityName(String authorityName) {
        AuthorityName = authorityName;
    }

    public void setCurrentStep(boolean currentStep) {
        isCurrentStep = currentStep;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setItemFirst(boolean itemFirst) {
        isItemFirst = itemFirst;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setOtherLevel(boolean otherLevel) {
        isOtherLevel = otherLevel;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUserSendApprove(boolean userSendApprove) {
        isUserSendApprove = userSendApprove;
    }
}
