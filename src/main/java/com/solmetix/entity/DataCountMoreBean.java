/*
 * Holds five int counters that Gson fills from JSON. When reading, Emotion and Fetus accept either
 * their own key or an alternate key (mateEmotion or currentFetus), but Gson writes them back under
 * Emotion and Fetus. The other three fields map only by their exact field names, so incoming JSON
 * must use keys such as MateSpace with that same case.
 */
package com.solmetix.entity;

import com.google.gson.annotations.SerializedName;

public class DataCountMoreBean {
    @SerializedName(alternate = "mateEmotion", value = "Emotion")
    private int Emotion;
    @SerializedName(alternate = "currentFetus", value = "Fetus")
    private int Fetus;
    private int MateSpace;
    private int NonProDay;
    private int Oestrus;

    public int getEmotion() {
        return Emotion;
    }

    public int getFetus() {
        return Fetus;
    }

    public int getMateSpace() {
        return MateSpace;
    }

    public int getNonProDay() {
        return NonProDay;
    }

    public int getOestrus() {
        return Oestrus;
    }

    public void setEmotion(int emotion) {
        Emotion = emotion;
    }

    public void setFetus(int fetus) {
        Fetus = fetus;
    }

    public void setMateSpace(int mateSpace) {
        MateSpace = mateSpace;
    }

    public void setNonProDay(int nonProDay) {
        NonProDay = nonProDay;
    }

    public void setOestrus(int oestrus) {
        Oestrus = oestrus;
    }
}
