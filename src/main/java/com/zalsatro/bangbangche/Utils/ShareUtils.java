/*
 * Declares an empty class with no fields or methods.
 */
package com.zalsatro.bangbangche.Utils;

public class ShareUtils {

}
