/*
 * Stores string values under fixed keys in one private SharedPreferences file and reads them back,
 * grouped as full, native and banner entries numbered one to ten. The constructor opens the file
 * and creates one editor. Each getter reads its key and falls back to an empty string. Each setter
 * writes its key through that same editor and commits at once. A getter and a setter pair up only
 * through the key string they share, so a value is seen only by the getter that uses the same key.
 */
package com.fennofen.OnlineSeva.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSetting {

    /**
     * Read handle; within one process Android returns the same instance to every caller asking for
     * the same file name, so separate PrefSetting objects see each other's committed writes.
     */
    private SharedPreferences sp;
    /**
     * Created once and reused by every setter; because each setter commits right after its single
     * put, the editor holds no pending edits between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * File name passed to getSharedPreferences; changing it points every getter at a different,
     * initially empty file, so they would all return "" until the values are set again.
     */
    private String prefName = "OnlineSeva";

    /**
     * Each key string below is the name of the stored entry, and keys are case-sensitive: slots
     * one to four use "fb_Full", while slots five onward use "fb_full". Editing either spelling
     * leaves the value already saved under the old name unread.
     */
    private String fb_Full1 = "fb_Full1";
    private String fb_Native1 = "fb_Native1";
    private String fb_banner1 = "fb_banner1";
    private String fb_Full2 = "fb_Full2";
    private String fb_Native2 = "fb_Native2";
    private String fb_banner2 = "fb_banner2";
    private String fb_Full3 = "fb_Full3";
    private String fb_Native3 = "fb_Native3";
    private String fb_banner3 = "fb_banner3";
    private String fb_Full4 = "fb_Full4";
    private String fb_Native4 = "fb_Native4";
    private String fb_banner4 = "fb_banner4";

    /**
     * From here the full key is spelled with a lower-case "full", although the field name keeps
     * the capital F.
     */
    private String fb_Full5 = "fb_full5";
    private String fb_Native5 = "fb_Native5";
    private String fb_banner5 = "fb_banner5";

    private String fb_Full6 = "fb_full6";
    private String fb_Native6 = "fb_Native6";
    private String fb_banner6 = "fb_banner6";

    private String fb_Full7 = "fb_full7";
    private String fb_Native7 = "fb_Native7";
    private String fb_banner7 = "fb_banner7";

    private String fb_Full8 = "fb_full8";
    private String fb_Native8 = "fb_Native8";
    private String fb_banner8= "fb_banner8";

    private String fb_Full9 = "fb_full9";
    private String fb_Native9 = "fb_Native9";
    private String fb_banner9 = "fb_banner9";

    private String fb_Full10 = "fb_full10";
    private String fb_Native10 = "fb_Native10";

    public PrefSetting(Context context) {
        // MODE_PRIVATE limits the file to this app's own user ID.
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Every setter below uses this editor, so they all rely on the constructor having run with
        // a usable context.
        editor = sp.edit();
    }

    public String getFb_Full1() {
        // Returns "" both when the key was never written and when "" was stored, so callers cannot
        // tell those two cases apart.
        return sp.getString(fb_Full1, "");
    }
    public void setFb_Full1(String full) {
        // commit() writes to disk synchronously on the calling thread and returns a success flag,
        // which is discarded here. Passing null as the value removes the key, after which the
        // getter falls back to "".
        editor.putString(fb_Full1, full).commit();
    }
    public String getFb_Native1() {
        return sp.getString(fb_Native1, "");
    }
    public void setFb_Native1(String native1) {
        editor.putString(fb_Native1, native1).commit();
    }
    public String getFb_banner1() {
        return sp.getString(fb_banner1, "");
    }
    public void setFb_banner1(String banner1) {
        editor.putString(fb_banner1, banner1).commit();
    }

    public String getFb_Full2() {
        return sp.getString(fb_Full2, "");
    }
    public void setFb_Full2(String full) {
        editor.putString(fb_Full2, full).commit();
    }
    public String getFb_Native2() {
        return sp.getString(fb_Native2, "");
    }
    public void setFb_Native2(String native1) {
        editor.putString(fb_Native2, native1).commit();
    }
    public String getFb_banner2() {
        return sp.getString(fb_banner2, "");
    }
    public void setFb_banner2(String banner1) {
        editor.putString(fb_banner2, banner1).commit();
    }

    public String getFb_Full3() {
        return sp.getString(fb_Full3, "");
    }
    public void setFb_Full3(String full) {
        editor.putString(fb_Full3, full).commit();
    }
    public String getFb_Native3() {
        return sp.getString(fb_Native3, "");
    }
    public void setFb_Native3(String native1) {
        editor.putString(fb_Native3, native1).commit();
    }
    public String getFb_banner3() {
        return sp.getString(fb_banner3, "");
    }
    public void setFb_banner3(String banner1) {
        editor.putString(fb_banner3, banner1).commit();
    }

    public String getFb_Full4() {
        return sp.getString(fb_Full4, "");
    }
    public void setFb_Full4(String full) {
        editor.putString(fb_Full4, full).commit();
    }
    public String getFb_Native4() {
        return sp.getString(fb_Native4, "");
    }
    public void setFb_Native4(String native1) {
        editor.putString(fb_Native4, native1).commit();
    }
    public String getFb_banner4() {
        return sp.getString(fb_banner4, "");
    }
    public void setFb_banner4(String banner1) {
        editor.putString(fb_banner4, banner1).commit();
    }


    public String getFb_Full5() {
        return sp.getString(fb_Full5, "");
    }
    public void setFb_Full5(String full) {
        // Writes under "fb_full5", the same key getFb_Full5 reads, so set and get for this slot
        // stay consistent despite the spelling change.
        editor.putString(fb_Full5, full).commit();
    }
    public String getFb_Native5() {
        return sp.getString(fb_Native5, "");
    }
    public void setFb_Native5(String native1) {
        editor.putString(fb_Native5, native1).commit();
    }
    public String getFb_banner5() {
        return sp.getString(fb_banner5, "");
    }
    public void setFb_banner5(String banner1) {
        editor.putString(fb_banner5, banner1).commit();
    }


    public String getFb_Full6() {
        return sp.getString(fb_Full6, "");
    }
    public void setFb_Full6(String full) {
        editor.putString(fb_Full6, full).commit();
    }
    public String getFb_Native6() {
        return sp.getString(fb_Native6, "");
    }
    public void setFb_Native6(String native1) {
        editor.putString(fb_Native6, native1).commit();
    }
    public String getFb_banner6() {
        return sp.getString(fb_banner6, "");
    }
    public void setFb_banner6(String banner1) {
        editor.putString(fb_banner6, banner1).commit();
    }


    public String getFb_Full7() {
        return sp.getString(fb_Full7, "");
    }
    public void setFb_Full7(String full) {
        editor.putString(fb_Full7, full).commit();
    }
    public String getFb_Native7() {
        return sp.getString(fb_Native7, "");
    }
    public void setFb_Native7(String native1) {
        editor.putString(fb_Native7, native1).commit();
    }
    public String getFb_banner7() {
        return sp.getString(fb_banner7, "");
    }
    public void setFb_banner7(String banner1) {
        editor.putString(fb_banner7, banner1).commit();
    }


    public String getFb_Full8() {
        return sp.getString(fb_Full8, "");
    }
    public void setFb_Full8(String full) {
        editor.putString(fb_Full8, full).commit();
    }
    public String getFb_Native8() {
        return sp.getString(fb_Native8, "");
    }
    public void setFb_Native8(String native1) {
        editor.putString(fb_Native8, native1).commit();
    }
    public String getFb_banner8() {
        return sp.getString(fb_banner8, "");
    }
    public void setFb_banner8(String banner1) {
        editor.putString(fb_banner8, banner1).commit();
    }


    public String getFb_Full9() {
        return sp.getString(fb_Full9, "");
    }
    public void setFb_Full9(String full) {
        editor.putString(fb_Full9, full).commit();
    }
    public String getFb_Native9() {
        return sp.getString(fb_Native9, "");
    }
    public void setFb_Native9(String native1) {
        editor.putString(fb_Native9, native1).commit();
    }
    public String getFb_banner9() {
        return sp.getString(fb_banner9, "");
    }
    public void setFb_banner9(String banner1) {
        editor.putString(fb_banner9, banner1).commit();
    }


    public String getFb_Full10() {
        // Reads "fb_full10"; a value saved under any other capitalisation is not found and "" is
        // returned.
        return sp.getString(fb_Full10, "");
    }
    public void setFb_Full10(String full) {
        editor.putString(fb_Full10, full).commit();
    }
    public String getFb_Native10() {
        return sp.getString(fb_Native10, "");
    }
    /**
     * Last stored slot; like the others it commits immediately, so once commit succeeds the value
     * survives a process restart.
     */
    public void setFb_Native10(String native1) {
        editor.putString(fb_Native10, native1).commit();
    }

}
