/*
 * Interpolates along two square-root curves that meet at the midpoint. For example, 0.125 maps to
 * 0.25 and 0.5 maps to 0.5.
 */
package com.zalsatro.bangbangche.dialog;

import android.view.animation.Interpolator;

class HesitateInterpolator implements Interpolator {
    private static double POW = 0.5;
    @Override
    public float getInterpolation(float x) {
        if(x<0.5){
            return 0.5f*(float)Math.pow(x*2,POW);
        }
        return -0.5f*(float)Math.pow((1-x)*2,POW)+1;
    }

}
