package com.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.platform.ParcelCreator;

/**
 * One match of the predictions lists (Predictions' day list and the home screen's tips), as
 * PredictionLoader reads it: teams, logos, local start time, prediction, forms and the reasoning.
 * It is parcelled in the order that ParcelCreator case 2 reads.
 */
public class FreeMatch implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public String details;
    public String homeTeam;
    public String awayTeam;
    public String matchDate;
    public String startTime;
    public String prediction;
    public String odds;
    public String score;
    public String status;
    public String[] homeForm;
    public String[] awayForm;
    // The same forms under the names that the match's "more" dialog (Predictions.bindMatch) reads.
    public String[] primaryForm;
    public String[] secondaryForm;
    public String homeLogo;
    public String awayLogo;
    public String tipReasoning;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(details);
        parcel.writeString(homeTeam);
        parcel.writeString(awayTeam);
        parcel.writeString(matchDate);
        parcel.writeString(startTime);
        parcel.writeString(prediction);
        parcel.writeString(odds);
        parcel.writeString(score);
        parcel.writeString(status);
        parcel.writeStringArray(homeForm);
        parcel.writeStringArray(awayForm);
    }
}
