/*
 * Serializable holder of search criteria: day, month, year, hours, player count and start and end
 * time strings.
 */
package io.talvilia.client.bean;

import java.io.Serializable;

public class SearchParams implements Serializable{
    public int day;
    public int month;
    public int year;
    public String hours;
    public int playerCount;
    public String startTime;
    public String endTime;
}
