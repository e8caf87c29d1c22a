// Stand-in for the vivo union SDK (no vivo account or billing service here): an order as billing
// answers it.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private final String cpOrderNumber;
    private final String transNo;

    public OrderResultInfo(String cpOrderNumber, String transNo) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }

    @Override
    public String toString() {
        return "cpOrderNumber=" + cpOrderNumber + ", transNo=" + transNo;
    }
}
