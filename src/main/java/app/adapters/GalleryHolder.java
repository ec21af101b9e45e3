package app.adapters;

import android.widget.ImageView;

/**
 * Holds the ImageView of one gallery thumbnail; GalleryAdapter keeps it as the view's tag.
 */
public final class GalleryHolder {
	ImageView imageView;
}
