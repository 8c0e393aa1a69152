/*
 * Immutable triple of ints; the constructor arguments fill first, second and third in order.
 */
package app.subtitle.model;

public final class SizeInfo {

    public final int first;

    public final int second;

    public final int third;

    public SizeInfo(int maxNumX, int maxNumY, int type) {
        this.first = maxNumX;
        this.second = maxNumY;
        this.third = type;
    }

}
