/*
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart), which no registry
 * here serves. The app only clears a chart's description (sets it to null), so it carries no text
 * and the charts draw nothing for it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
