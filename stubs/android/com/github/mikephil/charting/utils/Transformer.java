/*
 * Stand-in for MPAndroidChart's Transformer (com.github.PhilJay:MPAndroidChart), which no registry
 * here serves: maps chart values to pixels of the plot area and back. The app only names the type;
 * the bar and line charts of this stand-in draw through it.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final RectF content = new RectF();
    private float xMin;
    private float xMax = 1f;
    private float yMin;
    private float yMax = 1f;

    /** Sets the plot area in pixels and the value window shown in it. */
    public void prepare(RectF content, float xMin, float xMax, float yMin, float yMax) {
        this.content.set(content);
        this.xMin = xMin;
        this.xMax = xMax > xMin ? xMax : xMin + 1f;
        this.yMin = yMin;
        this.yMax = yMax > yMin ? yMax : yMin + 1f;
    }

    public float valueToPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    public float valueToPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    public float pixelToValueX(float px) {
        return xMin + (px - content.left) / content.width() * (xMax - xMin);
    }

    /** The width in pixels of a span of x values. */
    public float valueWidthToPixels(float width) {
        return width / (xMax - xMin) * content.width();
    }

    public RectF getContent() {
        return content;
    }
}
