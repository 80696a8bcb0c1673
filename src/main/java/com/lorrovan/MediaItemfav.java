package com.lorrovan;

/** A song of its own list (PlayerConstants keeps one list per kind). */
public class MediaItemfav extends MediaItem {
}
