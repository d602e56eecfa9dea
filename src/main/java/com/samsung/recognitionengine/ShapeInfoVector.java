package com.samsung.recognitionengine;

/**
 * Read-only wrapper over a native list of shape descriptions, offering only indexing and size.
 */
public class ShapeInfoVector
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ShapeInfoVector(long cPtr, boolean cMemoryOwn)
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
				RecognitionEngineJNI.delete_ShapeInfoVector(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	public ShapeInfoVector()
	{
		this(RecognitionEngineJNI.new_ShapeInfoVector__SWIG_0(), true);
	}

	public ShapeInfo get(int i)
	{
		// The ShapeInfo returned has ownership false, so deleting it leaves the element in place,
		// and it keeps no reference to this list.
		return new ShapeInfo(RecognitionEngineJNI.ShapeInfoVector_get(swigCPtr, this, i), false);
	}

	public long size()
	{
		return RecognitionEngineJNI.ShapeInfoVector_size(swigCPtr, this);
	}
}
