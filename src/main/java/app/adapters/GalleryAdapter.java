/*
 * Supplies one ImageView per file name found in an assets folder. Each image is decoded from its
 * asset stream when the view is bound and is sized with Gallery layout parameters taken from
 * dimension resources. The constructor reads the folder listing once into imageNames, which
 * getCount and getItem then index by position. Recycled views carry a GalleryHolder in their tag,
 * so getView reuses the ImageView instead of building a new one.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import ir.telbelio.khorshidesamera.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows every image under the galleryitems asset folder.
 */
public final class GalleryAdapter extends BaseAdapter {
	/**
	 * A scratch reference, used only while getView builds a new row view.
	 */
	private             ImageView     imageView   ;
    /**
     * Holder for the view being bound. It is overwritten on every getView call rather than kept
     * per row.
     */
    private        GalleryHolder         holder   ;

	private             Activity        activity  ;
	int                     screenWidth           ;
	int                     screenHeight          ;
	/**
	 * File names in the order AssetManager.list returns them. Stays null when the listing throws,
	 * because the list is created only after list() returns.
	 */
	ArrayList               imageNames            ;

	public GalleryAdapter(final Activity activity) {
		this.activity     =
			        activity      ;

		final Display display =
		   ((WindowManager) activity.
		       getSystemService(
			       Context.
			          WINDOW_SERVICE)).
					         getDefaultDisplay();

		this.screenWidth  =
	         display.getWidth ();
		this.screenHeight =
             display.getHeight();

         // Listing and copying share one try block, so an IOException from list leaves imageNames
         // unset and only prints the stack trace.
         try {
			     final String[] list =
			              activity.
			                  getAssets().
			                     list("galleryitems");

			     this.imageNames         =
			                   new ArrayList();

			// Copies the names one by one; an empty folder gives an empty list and a count of
			// zero.
			for(int i = 0; i < list.length; i +=
						                    1) {
				this.imageNames.
					 add(list[i]);
			}
		} catch (final IOException ex) {
			ex.
			  printStackTrace();
		}
	}

	@Override
	public final int getCount() {
		return
	        imageNames.size();
	}

	@Override
	public final Object getItem(final int position) {
		return
	        imageNames.
	           get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return
	        0;
	}

	@Override
	public final View getView(final int position ,
			                  View convertView   ,
			                  final ViewGroup parent) {
		// A fresh view gets a new holder stored as its tag, and a recycled view gets its holder
		// back from that tag. Both branches leave holder pointing at the view that is returned.
		if(convertView == null) {
			holder  = new GalleryHolder();
			imageView  =
					new ImageView(activity);
			// Pads all four sides by the seekbar_height dimension, cast from float pixels to int
			// by truncation.
			imageView.
			    setPadding(
			        (int) activity.getResources().
						 getDimension(
							R.dimen.seekbar_height),
						(int) activity.getResources().
						 getDimension(
							R.dimen.
						               seekbar_height),
						(int) activity.getResources().
						 getDimension(
							R.dimen.
						               seekbar_height),
		(int) activity.getResources().
		 getDimension(
			R.dimen.
		               seekbar_height));

		    convertView =
		             imageView;

		    holder.imageView =
	           imageView;

		    convertView.
	           setTag(holder);
		} else {
			holder =
			  (GalleryHolder)
				       convertView.
				                 getTag();
		}

		try {
			// getItem returns the name at this position, which is joined to the folder path to
			// open the asset.
			final String name = (String) getItem(position);
			final InputStream in =
					   activity.
					       getAssets().
					         open(
							     "galleryitems/" +
							     name);
			final Drawable d =
				Drawable.
				    createFromStream(
					   in,
                         null);
			in.close();

			holder.
			    imageView.
			            setImageDrawable(d);

			// FIT_XY stretches the image to fill the exact image_width by image_height box set
			// below, without keeping its aspect ratio.
			holder.
			        imageView.
			            setScaleType(
			                ImageView.ScaleType.
			                    FIT_XY);

			// Gallery.LayoutParams fixes each item's size from the image_width and image_height
			// dimensions, so every image is shown at the same size.
			holder.
			        imageView.
			            setLayoutParams(
			                new Gallery.
			                    LayoutParams(

			(int) activity.getResources().
			          getDimension(
			              R.dimen.
			                        image_width),

			(int) activity.getResources().
			          getDimension(
			              R.dimen.
			                        image_height)));

		} catch (final IOException ex) {
			// An IOException from opening or closing the asset is only printed. A recycled view
			// then keeps its earlier image, and a new one stays empty.
			System.out.
			           println(
			               "Error for image loading with name");
		}

		return convertView;
	}
}
