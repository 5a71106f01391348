/*
 * Keeps a static reference to the running Application, set in onCreate, so code without a Context
 * can reach a single RequestQueue and ImageLoader. Both are created on first use. The ImageLoader
 * is built on that same queue, so image and JSON requests share it.
 */
package com.welberel.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: one RequestQueue for every screen's requests, and one ImageLoader, with a cache
 * of the last bitmaps, for their pictures.
 */
public class AppController extends Application {

	private static AppController mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized AppController getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(getRequestQueue(),
					new ImageLoader.ImageCache() {
						// sizeOf is not overridden, so the limit counts entries rather than bytes.
						// At most the 20 most recently used bitmaps are kept.
						private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

						@Override
						public Bitmap getBitmap(String url) {
							return cache.get(url);
						}

						@Override
						public void putBitmap(String url, Bitmap bitmap) {
							cache.put(url, bitmap);
						}
					});
		}
		return mImageLoader;
	}
}
