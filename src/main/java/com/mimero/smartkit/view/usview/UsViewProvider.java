package com.mimero.smartkit.view.usview;

/**
 * The viewer shown while no frame has come yet: the general viewer's layout with an empty image.
 */
public final class UsViewProvider extends GeneralViewer {
	private static UsViewProvider provider;

	public static synchronized UsViewProvider getInstance() {
		if (provider == null) {
			provider = new UsViewProvider();
		}
		return provider;
	}

	/** Clears the image, as when a scan ends. */
	public void reset() {
		if (imageView != null) {
			imageView.loadImage(null, displayConfig);
		}
	}
}
