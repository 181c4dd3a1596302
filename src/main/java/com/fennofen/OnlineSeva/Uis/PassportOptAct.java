/*
 * Fills RationOptAct's list with three passport entries, set in the constructor.
 */
package com.fennofen.OnlineSeva.Uis;

/**
 * Passport Seva's online services, as a list like RationOptAct's.
 */
public class PassportOptAct extends RationOptAct {
    public PassportOptAct() {
        names = new String[]{"Apply for a Passport",
                "Passport Seva Login",
                "Track Application Status"};
        // Keeps the same length and order as names, which is needed because a tap uses one
        // position to index both arrays.
        links = new String[]{"https://www.passportindia.gov.in/",
                "https://portal2.passportindia.gov.in/AppOnlineProject/user/userLogin",
                "https://portal2.passportindia.gov.in/AppOnlineProject/statusTracker/trackStatusInpNew"};
    }
}
