/*
 * Default transform settings: both pivots are centered on their axis, and the scale bounds 0.8 and
 * 0.2 are stored for whatever code reads this config.
 */
package e.t.recyclerlayout.transform;

public class PivotConfig implements TransformConfig {

    public PivotValue pivotX;
    public PivotValue pivotY;
    public float maxScale;
    public float minScale;

    public PivotConfig() {
        this.pivotX = new PivotValue(0, -1);
        this.pivotY = new PivotValue(1, -1);
        this.maxScale = 0.8f;
        this.minScale = 0.2f;
    }
}
