package com.fennofen.OnlineSeva.Uis;

/**
 * The voter service pages of VoterOptAct, shown by ActivityWebView; link is its URL extra.
 */
public class VoterCardDAct extends ActivityWebView {
    public static final String link = URL;
}
