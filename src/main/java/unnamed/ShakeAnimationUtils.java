/*
 * Shakes a view horizontally with a one-second TranslateAnimation whose -10 to +10 pixel offset is
 * driven by a CycleInterpolator repeating num times.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class ShakeAnimationUtils {

    public static void shakeView(View v, int num){
        Animation anim = new TranslateAnimation(-10, +10, 0, 0);
        anim.setInterpolator(new CycleInterpolator(num));
        anim.setDuration(1000);
        v.startAnimation(anim);
    }

    private ShakeAnimationUtils(){
        //防止子类化
    }

}
