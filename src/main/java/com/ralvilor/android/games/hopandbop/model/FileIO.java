/*
 * Static helpers that open streams from the app's assets or from external storage. ASSETS must be
 * assigned before the asset methods are called, and callers must close the streams they get back.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIO {
	
	/**
	 * Resolved once when the class loads, with a trailing separator so file names can be appended
	 * directly.
	 */
	private static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	public static AssetManager ASSETS;
	
	public static int getNumOfFilesInFolder( String path ) throws IOException
	{
		return ASSETS.list( path ).length;
	}
	
	public static InputStream readAsset( String fileName ) throws IOException
	{
		return ASSETS.open( fileName );
	}
	
	public static InputStream readFile( String fileName ) throws IOException
	{
		// fileName is appended to the storage root as given, so subfolders must already be part of
		// it.
		return new FileInputStream( externalStoragePath + fileName );
	}
	
	public static OutputStream writeFile( String fileName ) throws IOException
	{
		return new FileOutputStream( externalStoragePath + fileName );
	}
	
}
