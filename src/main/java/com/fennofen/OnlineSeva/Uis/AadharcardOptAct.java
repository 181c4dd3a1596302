/*
 * Gives RationOptAct's list five Aadhaar entries, setting both arrays in the constructor.
 */
package com.fennofen.OnlineSeva.Uis;

/**
 * Aadhaar's online services from UIDAI, as a list like RationOptAct's.
 */
public class AadharcardOptAct extends RationOptAct {
    /**
     * Both arrays are replaced before onCreate reads them, and they must keep the same length and
     * order.
     */
    public AadharcardOptAct() {
        names = new String[]{"Book an Aadhaar Appointment",
                "Download Aadhaar",
                "Check Aadhaar Status",
                "Update Aadhaar Online",
                "Verify an Aadhaar Number"};
        // Entry i here is the page opened for names[i].
        links = new String[]{"https://appointments.uidai.gov.in/",
                "https://myaadhaar.uidai.gov.in/genricDownloadAadhaar",
                "https://myaadhaar.uidai.gov.in/CheckAadhaarStatus",
                "https://myaadhaar.uidai.gov.in/",
                "https://myaadhaar.uidai.gov.in/check-aadhaar-validity"};
    }
}
