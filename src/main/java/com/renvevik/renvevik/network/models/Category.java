/*
 * Gson-mapped record with a name, an id and a party date, read from the "name", "id" and
 * "party_date" JSON keys. getTimeString renders the date as a one-letter Hebrew weekday
 * abbreviation followed by day.month.
 */
package com.renvevik.renvevik.network.models;

import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Category {

    @SerializedName("name")
    private String name;
    @SerializedName("party_date")
    private Date date;
    @SerializedName("id")
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTimeString() {
        // With no date set, the method skips all formatting and returns an empty string.
        Date date = getDate();
        String str = "";

        if(date != null){
            String day = (String) DateFormat.format("d", getDate());
            String month = (String) DateFormat.format("M", getDate());
            // The full weekday name follows the device locale, so both English and Hebrew names
            // are matched; a name in any other language matches no case and leaves the prefix
            // empty, giving for example " 5.3".
            String dayName = (String) DateFormat.format("EEEE", getDate());

            switch (dayName) {
                case "Sunday":
                case "יום ראשון":
                    str = "א׳";
                    break;

                case "Monday":
                case "יום שני":
                    str = "ב׳";
                    break;

                case "Tuesday":
                case "יום שלישי":
                    str = "ג׳";
                    break;

                case "Wednesday":
                case "יום רביעי":
                    str = "ד'";
                    break;

                case "Thursday":
                case "יום חמישי":
                    str = "ה׳";
                    break;

                case "Friday":
                case "יום שישי":
                    str = "ו׳";
                    break;

                case "Saturday":
                case "יום שבת":
                    str = "ש׳";
                    break;
            }

            // Day and month are not zero-padded: a Thursday on day 5 of month 3 gives "ה׳ 5.3".
            str += " " + day + "." + month;
        }

        return str;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
