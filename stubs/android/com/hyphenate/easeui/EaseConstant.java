/*
 * Plain stand-in for the EaseUI chat kit's constants (the kit is not served by any registry here):
 * the base of the app's Constant, holding none of its own.
 */
package com.hyphenate.easeui;

public class EaseConstant {
}
