/*
 * An immutable pair read from user_table by ColorSQLiteHelper.getAllUser: log comes from column
 * log and logID from log_id.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

/**
 * One row of the user table: the login name and the user's id.
 */
public class UserTable {
    private String log, logID;

    public UserTable(String log, String logID) {
        this.log = log;
        this.logID = logID;
    }

    public String getLog() { return log; }
    public String getLogID() { return logID; }
}
