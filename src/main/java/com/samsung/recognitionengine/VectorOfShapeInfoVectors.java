package com.samsung.recognitionengine;

/**
 * Wraps the recognizer's nested result, a native list of shape-description lists, offering
 * indexing and size.
 */
public class VectorOfShapeInfoVectors
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected VectorOfShapeInfoVectors(long cPtr, boolean cMemoryOwn)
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
				RecognitionEngineJNI.delete_VectorShapeInfoVectors(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	public VectorOfShapeInfoVectors()
	{
		this(RecognitionEngineJNI.new_VectorShapeInfoVectors__SWIG_0(), true);
	}

	public ShapeInfoVector get(int i)
	{
		// The inner list is a non-owning wrapper, so deleting it frees nothing and it holds no
		// reference to this outer list.
		return new ShapeInfoVector(RecognitionEngineJNI.VectorShapeInfoVectors_get(swigCPtr, this, i), false);
	}

	public long size()
	{
		return RecognitionEngineJNI.VectorShapeInfoVectors_size(swigCPtr, this);
	}
}
