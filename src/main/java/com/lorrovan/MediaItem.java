/*
 * Holds one song's backend fields. The setters store values as given, and composer, album,
 * duration, ringtone and download paths have no getters in this class.
 */
package com.lorrovan;

/**
 * One song of a list, as UtilFunctions builds it from the backend's answer.
 */
public class MediaItem {

	/**
	 * SongService hands path to MediaPlayer, and MainActivity passes it to the video screen as the
	 * song's link; imagpath goes along as the row picture.
	 */
	private String id, title, album, artist, path, composer, ringtonePath, downloadpath, imagpath;
	private long duration, albumId;

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getAlbumId() {
		return albumId;
	}

	public void setAlbumId(long albumId) {
		this.albumId = albumId;
	}

	public void setComposer(String composer) {
		this.composer = composer;
	}

	public void setRingtonePath(String ringtonePath) {
		this.ringtonePath = ringtonePath;
	}

	public void setDownloadpath(String downloadpath) {
		this.downloadpath = downloadpath;
	}

	public String getImagpath() {
		return imagpath;
	}

	public void setImagpath(String imagpath) {
		this.imagpath = imagpath;
	}
}
