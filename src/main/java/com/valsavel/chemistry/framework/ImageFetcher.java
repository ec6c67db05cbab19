package com.valsavel.chemistry.framework;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads image URLs into ImageViews. Memory hits are set at once; everything else is read from the
 * disk cache or downloaded on a pool thread, decoded down to about the fetcher's size, and set on
 * the main thread unless the view has since been given another URL.
 */
public class ImageFetcher {
	private static final String TAG = "ImageFetcher";
	/**
	 * Milliseconds.
	 */
	private static final int FADE_IN_TIME = 200;

	private final Resources resources;
	private final int imageWidth;
	private final int imageHeight;
	/**
	 * Results are posted here so ImageViews are touched only on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** The URL each view waits for; touched on the main thread only. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private final Object pauseLock = new Object();
	/**
	 * pauseWork and closed are read and written only under pauseLock.
	 */
	private boolean pauseWork = false;
	private boolean closed = false;
	/**
	 * fetch copies this to a local, so one load uses a single cache throughout.
	 */
	private ImageCache imageCache;
	private Bitmap loadingBitmap;
	private boolean fadeIn = true;

	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		this.resources = context.getResources();
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	/**
	 * The cache lives as long as this fetcher; the fragment manager is not needed to keep it.
	 */
	public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams params) {
		// Each call makes a fresh cache, dropping the bitmaps the previous one held.
		imageCache = new ImageCache(params);
	}

	public void setLoadingBitmap(Bitmap bitmap) {
		loadingBitmap = bitmap;
	}

	public void setFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	/**
	 * While paused, pool threads wait before reading or downloading anything.
	 */
	public void setPauseWork(boolean pauseWork) {
		synchronized (pauseLock) {
			this.pauseWork = pauseWork;
			if (!pauseWork) {
				// Only resuming needs a wake-up. Threads check pauseWork before they wait.
				pauseLock.notifyAll();
			}
		}
	}

	/**
	 * Disk entries are written whole as each image arrives, so nothing is left to write out.
	 */
	public void flushCache() {
	}

	/**
	 * Frees the memory cache and ends waiting loads; their images are dropped.
	 */
	public void closeCache() {
		synchronized (pauseLock) {
			// Nothing sets closed back to false, so every fetch after this returns null.
			closed = true;
			pauseLock.notifyAll();
		}
		if (imageCache != null) {
			imageCache.close();
		}
	}

	public void loadImage(Object data, final ImageView imageView) {
		if (data == null) {
			return;
		}
		// Any object works as data. Its string form is both the cache key and the URL.
		final String url = String.valueOf(data);
		Bitmap bitmap = imageCache == null ? null : imageCache.getBitmapFromMemCache(url);
		if (bitmap != null) {
			// Clearing pending stops an in-flight load for an older URL from overwriting this
			// bitmap.
			pending.remove(imageView);
			imageView.setImageBitmap(bitmap);
			return;
		}
		// The same URL is already loading into this view, so starting another load would only
		// duplicate the work.
		if (url.equals(pending.get(imageView))) {
			return;
		}
		pending.put(imageView, url);
		// A null loadingBitmap clears the view while loading.
		imageView.setImageBitmap(loadingBitmap);
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap result = fetch(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A recycled view may now wait for another URL. Only the URL it still
						// waits for is set.
						if (url.equals(pending.get(imageView))) {
							pending.remove(imageView);
							// On failure the placeholder stays.
							if (result != null) {
								setImage(imageView, result);
							}
						}
					}
				});
			}
		});
	}

	/** Runs on a pool thread. */
	private Bitmap fetch(String url) {
		synchronized (pauseLock) {
			// The loop re-checks after every wake-up, including spurious ones, and stops waiting
			// once closed.
			while (pauseWork && !closed) {
				try {
					pauseLock.wait();
				} catch (InterruptedException e) {
					// An interrupted wait drops this image.
					return null;
				}
			}
			if (closed) {
				return null;
			}
		}
		ImageCache cache = imageCache;
		// Disk and network work run outside the lock, so pausing does not stop a load already past
		// the wait.
		byte[] data = cache == null ? null : cache.getBytesFromDiskCache(url);
		if (data == null) {
			try {
				data = HttpUtils.downloadBytes(url);
			} catch (Exception e) {
				LogUtil.logInfo(TAG, "download failed: " + url, e);
				return null;
			}
			if (cache != null) {
				cache.addBytesToDiskCache(url, data);
			}
		}
		Bitmap bitmap = decode(data);
		// decode returns null for undecodable data, which is then kept out of memory.
		if (bitmap != null && cache != null) {
			cache.addBitmapToMemCache(url, bitmap);
		}
		return bitmap;
	}

	/**
	 * Halves the size while the image stays at least the fetcher's width and height.
	 */
	private Bitmap decode(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Bounds only: outWidth and outHeight are filled, no pixels are allocated.
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = 1;
		// Expects imageWidth and imageHeight above 0. For example, 1600x1200 for 200x200 stops at
		// 4, since 1200/8 = 150 < 200, giving 400x300.
		while (options.outWidth / (options.inSampleSize * 2) >= imageWidth
				&& options.outHeight / (options.inSampleSize * 2) >= imageHeight) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private void setImage(ImageView imageView, Bitmap bitmap) {
		if (fadeIn) {
			// Cross-fades from transparent to the bitmap over FADE_IN_TIME.
			TransitionDrawable drawable = new TransitionDrawable(new Drawable[] {
					new ColorDrawable(Color.TRANSPARENT), new BitmapDrawable(resources, bitmap) });
			imageView.setImageDrawable(drawable);
			drawable.startTransition(FADE_IN_TIME);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}
}
