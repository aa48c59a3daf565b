/*
 * Wraps a list of EmployeeApprove records. The no-argument constructor leaves the list null. The
 * other constructor stores the given list by reference without copying it.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.List;

public class ListEmployeeApprove {
    public ListEmployeeApprove() {
    }

    public ListEmployeeApprove(List<EmployeeApprove> approveList) {
        this.approveList = approveList;
    }

    private List<EmployeeApprove> approveList;

    public List<EmployeeApprove> getApproveList() {
        return approveList;
    }

    public void setApproveList(List<EmployeeApprove> approveList) {
        this.approveList = approveList;
    }
}
