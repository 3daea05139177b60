/*
 * Draws a block of styled text as a sticker: first a rounded background and an optional drawable,
 * then an outline pass and a fill pass of the same text, all under the transform inherited from
 * BaseSticker. Setters mostly store values or update one of three paints. Text, size, spacing and
 * shadow only reach the drawn output when updateLayouts rebuilds the two StaticLayouts. The rect
 * field is the area shared by the background, the drawable and the text wrap width. Callers must
 * run updateLayouts with non-null text before draw, since draw dereferences both layouts.
 */
package com.lanbenix.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class TextSticker extends BaseSticker {

    public Layout.Alignment alignment;
    /**
     * Both layouts are built only in updateLayouts and stay null until it runs with non-null text.
     * draw paints shadowLayout first and textLayout over it.
     */
    public StaticLayout textLayout;
    public StaticLayout shadowLayout;
    public String text;

    public Drawable drawable;
    /**
     * Starts at the default 50 by 50. setWidth, setHeight and the drawable setters reset it to the
     * full size.
     */
    public final Rect rect;

    public final TextPaint textPaint;
    public final TextPaint strokePaint;
    public final Paint backgroundPaint;
    public final Context context;
    /**
     * Mirrors the value given to setFlags. The default matches the anti-alias flag the text paint
     * starts with.
     */
    public int flags = Paint.ANTI_ALIAS_FLAG;
    public int width = 50;
    public int height = 50;
    public float spacingMult = 1.0f;
    public float spacingAdd = 0.0f;
    /**
     * Size in sp as last passed to setTextSize, and zero until then. textSizePx holds the pixel
     * size the paints actually use.
     */
    public float textSize;
    public int textColor = Color.WHITE;
    public int textAlpha = 255;

    public int strokeColor = Color.TRANSPARENT;
    public float strokeWidth = 9;
    public int backgroundColor = Color.TRANSPARENT;
    public int backgroundAlpha = 255;
    public int shadowColor = Color.TRANSPARENT;
    public float shadowRadius = 10;
    /**
     * colorWithAlpha applies this alpha to shadowColor. It starts at 0, which leaves a
     * non-transparent shadow color fully see-through until this is set.
     */
    public int shadowColorAlpha = Color.TRANSPARENT;
    public float shadowDx = 1;
    public float shadowDy = 1;
    public String fontFamilyName;
    public boolean underline = false;
    public float letterSpacing = 0f;
    public float textSizePx;

    public TextSticker(@NonNull Context context, @Nullable Drawable drawable) {
        this.context = context;
        this.drawable = drawable;

        if (drawable == null) {
            // With no drawable given, the sticker falls back to a resource background.
            this.drawable = ContextCompat.getDrawable(context, StickerResourceIds.StickerDrawableIds.text_sticker_background);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // Uses the default 50 by 50 size, because the field initializers run before the
        // constructor body.
        rect = new Rect(0, 0, getWidth(), getHeight());

        // 26 sp converted with the display's scaledDensity; at 2.0 this is 52 px. The sp field
        // textSize stays at zero.
        textSizePx = toPixels(26);
        alignment = Layout.Alignment.ALIGN_CENTER;
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(textColor);
        textPaint.setAlpha(textAlpha);

        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setTextSize(textSizePx);

        backgroundPaint = new Paint();

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAlpha(backgroundAlpha);

    }

    public TextSticker(@NonNull Context context) {
        this(context, null);
    }

    @NonNull
    public TextSticker setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        return this;
    }

    @NonNull
    public TextSticker setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    @NonNull
    public TextSticker setAlignment(@NonNull Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public int getAlpha() {
        return this.textAlpha;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);

        // Forcing the paint's alpha to 0 below persists until the next setBackgroundColor or
        // setBackgroundAlpha.
        if (backgroundColor == Color.TRANSPARENT) {
            backgroundPaint.setAlpha(0);
        }

        // The 10-unit corner radius is in sticker-local units, so it scales with the matrix.
        canvas.drawRoundRect(new RectF(rect), 10f, 10f, backgroundPaint);

        if (drawable != null) {
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }

        canvas.restore();
        // The text pass starts from a fresh save of the same matrix, so the final restore undoes
        // its translate.
        canvas.save();
        canvas.concat(matrix);
        // When rect spans the full width, the text is centered in the whole height. Otherwise it
        // starts at rect.left and is centered in rect. Integer division applies: height 50 and
        // layout height 21 give 25 - 10 = 15.
        if (rect.width() == getWidth()) {
            canvas.translate(0, getHeight() / 2 - textLayout.getHeight() / 2);
        } else {
            canvas.translate(rect.left,
                    rect.top + rect.height() / 2 - textLayout.getHeight() / 2);
        }

        // The outline and shadow go first and the fill goes on top, so the fill covers the inner
        // half of the stroke.
        shadowLayout.draw(canvas);
        textLayout.draw(canvas);
        canvas.restore();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    @NonNull
    public TextSticker setTextColor(@ColorInt int color) {
        this.textColor = color;
        // setColor also sets the paint's alpha from the color. This replaces any setAlpha value,
        // while textAlpha keeps the old number.
        textPaint.setColor(color);
        return this;
    }

    public int measureTextHeight(@NonNull CharSequence text, int textWidth,
                                 float textSize) {
        // Changes the text paint's size as a side effect. The change lasts until updateLayouts
        // resets the size for non-empty text.
        textPaint.setTextSize(textSize);
        return new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL,
                spacingMult, spacingAdd, true).getHeight();
    }

    public float getTextSizeValue() {
        return textSize;
    }


    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
        // Replaces every flag on both text paints, so leaving out the anti-alias bit turns
        // anti-aliasing off. The background paint is untouched.
        textPaint.setFlags(flags);
        strokePaint.setFlags(flags);
    }

    public int getTextStyle() {
        // Falls back to NORMAL when no typeface has been set.
        return textPaint != null && textPaint.getTypeface() != null ? textPaint.getTypeface().getStyle() : Typeface.NORMAL;
    }

    @NonNull
    public TextSticker setTextSize(@Dimension(unit = Dimension.SP) float textSize) {
        // Converts sp to px once; 20 sp at scaledDensity 1.5 stores 30 px. The layouts keep the
        // old size until updateLayouts.
        textPaint.setTextSize(toPixels(textSize));
        textSizePx = textPaint.getTextSize();
        this.textSize = textSize;
        return this;
    }

    @Override
    public void release() {
        super.release();
        // After this, draw skips the drawable but still paints the background and the text.
        if (drawable != null) {
            drawable = null;
        }
    }

    @NonNull
    public TextSticker updateLayouts() {
        // Null text leaves both layouts as they were, whether earlier layouts or null.
        if (text != null && text.length() >= 0) {
            if (text.length() == 0) {
                // Empty text builds layouts with the paints as they stand, without reapplying
                // size, spacing or shadow.
                textLayout = new StaticLayout(text, textPaint, rect.width(),
                        alignment, spacingMult, spacingAdd,
                        true);
                shadowLayout = new StaticLayout(text, strokePaint, rect.width(),
                        alignment, spacingMult, spacingAdd,
                        true);

            } else {
                // The size is reapplied here because measureTextHeight may have changed the text
                // paint.
                textPaint.setTextSize(textSizePx);
                strokePaint.setTextSize(textSizePx);

                textPaint.setLetterSpacing(letterSpacing);
                strokePaint.setLetterSpacing(letterSpacing);

                // The stroke paint carries the shadow in every case. colorWithAlpha leaves a
                // transparent shadow color transparent.
                strokePaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                        colorWithAlpha(shadowColor, shadowColorAlpha));

                // A transparent stroke hides the stroke pass, so the shadow is put on the fill
                // paint instead, and taken off it again once the stroke shows. The stroke alpha
                // stays 0 until setStrokeColor sets a color again.
                if (strokeColor == Color.TRANSPARENT) {
                    strokePaint.setAlpha(0);
                    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                            colorWithAlpha(shadowColor, shadowColorAlpha));
                } else {
                    textPaint.clearShadowLayer();
                }

                // rect.width() is the wrap width, so a narrower rect from setDrawableWithBounds
                // wraps the lines sooner.
                textLayout = new StaticLayout(text, textPaint, rect.width(),
                        alignment, spacingMult, spacingAdd,
                        true);
                shadowLayout = new StaticLayout(text, strokePaint, rect.width(),
                        alignment, spacingMult, spacingAdd, true);
            }
        }
        return this;
    }

    public final float toPixels(float sp) {
        // Uses scaledDensity, so the user's font-size setting affects the result.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Set the alpha of text.
     *
     * @param alpha the alpha value as an integer between 0 and 255 inclusive
     */
    @NonNull
    @Override
    public TextSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        this.textAlpha = alpha;
        // A later setTextColor overwrites this alpha with the color's own alpha.
        textPaint.setAlpha(alpha);
        return this;
    }

    /**
     * Set the alpha of the background.
     *
     * @param alpha the alpha value as an integer between 0 and 255 inclusive
     */
    public void setBackgroundAlpha(int alpha) {
        // Acts on the background paint, not strokePaint. The text outline is set with
        // setStrokeColor and setStrokeWidth.
        this.backgroundAlpha = alpha;
        backgroundPaint.setAlpha(alpha);
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        // Resets rect to full size, dropping any bounds given to setDrawableWithBounds.
        rect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @NonNull
    public TextSticker setDrawableWithBounds(@NonNull Drawable drawable, @Nullable Rect bounds) {
        this.drawable = drawable;
        rect.set(0, 0, getWidth(), getHeight());
        // Null bounds keep the full-size rect. Non-null bounds replace it, and draw then starts
        // the text at rect.left.
        if (bounds != null) rect.set(bounds);
        return this;
    }

    /**
     * Sets the background color. setColor also overwrites any alpha set by setBackgroundAlpha or
     * forced in draw.
     */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public final int colorWithAlpha(int color, int alpha) {
        // A transparent color passes through unchanged, so the alpha never makes an unset shadow
        // visible. For example, 0xFFFF0000 with alpha 128 gives 0x80FF0000.
        if (color == Color.TRANSPARENT) {
            return color;
        }
        return android.graphics.Color.argb(alpha, android.graphics.Color.red(color),
                android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }

    public void setWidth(int width) {
        this.width = width;
        // Resizing resets rect to the whole sticker and drops any custom bounds. The layouts keep
        // the old width until updateLayouts.
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        rect.set(0, 0, getWidth(), getHeight());
    }

    @NonNull
    public TextSticker setLineSpacing(float add, float mult) {
        // The arguments come in the order add, then mult. The new spacing takes effect on the next
        // updateLayouts.
        this.spacingMult = mult;
        this.spacingAdd = add;
        return this;
    }

    @NonNull
    public TextSticker setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    @NonNull
    public TextSticker setTypeface(@Nullable Typeface typeface, String name) {
        // Both paints get the same typeface, so the outline and fill glyphs line up. The name is
        // only stored.
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        fontFamilyName = name;
        return this;
    }

    public TextSticker setTextStyle(int style) {
        Typeface currentTypeface = textPaint.getTypeface();
        // Typeface.create derives a styled face from the current one, or from the default family
        // when none is set. Both paints get the result.
        textPaint.setTypeface(Typeface.create(currentTypeface, style));
        strokePaint.setTypeface(Typeface.create(currentTypeface, style));
        return this;
    }

    public float getShadowDy() {
        return this.shadowDy;
    }

    public int getShadowColorAlpha() {
        return this.shadowColorAlpha;
    }

    /**
     * The shadow setters only store values. The values reach the paints in the next updateLayouts
     * with non-empty text.
     */
    public void setShadowColorAlpha(int shadowColorAlpha) {
        this.shadowColorAlpha = shadowColorAlpha;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowDx() {
        return this.shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDyScale() {
        return this.shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public float getShadowRadius() {
        return this.shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    @NonNull
    public TextSticker setStrokeColor(@ColorInt int color) {
        this.strokeColor = color;
        // Setting a color also sets the stroke paint's alpha from it, which undoes the zero alpha
        // forced in updateLayouts.
        strokePaint.setColor(color);
        return this;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public String getFontFamilyName() {
        return this.fontFamilyName;
    }

    public boolean isUnderline() {
        return this.underline;
    }

    public float getLetterSpacing() {
        return this.letterSpacing;
    }
}
