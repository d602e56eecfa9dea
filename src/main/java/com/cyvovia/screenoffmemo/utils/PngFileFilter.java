/*
 * File filter, used by listPngMemos, that accepts any entry whose extension is png, case ignored;
 * directories with such names pass too.
 */
package com.cyvovia.screenoffmemo.utils;

import java.io.File;
import java.io.FileFilter;

class PngFileFilter implements FileFilter {

	PngFileFilter(MemoUtils memoUtils) 
	{
		this.memoUtils = memoUtils;
	}


	@Override
	public boolean accept(File pathname) 
	{
		if(MemoUtils.getExtension(pathname).equalsIgnoreCase("png"))
			return true;
		return false;
	}
	
	final MemoUtils memoUtils;

}
