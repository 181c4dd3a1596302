package com.fennofen.OnlineSeva.Uis;

/**
 * PAN services of the Income Tax Department's e-filing portal, as a list like RationOptAct's.
 */
public class PanOptAct extends RationOptAct {
    public PanOptAct() {
        names = new String[]{"Get an Instant e-PAN",
                "Link Aadhaar with PAN",
                "Verify Your PAN"};
        links = new String[]{"https://eportal.incometax.gov.in/iec/foservices/#/pre-login/instant-e-pan",
                "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar",
                "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/verifyYourPAN"};
    }
}
