/*
 * Pairs a Frame2, which PortraitFragment shows as the frame, with its own MarkCollection of marks.
 */
package com.mimero.smartkit.view;

import com.mimero.smartkit.view.measure.MarkCollection;
import com.mimero.smartuskit.Frame2;

public final class MeasureSession {
	public Frame2 settings;
	public MarkCollection marks = new MarkCollection();

	public MeasureSession() {}

	public MeasureSession(Frame2 settings) {
		this.settings = settings;
	}
}
