package com.valsavel.chemistry.framework;

/**
 * Holds the progress callback that DiskCache.saveStream takes for a stream copy.
 */
public class StreamCopier {

	/**
	 * Told of the progress of a copy.
	 */
	public interface ProgressListener {
		/**
		 * @return false to stop the copy
		 */
		boolean onBytesCopied(int current, int total);
	}
}
