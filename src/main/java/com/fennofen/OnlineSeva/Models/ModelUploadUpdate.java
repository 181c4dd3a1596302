package com.fennofen.OnlineSeva.Models;

/**
 * One child of the "Upload" node: the app it is meant for, the update flag ("1" asks for an
 * update) and the store link the update dialog opens.
 */
public class ModelUploadUpdate
{
    public String appName;
    public String value;
    private String appLink;

    public String getAppLink()
    {
        return appLink;
    }
}
