/*
 * Holds one static boolean shared by all code in the app's process.
 */
package com.obnetra.lorrovan;

public class Constant {

    /**
     * Starts false until some code sets it.
     */
    public static boolean interstialAdFlag = false;

}
