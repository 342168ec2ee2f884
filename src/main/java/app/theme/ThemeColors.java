/*
 * Resolves colors and color state lists from theme attributes through MaterialAttributes, and
 * combines colors. Each resolved TypedValue passes through resolveColor or resolveColorStateList.
 * These use a resource lookup when a resource id is present, and otherwise the raw data. The
 * OrDefault variants return the caller's fallback when the attribute is missing. getViewThemeColor
 * and getThemeColorFromAttrName resolve with the OrThrow call instead.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {

    @ColorInt
    public static int withAlphaFactor(@ColorInt int baseColor, @IntRange(from = 0, to = 255) int alphaFactor) {
        int originalAlpha = Color.alpha(baseColor);
        // Scales the existing alpha and does not replace it, with integer division truncating. For
        // example, alpha 200 with factor 128 gives 25600 / 255 = 100.
        int newAlpha = originalAlpha * alphaFactor / 255;
        return ColorUtils.setAlphaComponent(baseColor, newAlpha);
    }

    @ColorInt
    public static int getThemeColorOrDefault(@NonNull final Context context, @AttrRes final int attr, @ColorInt final int defaultValue) {
        final Integer theme = findThemeColor(context, attr);
        // Unboxing happens only when a color was found, so a missing attribute yields
        // defaultValue.
        return theme != null ? theme : defaultValue;
    }

    @ColorInt
    public static int getThemeColorFromAttrName(final Context context, @AttrRes final int fallbackAttr, final String attrName) {
        // The attribute name is passed along for the message when resolution fails.
        final TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(context, fallbackAttr, attrName);
        return resolveColor(context, value);
    }

    @ColorInt
    public static int getViewThemeColor(@NonNull final View view, @AttrRes final int attr) {
        final TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(view, attr);
        return resolveColor(view.getContext(), value);
    }

    @ColorInt
    public static int getViewThemeColorOrDefault(@NonNull final View view, @AttrRes final int attr, @ColorInt final int defaultValue) {
        return getThemeColorOrDefault(view.getContext(), attr, defaultValue);
    }

    @ColorInt
    @Nullable
    public static Integer findThemeColor(@NonNull final Context context, @AttrRes final int attr) {
        final TypedValue value = MaterialAttributes.resolve(context, attr);
        // An attribute absent from the theme gives null rather than a color.
        if (value == null) return null;
        return resolveColor(context, value);
    }

    @NonNull
    public static ColorStateList getThemeColorStateListOrDefault(@NonNull final Context context, @AttrRes final int attr, @NonNull final ColorStateList defaultValue) {
        final TypedValue value = MaterialAttributes.resolve(context, attr);
        // Missing attributes, and resource lookups returning null, both fall back to defaultValue.
        ColorStateList colorList = value != null ? resolveColorStateList(context, value) : null;
        return colorList != null ? colorList : defaultValue;
    }

    @Nullable
    public static ColorStateList getThemeColorStateList(@NonNull final Context context, @AttrRes final int attr) {
        final TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) return null;
        // Unlike resolveColorStateList, this returns null when both resourceId and data are zero,
        // so an inline color value of 0 gives null and not a transparent list.
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        } else if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }
        return null;
    }

    public static boolean isLightColor(@ColorInt final int color) {
        // The value 0 is treated as not light before luminance is checked; otherwise luminance
        // above 0.5 counts as light.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    @ColorInt
    public static int compositeColor(@ColorInt final int backgroundColor, @ColorInt final int foregroundColor) {
        // ColorUtils takes foreground first, so the parameters are swapped to draw foregroundColor
        // over backgroundColor.
        return ColorUtils.compositeColors(foregroundColor, backgroundColor);
    }

    @ColorInt
    public static int blendColors(@ColorInt final int color, @ColorInt final int otherColor, @FloatRange(from = 0.0, to = 1.0) final float ratio) {
        // The ratio scales otherColor's own alpha. For example, alpha 255 with ratio 0.4 gives
        // round(102.0) = 102, and that overlay is then composited over color.
        int adj = Math.round(Color.alpha(otherColor) * ratio);
        return compositeColor(color, ColorUtils.setAlphaComponent(otherColor, adj));
    }

    @ColorInt
    public static int blendThemeColors(@NonNull final View view, @AttrRes final int color, @AttrRes final int otherColor, @FloatRange(from = 0.0, to = 1.0) final float ratio) {
        // Each attribute is resolved with getViewThemeColor, so a missing attribute goes to the
        // throwing resolution path rather than a default.
        return blendColors(getViewThemeColor(view, color), getViewThemeColor(view, otherColor), ratio);
    }

    private static int resolveColor(@NonNull final Context context, @NonNull final TypedValue value) {
        // A nonzero resourceId means the value points at a color resource; otherwise data holds
        // the color itself.
        return value.resourceId != 0
                ? ContextCompat.getColor(context, value.resourceId)
                : value.data;
    }

    private static ColorStateList resolveColorStateList(@NonNull final Context context, @NonNull final TypedValue value) {
        // When there is no resource id, the raw data is wrapped as a single-color list, even when
        // it is 0.
        return value.resourceId != 0
                ? ContextCompat.getColorStateList(context, value.resourceId)
                : ColorStateList.valueOf(value.data);
    }

}
