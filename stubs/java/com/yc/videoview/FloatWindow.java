// Stand-in for the floating-window base class of the com.yc.videoview library (not served by the Maven
// registry), which FloatPhone and FloatToast extend. They call nothing on it.
package com.yc.videoview;

public abstract class FloatWindow {
}
