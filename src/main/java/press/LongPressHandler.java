package press;

import cn.dorrivio.av.controller.AvNormalPlayController;
import listener.OnLongPressListener;

/**
 * Long-press listener of the gesture view: holds the controller whose isLongPressing the view sets.
 */
public final class LongPressHandler implements OnLongPressListener {

    public final AvNormalPlayController controller;

    public LongPressHandler(AvNormalPlayController controller) {
        this.controller = controller;
    }
}
