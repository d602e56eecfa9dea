package com.samsung.recognitionengine;

/**
 * Wraps a native list of size values, exposing only indexed reads.
 */
public class SizeTVector
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected SizeTVector(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				RecognitionEngineJNI.delete_SizeTVector(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	public SizeTVector()
	{
		this(RecognitionEngineJNI.new_SizeTVector__SWIG_0(), true);
	}

	public long get(int i)
	{
		// The native value is widened to a Java long, so it is signed on this side.
		return RecognitionEngineJNI.SizeTVector_get(swigCPtr, this, i);
	}
}
