package speed;

import cn.dorrivio.av.controller.AvNormalPlayController;
import listener.OnSpeedChangeListener;

/**
 * Speed listener of the gesture view: holds the controller whose speed the view sets.
 */
public final class SpeedChangeHandler implements OnSpeedChangeListener {

    public final AvNormalPlayController controller;

    public SpeedChangeHandler(AvNormalPlayController controller) {
        this.controller = controller;
    }
}
