/*
 * Holds login state and the user's profile details in static fields, so each constructor
 * overwrites only the fields it takes and the values are shared app-wide.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

public class LoginCheck {

public static boolean LOGIN = false;
public static String Suc;
public static String Error;
public static String I_D;
public static String F_name;
public static String L_name;
public static String E_mail;
public static String PicName;

public LoginCheck(boolean login,String success,String Err,String id,String fname,String lname,String eMail){
    LOGIN=login;
    Suc=success;
    Error=Err;
    I_D=id;
    F_name=fname;
    L_name=lname;
    E_mail=eMail;
}
    public LoginCheck(boolean login) {
        LOGIN=login;
    }
    public LoginCheck(String Profilepic) {
        PicName=Profilepic;
    }
}
