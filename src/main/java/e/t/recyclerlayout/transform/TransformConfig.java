/*
 * Empty marker type that PivotConfig implements so it can be passed as a TransformConfig.
 */
package e.t.recyclerlayout.transform;

public interface TransformConfig {
}
