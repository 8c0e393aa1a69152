/*
 * Keys the colour cache by resources and theme. Two keys are equal when their resources are equal
 * and their themes are equal or both null, and hashCode uses the same two fields. A freshly built
 * key therefore finds an entry stored under an earlier one.
 */
package app.res;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Resources and theme a cached colour state list belongs to.
 */
public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorCacheKey)) {
            return false;
        }
        ColorCacheKey other = (ColorCacheKey) o;
        // resources must be non-null, because equals is called on it. theme may be null.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
