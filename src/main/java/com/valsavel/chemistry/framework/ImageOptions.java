package com.valsavel.chemistry.framework;

/**
 * Display options a screen can hand to its image loads. BaseActivity never sets any, so the
 * type carries nothing yet.
 */
public class ImageOptions {
}
