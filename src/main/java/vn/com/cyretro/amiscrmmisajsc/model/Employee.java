/*
 * Holds one record with identity codes, names, a creation date, ordering numbers and two flags,
 * plus a nested list of EmployeeApprove entries in Employees. Every member is a plain getter or
 * setter with no checks. Ints therefore start at 0, booleans at false and references at null until
 * a setter runs.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.List;

public class Employee {
    private int ApprovedProcessId;
    /**
     * Kept as raw text. No parsing or format check happens here, so any date format passes through
     * unchanged.
     */
    private String CreatedDate;
    private String EmployeeCode;
    /**
     * Null until setEmployees is called, so callers that iterate it must check for null. The list
     * is stored by reference, not copied.
     */
    private List<EmployeeApprove> Employees;
    private String FinishUserID;
    private String FirstName;
    private String FullName;
    private String GuidID;
    private int Id;
    /**
     * Read through isAnyOne and written through setAnyOne, since the bean-style accessor names
     * drop the field's Is prefix. IsFinal works the same way through isFinal and setFinal.
     */
    private boolean IsAnyOne;
    private boolean IsFinal;
    private String LastName;
    /**
     * Sender and SortOrder are plain ints with no range check. Both stay 0 until set, so an unset
     * SortOrder sorts the same as an explicit 0.
     */
    private int Sender;
    private int SortOrder;

    public int getApprovedProcessId() {
        return ApprovedProcessId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public List<EmployeeApprove> getEmployees() {
        return Employees;
    }

    public String getFinishUserID() {
        return FinishUserID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFullName() {
        return FullName;
    }

    public String getGuidID() {
        return GuidID;
    }

    public int getId() {
        return Id;
    }

    public String getLastName() {
        return LastName;
    }

    public int getSender() {
        return Sender;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public boolean isAnyOne() {
        return IsAnyOne;
    }

    public boolean isFinal() {
        return IsFinal;
    }

    public void setAnyOne(boolean anyOne) {
        IsAnyOne = anyOne;
    }

    public void setApprovedProcessId(int approvedProcessId) {
        ApprovedProcessId = approvedProcessId;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public void setEmployees(List<EmployeeApprove> employees) {
        Employees = employees;
    }

    public void setFinal(boolean aFinal) {
        IsFinal = aFinal;
    }

    public void setFinishUserID(String finishUserID) {
        FinishUserID = finishUserID;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setGuidID(String guidID) {
        GuidID = guidID;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setSender(int sender) {
        Sender = sender;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
