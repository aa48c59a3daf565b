/*
 * Holds animation resource ids for horizontal and vertical screen transitions and applies the
 * activity variants when an activity opens or closes. TYPE_1, TYPE_2 and TYPE_NONE are public,
 * while the activity-level ids are private and used only through the static helpers here. Each
 * helper calls overridePendingTransition, which Android applies to the transition just started or
 * finished. The enter helpers therefore belong right after startActivity, and the back helpers
 * finish the activity first.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.app.Activity;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class TypeAnimFragment {
    private static final int ENTER_RIGHT_TO_LEFT = R.anim.enter_right_to_left;
    private static final int EIXT_LEFT_TO_RIGHT = R.anim.exit_left_to_right;
    private static final int POP_ENTER_LEFT_TO_RIGHT = R.anim.pop_left_to_right;
    private static final int POP_EXIT_RIGHT_TO_LEFT = R.anim.pop_exit_right_to_left;
    private static final int ENTER_RIGHT_TO_LEFT_ACTIVTY = R.anim.enter_right_to_left_activity;
    private static final int EIXT_LEFT_TO_RIGHT_ACTIVTY = R.anim.exit_left_to_right_activity;
    private static final int POP_ENTER_LEFT_TO_RIGHT_ACTIVTY = R.anim.pop_left_to_right_activity;
    private static final int POP_EXIT_RIGHT_TO_LEFT_ACTIVTY = R.anim.pop_exit_right_to_left_activity;
    /**
     * Ordered as enter, exit, pop enter, pop exit.
     */
    public static final int[] TYPE_1 = {ENTER_RIGHT_TO_LEFT, EIXT_LEFT_TO_RIGHT, POP_ENTER_LEFT_TO_RIGHT, POP_EXIT_RIGHT_TO_LEFT};

    private static final int ENTER_DOWN_TO_UP = R.anim.enter_down_to_up;
    private static final int EXIT_DOWN_TO_UP = R.anim.exit_down_to_up;
    private static final int POP_ENTER_UP_TO_DOWN = R.anim.pop_enter_up_to_down;
    private static final int POP_EXIT_UP_TO_DOWN = R.anim.pop_exit_up_to_down;
    private static final int ENTER_DOWN_TO_UP_ACTIVTY = R.anim.enter_down_to_up_activity;
    private static final int EXIT_DOWN_TO_UP_ACTIVTY = R.anim.exit_down_to_up_activity;
    private static final int POP_ENTER_UP_TO_DOWN_ACTIVTY = R.anim.pop_enter_up_to_down_activity;
    private static final int POP_EXIT_UP_TO_DOWN_ACTIVTY = R.anim.pop_exit_up_to_down_activity;
    public static final int[] TYPE_2 = {ENTER_DOWN_TO_UP, EXIT_DOWN_TO_UP, POP_ENTER_UP_TO_DOWN, POP_EXIT_UP_TO_DOWN};

    /**
     * Zero-length array, the no-animation counterpart of TYPE_1 and TYPE_2.
     */
    public static final int[] TYPE_NONE = {};

    /**
     * finish comes before overridePendingTransition so the horizontal pop ids apply to this
     * activity's closing transition.
     */
    public static void backLeftRightActivity(Activity act) {
        try {
            act.finish();
            act.overridePendingTransition(TypeAnimFragment.POP_ENTER_LEFT_TO_RIGHT_ACTIVTY, TypeAnimFragment.POP_EXIT_RIGHT_TO_LEFT_ACTIVTY);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void backUpDownActivity(Activity act) {
        try {
            act.finish();
            act.overridePendingTransition(TypeAnimFragment.POP_ENTER_UP_TO_DOWN_ACTIVTY, TypeAnimFragment.POP_EXIT_UP_TO_DOWN_ACTIVTY);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts nothing itself. Call it straight after startActivity so the new activity enters with
     * the horizontal activity ids.
     */
    public static void enterLeftRight(Activity act) {
        try {
            act.overridePendingTransition(TypeAnimFragment.ENTER_RIGHT_TO_LEFT_ACTIVTY, TypeAnimFragment.EIXT_LEFT_TO_RIGHT_ACTIVTY);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts nothing itself. Call it straight after startActivity so the vertical activity ids
     * apply to that launch.
     */
    public static void enterUpDownActivity(Activity act) {
        try {
            act.overridePendingTransition(TypeAnimFragment.ENTER_DOWN_TO_UP_ACTIVTY, TypeAnimFragment.EXIT_DOWN_TO_UP_ACTIVTY);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * setResult runs before finish so the result code is set when the activity closes and is
     * returned to the one that started it. The vertical pop animation is then applied to that
     * close.
     */
    public static void backUpDownActivity(Activity act, int resultCode) {
        try {
            act.setResult(resultCode);
            act.finish();
            act.overridePendingTransition(TypeAnimFragment.POP_ENTER_UP_TO_DOWN_ACTIVTY, TypeAnimFragment.POP_EXIT_UP_TO_DOWN_ACTIVTY);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
